/*
 * Gives typed access to the social stream layout, which is a FrameLayout root holding another
 * FrameLayout found by the frameLayout_container ID. inflate builds the tree and passes its root
 * to bind. bind locates the inner FrameLayout and returns the binding, or throws a
 * NullPointerException naming frameLayoutContainer. The root and the inner container are separate
 * fields, so getRoot and frameLayoutContainer refer to different views when the inner ID belongs
 * to a child.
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

public final class FragmentPoiDetailSocialStreamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FragmentPoiDetailSocialStreamBinding(@NonNull FrameLayout rootView,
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
  public static FragmentPoiDetailSocialStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiDetailSocialStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poi_detail_social_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiDetailSocialStreamBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "frameLayoutContainer";
      // findViewById also checks rootView itself, so this resolves to the root when the root
      // carries this ID.
      FrameLayout frameLayoutContainer = rootView.findViewById(R.id.frameLayout_container);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new FragmentPoiDetailSocialStreamBinding((FrameLayout) rootView, frameLayoutContainer);
    }
    // Reached only when the inner FrameLayout lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
