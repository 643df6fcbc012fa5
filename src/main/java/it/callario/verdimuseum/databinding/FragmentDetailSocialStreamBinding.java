/*
 * Binds R.layout.fragment_detail_social_stream, holding its FrameLayout root and a nested
 * FrameLayout found under R.id.frameLayout_container. Callers obtain an instance through either
 * inflate overload, both ending in bind, or call bind directly on a tree already inflated from
 * this layout.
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

public final class FragmentDetailSocialStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FragmentDetailSocialStreamBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailSocialStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailSocialStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root instead of the parent, so bind receives the
    // root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_social_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailSocialStreamBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup, for the error message.
    String missingId;
    missingId: {
      missingId = "frameLayoutContainer";
      FrameLayout frameLayoutContainer =
          rootView.findViewById(R.id.frameLayout_container);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // rootView must be the layout's FrameLayout root; since the child is also a FrameLayout,
      // passing the child itself would still pass the cast.
      return new FragmentDetailSocialStreamBinding((FrameLayout) rootView, frameLayoutContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
