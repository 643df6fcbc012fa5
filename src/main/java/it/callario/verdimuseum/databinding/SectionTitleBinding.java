/*
 * Binds the section title layout, whose root is a TextView; since a TextView has no children, bind
 * succeeds only when the root itself carries the section_text id, making sectionText and getRoot()
 * the same view.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class SectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionText;

  private SectionTitleBinding(@NonNull TextView rootView, @NonNull TextView sectionText) {
    this.rootView = rootView;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation for callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if given, only shapes layout parameters until addView
    // attaches the root.
    View root = inflater.inflate(R.layout.section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTitleBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.section_text;
      missingName = "sectionText";
      TextView sectionText = rootView.findViewById(id);
      if (sectionText == null) {
        break missingId;
      }

      // Both constructor arguments refer to the same TextView whenever this line is reached.
      return new SectionTitleBinding((TextView) rootView, sectionText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
