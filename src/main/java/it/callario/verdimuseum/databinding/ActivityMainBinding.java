/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields for a drawer
 * layout, a navigation view, a button and a spacer layout. inflate creates the tree and passes it
 * to bind, which resolves each child in the order the fields are declared and throws on the first
 * one that is missing.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import it.callario.verdimuseum.R;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Button presentazioneAr;

  @NonNull
  public final LinearLayout spacerToBottom;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull Button presentazioneAr,
      @NonNull LinearLayout spacerToBottom) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.presentazioneAr = presentazioneAr;
    this.spacerToBottom = spacerToBottom;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The label lets any null lookup jump straight past the constructor to the throw; missingId
    // then holds the field name assigned last, such as navView when nav_view is absent.
    missingId: {
      missingId = "drawerLayout";
      // findViewById also tests the view it is called on, so if the root itself carries
      // drawer_layout, this field and rootView refer to the same DrawerLayout.
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "navView";
      NavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      missingId = "presentazioneAr";
      Button presentazioneAr = rootView.findViewById(R.id.presentazioneAr);
      if (presentazioneAr == null) {
        break missingId;
      }

      missingId = "spacerToBottom";
      LinearLayout spacerToBottom = rootView.findViewById(R.id.spacer_to_bottom);
      if (spacerToBottom == null) {
        break missingId;
      }

      // The root must be a DrawerLayout for this cast to succeed, whatever the drawerLayout lookup
      // above found.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, navView,
          presentazioneAr, spacerToBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
