/*
 * Binds R.layout.fragment_detail_story, holding its LinearLayout root, a WebView under
 * R.id.story_tweet_content and a bold text view under R.id.story_tweet_hashtag. The inflate
 * overloads build the tree and pass it to bind, which looks both children up in that order; the
 * holder exists only if both are found, and its fields never change afterwards.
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
import it.callario.verdimuseum.gui.components.STIXGeneralBoldTextView;

public final class FragmentDetailStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView storyTweetContent;

  @NonNull
  public final STIXGeneralBoldTextView storyTweetHashtag;

  private FragmentDetailStoryBinding(@NonNull LinearLayout rootView,
      @NonNull WebView storyTweetContent, @NonNull STIXGeneralBoldTextView storyTweetHashtag) {
    this.rootView = rootView;
    this.storyTweetContent = storyTweetContent;
    this.storyTweetHashtag = storyTweetHashtag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching to a parent, which must
    // then be non-null, is left to the check below.
    View root = inflater.inflate(R.layout.fragment_detail_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailStoryBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup, for the error message.
    String missingId;
    missingId: {
      missingId = "storyTweetContent";
      WebView storyTweetContent = rootView.findViewById(R.id.story_tweet_content);
      if (storyTweetContent == null) {
        break missingId;
      }

      // Runs only after the WebView was found; if both are absent, the message names
      // "storyTweetContent" alone.
      missingId = "storyTweetHashtag";
      STIXGeneralBoldTextView storyTweetHashtag =
          rootView.findViewById(R.id.story_tweet_hashtag);
      if (storyTweetHashtag == null) {
        break missingId;
      }

      // rootView must be this layout's LinearLayout root, or the cast throws ClassCastException.
      return new FragmentDetailStoryBinding((LinearLayout) rootView, storyTweetContent,
          storyTweetHashtag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
