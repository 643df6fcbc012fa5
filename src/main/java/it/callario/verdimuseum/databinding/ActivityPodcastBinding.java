/*
 * Inflates or wraps the activity_podcast layout and resolves its close button, image, player view
 * and title into final fields. Both inflate overloads lead into bind. bind looks each view up by
 * ID and either returns a fully populated instance or throws, so a caller never holds a binding
 * with a null field.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.STIXGeneralBoldTextView;

public final class ActivityPodcastBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnArClose;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SimpleExoPlayerView player;

  @NonNull
  public final STIXGeneralBoldTextView podcastTitle;

  private ActivityPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnArClose, @NonNull ImageView image,
      @NonNull SimpleExoPlayerView player, @NonNull STIXGeneralBoldTextView podcastTitle) {
    this.rootView = rootView;
    this.btnArClose = btnArClose;
    this.image = image;
    this.player = player;
    this.podcastTitle = podcastTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent-derived layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root itself when asked; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its name in missingId, so a break leaves the name of the first
    // absent view for the exception below, and the views after it are not searched.
    missingId: {
      missingId = "btnArClose";
      ImageButton btnArClose = rootView.findViewById(R.id.btn_ar_close);
      if (btnArClose == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "player";
      SimpleExoPlayerView player = rootView.findViewById(R.id.player);
      if (player == null) {
        break missingId;
      }

      missingId = "podcastTitle";
      STIXGeneralBoldTextView podcastTitle = rootView.findViewById(R.id.podcastTitle);
      if (podcastTitle == null) {
        break missingId;
      }

      return new ActivityPodcastBinding((ConstraintLayout) rootView, btnArClose, image, player,
          podcastTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
