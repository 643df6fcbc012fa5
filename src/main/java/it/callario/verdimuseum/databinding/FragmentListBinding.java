/*
 * Binds R.layout.fragment_list, holding its LinearLayout root, a LinearLayout under
 * R.id.linearLayout_placeholderContainer and a RecyclerView under R.id.list_recycler_view. Both
 * inflate overloads end in bind, which resolves the placeholder container first and the list
 * second; the holder is built only when both exist, and its references are final from then on.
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

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPlaceholderContainer;

  @NonNull
  public final RecyclerView listRecyclerView;

  private FragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutPlaceholderContainer,
      @NonNull RecyclerView listRecyclerView) {
    this.rootView = rootView;
    this.linearLayoutPlaceholderContainer = linearLayoutPlaceholderContainer;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the returned view; the optional
    // addView attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup, for the error message.
    String missingId;
    missingId: {
      missingId = "linearLayoutPlaceholderContainer";
      LinearLayout linearLayoutPlaceholderContainer =
          rootView.findViewById(R.id.linearLayout_placeholderContainer);
      if (linearLayoutPlaceholderContainer == null) {
        break missingId;
      }

      // Not reached when the placeholder container is missing, so that case reports
      // "linearLayoutPlaceholderContainer" regardless of the list.
      missingId = "listRecyclerView";
      RecyclerView listRecyclerView = rootView.findViewById(R.id.list_recycler_view);
      if (listRecyclerView == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root, or the cast throws ClassCastException.
      return new FragmentListBinding((LinearLayout) rootView, linearLayoutPlaceholderContainer,
          listRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
