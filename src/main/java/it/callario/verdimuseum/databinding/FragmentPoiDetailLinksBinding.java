/*
 * Gives typed access to the detail links layout, which is a LinearLayout root with a RecyclerView
 * and a placeholder container LinearLayout. inflate creates the tree and passes its root to bind.
 * bind looks up the RecyclerView and then the placeholder container. It stops at the first missing
 * one and reports its name in a NullPointerException, and otherwise builds the immutable binding.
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

public final class FragmentPoiDetailLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final LinearLayout linearLayoutPlaceholderContainer;

  private FragmentPoiDetailLinksBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPoiDetailLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiDetailLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View as the layout root, as bind expects. addView
    // below attaches it when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_poi_detail_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiDetailLinksBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "infoRecyclerView";
      // If this lookup fails, the placeholder container is not searched, and the error names
      // infoRecyclerView.
      RecyclerView infoRecyclerView = rootView.findViewById(R.id.info_recycler_view);
      if (infoRecyclerView == null) {
        break missingId;
      }

      missingId = "linearLayoutPlaceholderContainer";
      LinearLayout linearLayoutPlaceholderContainer =
          rootView.findViewById(R.id.linearLayout_placeholderContainer);
      if (linearLayoutPlaceholderContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new FragmentPoiDetailLinksBinding((LinearLayout) rootView, infoRecyclerView,
          linearLayoutPlaceholderContainer);
    }
    // missingId holds the name set just before the failing null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
