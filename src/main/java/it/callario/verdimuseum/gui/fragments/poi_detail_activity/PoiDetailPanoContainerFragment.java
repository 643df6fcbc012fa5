/*
 * Builds the panorama tab of the point-of-interest detail as a nested fragment. The host must be
 * PoiDetailActivity, because the point of interest comes from its getPoi(). Each time the view is
 * created, a fresh content fragment is placed in the container.
 */
package it.callario.verdimuseum.gui.fragments.poi_detail_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;
import it.callario.verdimuseum.gui.fragments.DetailPanoContentFragment;

/**
 * Holds the panorama grid of the point of interest (DetailPanoContentFragment) in its container.
 */
public class PoiDetailPanoContainerFragment extends Fragment {

    /**
     * The arguments Bundle is empty, since the point of interest is read from the host activity
     * and not passed in.
     */
    public static PoiDetailPanoContainerFragment newInstance() {
        Bundle args = new Bundle();
        PoiDetailPanoContainerFragment fragment = new PoiDetailPanoContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poi_detail_pano_container, container, false);

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        PoiDetailActivity activity = (PoiDetailActivity) getActivity();
        // The child fragment manager ties the content fragment to this fragment's lifecycle.
        // replace, not add, keeps a recreated view from stacking a second grid in the container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, DetailPanoContentFragment.newInstance(activity.getPoi()))
                .commit();

        return view;
    }
}
