/*
 * Wraps the activity_itinerary_detail layout, whose binding exposes only its root LinearLayout and
 * no child views.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class ActivityItineraryDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ActivityItineraryDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItineraryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItineraryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent supplies layout params but the view is attached only by
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_itinerary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItineraryDetailBinding bind(@NonNull View rootView) {
    // With no child views to look up, this null test on the root is the only check; a non-null
    // root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityItineraryDetailBinding((LinearLayout) rootView);
  }
}
