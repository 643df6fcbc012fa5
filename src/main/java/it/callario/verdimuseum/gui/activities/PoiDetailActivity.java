/*
 * Loads one point of interest, and the itinerary it was opened from, for the detail tabs to show.
 * In onCreate the two ids from the intent are looked up through MDDService, along with the point's
 * category, attachments, links, multimedia and podcasts. The results are kept in fields that the
 * hosted fragments read through the getters. Next the toolbar becomes the action bar and the
 * detail container is registered with the base class, which must happen before replaceFragment
 * shows the intro fragment. Fragments then use the OnToolbarTitleListener callbacks to show or
 * hide the title text and to switch the toolbar between transparent and opaque.
 */
package it.callario.verdimuseum.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.gui.base.BaseDetailActivity;
import it.callario.verdimuseum.gui.fragments.poi_detail_activity.PoiDetailIntroFragment;
import it.callario.verdimuseum.helper.interfaces.OnToolbarTitleListener;
import it.callario.verdimuseum.model.AttachmentRecord;
import it.callario.verdimuseum.model.CategoryRecord;
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.MultimediaRecord;
import it.callario.verdimuseum.model.PodcastRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.util.ArrayList;
import java.util.List;

/*
 * Detail activity for a point of interest
 */

public class PoiDetailActivity extends BaseDetailActivity implements OnToolbarTitleListener {

    // constants
    private static final String TAG = PoiDetailActivity.class.getSimpleName();

    /**
     * Both keys must be present in the extras or nothing is loaded, and every data field stays
     * null.
     */
    public static final String INTENT_EXTRA_ITINERARY_ID = "itineraryId";
    public static final String INTENT_EXTRA_POI_ID = "poiId";

    /**
     * Each of these stays null when its lookup finds nothing; the getters return these fields
     * exactly as they are.
     */
    private PostRecord mItinerary;
    private PostRecord mPoi;
    private CategoryRecord mPoiCategory;
    private List<AttachmentRecord> mPoiAttachments;
    private List<LinkRecord> mPoiLinks;
    private List<MultimediaRecord> mPoiMultimedia;
    private List<PodcastRecord> mPoiPodcast;
    private FirebaseAnalytics mTracker;

    private Toolbar mToolbar;
    private TextView mTextViewToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_detail);


        // get the item from the intent
        Intent intent = this.getIntent();
        if(intent != null) {
            Bundle bundle = intent.getExtras();

            // When either id is missing the layout and intro fragment are still set up below, just
            // with no data behind them.
            if(bundle != null && bundle.containsKey(INTENT_EXTRA_ITINERARY_ID) && bundle.containsKey(INTENT_EXTRA_POI_ID)) {

                String itineraryId = bundle.getString(INTENT_EXTRA_ITINERARY_ID);
                String poiId = bundle.getString(INTENT_EXTRA_POI_ID);

                // The lookup yields a list, and only its first element is used; a null or empty
                // list leaves the field null.
                List<PostRecord> itineraries = MDDService.getPostData(itineraryId);

                List<PostRecord> postRecords = MDDService.getPostData(poiId);

                if(itineraries != null && itineraries.size() > 0)
                    mItinerary = itineraries.get(0);

                if(postRecords != null && postRecords.size() > 0)
                    mPoi = postRecords.get(0);

                // Category and media are keyed on the point's own ids, so none of them are fetched
                // without it.
                if(mPoi != null) {
                    // load the category
                    mPoiCategory = MDDService.getCategory(mPoi.categoryId);

                    // load the media
                    mPoiAttachments = MDDService.getAttachments(mPoi.postId);
                    mPoiLinks = MDDService.getLinks(mPoi.postId);
                    mPoiMultimedia = MDDService.getMultimedia(mPoi.postId);
                    mPoiPodcast = MDDService.getPodcast(mPoi.postId);

                    // Only these three lists are swapped for empty lists when null; mPoiPodcast
                    // keeps whatever getPodcast returned.
                    if(mPoiAttachments == null)
                        mPoiAttachments = new ArrayList<>();
                    if(mPoiLinks == null)
                        mPoiLinks = new ArrayList<>();
                    if(mPoiMultimedia == null)
                        mPoiMultimedia = new ArrayList<>();
                }
            }
        }

        mToolbar = findViewById(R.id.toolbar);
        mTextViewToolbarTitle = findViewById(R.id.textView_toolbar_title);

        // The built-in title is turned off below because the title is shown in the custom
        // mTextViewToolbarTitle view instead.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        setFragmentContainer(findViewById(R.id.detailTabsContainer));

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ico_navbar_arrow_back_ghost);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        //Analytics
        App application = (App) getApplication();
        // The tracker is only used in onResume, which runs after onCreate, so it is set by the
        // time it is needed.
        mTracker = application.getDefaultTracker();
        // replaceFragment puts this first fragment on the back stack, so the base onBackPressed
        // finishes the activity when it is the only entry.
        replaceFragment(PoiDetailIntroFragment.newInstance(), getString(R.string.tag_tab_detail_intro_fragment));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.poi_detail_activity_menu, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }


    /**
     * Called by the tab fragments through OnToolbarTitleListener as they create and destroy their
     * views.
     */
    @Override
    public void hideActionBarTitle() {
        mTextViewToolbarTitle.setVisibility(View.GONE);
    }

    @Override
    public void showActionBarTitle() {
        mTextViewToolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setActionBarTransparent() {
        // Transparent lets the content behind the toolbar show through; opaque fills it with the
        // app's white colour.
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
    }

    @Override
    public void setActionBarOpaque() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.oasiBianco));
    }

    @Override
    protected void onResume() {
        // The screen is reported to analytics each time the activity resumes, named with the
        // detail prefix plus the point's title.
        super.onResume();

        // analytics
        if(mPoi != null)
            mTracker.setCurrentScreen(this, MDDConstants.GOOGLE_ANALYTICS_SCREENVIEW_ACTIVITY_DETAIL + " - " + mPoi.title, null);

        // The itinerary title takes priority: a point opened from an itinerary shows the
        // itinerary's name. Because this runs on every resume, it overwrites any text an earlier
        // setTitle call put there.
        if(mItinerary != null)
            mTextViewToolbarTitle.setText(mItinerary.title);
        else if(mPoi != null)
            mTextViewToolbarTitle.setText(mPoi.title);
    }

    /**
     * These getters are how the tab fragments reach the data loaded in onCreate; any of them can
     * return null when a lookup failed.
     */
    public PostRecord getItinerary() {
        return mItinerary;
    }

    public PostRecord getPoi() {
        return mPoi;
    }

    public CategoryRecord getCategory() {
        return mPoiCategory;
    }

    public List<AttachmentRecord> getAttachments() {
        return mPoiAttachments;
    }

    public List<LinkRecord> getLinks() {
        return mPoiLinks;
    }

    public List<MultimediaRecord> getMultimedia() {
        return mPoiMultimedia;
    }

    public List<PodcastRecord> getPodcast() {
        return mPoiPodcast;
    }

    /**
     * Takes a String and writes into the custom toolbar text view, not the activity's own title.
     */
    public void setTitle(String title) {
        mTextViewToolbarTitle.setText(title);
    }

}
