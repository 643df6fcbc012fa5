/*
 * Binds the activity_md_using_texture_view layout, a RelativeLayout root holding a GLTextureView,
 * a progress bar and three spinners. inflate produces the tree, and bind resolves the five child
 * views one by one before calling the private constructor, throwing NullPointerException with the
 * field name of the first absent view.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.apps.muzei.render.GLTextureView;

import it.callario.verdimuseum.R;

public final class ActivityMdUsingTextureViewBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GLTextureView glView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatSpinner spinnerDisplay;

  @NonNull
  public final AppCompatSpinner spinnerInteractive;

  @NonNull
  public final AppCompatSpinner spinnerProjection;

  private ActivityMdUsingTextureViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GLTextureView glView, @NonNull ProgressBar progress,
      @NonNull AppCompatSpinner spinnerDisplay, @NonNull AppCompatSpinner spinnerInteractive,
      @NonNull AppCompatSpinner spinnerProjection) {
    this.rootView = rootView;
    this.glView = glView;
    this.progress = progress;
    this.spinnerDisplay = spinnerDisplay;
    this.spinnerInteractive = spinnerInteractive;
    this.spinnerProjection = spinnerProjection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdUsingTextureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdUsingTextureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens through the
    // explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_md_using_texture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdUsingTextureViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The GL view is checked first; if gl_view exists but progress is absent, the message names
    // progress and the spinners are never looked up.
    missingId: {
      missingId = "glView";
      // The assignment casts the found view to the imported GLTextureView, so a view of another
      // class under gl_view fails with ClassCastException.
      GLTextureView glView = rootView.findViewById(R.id.gl_view);
      if (glView == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "spinnerDisplay";
      AppCompatSpinner spinnerDisplay = rootView.findViewById(R.id.spinner_display);
      if (spinnerDisplay == null) {
        break missingId;
      }

      missingId = "spinnerInteractive";
      AppCompatSpinner spinnerInteractive =
          rootView.findViewById(R.id.spinner_interactive);
      if (spinnerInteractive == null) {
        break missingId;
      }

      missingId = "spinnerProjection";
      AppCompatSpinner spinnerProjection =
          rootView.findViewById(R.id.spinner_projection);
      if (spinnerProjection == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, while the surface-view binding casts its
      // root to LinearLayout, so the two bindings cannot both bind the same tree.
      return new ActivityMdUsingTextureViewBinding((RelativeLayout) rootView, glView, progress,
          spinnerDisplay, spinnerInteractive, spinnerProjection);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
