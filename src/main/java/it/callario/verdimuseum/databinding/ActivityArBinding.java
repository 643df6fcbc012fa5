/*
 * Holds typed references to the views of the activity_ar layout: a close button, a text view, a
 * relative layout and a frame layout. inflate builds the tree from the layout resource and hands
 * it to bind, which looks up each required child and throws if one is absent, so a returned
 * instance never carries a null field.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class ActivityArBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnArClose;

  @NonNull
  public final TextView cerchioText;

  @NonNull
  public final RelativeLayout cerchioView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityArBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnArClose,
      @NonNull TextView cerchioText, @NonNull RelativeLayout cerchioView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.btnArClose = btnArClose;
    this.cerchioText = cerchioText;
    this.cerchioView = cerchioView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it without adding the view; the view is added by hand below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each lookup first records the field name, then breaks out of the labeled block on null, so
    // the exception names the first missing view; with the close button present but no cerchioText
    // the message is "Missing required view with ID: cerchioText".
    missingId: {
      missingId = "btnArClose";
      ImageButton btnArClose = rootView.findViewById(R.id.btn_ar_close);
      if (btnArClose == null) {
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

      missingId = "fragmentContainer";
      FrameLayout fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view tree with a different root type throws
      // ClassCastException here.
      return new ActivityArBinding((RelativeLayout) rootView, btnArClose, cerchioText, cerchioView,
          fragmentContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
