/*
 * Gives typed access to the detail gallery layout, which is a RelativeLayout root holding the
 * ll_dots LinearLayout and a CustomViewPager. inflate builds the tree and hands its root to bind.
 * bind resolves both children by ID, dots first, and then constructs the binding or throws a
 * NullPointerException naming the missing one.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.CustomViewPager;

public final class FragmentPoiDetailGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final CustomViewPager viewpager;

  private FragmentPoiDetailGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDots, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.llDots = llDots;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiDetailGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiDetailGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params. Attachment is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poi_detail_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiDetailGalleryBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "llDots";
      // If ll_dots is absent, the pager is never looked up, and the error names llDots.
      LinearLayout llDots = rootView.findViewById(R.id.ll_dots);
      if (llDots == null) {
        break missingId;
      }

      missingId = "viewpager";
      // findViewById returns the first matching view under rootView, cast to CustomViewPager
      // through the declared type.
      CustomViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentPoiDetailGalleryBinding((RelativeLayout) rootView, llDots, viewpager);
    }
    // The message ends with the name held in missingId at the failed check, for example llDots.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
