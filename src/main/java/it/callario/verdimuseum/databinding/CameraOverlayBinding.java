/*
 * Binds the camera_overlay layout: a RelativeLayout root with a close button, two nested
 * RelativeLayouts, a text view and a progress bar. bind resolves the five children in a fixed
 * order and returns a binding only when each one exists. The first absent view ends the search,
 * and its name goes into the NullPointerException message. cameraOverlayLayout is the view found
 * by ID camera_overlay_layout; it is the root itself only if the root carries that ID, since
 * findViewById also checks the view it is called on.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class CameraOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnArClose;

  @NonNull
  public final RelativeLayout cameraOverlayLayout;

  @NonNull
  public final TextView cerchioText;

  @NonNull
  public final RelativeLayout cerchioView;

  @NonNull
  public final ProgressBar loadingIndicator;

  private CameraOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnArClose,
      @NonNull RelativeLayout cameraOverlayLayout, @NonNull TextView cerchioText,
      @NonNull RelativeLayout cerchioView, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.btnArClose = btnArClose;
    this.cameraOverlayLayout = cameraOverlayLayout;
    this.cerchioText = cerchioText;
    this.cerchioView = cerchioView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand, so the returned root, not the parent, reaches bind; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraOverlayBinding bind(@NonNull View rootView) {
    String missingId;
    // The order of lookup decides the reported name: with cerchioText and loadingIndicator both
    // absent, the message names cerchioText.
    missingId: {
      missingId = "btnArClose";
      ImageButton btnArClose = rootView.findViewById(R.id.btn_ar_close);
      if (btnArClose == null) {
        break missingId;
      }

      missingId = "cameraOverlayLayout";
      RelativeLayout cameraOverlayLayout = rootView.findViewById(R.id.camera_overlay_layout);
      if (cameraOverlayLayout == null) {
        break missingId;
      }

      missingId = "cerchioText";
      TextView cerchioText = rootView.findViewById(R.id.cerchioText);
      if (cerchioText == null) {
        break missingId;
      }

      missingId = "cerchioView";
      RelativeLayout cerchioView = rootView.findViewById(R.id.cerchioView);
      if (cerchioView == null) {
        break missingId;
      }

      missingId = "loadingIndicator";
      ProgressBar loadingIndicator = rootView.findViewById(R.id.loading_indicator);
      if (loadingIndicator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all five lookups
      // have passed.
      return new CameraOverlayBinding((RelativeLayout) rootView, btnArClose, cameraOverlayLayout,
          cerchioText, cerchioView, loadingIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
