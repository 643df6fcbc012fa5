/*
 * Binds an inflated fragment_detail_links_row layout, keeping its LinearLayout root, a plain View
 * separator and a title view of an app component class. inflate produces the view tree and passes
 * its root to bind, which looks up both children by ID and throws if either is absent.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.HelveticaNeueRegularTextView;

public final class FragmentDetailLinksRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class at the separator ID passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final HelveticaNeueRegularTextView textViewTitle;

  private FragmentDetailLinksRowBinding(@NonNull LinearLayout rootView, @NonNull View separator,
      @NonNull HelveticaNeueRegularTextView textViewTitle) {
    this.rootView = rootView;
    this.separator = separator;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailLinksRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailLinksRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_links_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailLinksRowBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it looks for, used in the error message.
    int id;
    String missingName;
    // The labeled block lets every failed lookup share the one throw below; the separator is
    // checked first, so its name is reported when both are missing.
    missingId: {
      id = R.id.separator;
      missingName = "separator";
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textView_title;
      missingName = "textViewTitle";
      HelveticaNeueRegularTextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type throws ClassCastException
      // here.
      return new FragmentDetailLinksRowBinding((LinearLayout) rootView, separator, textViewTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
