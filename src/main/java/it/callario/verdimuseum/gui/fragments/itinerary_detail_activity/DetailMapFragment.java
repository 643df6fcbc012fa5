/*
 * Shows the current post and its related posts on a map. onCreateView nests a SupportMapFragment
 * in the layout's map container and asks for the map asynchronously, with this fragment as the
 * callback. onCreate reads the post once from the host activity (mActivity comes from
 * BaseDetailFragment), and onMapReady uses it. onMapReady adds a marker for each related post
 * whose coordinates parse, then a marker for the post itself, and centres the camera on that
 * marker. Tapping an info window opens navigation for the main marker (tag "0") or the related
 * post's detail screen for any other marker.
 */
package it.callario.verdimuseum.gui.fragments.itinerary_detail_activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.gui.base.BaseDetailFragment;
import it.callario.verdimuseum.model.PostRecord;

import java.util.List;

public class DetailMapFragment extends BaseDetailFragment implements OnMapReadyCallback {

    /**
     * Post shown by this screen, taken from the host in onCreate. onMapReady and the info-window
     * listener read it, so the host must already hold a post when this fragment is created.
     */
    private PostRecord mCurrentPost;

    public DetailMapFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is empty: everything the map needs comes from the host activity, not
     * from arguments.
     */
    public static DetailMapFragment newInstance() {
        // argument
        Bundle args = new Bundle();

        DetailMapFragment fragment = new DetailMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get current post
        mCurrentPost = mActivity.getPost();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_detail_map, container, false);

        //first get the child fragment manager
        FragmentManager fm = getChildFragmentManager();

        //then put a new SupportMapFragment into the map container
        SupportMapFragment mapFragment = null;
        // The map goes through the child fragment manager so it lives inside this fragment's view.
        // Using replace means a recreated view swaps out any map already in the container instead
        // of stacking a second one.
        if (fm != null) {
            mapFragment = SupportMapFragment.newInstance();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.frameLayout_mapContainer, mapFragment, "mapFragment");
            transaction.commit();
        }
        //load the map asynchronously; onMapReady of this fragment is called when it is ready
        if (mapFragment != null) {
            // commit() above is asynchronous; getMapAsync only registers this fragment, and
            // onMapReady runs once the map exists.
            mapFragment.getMapAsync(this);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     */
    @Override
    public void onMapReady(GoogleMap map) {

        // Category of the main post, used later to pick the main marker's icon.
        String categoryMapStr = mCurrentPost.categoryId;

        // The related ids are parsed from the custom field's JSON and each one is looked up
        // separately. An id the service returns no records for gets no marker.
        List<String> associatedPostIds = MDDUtility.toStringsList(mCurrentPost.customFieldRecord.relationsPoisJSON);
        for (String postId : associatedPostIds
                ) {

            List<PostRecord> postData = MDDService.getPostData(postId);

            if (postData.size() > 0) {

                // Only the first record returned for an id is used. Coordinates are strings; one
                // that is empty or not numeric leaves the related post without a marker.
                String latitudeAss = postData.get(0).customFieldRecord.latitude;
                String longitudeAss = postData.get(0).customFieldRecord.longitude;
                String titleAss = postData.get(0).title;
                // Each related marker's icon follows that post's own category, not the main
                // post's.
                int assocMarkerIcon = MDDUtility.getMarkerResource(postData.get(0).categoryId);
                LatLng assLatLng;
                try {
                    assLatLng = new LatLng(Double.parseDouble(latitudeAss), Double.parseDouble(longitudeAss));
                } catch (NumberFormatException e) {
                    continue;
                }

                Marker associatedMarker = map.addMarker(new MarkerOptions().position(assLatLng)
                        .title(titleAss)
                        .icon(BitmapDescriptorFactory.fromResource(assocMarkerIcon)));

                // The tag carries the related post id, which the info-window listener hands to
                // openPoiDetail.
                associatedMarker.setTag(postData.get(0).postId);

            }
        }

        // main Marker
        String latitudeMain = mCurrentPost.customFieldRecord.latitude;
        String longitudeMain = mCurrentPost.customFieldRecord.longitude;
        String titleMain = mCurrentPost.title;
        int mainMarkerIcon = MDDUtility.getMarkerResource(categoryMapStr);
        // Unlike the related posts, the main coordinates are parsed without a catch, so a value
        // that isn't numeric throws out of onMapReady before the camera or listener is set.
        LatLng mainLatLng = new LatLng(Double.parseDouble(latitudeMain), Double.parseDouble(longitudeMain));

        Marker mainMarker = map.addMarker(new MarkerOptions().position(mainLatLng)
                .title(titleMain)
                .icon(BitmapDescriptorFactory.fromResource(mainMarkerIcon)));


        // "0" marks the main marker. The listener tells it apart from related markers, whose tags
        // are post ids.
        mainMarker.setTag("0");

        // Zoom level 14 centred on the main post; related markers can fall outside the first view.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(mainLatLng, 14));

        // Markers without a String tag do nothing when their info window is tapped.
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                String markerTag = (String)marker.getTag();
                if(markerTag != null){
                    if("0".equals(markerTag)){
                        // Builds a navigation URI from the raw coordinate strings, e.g. latitude
                        // "44.8" and longitude "10.3" give google.navigation:q=44.8,10.3.
                        Uri gmmIntentUri = Uri.parse("google.navigation:q="+ mCurrentPost.customFieldRecord.latitude + "," + mCurrentPost.customFieldRecord.longitude);

                        final Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        // setPackage limits the intent to the Google Maps app instead of offering
                        // a chooser.
                        mapIntent.setPackage("com.google.android.apps.maps");
                        mActivity.startActivity(mapIntent);

                    }else{
                        // For a related marker, the tag is passed as the post id, with an empty
                        // first argument.
                        mActivity.openPoiDetail("", markerTag);
                    }
                }
            }
        });

        // display location of user
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Now that map has loaded, let's get our location!
            map.setMyLocationEnabled(true);
        }
    }
}
