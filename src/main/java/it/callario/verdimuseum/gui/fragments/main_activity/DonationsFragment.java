/*
 * Donations screen tied to MainActivity: the host is cast once in onCreate, one button opens a
 * fixed URL in the browser, and the other looks up the donors category among the host's categories
 * and opens it. Each resume reports the screen view to the app's tracker.
 */
package it.callario.verdimuseum.gui.fragments.main_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.databinding.FragmentDonationsBinding;
import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.model.CategoryRecord;

/**
 * Donations screen: one button opens the become-a-donor page in the browser, the other opens the
 * donors category screen.
 */
public class DonationsFragment extends Fragment {

    private MainActivity mActivity;

    public static DonationsFragment newInstance() {
        return new DonationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast runs in onCreate, so any host other than MainActivity throws ClassCastException
        // here.
        mActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDonationsBinding binding = FragmentDonationsBinding.inflate(inflater, container, false);

        binding.buttonBecomeDonor.setOnClickListener(v -> MDDUtility.openBrowser(mActivity, MDDConstants.URL_BECOME_DONOR));

        // Opens the category with the donors slug, as the drawer does; nothing opens without one.
        binding.buttonDiscoverDonors.setOnClickListener(v -> {
            for (CategoryRecord category : mActivity.getCategories()) {
                // With the constant first, a category with a null slug gives false instead of a
                // NullPointerException.
                if (MDDConstants.CAT_SLUG_DONORS.equals(category.slug)) {
                    mActivity.initCategoryFragment(category.name, category.categoryId);
                    // Only the first matching category opens, even if several share the slug.
                    break;
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // This runs on every resume, including the return from the browser, so each return counts
        // as a new screen view.
        super.onResume();
        ((App) mActivity.getApplication()).getDefaultTracker().setCurrentScreen(mActivity, MDDConstants.GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_DONORS, null);
    }
}
