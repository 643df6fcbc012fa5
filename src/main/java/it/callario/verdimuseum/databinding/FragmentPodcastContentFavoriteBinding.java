/*
 * Binds the favorite-podcast layout, which is a LinearLayout root with a noFavorites text view and
 * a RecyclerView. The RecyclerView uses the same ID as the one in FragmentPodcastContentBinding.
 * inflate creates the tree and calls bind. bind looks up the text view first and the list second,
 * and stops at the first one missing.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.STIXGeneralRegularTextView;

public final class FragmentPodcastContentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STIXGeneralRegularTextView noFavorites;

  @NonNull
  public final RecyclerView recyclerViewPodcastPhotos;

  private FragmentPodcastContentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull STIXGeneralRegularTextView noFavorites,
      @NonNull RecyclerView recyclerViewPodcastPhotos) {
    this.rootView = rootView;
    this.noFavorites = noFavorites;
    this.recyclerViewPodcastPhotos = recyclerViewPodcastPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastContentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastContentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root passed to bind. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_podcast_content_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastContentFavoriteBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "noFavorites";
      // The lookup order sets which name is reported: if both views are absent, the message names
      // noFavorites, because that check breaks first.
      STIXGeneralRegularTextView noFavorites = rootView.findViewById(R.id.noFavorites);
      if (noFavorites == null) {
        break missingId;
      }

      // missingId is overwritten only after noFavorites is found, so it always names the view
      // whose lookup failed.
      missingId = "recyclerViewPodcastPhotos";
      RecyclerView recyclerViewPodcastPhotos =
          rootView.findViewById(R.id.recyclerView_podcastPhotos);
      if (recyclerViewPodcastPhotos == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPodcastContentFavoriteBinding((LinearLayout) rootView, noFavorites,
          recyclerViewPodcastPhotos);
    }
    // Reached only through a break from one of the two null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
