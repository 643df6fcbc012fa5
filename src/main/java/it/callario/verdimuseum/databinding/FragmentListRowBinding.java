/*
 * Wraps the list-row layout and exposes its image view and two text views as typed fields, so
 * callers reach them without their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind, or a caller passes an existing root straight to bind. bind resolves each
 * child by ID in declaration order and then builds the immutable instance, or throws a
 * NullPointerException naming the first view it could not find. getRoot returns the same root,
 * which serves as the row's view.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.STIXGeneralRegularTextView;

public final class FragmentListRowBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentListRowImageview;

  @NonNull
  public final STIXGeneralRegularTextView fragmentListRowTextview;

  @NonNull
  public final STIXGeneralRegularTextView fragmentListRowTextview2;

  private FragmentListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentListRowImageview,
      @NonNull STIXGeneralRegularTextView fragmentListRowTextview,
      @NonNull STIXGeneralRegularTextView fragmentListRowTextview2) {
    this.rootView = rootView;
    this.fragmentListRowImageview = fragmentListRowImageview;
    this.fragmentListRowTextview = fragmentListRowTextview;
    this.fragmentListRowTextview2 = fragmentListRowTextview2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so bind receives the layout root itself rather
    // than the parent. Attachment, when asked for, happens through addView below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListRowBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "fragmentListRowImageview";
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the ID, which the check below turns into a break.
      ImageView fragmentListRowImageview = rootView.findViewById(R.id.fragment_list_row_imageview);
      if (fragmentListRowImageview == null) {
        break missingId;
      }

      missingId = "fragmentListRowTextview";
      STIXGeneralRegularTextView fragmentListRowTextview =
          rootView.findViewById(R.id.fragment_list_row_textview);
      if (fragmentListRowTextview == null) {
        break missingId;
      }

      missingId = "fragmentListRowTextview2";
      STIXGeneralRegularTextView fragmentListRowTextview2 =
          rootView.findViewById(R.id.fragment_list_row_textview2);
      if (fragmentListRowTextview2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentListRowBinding((RelativeLayout) rootView, fragmentListRowImageview,
          fragmentListRowTextview, fragmentListRowTextview2);
    }
    // Reached only through a break. For example, if the second text view is absent, missingId is
    // fragmentListRowTextview, and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
