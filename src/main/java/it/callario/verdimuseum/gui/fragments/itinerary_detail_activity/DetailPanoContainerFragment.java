/*
 * Inflates a container layout and places a DetailPanoContentFragment for the host activity's
 * current post into it through the child fragment manager. The post comes from mActivity,
 * inherited from BaseDetailFragment, and is read again each time the view is created.
 */
package it.callario.verdimuseum.gui.fragments.itinerary_detail_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.base.BaseDetailFragment;
import it.callario.verdimuseum.gui.fragments.DetailPanoContentFragment;

/**
 * Holds the panorama grid of the current post (DetailPanoContentFragment) in its container.
 */
public class DetailPanoContainerFragment extends BaseDetailFragment {

    public static DetailPanoContainerFragment newInstance() {
        Bundle args = new Bundle();
        DetailPanoContainerFragment fragment = new DetailPanoContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_detail_pano_container, container, false);

        // Using replace means a re-created view holds one grid rather than a stack of them; the
        // commit is asynchronous, so the grid appears after this method returns.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, DetailPanoContentFragment.newInstance(mActivity.getPost()))
                .commit();

        return rootView;
    }
}
