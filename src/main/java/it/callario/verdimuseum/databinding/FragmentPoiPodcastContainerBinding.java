/*
 * Gives typed access to the podcast container layout, which is a LinearLayout root holding a
 * FrameLayout with the ID container. inflate creates the tree and passes its root to bind. bind
 * finds the FrameLayout and returns the binding, or throws a NullPointerException naming
 * container.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentPoiPodcastContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FragmentPoiPodcastContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiPodcastContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached, with no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiPodcastContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poi_podcast_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiPodcastContainerBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "container";
      // Returns null when nothing under rootView has the container ID, which sends control to the
      // throw.
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPoiPodcastContainerBinding((LinearLayout) rootView, container);
    }
    // Only container is checked, so it is the one name this message can report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
