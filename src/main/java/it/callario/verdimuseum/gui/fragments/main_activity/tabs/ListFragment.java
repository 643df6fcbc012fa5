/*
 * Shows a category's posts as a vertical list tab. In onCreate it finds the CategoryFragment by
 * tag and copies its analytics tracker and category slug. onCreateView reads the posts from that
 * fragment. If there are any, it sets up the RecyclerView with an adapter and a touch listener
 * that opens the selected post's detail; otherwise it shows the placeholder. Each resume shows the
 * parent's offline message when there is no connection and reports the screen view with the slug.
 */
package it.callario.verdimuseum.gui.fragments.main_activity.tabs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.gui.fragments.main_activity.CategoryFragment;
import it.callario.verdimuseum.helper.adapters.ListFragmentRVAdapter;
import it.callario.verdimuseum.helper.listeners.RecyclerClickListener;
import it.callario.verdimuseum.helper.utilities.DividerItemDecoration;
import it.callario.verdimuseum.model.PostRecord;

import java.util.List;

public class ListFragment extends Fragment {

    private static final String TAG = "ListFragment";
    /**
     * The host activity, used to open post details and as the activity for analytics screen names.
     */
    private MainActivity mParentActivity;
    private Context mContext;
    private CategoryFragment mParentFragment;
    private RecyclerView mListRecyclerView;

    // Main objects or variables
    private LinearLayoutManager mLinearLayoutManager;
    private FirebaseAnalytics mTracker;
    private String mCategorySlug;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The CategoryFragment is looked up by tag, also when the fragment is recreated. The lookup
        // may return null.
        mParentFragment = (CategoryFragment) getFragmentManager().findFragmentByTag(getString(R.string.tag_category_fragment));

        mParentActivity = (MainActivity) getActivity();
        // The application context is used for the layout manager, the divider and the adapter,
        // rather than the activity.
        mContext = mParentActivity.getApplicationContext();

        if (mParentFragment != null) {
            // The tracker and slug are copied once at creation, so later changes in the parent are
            // not seen here.
            mTracker = mParentFragment.mTracker;
            mCategorySlug = mParentFragment.mCategorySlug;
        } else {
            Log.e(TAG, "Data from CategoryFragment not available");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        LinearLayout placeholder = view.findViewById(R.id.linearLayout_placeholderContainer);
        mListRecyclerView = view.findViewById(R.id.list_recycler_view);
        List<PostRecord> mPosts = mParentFragment.getPosts();
        // A null list and an empty list both count as no posts; for example, a size of 0 shows the
        // placeholder and hides the list.
        boolean mAnyPostAvailable = mPosts != null && mPosts.size() > 0;

        if (mAnyPostAvailable) {
            placeholder.setVisibility(View.GONE);
            mListRecyclerView.setVisibility(View.VISIBLE);
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mListRecyclerView.setHasFixedSize(true);
            mListRecyclerView.setLayoutManager(mLinearLayoutManager);
            // The divider thickness is 5 here, compared with 0 in the suggestions list.
            mListRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, 5));

            ListFragmentRVAdapter rvAdapter = new ListFragmentRVAdapter(mContext, mPosts);
            mListRecyclerView.setAdapter(rvAdapter);
            mListRecyclerView.addOnItemTouchListener(new RecyclerClickListener(mContext, (listView, position) -> {
                        // The list is read again from the parent at click time, so position
                        // indexes the parent's current list and not the mPosts taken during view
                        // creation.
                        PostRecord mPost = mParentFragment.getPosts().get(position);
                        String mPostId = mPost.postId;
                        // Passes an empty string as the first argument and the post's postId as
                        // the second.
                        mParentActivity.openPoiDetail("", mPostId);
                    }
            ));
        } else {
            placeholder.setVisibility(View.VISIBLE);
            mListRecyclerView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connectivity is checked on every resume, so the message reappears each time the tab
        // returns while offline.
        if (!MDDUtility.isOnline()) {
            mParentFragment.showConnectionNotAvailableMessage();
        }

        // The screen name is the list constant, then " - ", then the slug; for a slug "opere" it
        // ends in " - opere". Tracking is skipped when the tracker is null or the slug is empty.
        if (mTracker != null && !mCategorySlug.equals("")) {
            mTracker.setCurrentScreen(mParentActivity, MDDConstants.GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_CATEGORY_LIST + " - " + mCategorySlug, null);
        } else {
            Log.e(TAG, "Can't set data to be tracked by Google Analytics");
        }
    }
}
