/*
 * Hosts the suggestions list but does not fill it itself. In onCreate it finds the
 * CategoryFragment by tag in the activity's fragment manager and keeps it as the listener.
 * onCreateView inflates the layout and sets up a vertical RecyclerView with a divider. It then
 * hands that RecyclerView and the placeholder to listener.start, which populates them. The
 * CategoryFragment must be registered under that tag before this view is created.
 */
package it.callario.verdimuseum.gui.fragments.main_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.helper.utilities.DividerItemDecoration;

public class SuggestionsFragment extends Fragment {

    /**
     * Set only when the tagged CategoryFragment is found; otherwise it stays null.
     */
    private OnSuggestionsFragmentInitialized listener;

    /**
     * The callback is implemented by CategoryFragment, which receives the list and the placeholder
     * to fill or hide.
     */
    public interface OnSuggestionsFragmentInitialized {
        void start(RecyclerView recyclerView, View placeholder);
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment after a
     * configuration change.
     */
    public SuggestionsFragment() {

    }

    public static SuggestionsFragment newInstance() {
        return new SuggestionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The lookup uses the activity's support fragment manager, not this fragment's child
            // manager.
            CategoryFragment fragment = (CategoryFragment) getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.tag_category_fragment));
            if (fragment != null) {
                listener = fragment;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_suggestions, container, false);
        LinearLayout placeholder = fragmentView.findViewById(R.id.linearLayout_placeholderContainer);
        // The layout manager takes its context from container, so container must be non-null when
        // this runs.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView suggestionsRV = fragmentView.findViewById(R.id.suggestions_rv);

        suggestionsRV.setLayoutManager(mLinearLayoutManager);
        // Vertical divider decoration with thickness 0, unlike the value 5 used in the list
        // tab.
        suggestionsRV.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, 0));

        // delegating back tasks to parent fragment
        listener.start(suggestionsRV, placeholder);

        return fragmentView;
    }
}
