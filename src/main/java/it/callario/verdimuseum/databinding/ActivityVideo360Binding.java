/*
 * Binds the activity_video360 layout: a ConstraintLayout root holding a close button and an
 * ExoPlayer PlayerView. bind resolves the button first, then the player, and only a complete pair
 * yields an instance.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import it.callario.verdimuseum.R;

public final class ActivityVideo360Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnArClose;

  /**
   * Typed as PlayerView, so the view with ID player must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PlayerView player;

  private ActivityVideo360Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnArClose, @NonNull PlayerView player) {
    this.rootView = rootView;
    this.btnArClose = btnArClose;
    this.player = player;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideo360Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideo360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent throws NullPointerException at addView; otherwise the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_video360, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideo360Binding bind(@NonNull View rootView) {
    String missingId;
    // A missing close button stops the search before the player is looked up, so the message names
    // btnArClose even when both are absent.
    missingId: {
      missingId = "btnArClose";
      ImageButton btnArClose = rootView.findViewById(R.id.btn_ar_close);
      if (btnArClose == null) {
        break missingId;
      }

      missingId = "player";
      PlayerView player = rootView.findViewById(R.id.player);
      if (player == null) {
        break missingId;
      }

      return new ActivityVideo360Binding((ConstraintLayout) rootView, btnArClose, player);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
