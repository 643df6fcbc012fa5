/*
 * Binds R.layout.fragment_detail_podcast_photo, giving typed access to its RelativeLayout root and
 * six child views: an image, a nested photo container, play and favorite buttons, and regular and
 * bold text views from the app's components package. Inflating goes through bind, which resolves
 * the children in a fixed order and stops at the first absent one. Fields are final and set once
 * in the private constructor, so a binding holds all six views or is never created.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.STIXGeneralBoldTextView;
import it.callario.verdimuseum.gui.components.STIXGeneralRegularTextView;

public final class FragmentDetailPodcastPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePodcast;

  @NonNull
  public final RelativeLayout photoContainer;

  @NonNull
  public final ImageButton playPodcast;

  @NonNull
  public final ImageButton podcastFavorite;

  @NonNull
  public final STIXGeneralRegularTextView podcastText;

  @NonNull
  public final STIXGeneralBoldTextView podcastTitle;

  private FragmentDetailPodcastPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePodcast, @NonNull RelativeLayout photoContainer,
      @NonNull ImageButton playPodcast, @NonNull ImageButton podcastFavorite,
      @NonNull STIXGeneralRegularTextView podcastText,
      @NonNull STIXGeneralBoldTextView podcastTitle) {
    this.rootView = rootView;
    this.imagePodcast = imagePodcast;
    this.photoContainer = photoContainer;
    this.playPodcast = playPodcast;
    this.podcastFavorite = podcastFavorite;
    this.podcastText = podcastText;
    this.podcastTitle = podcastTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailPodcastPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailPodcastPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent, which bind
    // requires; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detail_podcast_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailPodcastPhotoBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup, for the error message.
    String missingId;
    missingId: {
      // Lookups run in declaration order, so with both playPodcast and podcastTitle absent, the
      // break after playPodcast ends the block and the message names only "playPodcast".
      missingId = "imagePodcast";
      ImageView imagePodcast = rootView.findViewById(R.id.imagePodcast);
      if (imagePodcast == null) {
        break missingId;
      }

      missingId = "photoContainer";
      RelativeLayout photoContainer = rootView.findViewById(R.id.photoContainer);
      if (photoContainer == null) {
        break missingId;
      }

      missingId = "playPodcast";
      ImageButton playPodcast = rootView.findViewById(R.id.playPodcast);
      if (playPodcast == null) {
        break missingId;
      }

      missingId = "podcastFavorite";
      ImageButton podcastFavorite = rootView.findViewById(R.id.podcastFavorite);
      if (podcastFavorite == null) {
        break missingId;
      }

      missingId = "podcastText";
      STIXGeneralRegularTextView podcastText =
          rootView.findViewById(R.id.podcastText);
      if (podcastText == null) {
        break missingId;
      }

      missingId = "podcastTitle";
      STIXGeneralBoldTextView podcastTitle =
          rootView.findViewById(R.id.podcastTitle);
      if (podcastTitle == null) {
        break missingId;
      }

      // The root cast assumes the view passed in is this layout's RelativeLayout root; any other
      // type throws ClassCastException before the binding exists.
      return new FragmentDetailPodcastPhotoBinding((RelativeLayout) rootView, imagePodcast,
          photoContainer, playPodcast, podcastFavorite, podcastText, podcastTitle);
    }
    // Reached only through a break, because the block otherwise returns; missingId then holds the
    // name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
