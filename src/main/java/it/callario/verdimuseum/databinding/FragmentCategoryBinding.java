/*
 * Binds an inflated fragment_category layout and keeps typed references to its container frame,
 * coordinator layout and tab layout beneath a RelativeLayout root. inflate creates the view tree
 * and hands its root to bind, which resolves each child by ID in a fixed order and throws on the
 * first one absent. The private constructor means only bind produces instances, so all three child
 * fields are non-null.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import it.callario.verdimuseum.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout categoryContainer;

  @NonNull
  public final CoordinatorLayout fragmentCategoryCoordinatorLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout categoryContainer,
      @NonNull CoordinatorLayout fragmentCategoryCoordinatorLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.fragmentCategoryCoordinatorLayout = fragmentCategoryCoordinatorLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root instead of the parent; the
    // parent, if any, only lends layout params until it is attached below.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it looks for, used in the error message.
    int id;
    String missingName;
    // The lookups run in field order and the first missing one breaks out with its name set, so a
    // layout lacking both tab_layout and category_container reports categoryContainer.
    missingId: {
      id = R.id.category_container;
      missingName = "categoryContainer";
      FrameLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.fragment_category_coordinator_layout;
      missingName = "fragmentCategoryCoordinatorLayout";
      CoordinatorLayout fragmentCategoryCoordinatorLayout = rootView.findViewById(id);
      if (fragmentCategoryCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingName = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentCategoryBinding((RelativeLayout) rootView, categoryContainer,
          fragmentCategoryCoordinatorLayout, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
