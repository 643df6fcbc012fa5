/*
 * Binds R.layout.fragment_home, holding its LinearLayout root, three LinearLayouts under
 * R.id.btn_explore, R.id.btn_itinerary and R.id.btn_story, and an ImageView under R.id.image_logo.
 * Both inflate overloads finish in bind, which looks the four children up in that order and builds
 * the holder only when every lookup succeeds; otherwise it throws NullPointerException naming the
 * first child not found.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnExplore;

  @NonNull
  public final LinearLayout btnItinerary;

  @NonNull
  public final LinearLayout btnStory;

  @NonNull
  public final ImageView imageLogo;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnExplore,
      @NonNull LinearLayout btnItinerary, @NonNull LinearLayout btnStory,
      @NonNull ImageView imageLogo) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.btnItinerary = btnItinerary;
    this.btnStory = btnStory;
    this.imageLogo = imageLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the layout root as the returned view, which bind needs; the addView
    // below attaches on request, with a non-null parent required.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup, for the error message.
    String missingId;
    missingId: {
      // Order matters for the message: if btnItinerary and imageLogo are both absent, the break
      // after btnItinerary wins and "btnItinerary" is reported.
      missingId = "btnExplore";
      LinearLayout btnExplore = rootView.findViewById(R.id.btn_explore);
      if (btnExplore == null) {
        break missingId;
      }

      missingId = "btnItinerary";
      LinearLayout btnItinerary = rootView.findViewById(R.id.btn_itinerary);
      if (btnItinerary == null) {
        break missingId;
      }

      missingId = "btnStory";
      LinearLayout btnStory = rootView.findViewById(R.id.btn_story);
      if (btnStory == null) {
        break missingId;
      }

      missingId = "imageLogo";
      ImageView imageLogo = rootView.findViewById(R.id.image_logo);
      if (imageLogo == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; each of the four children is non-null
      // here.
      return new FragmentHomeBinding((LinearLayout) rootView, btnExplore, btnItinerary, btnStory,
          imageLogo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
