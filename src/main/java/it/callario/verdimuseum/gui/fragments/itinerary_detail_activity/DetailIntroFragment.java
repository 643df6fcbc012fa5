/*
 * Builds the intro screen of a post's detail view: hero image, title, excerpt, a multi-line
 * address, media icons shown only when the post has that content, a share button and a six-tab
 * strip. The post and its category are read once from the host activity in onCreate, and
 * onCreateView relies on them being set. A tab whose content is absent is dimmed and made to
 * swallow touches. Selecting a tab or tapping a media icon either starts another activity or asks
 * the host activity to swap in another fragment under a string tag. The action bar title is hidden
 * while this view exists and is restored in onDestroyView.
 */
package it.callario.verdimuseum.gui.fragments.itinerary_detail_activity;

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

import androidx.annotation.Nullable;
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
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.core.RuntimePermissions;
import it.callario.verdimuseum.gui.activities.GalleryActivity;
import it.callario.verdimuseum.gui.activities.ItineraryDetailActivity;
import it.callario.verdimuseum.gui.base.BaseDetailFragment;
import it.callario.verdimuseum.model.AttachmentRecord;
import it.callario.verdimuseum.model.CategoryRecord;
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.PanoramaRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailIntroFragment extends Fragment implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    /**
     * Set in onCreate by casting getActivity(), so the fragment must be hosted by
     * ItineraryDetailActivity or the cast throws ClassCastException.
     */
    private ItineraryDetailActivity mActivity;

    /**
     * Post and category cached from the host activity. The category may be null, which the tab
     * setup checks before reading its slug.
     */
    private PostRecord mCurrentPost;
    private CategoryRecord mPostCategory;
    // Picasso keeps only a weak reference to its target, so the share target is held here.
    private Target mShareTarget;

    /**
     * The argument bundle is empty; all data comes from the host activity, not from arguments.
     */
    public static DetailIntroFragment newInstance(){
        Bundle args = new Bundle();
        DetailIntroFragment fragment = new DetailIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView in the fragment lifecycle, so the views below can read
        // mCurrentPost and mPostCategory.
        mActivity = (ItineraryDetailActivity)getActivity();
        mPostCategory = mActivity.getCategory();
        mCurrentPost = mActivity.getPost();
    }

    /**
     * Writes the bitmap to the app's external pictures folder and returns a file Uri for it. The
     * file is named after the post title ("/" read as "-"), so sharing the same post again
     * overwrites it. Returns null on IOException.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Oasi delle pievi - " + mCurrentPost.title.replace('/', '-') + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // For PNG, Bitmap.compress ignores the quality hint, so the image is stored
            // losslessly.
            bmp.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            // On IOException the method returns null, and that null becomes the share intent's
            // stream extra.
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail_intro, container, false);
        // Paired with showActionBarTitle in onDestroyView.
        mActivity.hideActionBarTitle();

        ImageView hero = rootView.findViewById(R.id.imageView_detail);
        ImageView certification = rootView.findViewById(R.id.imageView_certification);
        ImageView ar = rootView.findViewById(R.id.imageView_arVideo);
        ImageView video360 = rootView.findViewById(R.id.imageView_360Video);
        ImageView panorama = rootView.findViewById(R.id.imageView_panorama);
        ImageView spotify = rootView.findViewById(R.id.imageView_spotify);

        TextView detailTitle = rootView.findViewById(R.id.textView_detailTitle);
        TextView detailAbstract = rootView.findViewById(R.id.textView_detailAbstract);
        TextView detailAddress = rootView.findViewById(R.id.textView_detailAddress);

        // Glide loads the hero image asynchronously into the view.
        Glide.with(mActivity).load(mCurrentPost.featuredImageURL).into(hero);

        detailTitle.setText(mCurrentPost.title);
        detailAbstract.setText(mCurrentPost.excerpt);

        String addr_full_formatted = mCurrentPost.customFieldRecord.addrFullFormatted;
        String addr_postal_code = mCurrentPost.customFieldRecord.addrPostalCode;
        String addr_locality = mCurrentPost.customFieldRecord.addrLocality;
        String addr_country = mCurrentPost.customFieldRecord.addrCountry;

        // Fetched here only to decide whether the panorama icon is shown.
        final List<PanoramaRecord> panoramicPhotos = MDDService.getPanoramicPhotos(mCurrentPost.postId);

        ImageButton share = rootView.findViewById(R.id.shareButton);

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh download and replaces the held target. The chooser opens
                // only once the bitmap arrives, because onBitmapFailed and onPrepareLoad do
                // nothing.
                Picasso.with(mActivity)
                        .load(mCurrentPost.featuredImageURL)
                        .into(mShareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                                final String socialText = MDDUtility.getDetailSocialText(mCurrentPost);
                                final Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, socialText);
                                // The generic image type together with EXTRA_TEXT lets receivers
                                // take both the caption and the saved picture.
                                sendIntent.setType("image/*");
                                sendIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(bitmap));
                                mActivity.startActivity(Intent.createChooser(sendIntent,"Share"));
                            }
                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {}
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {}
                        });
            }
        });

        // Each address part is added only when non-empty. For example, "Main St 1", "12345",
        // "Town", "Country" gives "Main St 1\n12345 Town\nCountry", and a lone country gives just
        // "Country".
        StringBuilder address = new StringBuilder();

        if (!TextUtils.isEmpty(addr_full_formatted)){
            address.append(addr_full_formatted);
            address.append("\n");
        }

        if (!TextUtils.isEmpty(addr_postal_code)){
            address.append(addr_postal_code);
            address.append(" ");
        }

        if (!TextUtils.isEmpty(addr_locality)){
            address.append(addr_locality);
            address.append("\n");
        }

        if (!TextUtils.isEmpty(addr_country)){
            address.append(addr_country);
        }

        // Each media icon is hidden with GONE, so it takes no layout space, whenever its field on
        // the post is false or empty.
        if (!mCurrentPost.certificazioniPoi){
            certification.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mCurrentPost.oasiVideo360)){
            video360.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mCurrentPost.realtaAumentata)){
            ar.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mCurrentPost.spotify)){
            spotify.setVisibility(View.GONE);
        }

        // A null list and an empty list both hide the panorama icon.
        if (panoramicPhotos == null || panoramicPhotos.size() == 0){
            panorama.setVisibility(View.GONE);
        }

        detailAddress.setText(address.toString());

        final TabLayout tabLayout = rootView.findViewById(R.id.details_tab);
        // The TabLayout's first child is the strip holding one view per tab in the order they were
        // added. Each lookup by index below works only after the matching addTab call, which is
        // why tabs are added between the disabling checks.
        final LinearLayout tabStrip = ((LinearLayout)tabLayout.getChildAt(0));

        // Define the tabs
        TabLayout.Tab mapTab = tabLayout.newTab();
        TabLayout.Tab infoTab = tabLayout.newTab();
        TabLayout.Tab galleryTab = tabLayout.newTab();
        TabLayout.Tab linksTab = tabLayout.newTab();
        TabLayout.Tab podcastTab = tabLayout.newTab();
        TabLayout.Tab socialTab = tabLayout.newTab();

        tabLayout.addTab(mapTab.setIcon(R.drawable.ico_tabbar_mappa));

        // Disable the map tab when the post has no coordinates
        if (mCurrentPost.customFieldRecord.latitude.isEmpty() && mCurrentPost.customFieldRecord.longitude.isEmpty()){
            // Half alpha marks the tab as unavailable. The touch listener returns true, which
            // consumes every touch, so a tap can never select the tab.
            View tab = tabStrip.getChildAt(0);
            tab.setAlpha(0.5f);

            tab.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        tabLayout.addTab(infoTab.setIcon(R.drawable.ico_tabbar_info));
        tabLayout.addTab(galleryTab.setIcon(R.drawable.ico_tabbar_gallery));

        // Index 2 is the gallery tab, just added above; it is disabled when the host activity has
        // no attachments.
        if (mActivity.getAttachments() == null || mActivity.getAttachments().size() == 0){
            View tab = tabStrip.getChildAt(2);
            tab.setAlpha(0.5f);

            tab.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        tabLayout.addTab(linksTab.setIcon(R.drawable.ico_tabbar_link));

        // For any category other than the donors slug, attachments and links are re-read through
        // MDDService by post id before the gallery and links tabs are dimmed.
        if (mPostCategory != null && !TextUtils.isEmpty(mPostCategory.slug) && !mPostCategory.slug.equals(MDDConstants.CAT_SLUG_DONORS)){
            final List<AttachmentRecord> attachments = MDDService.getAttachments(mCurrentPost.postId);
            final List<LinkRecord> links = MDDService.getLinks(mCurrentPost.postId);

            final ArrayList<String> mRelatedPoisIds = MDDUtility.toStringsList(mCurrentPost.customFieldRecord.relationsPoisJSON);
            final ArrayList<String> mRelatedItineraryIds = MDDUtility.toStringsList(mCurrentPost.customFieldRecord.relationsItinerariesJSON);

            if (attachments == null || attachments.size() == 0) {
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tab = tabStrip.getChildAt(2);
                    tab.setAlpha(0.5f);

                    tab.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
            }

            // The links tab (index 3) is disabled only when there are no links, no related POI ids
            // and no related itinerary ids at once.
            if ((links == null || links.size() == 0) && (mRelatedPoisIds == null || mRelatedPoisIds.size() == 0) && (mRelatedItineraryIds == null || mRelatedItineraryIds.size() == 0)){
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tab = tabStrip.getChildAt(3);
                    tab.setAlpha(0.5f);
                    tab.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
                }
            }
        }

        tabLayout.addTab(podcastTab.setIcon(R.drawable.ico_tabbar_podcast));
        tabLayout.addTab(socialTab.setIcon(R.drawable.ico_tabbar_socialstream));

        // Disable the podcast tab
        View tab = tabStrip.getChildAt(4);
        tab.setAlpha(0.5f);
        tab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Registered after all addTab calls. TabLayout auto-selects the first tab added, so the
        // map tab starts selected without opening the map fragment.
        tabLayout.addOnTabSelectedListener(this);

        ar.setOnClickListener(this);
        video360.setOnClickListener(this);
        panorama.setOnClickListener(this);
        spotify.setOnClickListener(this);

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

    /**
     * Maps tab positions to destinations: 0 map, 1 content, 3 links, 5 social stream, each swapped
     * in through the host activity with a tag. Position 2 opens GalleryActivity instead. Position
     * 4 and any unmatched position leave newInstance null, so nothing is replaced.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();

        BaseDetailFragment newInstance = null;
        String TAG = null;

        switch (position){
            case 0:
                newInstance = DetailMapFragment.newInstance();
                TAG = getString(R.string.tag_tab_detail_map_fragment);
                break;

            case 1:
                newInstance = DetailContentFragment.newInstance();
                TAG = getString(R.string.tag_tab_detail_related_pois_fragment);
                break;

            case 2:
                Intent intent = new Intent(mActivity, GalleryActivity.class);
                // GalleryActivity receives the post id under the "postId" extra key.
                intent.putExtra("postId", mCurrentPost.postId);
                mActivity.startActivity(intent);
                break;

            case 3:
                newInstance = DetailLinksFragment.newInstance();
                TAG = getString(R.string.tag_tab_detail_links_fragment);
                break;

            case 5:
                newInstance = DetailSocialStreamFragment.newInstance(mCurrentPost);
                TAG = DetailSocialStreamFragment.class.getSimpleName();
                break;
        }

        // The gallery case sets no fragment or tag, so only fragment cases reach replaceFragment.
        if (newInstance != null && !TextUtils.isEmpty(TAG)) {
            mActivity.replaceFragment(newInstance, TAG);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the tab that is already selected reopens its content. This is how the initially
        // selected map tab gets opened, since its first selection fired no callback.
        onTabSelected(tab);
    }

    /**
     * Handles the media icons. The AR icon needs camera permission first, the 360 icon opens its
     * video directly, and the panorama and Spotify icons swap in a fragment through the same null
     * and empty-tag guard as the tabs.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        BaseDetailFragment newInstance = null;
        String TAG = null;

        switch(id){
            case R.id.imageView_arVideo:
                RuntimePermissions.askForCameraPermission(mActivity, new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The VR video opens only after the camera permission is granted; a denial
                        // does nothing.
                        mActivity.openVRVideo(mCurrentPost);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system permission dialog without showing any
                        // rationale.
                        token.continuePermissionRequest();
                    }
                });

                break;

            case R.id.imageView_360Video:
                mActivity.open360Video(mCurrentPost);

                break;

            case R.id.imageView_panorama:
                newInstance = DetailPanoContainerFragment.newInstance();
                TAG = getString(R.string.tag_tab_detail_pano_fragment);

                break;

            case R.id.imageView_spotify:
                newInstance = DetailSpotifyFragment.newInstance(mCurrentPost.spotify);
                TAG = getString(R.string.tag_tab_detail_spotify_fragment);

                break;

        }

        if (newInstance != null && !TextUtils.isEmpty(TAG)){
            mActivity.replaceFragment(newInstance, TAG);
        }
    }
}
