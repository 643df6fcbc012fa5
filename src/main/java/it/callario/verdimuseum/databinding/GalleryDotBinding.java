/*
 * Binds the gallery dot layout, whose root is itself an ImageView; inflate builds it and bind
 * checks for the view with id imageView_newDot before wrapping it.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class GalleryDotBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageViewNewDot;

  private GalleryDotBinding(@NonNull ImageView rootView, @NonNull ImageView imageViewNewDot) {
    this.rootView = rootView;
    this.imageViewNewDot = imageViewNewDot;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.gallery_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDotBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.imageView_newDot;
      missingName = "imageViewNewDot";
      // An ImageView has no children, so findViewById here can only match the root itself; when it
      // succeeds, imageViewNewDot and the root are the same object.
      ImageView imageViewNewDot = rootView.findViewById(id);
      if (imageViewNewDot == null) {
        break missingId;
      }

      // The cast requires the layout root to be an ImageView, otherwise a ClassCastException is
      // thrown.
      return new GalleryDotBinding((ImageView) rootView, imageViewNewDot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
