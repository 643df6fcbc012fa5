/*
 * Binds the activity_gallery layout to typed fields for its close button and its frame container.
 * inflate builds the view tree, and bind checks that both children exist before constructing the
 * binding, throwing with the name of the first missing one.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class ActivityGalleryBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnArClose;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private ActivityGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnArClose, @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.btnArClose = btnArClose;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // If btn_ar_close is absent the message names btnArClose; if only frameLayout_container is
    // absent it names frameLayoutContainer, the field name rather than the resource id.
    missingId: {
      missingId = "btnArClose";
      ImageButton btnArClose = rootView.findViewById(R.id.btn_ar_close);
      if (btnArClose == null) {
        break missingId;
      }

      missingId = "frameLayoutContainer";
      FrameLayout frameLayoutContainer = rootView.findViewById(R.id.frameLayout_container);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails at this cast even when both children
      // were found.
      return new ActivityGalleryBinding((RelativeLayout) rootView, btnArClose,
          frameLayoutContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
