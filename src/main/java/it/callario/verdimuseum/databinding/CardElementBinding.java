/*
 * Wraps an inflated card_element layout with typed references to its six named child views, so
 * callers skip repeated findViewById calls. Both inflate overloads end in bind, which looks up
 * each view by resource ID and either builds the binding or throws naming the first view it could
 * not find. The constructor is private, so every field of a returned binding is non-null.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class CardElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cardProgressBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  private CardElementBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cardProgressBar, @NonNull CardView cardView, @NonNull ImageView image,
      @NonNull FrameLayout imageFrame, @NonNull TextView location, @NonNull TextView name) {
    this.rootView = rootView;
    this.cardProgressBar = cardProgressBar;
    this.cardView = cardView;
    this.image = image;
    this.imageFrame = imageFrame;
    this.location = location;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root rather than the parent,
    // which bind needs; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.card_element, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardElementBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it looks for, used in the error message.
    int id;
    String missingName;
    // Any failed lookup breaks out of this labeled block to the throw below with missingName still
    // set; if only card_view is absent, the message ends in cardView and image, image_frame,
    // location and name are never searched.
    missingId: {
      id = R.id.card_progress_bar;
      missingName = "cardProgressBar";
      ProgressBar cardProgressBar = rootView.findViewById(id);
      if (cardProgressBar == null) {
        break missingId;
      }

      id = R.id.card_view;
      missingName = "cardView";
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      missingName = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_frame;
      missingName = "imageFrame";
      FrameLayout imageFrame = rootView.findViewById(id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.location;
      missingName = "location";
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      missingName = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new CardElementBinding((LinearLayout) rootView, cardProgressBar, cardView, image,
          imageFrame, location, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
