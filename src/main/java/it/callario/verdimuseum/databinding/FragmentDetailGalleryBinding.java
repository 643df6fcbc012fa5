/*
 * Binds an inflated fragment_detail_gallery layout, holding typed references to a dots
 * LinearLayout and a CustomViewPager under a RelativeLayout root. Both inflate overloads end in
 * bind, which looks up the two children in order and either builds the binding or throws naming
 * the missing one.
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

public final class FragmentDetailGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final CustomViewPager viewpager;

  private FragmentDetailGalleryBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDetailGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by inflate, so the value passed to bind is
    // always the layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_detail_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it looks for, used in the error message.
    int id;
    String missingName;
    // If ll_dots is missing, the break happens with missingName set to llDots and viewpager is
    // never searched; only when both are found does control reach the constructor.
    missingId: {
      id = R.id.ll_dots;
      missingName = "llDots";
      LinearLayout llDots = rootView.findViewById(id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.viewpager;
      missingName = "viewpager";
      CustomViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentDetailGalleryBinding((RelativeLayout) rootView, llDots, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
