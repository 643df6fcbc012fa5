/*
 * Shows one category, or every post when opened as "explore nearby" with no id, as tabs for a
 * list, a map and a social stream. Each tab replaces the child content of R.id.category_container.
 * onAttach casts the host to MainActivity before onCreate and onCreateView use it. onCreateView
 * loads the posts, decides whether a map tab exists and shows the list tab. Search works in
 * stages: selecting the search item wires expand and collapse to adding or removing a
 * SuggestionsFragment, and start() receives that fragment's RecyclerView and placeholder. Each
 * query change filters all posts in the background and publishes the matches into mResultsPosts,
 * the list the suggestions adapter displays.
 */
package it.callario.verdimuseum.gui.fragments.main_activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.gui.fragments.main_activity.tabs.ListFragment;
import it.callario.verdimuseum.gui.fragments.poi_detail_activity.PoiDetailSocialStreamFragment;
import it.callario.verdimuseum.helper.adapters.SuggestionsAdapter;
import it.callario.verdimuseum.helper.interfaces.OnSearchMenuIconListener;
import it.callario.verdimuseum.helper.listeners.OnSuggestionTouchedListener;
import it.callario.verdimuseum.model.PostRecord;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment implements TabLayout.OnTabSelectedListener, SuggestionsFragment.OnSuggestionsFragmentInitialized {

    private static final String TAG = "CategoryFragment";
    private MainActivity activity;
    private FragmentManager fragmentManager;

    /**
     * Posts of this screen, filled in onCreateView: all posts in explore mode, otherwise the posts
     * for id. getPosts exposes the list.
     */
    private List<PostRecord> posts;
    /**
     * Created when search first expands. The same instance is wrapped by the SuggestionsAdapter in
     * start(), so results are replaced in place with clear/addAll. Assigning a new list would
     * leave the adapter showing the old one.
     */
    private List<PostRecord> mResultsPosts;
    private String id, category;

    // Search related
    private OnSearchMenuIconListener listener;
    private Menu mMenu;
    private MenuItem searchItem;
    private View mSearchPlaceholder;
    private SuggestionsFragment suggestionsFragment;
    private SuggestionsAdapter suggestionsAdapter;
    /**
     * True when tab position 1 is the map. When false, position 1 holds the social tab, and
     * onTabSelected relies on this to route the click.
     */
    private boolean mapShown;

    private CoordinatorLayout mFragmentCoordinatorLayout;
    private Context mContext;

    /**
     * Slug resolved from the category id. In explore mode an empty slug is replaced by the explore
     * label. It drives the map-tab decision and the analytics screen name.
     */
    public String mCategorySlug;
    public FirebaseAnalytics mTracker;

    /**
     * Both values go into the arguments. onCreate reads them back with "" as the default.
     */
    public static CategoryFragment newInstance(String categoryName, String id) {
        CategoryFragment fragment = new CategoryFragment();

        // argument
        Bundle args = new Bundle();
        args.putString("category", categoryName);
        args.putString("id", id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the Bundle set by newInstance.
        Bundle args = getArguments();
        category = args.getString("category", "");
        id = args.getString("id", "");

        // set menu item selected
        activity.setMenuItemSelected(category);

        // Without this, onCreateOptionsMenu is never called and the search item does not appear.
        setHasOptionsMenu(true);

        // Tab, map and suggestion transactions use the manager that holds this fragment, not the
        // child manager, and target R.id.category_container.
        fragmentManager = getFragmentManager();

        mTracker = ((App) activity.getApplication()).getDefaultTracker();
        mCategorySlug = activity.getCategorySlugWithCategoryId(id);

        mContext = getContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity. It serves both as the activity reference used
        // everywhere and as the OnSearchMenuIconListener that opens a picked suggestion.
        try {
            activity = (MainActivity) getActivity();

            listener = activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement the Interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_category, container, false);

        // hide the statusbar
        activity.hideSpace();

        activity.getSupportActionBar();

        activity.setToolbarTitle(category);

        // Activate just if a specific category is not selected
        if (category.equals(getString(R.string.esplora_nelle_vicinanze)) && id.equals("")) {
            // Explore mode applies only when the category is the explore label and no id was
            // given. A named category with an empty id still goes to getPostsWithThisId.
            posts = MDDService.getAllPosts();
            if (mCategorySlug.equals("")) {
                mCategorySlug = getString(R.string.esplora_nelle_vicinanze);
            }
        } else {
            posts = getPostsWithThisId(id);
        }

        // TabLayout
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);

        // All three tabs are created up front, but the map tab may never be added. Tab positions
        // therefore shift, which mapShown records.
        TabLayout.Tab tabList = tabLayout.newTab();
        TabLayout.Tab tabMap = tabLayout.newTab();
        TabLayout.Tab tabSocial = tabLayout.newTab();

        // Set the icon for each tab
        tabLayout.addTab(tabList.setIcon(R.drawable.tabbar_list_selector));

        // True if at least one post has both latitude and longitude non-empty. For posts with ("",
        // "x") and ("a", "b"), the second sets it.
        boolean hasGPS = false;
        for (PostRecord data : posts) {
            if (!data.customFieldRecord.latitude.isEmpty() && (!data.customFieldRecord.longitude.isEmpty())) {
                hasGPS = true;
            }
        }

        // A "stories" slug gets the map tab only with coordinates; any other slug gets it unless it
        // contains "glossario".
        if (mCategorySlug.contains(MDDConstants.CAT_SLUG_STORIES) && hasGPS) {
            // Example: a stories slug where no post has coordinates adds no map tab, so the tabs
            // are list at 0 and social at 1, with mapShown false.
            mapShown = true;
            tabLayout.addTab(tabMap.setIcon(R.drawable.tabbar_gps_selector));
        } else if (!mCategorySlug.contains(MDDConstants.CAT_SLUG_STORIES) && !mCategorySlug.contains("glossario")) {
            mapShown = true;
            tabLayout.addTab(tabMap.setIcon(R.drawable.tabbar_gps_selector));
        }

        tabLayout.addTab(tabSocial.setIcon(R.drawable.tabbar_social_selector));

        // listen for tab changes
        tabLayout.addOnTabSelectedListener(this);
        // The first tab added to an empty TabLayout is already selected, so select() reports a
        // reselection, which this class ignores. The direct onTabSelected call below is what loads
        // the list content.
        final TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        if (firstTab != null) {
            // Automatically jump to the list fragment
            firstTab.select();
        }

        onTabSelected(firstTab);

        // for the snackbar
        mFragmentCoordinatorLayout = rootView.findViewById(R.id.fragment_category_coordinator_layout);

        // mFragmentCoordinatorLayout is set just above, so showConnectionNotAvailableMessage works
        // only after onCreateView.
        return rootView;
    }

    /**
     * Show snackbar with Info button
     */
    public void showConnectionNotAvailableMessage() {
        // The Info action opens a dialog that explains the network message. The colour comes from
        // mContext, which is set in onCreate.
        Snackbar.make(mFragmentCoordinatorLayout, R.string.network_connection_not_available, Snackbar.LENGTH_LONG)
                .setAction(R.string.network_connection_not_available_info, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showInfoDialog();
                    }
                })
                .setActionTextColor(ContextCompat.getColor(mContext, R.color.snackbarInfo))
                .show();
    }

    /**
     * The dialog has only an OK button, which just dismisses it.
     */
    private void showInfoDialog() {
        new MaterialDialog.Builder(activity)
                .title(getString(R.string.network_info_dialog_title))
                .content(getString(R.string.network_info_dialog_content))
                .positiveText(android.R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Enable the search button in the menu
        inflater.inflate(R.menu.search_menu, menu);
        // Kept so onOptionsItemSelected can find the search item in this menu.
        mMenu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The search wiring runs on every selection of the search item and replaces the
            // previous expand and query listeners.
            case R.id.search:
                SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
                searchItem = mMenu.findItem(R.id.search);
                MenuItemCompat.setOnActionExpandListener(searchItem,
                        new MenuItemCompat.OnActionExpandListener() {
                            @Override
                            public boolean onMenuItemActionExpand(MenuItem item) {
                                // start the suggestionsFragment fragment
                                if (suggestionsFragment == null) {
                                    // A fresh result list is made only when no suggestions
                                    // fragment exists; start() will wrap it in a new adapter.
                                    mResultsPosts = new ArrayList<PostRecord>();
                                    initSuggestionsFragment();
                                }
                                return true;
                            }

                            @Override
                            public boolean onMenuItemActionCollapse(MenuItem item) {
                                // remove the suggestionsFragment fragment
                                if (suggestionsFragment != null) {
                                    // Clearing the reference in removeSuggestionsFragment lets the
                                    // next expand build a new fragment and list.
                                    removeSuggestionsFragment();
                                }
                                return true;
                            }
                        });

                SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
                // Uses the host activity's searchable configuration for this SearchView.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));

                /* Use a white close button before API 21 */
                if (Build.VERSION.SDK_INT < 21) {
                    Log.d(TAG, "Build.VERSION.SDK: " + Build.VERSION.SDK_INT);
                    ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
                    closeButton.setImageResource(R.mipmap.ic_close_white_24dp);
                }

                // Snapshot of all posts taken when search is wired. Queries filter this list, not
                // the category's posts.
                final List<PostRecord> mAllPost = MDDService.getAllPosts();

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        // Returning false leaves submit to the SearchView's default handling.
                        return false;
                    }

                    // When the query changes, it will search the suggestions
                    @Override
                    public boolean onQueryTextChange(final String newText) {
                        // Filtering runs on AsyncTask's background executor into its own list. The
                        // adapter's list and the UI are updated on the main thread afterwards.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Built off the main thread in its own list, so the list the
                                // adapter shows is not touched until the UI-thread step.
                                final List<PostRecord> results = new ArrayList<>();
                                // An empty query gives an empty list, which shows the
                                // placeholder.
                                if (!newText.equals("")) {
                                    for (PostRecord pr : mAllPost) {
                                        // The match ignores case and checks title, excerpt and
                                        // locality for a substring: "teatro" matches a post titled
                                        // "Teatro Municipale".
                                        String lowerCaseText = newText.toLowerCase();
                                        String pTitle = pr.title.toLowerCase();
                                        String pExcerpt = pr.excerpt.toLowerCase();
                                        String pAddrLocality = pr.customFieldRecord.addrLocality.toLowerCase();
                                        if (pTitle.contains(lowerCaseText) || pExcerpt.contains(lowerCaseText) || pAddrLocality.contains(lowerCaseText)) {
                                            results.add(pr);
                                        }
                                    }
                                }
                                // mResultsPosts backs the adapter and the placeholder is a view,
                                // so both are changed only on the UI thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mResultsPosts.clear();
                                        mResultsPosts.addAll(results);
                                        // Show the placeholder if there is nothing to show in the recycler
                                        if (mResultsPosts == null | mResultsPosts.size() == 0) {
                                            // show UI results not available
                                            if (mSearchPlaceholder != null) {
                                                mSearchPlaceholder.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            // hide UI results not available
                                            if (mSearchPlaceholder != null) {
                                                mSearchPlaceholder.setVisibility(View.GONE);
                                            }
                                        }
                                        // display the results, or none
                                        if (suggestionsAdapter != null) suggestionsAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        });
                        // Returning false keeps the SearchView's default behaviour for text
                        // changes.
                        return false;
                    }
                });

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Collapsing the search item triggers the collapse listener, so the suggestions overlay is
        // removed before the fragment pauses.
        checkAndCloseSearchView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // show status bar
        activity.showSpace();
        // Undoes what onCreateView did to the host's chrome: it restores the status space and the
        // app title.
        activity.setToolbarTitle(getString(R.string.app_name));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing if search was never opened or is already collapsed.
     */
    private void checkAndCloseSearchView() {
        if (searchItem != null) {
            if (searchItem.isActionViewExpanded()) {
                searchItem.collapseActionView();
            }
        }
    }

    /**
     * Added on top of the current tab content in the same container rather than replacing it, so
     * collapsing search brings the tab back. start() is the OnSuggestionsFragmentInitialized
     * callback that receives this fragment's views.
     */
    private void initSuggestionsFragment() {
        suggestionsFragment = SuggestionsFragment.newInstance();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.category_container, suggestionsFragment, getString(R.string.tag_search_suggestions_fragment));
        transaction.commit();
    }

    private void removeSuggestionsFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Detach then remove takes the overlay out in one transaction.
        transaction.detach(suggestionsFragment).remove(suggestionsFragment);
        transaction.commit();

        suggestionsFragment = null;
    }

    /**
     * Each tab loader first collapses search, so no suggestions overlay remains over the new
     * content.
     */
    private void initMapTabFragment() {
        checkAndCloseSearchView();

        // The screen name is the map constant, " - " and the slug. Tracking is skipped and logged
        // when the tracker is missing or the slug is empty.
        if (mTracker != null && !mCategorySlug.equals("")) {
            mTracker.setCurrentScreen(activity, MDDConstants.GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_CATEGORY_MAP + " - " + mCategorySlug, null);
        } else {
            Log.e(TAG, "Can't set data to be tracked by Google Analytics");
        }

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The map-ready callback goes to the host activity, not to this fragment.
        mapFragment.getMapAsync(activity);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever tab content is in the container, so only one tab fragment is
        // shown at a time.
        transaction.replace(R.id.category_container, mapFragment, getString(R.string.tag_tab_map_fragment));
        transaction.commit();
    }

    private void initSocialTabFragment() {
        checkAndCloseSearchView();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.category_container, PoiDetailSocialStreamFragment.newInstance(), getString(R.string.tag_tab_social_fragment));
        transaction.commit();
    }

    private void initListTabFragment() {
        checkAndCloseSearchView();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.category_container, new ListFragment(), getString(R.string.tag_tab_list_fragment));
        transaction.commit();
    }

    /**
     * Also writes the posts field as a side effect, besides returning the list.
     */
    private List<PostRecord> getPostsWithThisId(String id) {
        posts = MDDService.getPosts(id);
        return posts;
    }

    public List<PostRecord> getPosts() {
        return posts;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 1 is the map only when mapShown is true; otherwise it is the social tab, the
        // same tab that sits at position 2 when a map exists.
        switch (tab.getPosition()) {
            case 0:
                initListTabFragment();
                break;
            case 1:
                if (mapShown) {
                    initMapTabFragment();
                } else {
                    initSocialTabFragment();
                }
                break;
            case 2:
                initSocialTabFragment();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Stores the placeholder even when the RecyclerView is null, so results can still toggle it.
     * The adapter wraps mResultsPosts itself, not a copy.
     */
    @Override

    /********* Setup Suggestion Fragment *********/
    public void start(RecyclerView suggestionsRecyclerView, View placeholder) {
        mSearchPlaceholder = placeholder;

        if (suggestionsRecyclerView != null) {
            // Adapter for the results
            suggestionsAdapter = new SuggestionsAdapter(mResultsPosts);

            // Bind the adapter
            suggestionsRecyclerView.setAdapter(suggestionsAdapter);

            suggestionsRecyclerView.addOnItemTouchListener(new OnSuggestionTouchedListener(activity.getApplicationContext(),
                    new OnSuggestionTouchedListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // position indexes the same list the adapter shows. The chosen post id
                            // goes to the host listener, which opens it.
                            PostRecord mSuggestedPost = mResultsPosts.get(position);
                            String postId = mSuggestedPost.postId;
                            listener.initSearchResultPost(postId);
                        }
                    }));
        }
    }

}
