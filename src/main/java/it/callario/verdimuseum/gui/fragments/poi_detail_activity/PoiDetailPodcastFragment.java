/*
 * Builds the podcast tab by inflating the list layout into the container of the tab layout. It
 * then wires a vertical RecyclerView to the podcasts of the host PoiDetailActivity. The list is
 * read once, when the view is created.
 */
package it.callario.verdimuseum.gui.fragments.poi_detail_activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;
import it.callario.verdimuseum.helper.adapters.DetailPodcastGalleryAdapter;

/**
 * Podcast tab of the point-of-interest detail: the podcasts of the point of interest, each one
 * to play or keep as favourite (DetailPodcastGalleryAdapter).
 */
public class PoiDetailPodcastFragment extends Fragment {

    /**
     * The arguments Bundle stays empty, because the podcasts come from the host activity.
     */
    public static PoiDetailPodcastFragment newInstance() {
        Bundle args = new Bundle();
        PoiDetailPodcastFragment fragment = new PoiDetailPodcastFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poi_podcast_container, container, false);

        // The podcast list goes inside the container.
        FrameLayout podcastContainer = view.findViewById(R.id.container);
        // With attachToRoot true, inflate returns the parent, podcastContainer, not the inflated
        // root. The lookup that follows therefore searches the container's descendants.
        View content = inflater.inflate(R.layout.fragment_podcast_content, podcastContainer, true);

        // The host must be PoiDetailActivity, or the cast throws. getPodcast() is the only data
        // source for this tab.
        PoiDetailActivity activity = (PoiDetailActivity) getActivity();
        RecyclerView recyclerView = content.findViewById(R.id.recyclerView_podcastPhotos);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the activity as its context and the podcast list exactly as the
        // activity holds it at this point.
        recyclerView.setAdapter(new DetailPodcastGalleryAdapter(activity, activity.getPodcast()));

        return view;
    }
}
