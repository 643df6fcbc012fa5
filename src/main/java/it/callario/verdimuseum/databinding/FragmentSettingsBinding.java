/*
 * Binds the settings layout, exposing a force-update button and two text views for the app version
 * and latest download. inflate creates the view hierarchy and delegates to bind, which resolves
 * the three children by id in a fixed order and throws on the first that is absent.
 */
package it.callario.verdimuseum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.HelveticaNeueRegularTextView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForceUpdate;

  @NonNull
  public final HelveticaNeueRegularTextView txtAppVersion;

  @NonNull
  public final HelveticaNeueRegularTextView txtLatestDownload;

  /**
   * Private so that bind is the only way in, which guarantees all three view fields are non-null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnForceUpdate,
      @NonNull HelveticaNeueRegularTextView txtAppVersion,
      @NonNull HelveticaNeueRegularTextView txtLatestDownload) {
    this.rootView = rootView;
    this.btnForceUpdate = btnForceUpdate;
    this.txtAppVersion = txtAppVersion;
    this.txtLatestDownload = txtLatestDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always created detached; when attachToParent is true it is added with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // If, for example, btnForceUpdate is found but txtAppVersion is not, the break happens with
    // missingName set to "txtAppVersion" and txtLatestDownload is never looked up.
    missingId: {
      id = R.id.btn_force_update;
      missingName = "btnForceUpdate";
      Button btnForceUpdate = rootView.findViewById(id);
      if (btnForceUpdate == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      missingName = "txtAppVersion";
      HelveticaNeueRegularTextView txtAppVersion = rootView.findViewById(id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_latest_download;
      missingName = "txtLatestDownload";
      HelveticaNeueRegularTextView txtLatestDownload = rootView.findViewById(id);
      if (txtLatestDownload == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, btnForceUpdate, txtAppVersion,
          txtLatestDownload);
    }
    // Reached only through a break; the message becomes "Missing required view with ID: " followed
    // by the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
