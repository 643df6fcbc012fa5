/*
 * Shows the detail screen of one post, identified by the id in the launching intent. onCreate
 * loads the post, its attachments and its category through MDDService and sets the toolbar title.
 * It then shows a story fragment when the category slug is the stories slug, and an intro fragment
 * for any other slug. The hosted fragments read data back through the public getters. They switch
 * the toolbar title and background through the OnToolbarTitleListener methods. Links and
 * multimedia are fetched only when a fragment asks for them.
 */
package it.callario.verdimuseum.gui.activities;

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
import it.callario.verdimuseum.gui.fragments.DetailStoryFragment;
import it.callario.verdimuseum.gui.fragments.itinerary_detail_activity.DetailIntroFragment;
import it.callario.verdimuseum.helper.interfaces.OnToolbarTitleListener;
import it.callario.verdimuseum.model.AttachmentRecord;
import it.callario.verdimuseum.model.CategoryRecord;
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.MultimediaRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * This Activity shows the detail of a post
 */
public class ItineraryDetailActivity extends BaseDetailActivity implements OnToolbarTitleListener, DetailStoryFragment.OnDetailStorySelected {

    private CategoryRecord category; //The post's category
    private List<AttachmentRecord> attachments;
    private List<PostRecord> posts;
    private List<LinkRecord> links;
    private List<MultimediaRecord> multimedia;
    private Toolbar toolbar;
    private TextView mTextViewToolbarTitle;
    private FirebaseAnalytics mTracker;
    private String postTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String postId = getIntent().getStringExtra(MDDConstants.EXTRA_POST_ID);

        setContentView(R.layout.activity_itinerary_detail);

        // The helper stores the result in the posts field, and the check below reads that field.
        // The lookup must therefore run before the title and category are chosen.
        getPost(postId);

        toolbar = findViewById(R.id.toolbar);
        mTextViewToolbarTitle = findViewById(R.id.textView_toolbar_title);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ico_navbar_arrow_back_ghost);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The container is registered before either replaceFragment call below, which places the
        // fragment into it.
        setFragmentContainer(findViewById(R.id.detailTabsContainer));

        attachments = new ArrayList<>();
        // The helper assigns the field itself and returns the same list. The field ends up holding
        // the service result for this post id.
        attachments = getAttachments(postId);


        // Only the first post of the result is shown. Every getter below also reads index 0. With no
        // post, title and category stay null and no fragment is shown.
        if(posts != null && posts.size() > 0) {
            postTitle = posts.get(0).title;
            // getCategory also stores the result in the category field, which decides the fragment
            // below and is returned by the public getCategory().
            category = getCategory(posts.get(0).categoryId);
        }

        // If no post was found, postTitle is still null here and the title view shows no text.
        mTextViewToolbarTitle.setText(postTitle);

        if (category != null) {
            // The choice goes only by slug: a category with slug equal to CAT_SLUG_STORIES gets
            // the story fragment, and any other slug gets the intro fragment.
            if (!category.slug.equals(MDDConstants.CAT_SLUG_STORIES)) {
                replaceFragment(DetailIntroFragment.newInstance(), getString(R.string.tag_tab_detail_intro_fragment));
            } else {
                replaceFragment(DetailStoryFragment.newInstance(), getString(R.string.tag_detail_story_fragment));
            }
        }

        // Obtain the shared Tracker instance.
        App application = (App) getApplication();
        // The tracker is assigned at the end of onCreate, and onResume relies on it, since
        // onResume only runs after onCreate.
        mTracker = application.getDefaultTracker();
    }

    /*
        Menu inflater (toolbar)
    */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.itinerary_detail_activity_menu, menu);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen name is the detail constant, " - ", and the post title. For a title "Aida" it
        // ends in " - Aida"; with no post, Java string concatenation appends the text "null".
        mTracker.setCurrentScreen(this, MDDConstants.GOOGLE_ANALYTICS_SCREENVIEW_ACTIVITY_DETAIL + " - " + postTitle, null);
    }

    /*
        OnToolbarTitleListener interface
    */

    @Override
    public void hideActionBarTitle() {
        // GONE also frees the title's layout space, unlike INVISIBLE. showActionBarTitle restores
        // it.
        mTextViewToolbarTitle.setVisibility(View.GONE);
    }

    @Override
    public void showActionBarTitle() {
        mTextViewToolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setActionBarTransparent() {
        // The transparent and opaque methods only change the toolbar background colour. The
        // title's visibility is handled separately by the hide and show methods.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    @Override
    public void setActionBarOpaque() {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.oasiBianco));
    }

    /*
        Utils methods
    */

    private List<PostRecord> getPost(String postId) {
        // Each helper caches the service result in its field and also returns it. The public
        // getters then hand back either the cached field or a fresh lookup.
        posts = MDDService.getPostData(postId);
        return posts;
    }

    private List<AttachmentRecord> getAttachments(String postId) {
        attachments = MDDService.getAttachments(postId);
        return attachments;
    }

    private List<LinkRecord> getLinksWithPostId(String postId) {
        links = MDDService.getLinks(postId);
        return links;
    }

    private List<MultimediaRecord> getMultimediaWithPostId(String postId) {
        multimedia = MDDService.getMultimedia(postId);
        return multimedia;
    }

    private CategoryRecord getCategory(String categoryId) {
        category = MDDService.getCategory(categoryId);
        return category;
    }

    /*
        Getters
     */

    public PostRecord getPost() {
        // This requires onCreate to have loaded at least one post. It reads index 0 directly, with
        // no size check.
        return posts.get(0);
    }

    public List<AttachmentRecord> getAttachments() {
        return attachments;
    }

    /**
     * Every call queries MDDService again and overwrites the links field. The id used is the
     * caller's, not the stored post's.
     */
    public List<LinkRecord> getLinks(String postId) {
        links = getLinksWithPostId(postId);
        return links;
    }

    /**
     * Like getLinks, this runs a fresh lookup on each call and replaces the cached multimedia
     * list.
     */
    public List<MultimediaRecord> getMultimedia(String postId) {
        multimedia = getMultimediaWithPostId(postId);
        return multimedia;
    }

    public CategoryRecord getCategory() {
        return category;
    }

    @Override
    public String getStoryTweetHashtag() {
        // The hashtag comes from the first post's custom field record, so that record must be set
        // on the post.
        return posts.get(0).customFieldRecord.mainHashtag;
    }

    @Override
    public String getStoryTweetTitle() {
        return posts.get(0).title;
    }

    @Override
    public String getStoryTweetContent() {
        return posts.get(0).content;
    }
}
