/*
 * Binds the fullscreen layout's VideoView, but unlike the other bindings the layout is inflated
 * straight into a required parent, and that parent becomes the binding's root.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FullscreenLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoView surfaceView;

  private FullscreenLayoutBinding(@NonNull View rootView, @NonNull VideoView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with a named
    // exception before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call adds the inflated content to parent, so the surface
    // view is searched from parent and getRoot later returns parent itself.
    inflater.inflate(R.layout.fullscreen_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FullscreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.surface_view;
      missingName = "surfaceView";
      VideoView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      return new FullscreenLayoutBinding(rootView, surfaceView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
