/*
 * Holds typed references to the views of the related-POI row layout: an image, a separator, an
 * excerpt text and a title text. The inflate overloads build the layout and pass its root to bind.
 * bind looks up every child by id and either returns a binding with all four references or throws
 * naming the first one missing. Instances are immutable and only bind creates them, so a caller
 * never sees a partly filled binding.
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
import it.callario.verdimuseum.gui.components.HelveticaNeueLightTextView;
import it.callario.verdimuseum.gui.components.HelveticaNeueRegularTextView;

public final class FragmentRelatedPoisRowBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewRelatedPoi;

  @NonNull
  public final View separator;

  @NonNull
  public final HelveticaNeueLightTextView textViewRelatedPoiExcerpt;

  @NonNull
  public final HelveticaNeueRegularTextView textViewRelatedPoiTitle;

  private FragmentRelatedPoisRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRelatedPoi, @NonNull View separator,
      @NonNull HelveticaNeueLightTextView textViewRelatedPoiExcerpt,
      @NonNull HelveticaNeueRegularTextView textViewRelatedPoiTitle) {
    this.rootView = rootView;
    this.imageViewRelatedPoi = imageViewRelatedPoi;
    this.separator = separator;
    this.textViewRelatedPoiExcerpt = textViewRelatedPoiExcerpt;
    this.textViewRelatedPoiTitle = textViewRelatedPoiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedPoisRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelatedPoisRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // attaching; the attach is done by hand below, and attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_related_pois_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedPoisRowBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each step stores the id and field name before its lookup, so a break leaves missingName on
    // the first view not found; the order of lookups decides which name is reported when several
    // are missing.
    missingId: {
      id = R.id.imageView_relatedPoi;
      missingName = "imageViewRelatedPoi";
      ImageView imageViewRelatedPoi = rootView.findViewById(id);
      if (imageViewRelatedPoi == null) {
        break missingId;
      }

      id = R.id.separator;
      missingName = "separator";
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_relatedPoiExcerpt;
      missingName = "textViewRelatedPoiExcerpt";
      HelveticaNeueLightTextView textViewRelatedPoiExcerpt = rootView.findViewById(id);
      if (textViewRelatedPoiExcerpt == null) {
        break missingId;
      }

      id = R.id.textView_relatedPoiTitle;
      missingName = "textViewRelatedPoiTitle";
      HelveticaNeueRegularTextView textViewRelatedPoiTitle = rootView.findViewById(id);
      if (textViewRelatedPoiTitle == null) {
        break missingId;
      }

      return new FragmentRelatedPoisRowBinding((LinearLayout) rootView, imageViewRelatedPoi,
          separator, textViewRelatedPoiExcerpt, textViewRelatedPoiTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
