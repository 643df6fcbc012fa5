/*
 * Binds an inflated fragment_detail_intro layout and exposes eleven typed child views under a
 * LinearLayout root: a tab layout, six image views, a share button and three views of the app's
 * own component classes. Both inflate overloads route into bind, which resolves each child by ID
 * in declaration order and stops at the first one it cannot find. Because the constructor is
 * private and bind checks every lookup, each field of a returned binding is non-null.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.STIXGeneralBoldTextView;
import it.callario.verdimuseum.gui.components.STIXGeneralRegularTextView;

public final class FragmentDetailIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout detailsTab;

  @NonNull
  public final ImageView imageView360Video;

  @NonNull
  public final ImageView imageViewArVideo;

  @NonNull
  public final ImageView imageViewCertification;

  @NonNull
  public final ImageView imageViewDetail;

  @NonNull
  public final ImageView imageViewPanorama;

  @NonNull
  public final ImageView imageViewSpotify;

  @NonNull
  public final ImageButton shareButton;

  /**
   * Typed as the component class found at this ID, so the generic result of findViewById is cast
   * on assignment; a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final STIXGeneralRegularTextView textViewDetailAbstract;

  @NonNull
  public final STIXGeneralBoldTextView textViewDetailAddress;

  @NonNull
  public final STIXGeneralBoldTextView textViewDetailTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private FragmentDetailIntroBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout detailsTab, @NonNull ImageView imageView360Video,
      @NonNull ImageView imageViewArVideo, @NonNull ImageView imageViewCertification,
      @NonNull ImageView imageViewDetail, @NonNull ImageView imageViewPanorama,
      @NonNull ImageView imageViewSpotify, @NonNull ImageButton shareButton,
      @NonNull STIXGeneralRegularTextView textViewDetailAbstract,
      @NonNull STIXGeneralBoldTextView textViewDetailAddress,
      @NonNull STIXGeneralBoldTextView textViewDetailTitle) {
    this.rootView = rootView;
    this.detailsTab = detailsTab;
    this.imageView360Video = imageView360Video;
    this.imageViewArVideo = imageViewArVideo;
    this.imageViewCertification = imageViewCertification;
    this.imageViewDetail = imageViewDetail;
    this.imageViewPanorama = imageViewPanorama;
    this.imageViewSpotify = imageViewSpotify;
    this.shareButton = shareButton;
    this.textViewDetailAbstract = textViewDetailAbstract;
    this.textViewDetailAddress = textViewDetailAddress;
    this.textViewDetailTitle = textViewDetailTitle;
  }

  /**
   * Returns the view bind received, narrowed to LinearLayout through the covariant override of the
   * ViewBinding method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root then gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind casts;
    // letting inflate attach would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_detail_intro, parent, false);
    if (attachToParent) {
      // attachToParent true must come with a non-null parent, because the view is added to it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailIntroBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it looks for, used in the error message.
    int id;
    String missingName;
    // The eleven lookups run in field order; with both shareButton and textView_detailTitle
    // absent, the break comes at shareButton, so the message ends in shareButton and the title is
    // never searched.
    missingId: {
      id = R.id.details_tab;
      missingName = "detailsTab";
      TabLayout detailsTab = rootView.findViewById(id);
      if (detailsTab == null) {
        break missingId;
      }

      id = R.id.imageView_360Video;
      missingName = "imageView360Video";
      ImageView imageView360Video = rootView.findViewById(id);
      if (imageView360Video == null) {
        break missingId;
      }

      id = R.id.imageView_arVideo;
      missingName = "imageViewArVideo";
      ImageView imageViewArVideo = rootView.findViewById(id);
      if (imageViewArVideo == null) {
        break missingId;
      }

      id = R.id.imageView_certification;
      missingName = "imageViewCertification";
      ImageView imageViewCertification = rootView.findViewById(id);
      if (imageViewCertification == null) {
        break missingId;
      }

      id = R.id.imageView_detail;
      missingName = "imageViewDetail";
      ImageView imageViewDetail = rootView.findViewById(id);
      if (imageViewDetail == null) {
        break missingId;
      }

      id = R.id.imageView_panorama;
      missingName = "imageViewPanorama";
      ImageView imageViewPanorama = rootView.findViewById(id);
      if (imageViewPanorama == null) {
        break missingId;
      }

      id = R.id.imageView_spotify;
      missingName = "imageViewSpotify";
      ImageView imageViewSpotify = rootView.findViewById(id);
      if (imageViewSpotify == null) {
        break missingId;
      }

      id = R.id.shareButton;
      missingName = "shareButton";
      ImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.textView_detailAbstract;
      missingName = "textViewDetailAbstract";
      STIXGeneralRegularTextView textViewDetailAbstract = rootView.findViewById(id);
      if (textViewDetailAbstract == null) {
        break missingId;
      }

      id = R.id.textView_detailAddress;
      missingName = "textViewDetailAddress";
      STIXGeneralBoldTextView textViewDetailAddress = rootView.findViewById(id);
      if (textViewDetailAddress == null) {
        break missingId;
      }

      id = R.id.textView_detailTitle;
      missingName = "textViewDetailTitle";
      STIXGeneralBoldTextView textViewDetailTitle = rootView.findViewById(id);
      if (textViewDetailTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a missing child is reported before
      // a root of the wrong type.
      return new FragmentDetailIntroBinding((LinearLayout) rootView, detailsTab,
          imageView360Video, imageViewArVideo, imageViewCertification, imageViewDetail,
          imageViewPanorama, imageViewSpotify, shareButton, textViewDetailAbstract,
          textViewDetailAddress, textViewDetailTitle);
    }
    // The message ends with the field name held in missingName, such as detailsTab, rather than
    // the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
