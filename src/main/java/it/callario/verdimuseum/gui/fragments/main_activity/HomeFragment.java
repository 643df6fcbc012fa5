/*
 * Home screen with three buttons: itineraries, stories and explore nearby. onCreate takes the
 * category list and analytics tracker from the MainActivity host, and onCreateView binds the
 * buttons to this fragment and hides the toolbar, which onDestroyView restores. Itinerary and
 * story clicks open every category whose vmCatId matches a constant. Explore opens the explore
 * label with an empty id.
 */
package it.callario.verdimuseum.gui.fragments.main_activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.model.CategoryRecord;

import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private MainActivity mActivity;
    private List<CategoryRecord> mAllCategories;
    private LinearLayout mItineraryButton;
    private LinearLayout mStoryButton;
    private LinearLayout mExploreButton;

    private FirebaseAnalytics mTracker;

    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host is cast in onCreate, so a non-MainActivity host fails here. The categories are
        // read once and are not refreshed while the fragment lives.
        mActivity = (MainActivity) getActivity();
        mAllCategories = mActivity.getCategories();

        mTracker = ((App) mActivity.getApplication()).getDefaultTracker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        mItineraryButton = rootView.findViewById(R.id.btn_itinerary);
        mStoryButton = rootView.findViewById(R.id.btn_story);
        mExploreButton = rootView.findViewById(R.id.btn_explore);

        // Listeners
        mItineraryButton.setOnClickListener(this);
        mStoryButton.setOnClickListener(this);
        mExploreButton.setOnClickListener(this);

        // hide the toolbar and show the navbar menu icon
        mActivity.hideToolbar();
        // Showing the navbar menu icon pairs with the hidden toolbar; onDestroyView reverses both.
        mActivity.ico_navbar_menu.setVisibility(View.VISIBLE);

        return rootView;
    }

    @Override
    public void onResume() {
        // The screen view is reported on every resume, not only on creation.
        super.onResume();

        // Google Analytics
        mTracker.setCurrentScreen(mActivity, MDDConstants.GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_HOME, null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // hide the navbar menu icon and show the toolbar again
        mActivity.ico_navbar_menu.setVisibility(View.GONE);
        mActivity.showToolbar();
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by reference against the views found in onCreateView.
        if (v == mItineraryButton) {
            openCategoriesWithVmId(MDDConstants.VM_ID_ITINERARY);
        } else if (v == mStoryButton) {
            openCategoriesWithVmId(MDDConstants.VM_ID_STORIES);
        } else if (v == mExploreButton) {
            // An empty id together with the explore label is what opens all posts in explore mode.
            openAppropriateCategory(getString(R.string.esplora_nelle_vicinanze), "");
        }
    }

    private void openCategoriesWithVmId(String vmId) {
        // The loop doesn't stop at the first match: two categories with the same vmCatId would
        // call initCategoryFragment twice. Categories with an empty or null vmCatId are skipped.
        for (CategoryRecord catRec : mAllCategories) {
            String vmCatId = catRec.vmCatId;
            if (!TextUtils.isEmpty(vmCatId) && vmCatId.equals(vmId)) {
                openAppropriateCategory(catRec.name, catRec.categoryId);
            }
        }
    }

    private void openAppropriateCategory(String categoryName, String categoryId) {
        // Only nulls are rejected; an empty name or id is passed on.
        if (categoryName != null && categoryId != null) {
            mActivity.initCategoryFragment(categoryName, categoryId);
        }
    }

}
