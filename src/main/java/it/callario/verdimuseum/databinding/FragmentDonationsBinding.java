/*
 * Binds R.layout.fragment_donations, exposing its ScrollView root and two Buttons under
 * R.id.button_become_donor and R.id.button_discover_donors. The inflate overloads create the tree
 * and pass it to bind, which finds the buttons in that order and throws NullPointerException
 * naming the first one absent. Once built, the holder's references are final.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;

public final class FragmentDonationsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonBecomeDonor;

  @NonNull
  public final Button buttonDiscoverDonors;

  private FragmentDonationsBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonBecomeDonor, @NonNull Button buttonDiscoverDonors) {
    this.rootView = rootView;
    this.buttonBecomeDonor = buttonBecomeDonor;
    this.buttonDiscoverDonors = buttonDiscoverDonors;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself rather than the parent, so bind is
    // given the ScrollView; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_donations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationsBinding bind(@NonNull View rootView) {
    // The name of each required view is recorded before its lookup, for the error message.
    String missingId;
    missingId: {
      missingId = "buttonBecomeDonor";
      Button buttonBecomeDonor = rootView.findViewById(R.id.button_become_donor);
      if (buttonBecomeDonor == null) {
        break missingId;
      }

      missingId = "buttonDiscoverDonors";
      Button buttonDiscoverDonors = rootView.findViewById(R.id.button_discover_donors);
      if (buttonDiscoverDonors == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or the cast throws ClassCastException; both buttons are
      // known to be non-null here.
      return new FragmentDonationsBinding((ScrollView) rootView, buttonBecomeDonor,
          buttonDiscoverDonors);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
