/*
 * Binds the activity_md_using_surface_view layout, a LinearLayout root holding a toolbar with a
 * title and a left image, close, panorama and touch image buttons, buttons for hotspots, plugins
 * and advancing, several text views, plugin and spinner layouts, three spinners, a progress bar
 * and a GLSurfaceView. inflate builds the tree and bind resolves each of the 22 child views in a
 * fixed order, stopping at the first that is missing. The private constructor runs only once every
 * lookup has succeeded, so every public field of a returned binding is non-null.
 */
package it.callario.verdimuseum.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.HelveticaNeueRegularTextView;

public final class ActivityMdUsingSurfaceViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appBarMainBtnLeft;

  @NonNull
  public final HelveticaNeueRegularTextView appBarMainBtnTitle;

  @NonNull
  public final ImageButton btnArClose;

  @NonNull
  public final ImageButton btnPano;

  @NonNull
  public final ImageButton btnTouch;

  @NonNull
  public final Button buttonAddHotspotFront;

  @NonNull
  public final Button buttonRemovePlugins;

  @NonNull
  public final Button controlNext;

  @NonNull
  public final TextView directorBriefText;

  @NonNull
  public final TextView hotspotPoint1;

  @NonNull
  public final TextView hotspotPoint2;

  @NonNull
  public final TextView hotspotText;

  @NonNull
  public final LinearLayout pluginLayout;

  @NonNull
  public final LinearLayout pluginLayout2;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatSpinner spinnerDisplay;

  @NonNull
  public final AppCompatSpinner spinnerInteractive;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final AppCompatSpinner spinnerProjection;

  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Space toolbarSpace;

  /**
   * The constructor only stores references and is reached only from bind, after every lookup has
   * succeeded.
   */
  private ActivityMdUsingSurfaceViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appBarMainBtnLeft,
      @NonNull HelveticaNeueRegularTextView appBarMainBtnTitle, @NonNull ImageButton btnArClose,
      @NonNull ImageButton btnPano, @NonNull ImageButton btnTouch,
      @NonNull Button buttonAddHotspotFront, @NonNull Button buttonRemovePlugins,
      @NonNull Button controlNext, @NonNull TextView directorBriefText,
      @NonNull TextView hotspotPoint1, @NonNull TextView hotspotPoint2,
      @NonNull TextView hotspotText, @NonNull LinearLayout pluginLayout,
      @NonNull LinearLayout pluginLayout2, @NonNull ProgressBar progress,
      @NonNull AppCompatSpinner spinnerDisplay, @NonNull AppCompatSpinner spinnerInteractive,
      @NonNull LinearLayout spinnerLayout, @NonNull AppCompatSpinner spinnerProjection,
      @NonNull GLSurfaceView surfaceView, @NonNull Toolbar toolbar, @NonNull Space toolbarSpace) {
    this.rootView = rootView;
    this.appBarMainBtnLeft = appBarMainBtnLeft;
    this.appBarMainBtnTitle = appBarMainBtnTitle;
    this.btnArClose = btnArClose;
    this.btnPano = btnPano;
    this.btnTouch = btnTouch;
    this.buttonAddHotspotFront = buttonAddHotspotFront;
    this.buttonRemovePlugins = buttonRemovePlugins;
    this.controlNext = controlNext;
    this.directorBriefText = directorBriefText;
    this.hotspotPoint1 = hotspotPoint1;
    this.hotspotPoint2 = hotspotPoint2;
    this.hotspotText = hotspotText;
    this.pluginLayout = pluginLayout;
    this.pluginLayout2 = pluginLayout2;
    this.progress = progress;
    this.spinnerDisplay = spinnerDisplay;
    this.spinnerInteractive = spinnerInteractive;
    this.spinnerLayout = spinnerLayout;
    this.spinnerProjection = spinnerProjection;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
    this.toolbarSpace = toolbarSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdUsingSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdUsingSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the explicit addView attaches the
    // view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_md_using_surface_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdUsingSurfaceViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // If every view up to hotspotPoint1 is found but hotspot_point2 is missing, control leaves the
    // block with missingId equal to "hotspotPoint2" and the message reads "Missing required view
    // with ID: hotspotPoint2".
    missingId: {
      missingId = "appBarMainBtnLeft";
      // Each lookup searches the whole subtree below rootView by id, so a view may sit at any
      // depth inside the layout.
      ImageView appBarMainBtnLeft = rootView.findViewById(R.id.appBarMain_btnLeft);
      if (appBarMainBtnLeft == null) {
        break missingId;
      }

      missingId = "appBarMainBtnTitle";
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // with this id but a different class raises ClassCastException instead of being reported as
      // missing.
      HelveticaNeueRegularTextView appBarMainBtnTitle =
          rootView.findViewById(R.id.appBarMain_btnTitle);
      if (appBarMainBtnTitle == null) {
        break missingId;
      }

      missingId = "btnArClose";
      // The close button uses the btn_ar_close id that the AR and gallery bindings also look up;
      // each binding searches only its own tree, so the shared id does not mix them up.
      ImageButton btnArClose = rootView.findViewById(R.id.btn_ar_close);
      if (btnArClose == null) {
        break missingId;
      }

      missingId = "btnPano";
      ImageButton btnPano = rootView.findViewById(R.id.btn_pano);
      if (btnPano == null) {
        break missingId;
      }

      missingId = "btnTouch";
      ImageButton btnTouch = rootView.findViewById(R.id.btn_touch);
      if (btnTouch == null) {
        break missingId;
      }

      missingId = "buttonAddHotspotFront";
      // The names stored in missingId are camel-case forms of the resource ids, so
      // button_add_hotspot_front is reported as buttonAddHotspotFront.
      Button buttonAddHotspotFront = rootView.findViewById(R.id.button_add_hotspot_front);
      if (buttonAddHotspotFront == null) {
        break missingId;
      }

      missingId = "buttonRemovePlugins";
      Button buttonRemovePlugins = rootView.findViewById(R.id.button_remove_plugins);
      if (buttonRemovePlugins == null) {
        break missingId;
      }

      missingId = "controlNext";
      Button controlNext = rootView.findViewById(R.id.control_next);
      if (controlNext == null) {
        break missingId;
      }

      missingId = "directorBriefText";
      TextView directorBriefText = rootView.findViewById(R.id.director_brief_text);
      if (directorBriefText == null) {
        break missingId;
      }

      missingId = "hotspotPoint1";
      TextView hotspotPoint1 = rootView.findViewById(R.id.hotspot_point1);
      if (hotspotPoint1 == null) {
        break missingId;
      }

      missingId = "hotspotPoint2";
      TextView hotspotPoint2 = rootView.findViewById(R.id.hotspot_point2);
      if (hotspotPoint2 == null) {
        break missingId;
      }

      missingId = "hotspotText";
      TextView hotspotText = rootView.findViewById(R.id.hotspot_text);
      if (hotspotText == null) {
        break missingId;
      }

      missingId = "pluginLayout";
      // pluginLayout and pluginLayout2 are separate required views, so a layout that provides only
      // one of them still fails to bind.
      LinearLayout pluginLayout = rootView.findViewById(R.id.plugin_layout);
      if (pluginLayout == null) {
        break missingId;
      }

      missingId = "pluginLayout2";
      LinearLayout pluginLayout2 = rootView.findViewById(R.id.plugin_layout2);
      if (pluginLayout2 == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "spinnerDisplay";
      // Lookups run in alphabetical order of the field names, which is why spinnerLayout is
      // checked between spinnerInteractive and spinnerProjection; when several views are missing,
      // only the alphabetically first is reported.
      AppCompatSpinner spinnerDisplay = rootView.findViewById(R.id.spinner_display);
      if (spinnerDisplay == null) {
        break missingId;
      }

      missingId = "spinnerInteractive";
      AppCompatSpinner spinnerInteractive =
          rootView.findViewById(R.id.spinner_interactive);
      if (spinnerInteractive == null) {
        break missingId;
      }

      missingId = "spinnerLayout";
      LinearLayout spinnerLayout = rootView.findViewById(R.id.spinner_layout);
      if (spinnerLayout == null) {
        break missingId;
      }

      missingId = "spinnerProjection";
      AppCompatSpinner spinnerProjection =
          rootView.findViewById(R.id.spinner_projection);
      if (spinnerProjection == null) {
        break missingId;
      }

      missingId = "surfaceView";
      // The GLSurfaceView is only looked up here; the binding sets no renderer and does no other
      // configuration on it.
      GLSurfaceView surfaceView = rootView.findViewById(R.id.surface_view);
      if (surfaceView == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "toolbarSpace";
      // Even the Space placeholder is required, so a layout without toolbar_space fails to bind.
      Space toolbarSpace = rootView.findViewById(R.id.toolbar_space);
      if (toolbarSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and the arguments follow the constructor's parameter
      // order, which is the same alphabetical order as the lookups.
      return new ActivityMdUsingSurfaceViewBinding((LinearLayout) rootView, appBarMainBtnLeft,
          appBarMainBtnTitle, btnArClose, btnPano, btnTouch, buttonAddHotspotFront,
          buttonRemovePlugins, controlNext, directorBriefText, hotspotPoint1, hotspotPoint2,
          hotspotText, pluginLayout, pluginLayout2, progress, spinnerDisplay, spinnerInteractive,
          spinnerLayout, spinnerProjection, surfaceView, toolbar, toolbarSpace);
    }
    // bind never returns null: callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
