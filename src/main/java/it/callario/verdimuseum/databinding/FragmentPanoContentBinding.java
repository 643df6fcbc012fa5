/*
 * Gives typed access to the pano content layout, which is a LinearLayout root with a RecyclerView
 * somewhere under it. inflate creates the view tree and passes its root to bind. bind looks up the
 * RecyclerView by ID and then either builds the instance or throws a NullPointerException that
 * names the missing view.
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

public final class FragmentPanoContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPanoPhotos;

  private FragmentPanoContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPanoPhotos) {
    this.rootView = rootView;
    this.recyclerViewPanoPhotos = recyclerViewPanoPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pano_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanoContentBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "recyclerViewPanoPhotos";
      // findViewById searches rootView and its descendants and yields null when no view has the
      // ID.
      RecyclerView recyclerViewPanoPhotos = rootView.findViewById(R.id.recyclerView_panoPhotos);
      if (recyclerViewPanoPhotos == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPanoContentBinding((LinearLayout) rootView, recyclerViewPanoPhotos);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
