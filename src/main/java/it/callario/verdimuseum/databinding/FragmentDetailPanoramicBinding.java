/*
 * Binds R.layout.fragment_detail_panoramic, exposing its CoordinatorLayout root and the
 * CoordinatorLayout with id fragment_panoramic_coordinator_layout. The inflate overloads create
 * the view tree and hand it to bind, which does the single lookup and builds the immutable holder.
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

public final class FragmentDetailPanoramicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentPanoramicCoordinatorLayout;

  private FragmentDetailPanoramicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentPanoramicCoordinatorLayout) {
    this.rootView = rootView;
    this.fragmentPanoramicCoordinatorLayout = fragmentPanoramicCoordinatorLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPanoramicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPanoramicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than the parent, so
    // bind receives the right view; the addView below attaches it on request.
    View root = inflater.inflate(R.layout.fragment_detail_panoramic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailPanoramicBinding bind(@NonNull View rootView) {
    // findViewById also tests the view it is called on, so this field may be the root itself if
    // the root carries that id.
    CoordinatorLayout fragmentPanoramicCoordinatorLayout =
        rootView.findViewById(R.id.fragment_panoramic_coordinator_layout);
    if (fragmentPanoramicCoordinatorLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat("fragmentPanoramicCoordinatorLayout"));
    }

    return new FragmentDetailPanoramicBinding((CoordinatorLayout) rootView,
        fragmentPanoramicCoordinatorLayout);
  }
}
