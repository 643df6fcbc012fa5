/*
 * Binds the social feed layout: a share button, a placeholder container, a progress bar and a
 * RecyclerView for the posts. Callers obtain an instance through inflate or bind. bind checks each
 * of the four children by id and only then builds the immutable binding around the LinearLayout
 * root.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final LinearLayout linearLayoutPlaceholderContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView socialRecyclerView;

  private FragmentSocialBinding(@NonNull LinearLayout rootView, @NonNull Button buttonShare,
      @NonNull LinearLayout linearLayoutPlaceholderContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView socialRecyclerView) {
    this.rootView = rootView;
    this.buttonShare = buttonShare;
    this.linearLayoutPlaceholderContainer = linearLayoutPlaceholderContainer;
    this.progressBar = progressBar;
    this.socialRecyclerView = socialRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent nor attaches, leaving the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters; attachment, if requested, follows as a separate
    // addView call.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // findViewById searches the root and its descendants, so a view with a matching id anywhere in
    // the subtree satisfies each check.
    missingId: {
      id = R.id.button_share;
      missingName = "buttonShare";
      Button buttonShare = rootView.findViewById(id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.linearLayout_placeholderContainer;
      missingName = "linearLayoutPlaceholderContainer";
      LinearLayout linearLayoutPlaceholderContainer = rootView.findViewById(id);
      if (linearLayoutPlaceholderContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The reported name is the camel-case field name, not the XML id: a missing
      // social_recycler_view is reported as "socialRecyclerView".
      id = R.id.social_recycler_view;
      missingName = "socialRecyclerView";
      RecyclerView socialRecyclerView = rootView.findViewById(id);
      if (socialRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the declared type of getRoot.
      return new FragmentSocialBinding((LinearLayout) rootView, buttonShare,
          linearLayoutPlaceholderContainer, progressBar, socialRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
