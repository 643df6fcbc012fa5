/*
 * Gives typed access to the image gallery page layout, which is a LinearLayout root holding one
 * PhotoView from the PhotoView library. inflate builds the tree and delegates to bind. bind finds
 * the PhotoView by ID and returns the binding, or throws a NullPointerException naming imageView.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import it.callario.verdimuseum.R;

public final class FragmentPoiDetailImageGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView imageView;

  private FragmentPoiDetailImageGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiDetailImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are taken from a container and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiDetailImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_poi_detail_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiDetailImageGalleryBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "imageView";
      // Yields null when no descendant of rootView, or rootView itself, has this ID.
      PhotoView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPoiDetailImageGalleryBinding((LinearLayout) rootView, imageView);
    }
    // Only imageView is checked, so it is the only name this message can carry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
