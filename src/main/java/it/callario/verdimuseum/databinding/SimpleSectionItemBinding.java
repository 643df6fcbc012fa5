/*
 * Binds the simple section item layout, a LinearLayout root holding one TextView; inflate creates
 * the layout and bind finds the text view by id, throwing if it is absent so the field is never
 * null.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class SimpleSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView simpleText;

  private SimpleSectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView simpleText) {
    this.rootView = rootView;
    this.simpleText = simpleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places getRoot() in a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attached manually below; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.simple_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSectionItemBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // findViewById searches the whole subtree under the root, so simple_text may sit at any
      // depth.
      id = R.id.simple_text;
      missingName = "simpleText";
      TextView simpleText = rootView.findViewById(id);
      if (simpleText == null) {
        break missingId;
      }

      return new SimpleSectionItemBinding((LinearLayout) rootView, simpleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
