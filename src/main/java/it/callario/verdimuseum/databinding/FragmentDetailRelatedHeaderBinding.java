/*
 * Binds R.layout.fragment_detail_related_header: a LinearLayout root with one BauerBodoniTextView
 * under R.id.section_text. The inflate overloads build the tree and pass it to bind, which finds
 * the text view and wraps both in an immutable holder, throwing NullPointerException when the text
 * view is absent.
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
import it.callario.verdimuseum.gui.components.BauerBodoniTextView;

public final class FragmentDetailRelatedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BauerBodoniTextView sectionText;

  private FragmentDetailRelatedHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BauerBodoniTextView sectionText) {
    this.rootView = rootView;
    this.sectionText = sectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailRelatedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailRelatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root; attachment is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_related_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailRelatedHeaderBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup, for the error message.
    String missingId;
    missingId: {
      missingId = "sectionText";
      BauerBodoniTextView sectionText =
          rootView.findViewById(R.id.section_text);
      if (sectionText == null) {
        break missingId;
      }

      // Reaching this return means the lookup succeeded; the cast requires rootView to be a
      // LinearLayout.
      return new FragmentDetailRelatedHeaderBinding((LinearLayout) rootView, sectionText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
