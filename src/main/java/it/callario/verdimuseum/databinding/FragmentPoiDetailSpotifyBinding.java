/*
 * Gives typed access to a LinearLayout root holding one WebView with the ID webView. inflate
 * builds the tree and delegates to bind. bind finds the WebView and returns the binding, or throws
 * a NullPointerException naming webView.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentPoiDetailSpotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentPoiDetailSpotifyBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiDetailSpotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiDetailSpotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_poi_detail_spotify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiDetailSpotifyBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "webView";
      // The same webView ID is looked up by the two related-POI bindings, but each search is
      // limited to the rootView it receives.
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentPoiDetailSpotifyBinding((LinearLayout) rootView, webView);
    }
    // With one check, the message always names webView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
