/*
 * Binds an inflated fragment_detail_gallery_photo layout, keeping its LinearLayout root together
 * with an ImageView and a LinearLayout container found by ID. inflate produces the view tree and
 * passes its root to bind, which validates both children before constructing the binding.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentDetailGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPhoto;

  /**
   * Found with findViewById, which matches the root itself as well as descendants, so this may be
   * the same object as the root if the root has the photoContainer ID.
   */
  @NonNull
  public final LinearLayout photoContainer;

  private FragmentDetailGalleryPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewPhoto, @NonNull LinearLayout photoContainer) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.photoContainer = photoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailGalleryPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it looks for, used in the error message.
    int id;
    String missingName;
    // The first failed lookup jumps past the return to the throw; a layout lacking imageView_photo
    // yields a message ending in imageViewPhoto.
    missingId: {
      id = R.id.imageView_photo;
      missingName = "imageViewPhoto";
      ImageView imageViewPhoto = rootView.findViewById(id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.photoContainer;
      missingName = "photoContainer";
      LinearLayout photoContainer = rootView.findViewById(id);
      if (photoContainer == null) {
        break missingId;
      }

      return new FragmentDetailGalleryPhotoBinding((LinearLayout) rootView, imageViewPhoto,
          photoContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
