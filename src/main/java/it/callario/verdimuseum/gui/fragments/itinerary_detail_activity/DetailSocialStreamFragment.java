/*
 * Builds the itinerary detail's social tab by inflating a container layout and placing a nested
 * PoiDetailSocialStreamFragment in it through the child fragment manager. The post goes in as a
 * field set by newInstance, while the arguments bundle stays empty.
 */
package it.callario.verdimuseum.gui.fragments.itinerary_detail_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.base.BaseDetailFragment;
import it.callario.verdimuseum.gui.fragments.poi_detail_activity.PoiDetailSocialStreamFragment;
import it.callario.verdimuseum.model.PostRecord;

/**
 * Social tab of the itinerary detail: the social stream of the post's hashtag, shown by the same
 * PoiDetailSocialStreamFragment as the point-of-interest detail, held in this tab's container.
 */
public class DetailSocialStreamFragment extends BaseDetailFragment {

    /**
     * Set only in newInstance and read on each view creation to build the nested stream fragment.
     */
    private PostRecord mCurrentPost;

    public static DetailSocialStreamFragment newInstance(PostRecord post) {
        Bundle args = new Bundle();
        DetailSocialStreamFragment fragment = new DetailSocialStreamFragment();
        fragment.setArguments(args);
        fragment.mCurrentPost = post;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_detail_social_stream, container, false);

        // Replace removes any fragment already in frameLayout_container, so a recreated view gets
        // one fresh stream fragment instead of a second stacked on the first.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameLayout_container, PoiDetailSocialStreamFragment.newInstance(mCurrentPost))
                .commit();

        return rootView;
    }
}
