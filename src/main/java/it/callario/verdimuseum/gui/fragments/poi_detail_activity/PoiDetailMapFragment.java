/*
 * Puts a SupportMapFragment in a child container. In onMapReady it adds markers for the related
 * POIs and the main POI, centres the map and handles info-window taps. Each marker's tag decides
 * what a tap does. "0" marks the main marker, which starts navigation in Google Maps. The related
 * post's id opens that POI's detail through the activity. The post is read from the host once, in
 * onCreate, and later callbacks use that copy.
 */
package it.callario.verdimuseum.gui.fragments.poi_detail_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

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
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;
import it.callario.verdimuseum.model.PostRecord;

import java.util.List;

/**
 * Map tab of the point-of-interest detail, as DetailMapFragment: the point of interest and its
 * related POIs as markers. The main marker's info window starts navigation, the others open their
 * detail.
 */
public class PoiDetailMapFragment extends Fragment implements OnMapReadyCallback {

    private PoiDetailActivity mActivity;
    private PostRecord mCurrentPost;

    public static PoiDetailMapFragment newInstance() {
        Bundle args = new Bundle();
        PoiDetailMapFragment fragment = new PoiDetailMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any host other than PoiDetailActivity throws ClassCastException here.
        mActivity = (PoiDetailActivity) getActivity();
        // Read once, so later changes to the activity's POI do not reach this map.
        mCurrentPost = mActivity.getPoi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_map, container, false);

        // A new map fragment is made for each view; onMapReady runs later on the main thread, once
        // the map is ready.
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameLayout_mapContainer, mapFragment, "mapFragment")
                .commit();
        mapFragment.getMapAsync(this);

        return view;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Related POIs with no post data, or with empty or non-numeric coordinates, get no marker.
        List<String> associatedPostIds = MDDUtility.toStringsList(mCurrentPost.customFieldRecord.relationsPoisJSON);
        // The order of ids from relationsPoisJSON sets the order in which the markers are added.
        for (String postId : associatedPostIds) {
            // Only the first record of the returned list is used for the marker.
            List<PostRecord> postData = MDDService.getPostData(postId);

            if (postData.size() > 0) {
                PostRecord associated = postData.get(0);
                LatLng latLng;
                try {
                    latLng = new LatLng(Double.parseDouble(associated.customFieldRecord.latitude), Double.parseDouble(associated.customFieldRecord.longitude));
                } catch (NumberFormatException e) {
                    continue;
                }

                Marker marker = map.addMarker(new MarkerOptions().position(latLng)
                        .title(associated.title)
                        .icon(BitmapDescriptorFactory.fromResource(MDDUtility.getMarkerResource(associated.categoryId))));
                // The post id in the tag routes a tap on this marker's info window to
                // openPoiDetail.
                marker.setTag(associated.postId);
            }
        }

        // main Marker, tagged "0"
        LatLng mainLatLng = new LatLng(Double.parseDouble(mCurrentPost.customFieldRecord.latitude), Double.parseDouble(mCurrentPost.customFieldRecord.longitude));

        // The main marker is added last, after all the related ones.
        Marker mainMarker = map.addMarker(new MarkerOptions().position(mainLatLng)
                .title(mCurrentPost.title)
                .icon(BitmapDescriptorFactory.fromResource(MDDUtility.getMarkerResource(mCurrentPost.categoryId))));
        // The tag that makes the info-window listener choose navigation instead of opening a
        // detail.
        mainMarker.setTag("0");

        // Centres on the main marker at zoom level 14; related markers outside that view need
        // panning to be seen.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(mainLatLng, 14));

        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                String markerTag = (String) marker.getTag();
                if ("0".equals(markerTag)) {
                    // Example: latitude "45.07" and longitude "7.68" give
                    // google.navigation:q=45.07,7.68, the navigation URI that the Google Maps app
                    // handles.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + mCurrentPost.customFieldRecord.latitude + "," + mCurrentPost.customFieldRecord.longitude);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // setPackage limits the intent to Google Maps; when that app is missing,
                    // startActivity throws ActivityNotFoundException.
                    mapIntent.setPackage("com.google.android.apps.maps");
                    mActivity.startActivity(mapIntent);
                } else if (markerTag != null) {
                    // Any other tagged marker is a related POI, and its tag is the post id to
                    // open; the first argument is passed as an empty string.
                    mActivity.openPoiDetail("", markerTag);
                }
            }
        });

        // display location of user
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // setMyLocationEnabled needs the location permission, so it runs only when the
            // permission is already granted; this fragment never asks for it.
            map.setMyLocationEnabled(true);
        }
    }
}
