/*
 * Shows the podcasts that MDDService.getPodcastFavorite returns in a vertical RecyclerView, with
 * the noFavorites view visible only when that list is empty. onCreateView sets up the binding and
 * then calls updateData, and the adapter can call updateData again because it receives this
 * fragment.
 */
package it.callario.verdimuseum.gui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.databinding.FragmentPodcastContentFavoriteBinding;
import it.callario.verdimuseum.helper.adapters.FavoritePodcastGalleryAdapter;
import it.callario.verdimuseum.model.PodcastRecord;

import java.util.List;

/**
 * Favourite podcasts: the podcasts whose ids are stored under "FAVORITES", or a notice when there
 * are none.
 */
public class FavoritePodcastContentFragment extends Fragment {

    /**
     * Set in onCreateView; updateData dereferences it, so updateData must not run before the view
     * exists.
     */
    private FragmentPodcastContentFavoriteBinding binding;

    public static FavoritePodcastContentFragment newInstance() {
        return new FavoritePodcastContentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPodcastContentFavoriteBinding.inflate(inflater, container, false);
        binding.recyclerViewPodcastPhotos.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        updateData();
        return binding.getRoot();
    }

    /**
     * Reloads the favourites, e.g. after the adapter removed one.
     */
    public void updateData() {
        List<PodcastRecord> podcasts = MDDService.getPodcastFavorite();
        binding.noFavorites.setVisibility(podcasts.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter replaces the old one instead of updating it, so the rows match the
        // favourites stored at the time of the call.
        binding.recyclerViewPodcastPhotos.setAdapter(new FavoritePodcastGalleryAdapter(this, getActivity(), podcasts));
    }
}
