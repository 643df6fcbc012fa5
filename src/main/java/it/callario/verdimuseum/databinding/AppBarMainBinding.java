/*
 * Binds the app_bar_main layout: a CoordinatorLayout root with a FrameLayout, a menu image button,
 * a title text view, a Toolbar and a Space. bind looks up the five views in field order and stops
 * at the first null. The private constructor is reached only from bind, once all five are found.
 * Callers get a binding from inflate, or from bind on an existing view, then reach the children
 * through the public fields and the root through getRoot.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.BauerBodoniTextView;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerFramelayout;

  @NonNull
  public final ImageButton icoNavbarMenu;

  @NonNull
  public final BauerBodoniTextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Space toolbarSpace;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerFramelayout, @NonNull ImageButton icoNavbarMenu,
      @NonNull BauerBodoniTextView textViewToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull Space toolbarSpace) {
    this.rootView = rootView;
    this.containerFramelayout = containerFramelayout;
    this.icoNavbarMenu = icoNavbarMenu;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the manual addView below runs only when attachToParent is
    // true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    String missingId;
    // The five lookups run in sequence. If the first three succeed and toolbar is absent, the
    // break reports "toolbar" and toolbarSpace is never searched.
    missingId: {
      missingId = "containerFramelayout";
      FrameLayout containerFramelayout = rootView.findViewById(R.id.container_framelayout);
      if (containerFramelayout == null) {
        break missingId;
      }

      missingId = "icoNavbarMenu";
      ImageButton icoNavbarMenu = rootView.findViewById(R.id.ico_navbar_menu);
      if (icoNavbarMenu == null) {
        break missingId;
      }

      missingId = "textViewToolbarTitle";
      // findViewById searches only rootView and its descendants, so this ID resolves within this
      // layout's own tree.
      BauerBodoniTextView textViewToolbarTitle = rootView.findViewById(R.id.textView_toolbar_title);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarSpace";
      Space toolbarSpace = rootView.findViewById(R.id.toolbar_space);
      if (toolbarSpace == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, containerFramelayout,
          icoNavbarMenu, textViewToolbarTitle, toolbar, toolbarSpace);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
