/*
 * Binds an inflated fragment_detail_audioguide layout, exposing its CoordinatorLayout root and one
 * CoordinatorLayout child found by ID; inflate builds the tree and passes its root to bind, which
 * resolves that child or throws.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentDetailAudioguideBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentAudioguideCoordinatorLayout;

  private FragmentDetailAudioguideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentAudioguideCoordinatorLayout) {
    this.rootView = rootView;
    this.fragmentAudioguideCoordinatorLayout = fragmentAudioguideCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailAudioguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailAudioguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_audioguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailAudioguideBinding bind(@NonNull View rootView) {
    // findViewById also tests the root itself, so if the root carries this ID both fields hold the
    // same object.
    CoordinatorLayout fragmentAudioguideCoordinatorLayout =
        rootView.findViewById(R.id.fragment_audioguide_coordinator_layout);
    if (fragmentAudioguideCoordinatorLayout == null) {
      // With a single required view there is no labeled block; the message names the field
      // directly.
      throw new NullPointerException("Missing required view with ID: "
          .concat("fragmentAudioguideCoordinatorLayout"));
    }

    // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when the
    // child lookup succeeded.
    return new FragmentDetailAudioguideBinding((CoordinatorLayout) rootView,
        fragmentAudioguideCoordinatorLayout);
  }
}
