/*
 * Gives typed access to the POI related-POIs layout, which is a LinearLayout root holding one
 * WebView. inflate builds the tree and hands its root to bind. bind finds the WebView by ID and
 * returns the binding, or throws a NullPointerException naming webView.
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

public final class FragmentPoiRelatedPoisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentPoiRelatedPoisBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiRelatedPoisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiRelatedPoisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the view and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poi_related_pois, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiRelatedPoisBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up, reported if it is absent.
    String missingId;
    missingId: {
      missingId = "webView";
      // A null result means no view in this rootView's subtree has the webView ID.
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentPoiRelatedPoisBinding((LinearLayout) rootView, webView);
    }
    // Reached only by the single break, so the message ends in webView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
