/*
 * Binds the navigation header layout, exposing its home button ImageView under a LinearLayout
 * root; inflate creates the layout and bind checks the button is present before returning the
 * binding.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeButton;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeButton) {
    this.rootView = rootView;
    this.homeButton = homeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are not applied against any container
    // and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // The field name matches the id, so a missing button is reported as "homeButton".
      id = R.id.homeButton;
      missingName = "homeButton";
      ImageView homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, homeButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
