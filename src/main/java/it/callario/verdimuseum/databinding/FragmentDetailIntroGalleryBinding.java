/*
 * Binds an inflated fragment_detail_intro_gallery layout, holding its RelativeLayout root and two
 * TextViews found by ID; inflate creates the tree and gives its root to bind, which checks both
 * TextViews and throws on the first absent one.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentDetailIntroGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final TextView galleryTitle;

  /**
   * Private, so instances come only from bind with both text views already confirmed non-null.
   */
  private FragmentDetailIntroGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView galleryText, @NonNull TextView galleryTitle) {
    this.rootView = rootView;
    this.galleryText = galleryText;
    this.galleryTitle = galleryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailIntroGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailIntroGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_intro_gallery, parent, false);
    // Attaching requires a non-null parent; inflate itself never attaches here, so the root
    // returned above is the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailIntroGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it looks for, used in the error message.
    int id;
    String missingName;
    // gallery_text is searched first, so if both views are missing the message names galleryText.
    missingId: {
      id = R.id.gallery_text;
      missingName = "galleryText";
      TextView galleryText = rootView.findViewById(id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.gallery_title;
      missingName = "galleryTitle";
      TextView galleryTitle = rootView.findViewById(id);
      if (galleryTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the root is of another type.
      return new FragmentDetailIntroGalleryBinding((RelativeLayout) rootView, galleryText,
          galleryTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
