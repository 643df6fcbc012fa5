/*
 * Binds the activity_video_normal layout, exposing its close button and PlayerView as final fields
 * beside the ConstraintLayout root. inflate builds the tree, and bind turns it into a binding or
 * into a NullPointerException naming the first absent view.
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

public final class ActivityVideoNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnArClose;

  @NonNull
  public final PlayerView player;

  private ActivityVideoNormalBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityVideoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for adding getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control.
    // That way bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoNormalBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each findViewById, so at the throw it holds the last name
    // tried, which is the one that came back null.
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

      return new ActivityVideoNormalBinding((ConstraintLayout) rootView, btnArClose, player);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
