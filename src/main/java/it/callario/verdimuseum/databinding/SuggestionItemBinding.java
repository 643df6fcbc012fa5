/*
 * Binds one suggestion item: a label and a content text under a LinearLayout root. inflate creates
 * the layout and passes it to bind, which requires both text views and throws naming the first one
 * absent.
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
import it.callario.verdimuseum.gui.components.HelveticaNeueRegularTextView;

public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HelveticaNeueRegularTextView suggestionContent;

  @NonNull
  public final HelveticaNeueRegularTextView suggestionLabel;

  private SuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull HelveticaNeueRegularTextView suggestionContent,
      @NonNull HelveticaNeueRegularTextView suggestionLabel) {
    this.rootView = rootView;
    this.suggestionContent = suggestionContent;
    this.suggestionLabel = suggestionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only; addView follows when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // Content is looked up before label, so a layout lacking both reports "suggestionContent".
      id = R.id.suggestion_content;
      missingName = "suggestionContent";
      HelveticaNeueRegularTextView suggestionContent = rootView.findViewById(id);
      if (suggestionContent == null) {
        break missingId;
      }

      id = R.id.suggestion_label;
      missingName = "suggestionLabel";
      HelveticaNeueRegularTextView suggestionLabel = rootView.findViewById(id);
      if (suggestionLabel == null) {
        break missingId;
      }

      return new SuggestionItemBinding((LinearLayout) rootView, suggestionContent, suggestionLabel);
    }
    // Only a break from the block reaches this throw, for example "Missing required view with ID:
    // suggestionLabel" when just the label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
