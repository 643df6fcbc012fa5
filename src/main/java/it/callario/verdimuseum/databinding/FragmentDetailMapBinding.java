/*
 * Binds an inflated fragment_detail_map layout, exposing its FrameLayout root and one FrameLayout
 * map container found by ID; inflate creates the tree and bind validates it.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentDetailMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutMapContainer;

  private FragmentDetailMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutMapContainer) {
    this.rootView = rootView;
    this.frameLayoutMapContainer = frameLayoutMapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailMapBinding bind(@NonNull View rootView) {
    // findViewById matches the root itself too, so if the root carries frameLayout_mapContainer
    // both fields refer to the same FrameLayout.
    FrameLayout frameLayoutMapContainer = rootView.findViewById(R.id.frameLayout_mapContainer);
    if (frameLayoutMapContainer == null) {
      // With one required view, the field name goes straight into the message instead of through a
      // labeled block.
      throw new NullPointerException("Missing required view with ID: "
          .concat("frameLayoutMapContainer"));
    }

    return new FragmentDetailMapBinding((FrameLayout) rootView, frameLayoutMapContainer);
  }
}
