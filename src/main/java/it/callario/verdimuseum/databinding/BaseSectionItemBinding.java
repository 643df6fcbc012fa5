/*
 * Binds the base_section_item layout, a LinearLayout root holding a content text view, an image
 * view and a label text view. Either inflate overload passes the new root to bind. bind resolves
 * the three views in that order and throws on the first one missing, so a constructed binding has
 * every field set.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class BaseSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemLabel;

  /**
   * Private, so every instance comes through bind with its views already checked for null.
   */
  private BaseSectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
      @NonNull ImageView itemImage, @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemImage = itemImage;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root receives layout params of the parent's type yet stays
    // detached unless attachToParent is true.
    View root = inflater.inflate(R.layout.base_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSectionItemBinding bind(@NonNull View rootView) {
    String missingId;
    // If itemImage is absent, itemLabel is never searched and the exception reads "Missing
    // required view with ID: itemImage".
    missingId: {
      missingId = "itemContent";
      TextView itemContent = rootView.findViewById(R.id.item_content);
      if (itemContent == null) {
        break missingId;
      }

      missingId = "itemImage";
      ImageView itemImage = rootView.findViewById(R.id.item_image);
      if (itemImage == null) {
        break missingId;
      }

      missingId = "itemLabel";
      TextView itemLabel = rootView.findViewById(R.id.item_label);
      if (itemLabel == null) {
        break missingId;
      }

      return new BaseSectionItemBinding((LinearLayout) rootView, itemContent, itemImage, itemLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
