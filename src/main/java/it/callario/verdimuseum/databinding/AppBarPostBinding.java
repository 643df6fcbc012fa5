/*
 * Wraps the app_bar_post layout. Its three bound children share their types and resource IDs with
 * the Poi app bar but are resolved from this layout's own tree. bind is the single path to an
 * instance, reached from either inflate overload or called directly with an existing view, and it
 * guarantees every public field is non-null.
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

public final class AppBarPostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout detailTabsContainer;

  @NonNull
  public final BauerBodoniTextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private AppBarPostBinding(@NonNull CoordinatorLayout rootView,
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
  public static AppBarPostBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned binding's root stays detached until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_post, parent, false);
    // Adding happens only after inflation, and a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarPostBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run detailTabsContainer, textViewToolbarTitle, toolbar. The first null breaks out
    // with missingId still naming it, so the throw after the block runs only after such a break.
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

      return new AppBarPostBinding((CoordinatorLayout) rootView, detailTabsContainer,
          textViewToolbarTitle, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
