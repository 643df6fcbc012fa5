/*
 * Binds an inflated fragment_detail_links layout, exposing its LinearLayout root, a RecyclerView
 * and a LinearLayout placeholder container found by ID. inflate builds the tree and passes its
 * root to bind, which validates both children before building the binding, so a returned instance
 * never holds a null child.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentDetailLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView infoRecyclerView;

  /**
   * findViewById checks the root's own ID too, so this can be the root object itself if the root
   * carries linearLayout_placeholderContainer.
   */
  @NonNull
  public final LinearLayout linearLayoutPlaceholderContainer;

  private FragmentDetailLinksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView infoRecyclerView,
      @NonNull LinearLayout linearLayoutPlaceholderContainer) {
    this.rootView = rootView;
    this.infoRecyclerView = infoRecyclerView;
    this.linearLayoutPlaceholderContainer = linearLayoutPlaceholderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailLinksBinding bind(@NonNull View rootView) {
    // Each lookup records the field name of the view it looks for, used in the error message.
    int id;
    String missingName;
    // A missing info_recycler_view breaks out at once with missingName set to infoRecyclerView;
    // the placeholder lookup runs only if the recycler view was found.
    missingId: {
      id = R.id.info_recycler_view;
      missingName = "infoRecyclerView";
      RecyclerView infoRecyclerView = rootView.findViewById(id);
      if (infoRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayout_placeholderContainer;
      missingName = "linearLayoutPlaceholderContainer";
      LinearLayout linearLayoutPlaceholderContainer = rootView.findViewById(id);
      if (linearLayoutPlaceholderContainer == null) {
        break missingId;
      }

      return new FragmentDetailLinksBinding((LinearLayout) rootView, infoRecyclerView,
          linearLayoutPlaceholderContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
