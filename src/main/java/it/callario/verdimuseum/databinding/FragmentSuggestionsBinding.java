/*
 * Binds the suggestions layout, whose RelativeLayout root holds a placeholder container and a
 * RecyclerView of suggestions. inflate builds the layout and hands its root to bind. bind finds
 * both children by id and either returns a complete binding or throws naming the missing one.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentSuggestionsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings here, so getRoot
   * returns a RelativeLayout and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPlaceholderContainer;

  @NonNull
  public final RecyclerView suggestionsRv;

  private FragmentSuggestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutPlaceholderContainer,
      @NonNull RecyclerView suggestionsRv) {
    this.rootView = rootView;
    this.linearLayoutPlaceholderContainer = linearLayoutPlaceholderContainer;
    this.suggestionsRv = suggestionsRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the root is attached by hand afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Both lookups must succeed; if the placeholder container is absent, the break comes before
    // the RecyclerView is searched and the message names linearLayoutPlaceholderContainer.
    missingId: {
      id = R.id.linearLayout_placeholderContainer;
      missingName = "linearLayoutPlaceholderContainer";
      LinearLayout linearLayoutPlaceholderContainer = rootView.findViewById(id);
      if (linearLayoutPlaceholderContainer == null) {
        break missingId;
      }

      id = R.id.suggestions_rv;
      missingName = "suggestionsRv";
      RecyclerView suggestionsRv = rootView.findViewById(id);
      if (suggestionsRv == null) {
        break missingId;
      }

      return new FragmentSuggestionsBinding((RelativeLayout) rootView,
          linearLayoutPlaceholderContainer, suggestionsRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
