/*
 * Gives typed access to the detail pano container layout, which is a LinearLayout root holding a
 * FrameLayout with the ID container. inflate builds the tree and hands its root to bind. bind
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

public final class FragmentPoiDetailPanoContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  private FragmentPoiDetailPanoContainerBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPoiDetailPanoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root whose layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiDetailPanoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by addView below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_poi_detail_pano_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiDetailPanoContainerBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "container";
      // The container ID is shared with FragmentPoiPodcastContainerBinding's lookup, and each
      // search covers only this rootView's subtree.
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentPoiDetailPanoContainerBinding((LinearLayout) rootView, container);
    }
    // With a single check, the message always ends in container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
