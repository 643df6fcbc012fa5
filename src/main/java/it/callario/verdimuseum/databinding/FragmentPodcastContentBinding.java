/*
 * Gives typed access to the podcast content layout, which is a LinearLayout root holding one
 * RecyclerView. inflate builds the tree and delegates to bind. bind finds the RecyclerView by ID,
 * so the same bind also works on a root inflated elsewhere, provided it has that child.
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

public final class FragmentPodcastContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPodcastPhotos;

  private FragmentPodcastContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPodcastPhotos) {
    this.rootView = rootView;
    this.recyclerViewPodcastPhotos = recyclerViewPodcastPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView call below, so bind sees the layout root. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_podcast_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastContentBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "recyclerViewPodcastPhotos";
      // A null result means no view under rootView has this ID, and control jumps to the throw
      // after the block.
      RecyclerView recyclerViewPodcastPhotos =
          rootView.findViewById(R.id.recyclerView_podcastPhotos);
      if (recyclerViewPodcastPhotos == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentPodcastContentBinding((LinearLayout) rootView, recyclerViewPodcastPhotos);
    }
    // Only one view is checked, so the message always names recyclerViewPodcastPhotos.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
