/*
 * Binds one social post row: a date text, an image and a body text under a LinearLayout root.
 * inflate builds the row and bind resolves the three views in order, so a binding exists only when
 * all of them were found.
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
import it.callario.verdimuseum.gui.components.HelveticaNeueRegularTextView;

public final class SocialRowElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueRegularTextView postDate;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final HelveticaNeueRegularTextView postText;

  private SocialRowElementBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueRegularTextView postDate, @NonNull ImageView postImage,
      @NonNull HelveticaNeueRegularTextView postText) {
    this.rootView = rootView;
    this.postDate = postDate;
    this.postImage = postImage;
    this.postText = postText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form; layout attributes on the root are not resolved against a container until the
   * caller attaches it.
   */
  @NonNull
  public static SocialRowElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialRowElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row layout parameters suited to parent without adding
    // it; addView below attaches only on request.
    View root = inflater.inflate(R.layout.social_row_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialRowElementBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // Lookups run date, image, then text; when more than one view is missing, only the first in
      // this order is named in the exception.
      id = R.id.post_date;
      missingName = "postDate";
      HelveticaNeueRegularTextView postDate = rootView.findViewById(id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.post_image;
      missingName = "postImage";
      ImageView postImage = rootView.findViewById(id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.post_text;
      missingName = "postText";
      HelveticaNeueRegularTextView postText = rootView.findViewById(id);
      if (postText == null) {
        break missingId;
      }

      // The root cast assumes the row layout's top element is a LinearLayout.
      return new SocialRowElementBinding((LinearLayout) rootView, postDate, postImage, postText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
