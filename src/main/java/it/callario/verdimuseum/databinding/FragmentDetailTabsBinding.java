/*
 * Binds R.layout.fragment_detail_tabs: a LinearLayout root holding a Material TabLayout under
 * R.id.details_tab and a FrameLayout under R.id.tab_container. Both inflate overloads end in bind,
 * which resolves the tab bar first and the frame second, and builds the holder only when both
 * lookups succeed.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import it.callario.verdimuseum.R;

public final class FragmentDetailTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout detailsTab;

  @NonNull
  public final FrameLayout tabContainer;

  private FragmentDetailTabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout detailsTab,
      @NonNull FrameLayout tabContainer) {
    this.rootView = rootView;
    this.detailsTab = detailsTab;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value, which bind depends
    // on; the addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_detail_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailTabsBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup, for the error message.
    String missingId;
    missingId: {
      missingId = "detailsTab";
      TabLayout detailsTab = rootView.findViewById(R.id.details_tab);
      if (detailsTab == null) {
        break missingId;
      }

      // Skipped when detailsTab is missing, so the error then names "detailsTab" even if this
      // frame is missing too.
      missingId = "tabContainer";
      FrameLayout tabContainer = rootView.findViewById(R.id.tab_container);
      if (tabContainer == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root.
      return new FragmentDetailTabsBinding((LinearLayout) rootView, detailsTab, tabContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
