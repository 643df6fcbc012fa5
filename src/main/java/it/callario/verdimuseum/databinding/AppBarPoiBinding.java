/*
 * Binds the app_bar_poi layout: a CoordinatorLayout root with the FrameLayout detailTabsContainer,
 * a title text view and a Toolbar. inflate builds the tree, and bind resolves the three children
 * by ID in that order. bind returns a binding only when all three exist; otherwise it throws a
 * NullPointerException whose message names the first one absent.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.BauerBodoniTextView;

public final class AppBarPoiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout detailTabsContainer;

  @NonNull
  public final BauerBodoniTextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private AppBarPoiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout detailTabsContainer,
      @NonNull BauerBodoniTextView textViewToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailTabsContainer = detailTabsContainer;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root itself, which bind
    // needs for the CoordinatorLayout cast.
    View root = inflater.inflate(R.layout.app_bar_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarPoiBinding bind(@NonNull View rootView) {
    String missingId;
    // The message is built by concat. For example, a missing title gives "Missing required view
    // with ID: textViewToolbarTitle", the field name rather than the resource ID
    // textView_toolbar_title.
    missingId: {
      missingId = "detailTabsContainer";
      FrameLayout detailTabsContainer = rootView.findViewById(R.id.detailTabsContainer);
      if (detailTabsContainer == null) {
        break missingId;
      }

      missingId = "textViewToolbarTitle";
      BauerBodoniTextView textViewToolbarTitle = rootView.findViewById(R.id.textView_toolbar_title);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a view whose type is not CoordinatorLayout.
      return new AppBarPoiBinding((CoordinatorLayout) rootView, detailTabsContainer,
          textViewToolbarTitle, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
