/*
 * Shows the introduction page of a point of interest inside PoiDetailActivity. It fills the image,
 * title, excerpt and a composed address from the post the activity holds, hides media buttons
 * whose data is empty, and builds a six-tab bar whose tabs either swap in another detail fragment
 * through the activity's replaceFragment or start GalleryActivity. Tabs with nothing behind them
 * are dimmed and made untappable. The share button downloads the featured image with Picasso,
 * saves it as a PNG in the app's external pictures directory and hands it, with social text, to a
 * system share chooser. The activity's action bar title is hidden while this view exists and shown
 * again when the view is destroyed.
 */
package it.callario.verdimuseum.gui.fragments.poi_detail_activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.core.RuntimePermissions;
import it.callario.verdimuseum.gui.activities.GalleryActivity;
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;
import it.callario.verdimuseum.model.AttachmentRecord;
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.PanoramaRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PoiDetailIntroFragment extends Fragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * Host activity, cast in onCreate; every data lookup and every navigation step in this
     * fragment goes through it.
     */
    private PoiDetailActivity mActivity;

    /**
     * Read once in onCreate, which the fragment lifecycle runs before onCreateView; the view setup
     * and all click handlers read this post.
     */
    private PostRecord mCurrentPost;
    // Picasso keeps only a weak reference to its target, so the share target is held here.
    private Target mShareTarget;

    /**
     * The argument bundle stays empty, because all data comes from the host activity rather than
     * from arguments.
     */
    public static PoiDetailIntroFragment newInstance() {

        Bundle args = new Bundle();

        PoiDetailIntroFragment fragment = new PoiDetailIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PoiDetailIntroFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (PoiDetailActivity) getActivity();
        mCurrentPost = mActivity.getPoi();
    }

    /**
     * Writes the bitmap to a PNG in the app-specific external pictures directory and returns a
     * file URI for it, or null when writing throws an IOException. The same title always gives the
     * same file name, so sharing the same post again overwrites the earlier file.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // Slashes in the title become dashes so the title cannot add a directory level to the
            // path; a title "A/B" gives the fixed prefix followed by "A-B.png".
            String fileName = "Oasi delle pievi - " + mCurrentPost.title.replace('/', '-') + ".png";
            File file = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 50.
            bmp.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_intro, container, false);

        // Paired with showActionBarTitle in onDestroyView.
        mActivity.hideActionBarTitle();

        ImageView iv_detail = view.findViewById(R.id.imageView_detail);
        ImageView iv_certificazione = view.findViewById(R.id.imageView_certification);
        ImageView iv_video = view.findViewById(R.id.imageView_arVideo);
        ImageView iv_video360 = view.findViewById(R.id.imageView_360Video);
        ImageView iv_panorama = view.findViewById(R.id.imageView_panorama);
        ImageView iv_spotify = view.findViewById(R.id.imageView_spotify);
        TextView tv_title = view.findViewById(R.id.textView_detailTitle);
        TextView tv_abstract = view.findViewById(R.id.textView_detailAbstract);
        TextView tv_address = view.findViewById(R.id.textView_detailAddress);
        ImageButton share = view.findViewById(R.id.shareButton);



        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap starts a new load and replaces the previously held target; the chooser
                // opens only once the bitmap arrives.
                Picasso.with(mActivity).load(mCurrentPost.featuredImageURL).into(mShareTarget = new Target() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The intent carries both the social text and the stream URI; the stream
                        // extra is null if saving the file failed.
                        String text = MDDUtility.getDetailSocialText(mCurrentPost);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                        mActivity.startActivity(Intent.createChooser(shareIntent,"Share"));
                    }


                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }

                });

            }
        });

        // Glide loads the same featured image for display, independently of the Picasso load used
        // for sharing.
        Glide.with(mActivity).load(mCurrentPost.featuredImageURL).into(iv_detail);
        tv_title.setText(mCurrentPost.title);
        tv_abstract.setText(mCurrentPost.excerpt);

        String fullFormatted = mCurrentPost.customFieldRecord.addrFullFormatted;
        String postalCode = mCurrentPost.customFieldRecord.addrPostalCode;
        String locality = mCurrentPost.customFieldRecord.addrLocality;
        String country = mCurrentPost.customFieldRecord.addrCountry;

        // Only used to decide whether the panorama button stays visible.
        List<PanoramaRecord> panoramaRecordList = MDDService.getPanoramicPhotos(mCurrentPost.postId);

        // Each media button stays visible only when its backing field has content; GONE removes it
        // from the layout so it takes no space.
        if(!mCurrentPost.certificazioniPoi) {
            iv_certificazione.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(mCurrentPost.spotify)) {
            iv_spotify.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(mCurrentPost.oasiVideo360)) {
            iv_video360.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(mCurrentPost.realtaAumentata)) {
            iv_video.setVisibility(View.GONE);
        }

        if (panoramaRecordList == null || panoramaRecordList.size() == 0) {
            iv_panorama.setVisibility(View.GONE);
        }

        // Address lines are joined only from non-empty parts. With all four present the text is
        // the full formatted line, a newline, postal code, a space, locality, a newline, then
        // country; with only locality and country it is locality, newline, country.
        StringBuilder builder = new StringBuilder();

        if(!TextUtils.isEmpty(fullFormatted)) {
            builder.append(fullFormatted).append("\n");
        }

        if(!TextUtils.isEmpty(postalCode)) {
            builder.append(postalCode).append(" ");
        }

        if(!TextUtils.isEmpty(locality)) {
            builder.append(locality).append("\n");
        }

        if(!TextUtils.isEmpty(country)) {
            builder.append(country);
        }

        tv_address.setText(builder.toString());

        // Imposta pulsanti per il dettaglio
        TabLayout tabs = view.findViewById(R.id.details_tab);
        // The tab bar's first child is the strip holding one view per tab in the order the tabs
        // are added, so strip child i is the view of tab i, and each lookup below must come after
        // the matching addTab.
        LinearLayout tabStrip = ((LinearLayout) tabs.getChildAt(0));

        // Positions 0 to 5 are map, info, gallery, link, podcast and social stream; onTabSelected
        // relies on this order.
        TabLayout.Tab tab0 = tabs.newTab();
        TabLayout.Tab tab1 = tabs.newTab();
        TabLayout.Tab tab2 = tabs.newTab();
        TabLayout.Tab tab3 = tabs.newTab();
        TabLayout.Tab tab4 = tabs.newTab();
        TabLayout.Tab tab5 = tabs.newTab();

        tabs.addTab(tab0.setIcon(R.drawable.ico_tabbar_mappa));

        // The map tab is dimmed only when both latitude and longitude are empty strings; if just
        // one of them is set, the tab stays active.
        if(mCurrentPost.customFieldRecord.latitude.isEmpty() && mCurrentPost.customFieldRecord.longitude.isEmpty()) {
            View tab0_view = tabStrip.getChildAt(0);
            tab0_view.setAlpha(0.5f);
            // A touch listener that returns true consumes every touch, so the dimmed tab cannot be
            // selected by tapping.
            tab0_view.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    return true;
                }
            });
        }

        tabs.addTab(tab1.setIcon(R.drawable.ico_tabbar_info));

        tabs.addTab(tab2.setIcon(R.drawable.ico_tabbar_gallery));

        // The gallery tab is dimmed when the activity holds no attachments.
        if(mActivity.getAttachments().size() == 0 || mActivity.getAttachments() == null) {
            View tab2_view = tabStrip.getChildAt(2);
            tab2_view.setAlpha(0.5f);
            tab2_view.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    return true;
                }
            });
        }

        tabs.addTab(tab3.setIcon(R.drawable.ico_tabbar_link));

        tabs.addTab(tab4.setIcon(R.drawable.ico_tabbar_podcast));

        // The podcast tab is dimmed when the activity has no podcast entries; onTabSelected makes
        // the same check to pick its fragment.
        if(mActivity.getPodcast().size() == 0 || mActivity.getPodcast() == null) {
            View tab4_view = tabStrip.getChildAt(4);
            tab4_view.setAlpha(0.5f);
            tab4_view.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    return true;
                }
            });
        }

        tabs.addTab(tab5.setIcon(R.drawable.ico_tabbar_socialstream));

        // Registered only after all tabs are added: adding the first tab selects it, and a
        // listener attached earlier would open the map fragment at once.
        tabs.addOnTabSelectedListener(this);

        // All four buttons share onClick, which tells them apart by view id.
        iv_video.setOnClickListener(this);
        iv_video360.setOnClickListener(this);
        iv_panorama.setOnClickListener(this);
        iv_spotify.setOnClickListener(this);

        // These lists come from MDDService rather than from the activity, and they drive the
        // second round of dimming below.
        List<AttachmentRecord> attachments = MDDService.getAttachments(mCurrentPost.postId);
        List<LinkRecord> links = MDDService.getLinks(mCurrentPost.postId);

        ArrayList<String> relatedPoisIDs = MDDUtility.toStringsList(mCurrentPost.customFieldRecord.relationsPoisJSON);
        ArrayList<String> itineraryIDs = MDDUtility.toStringsList(mCurrentPost.customFieldRecord.relationsItinerariesJSON);

        // With no attachments from the service, strip child 2, the gallery tab, is dimmed and
        // blocked in the same way as above.
        if(attachments == null || attachments.size() == 0)  {
            for (int i = 0; i < tabStrip.getChildCount(); ++i) {
                View tab = tabStrip.getChildAt(2);
                tab.setAlpha(0.5f);
                tab.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        return true;
                    }
                });
            }
        }

        // The link tab, strip child 3, is dimmed only when links, related POI ids and itinerary
        // ids are all null or empty; any one of them keeps it active.
        if((links == null || links.size() == 0) && (relatedPoisIDs == null || relatedPoisIDs.size() == 0) && (itineraryIDs == null ||itineraryIDs.size() == 0)) {
            for (int i = 0; i < tabStrip.getChildCount(); ++i) {
                View tab = tabStrip.getChildAt(3);
                tab.setAlpha(0.5f);
                tab.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        return true;
                    }
                });
            }
        }

        return view;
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

        // Restores the title hidden in onCreateView.
        mActivity.showActionBarTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // region ITabs Listener
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        Fragment fragment = null;
        String tag = null;

        // Maps the tab position to a detail fragment and its tag. Position 2 instead starts
        // GalleryActivity with this post's id and leaves fragment null, so nothing is replaced.
        switch(tab.getPosition()) {
            case 0:
                fragment = PoiDetailMapFragment.newInstance();
                tag = getString(R.string.tag_tab_detail_map_fragment);
                break;
            case 1:
                fragment = PoiDetailContentFragment.newInstance();
                tag = getString(R.string.tag_tab_detail_related_pois_fragment);
                break;
            case 2:
                Intent intent = new Intent(mActivity, GalleryActivity.class);

                intent.putExtra("postId", mCurrentPost.postId);

                mActivity.startActivity(intent);


                break;
            case 3:
                fragment = PoiDetailLinksFragment.newInstance();
                tag = getString(R.string.tag_tab_detail_links_fragment);
                break;
            case 4:
                // With no podcast entries this position shows the social stream instead, the same
                // as position 5.
                if(mActivity.getPodcast().size() == 0 || mActivity.getPodcast() == null) {
                    fragment = PoiDetailSocialStreamFragment.newInstance(mCurrentPost);
                    tag = PoiDetailSocialStreamFragment.class.getSimpleName();
                } else {
                    fragment = PoiDetailPodcastFragment.newInstance();
                    tag = PoiDetailPodcastFragment.class.getSimpleName();
                }
                break;
            case 5:
                fragment = PoiDetailSocialStreamFragment.newInstance(mCurrentPost);
                tag = PoiDetailSocialStreamFragment.class.getSimpleName();
                break;
            default:
                break;
        }

        // Only a non-null fragment with a non-empty tag is swapped in, which skips the gallery
        // case and any unknown position.
        if (fragment != null && !TextUtils.isEmpty(tag))
            mActivity.replaceFragment(fragment, tag);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the current tab repeats its action, so tapping it again reopens its fragment
        // or the gallery.
        onTabSelected(tab);
    }
    // endregion

    // region ImageViews OnClickListener
    @Override
    public void onClick(View v) {

        Fragment fragment = null;
        String tag = null;

        // Panorama and the spotify-field button swap in fragments; the two video buttons call the
        // activity directly and leave fragment null.
        switch (v.getId()) {
            case R.id.imageView_panorama:
                fragment = PoiDetailPanoContainerFragment.newInstance();
                tag = getString(R.string.tag_tab_detail_pano_fragment);
                break;
            case R.id.imageView_360Video:
                // Opens without any permission request, unlike the AR video button below.
                mActivity.open360Video(mCurrentPost);
                break;
            case R.id.imageView_spotify:
                fragment = PoiDetailSpotifyFragment.newInstance(mCurrentPost.spotify);
                tag = getString(R.string.tag_tab_detail_spotify_fragment);
                break;
            case R.id.imageView_arVideo:
                // The VR video opens only after camera permission is granted; a denial does
                // nothing.
                RuntimePermissions.askForCameraPermission(mActivity, new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mActivity.openVRVideo(mCurrentPost);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing a rationale of its own, so the
                        // system permission dialog appears.
                        token.continuePermissionRequest();
                    }
                });
                break;
            default:
                break;
        }

        // Same guard as in onTabSelected, so the video cases replace nothing.
        if (fragment != null && !TextUtils.isEmpty(tag))
            mActivity.replaceFragment(fragment, tag);

    }
    // endregion
}
