/*
 * Holds the progress bar and title text view of the activity_splashscreen layout, under a
 * RelativeLayout root. inflate creates the hierarchy and hands it to bind. bind resolves both
 * views by ID in order and throws if either is absent, so both public fields are non-null once
 * constructed.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.HelveticaNeueLightTextView;

public final class ActivitySplashscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar splashProgressBar;

  @NonNull
  public final HelveticaNeueLightTextView splashProgressTitle;

  private ActivitySplashscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar splashProgressBar,
      @NonNull HelveticaNeueLightTextView splashProgressTitle) {
    this.rootView = rootView;
    this.splashProgressBar = splashProgressBar;
    this.splashProgressTitle = splashProgressTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it still shapes the root's layout params even though attachment is
    // left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block is left either by the return on success or by a break naming the first
    // missing view, e.g. "splashProgressTitle" when the bar resolves but the title does not.
    missingId: {
      missingId = "splashProgressBar";
      ProgressBar splashProgressBar = rootView.findViewById(R.id.splash_progress_bar);
      if (splashProgressBar == null) {
        break missingId;
      }

      missingId = "splashProgressTitle";
      HelveticaNeueLightTextView splashProgressTitle =
          rootView.findViewById(R.id.splash_progress_title);
      if (splashProgressTitle == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivitySplashscreenBinding((RelativeLayout) rootView, splashProgressBar,
          splashProgressTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
