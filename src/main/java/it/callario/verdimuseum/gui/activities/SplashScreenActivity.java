/*
 * Decides at launch whether local data must be downloaded before the home screen opens. If
 * MDDService reports an empty database, a progress spinner and text are shown and Service
 * downloads the data. On success the update time is stored and MainActivity opens; on failure the
 * spinner is hidden, a network error replaces the text, and the screen stays put. With data
 * already present, MainActivity opens after a fixed pause. Opening home always finishes this
 * activity.
 */
package it.callario.verdimuseum.gui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.Service.Service;
import it.callario.verdimuseum.databinding.ActivitySplashscreenBinding;
import it.callario.verdimuseum.helper.utilities.SettingsManager;

public class SplashScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashscreenBinding binding = ActivitySplashscreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both progress views start hidden and appear only on the empty-database path.
        binding.splashProgressBar.setVisibility(View.GONE);
        binding.splashProgressTitle.setVisibility(View.GONE);

        // MULTIPLY tints the indeterminate spinner with the gold colour.
        binding.splashProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorBottomGold), PorterDuff.Mode.MULTIPLY);

        // check the db
        boolean emptyDb = MDDService.emptyDb(this);

        // show progress
        if(emptyDb) {
            binding.splashProgressBar.setVisibility(View.VISIBLE);
            binding.splashProgressTitle.setVisibility(View.VISIBLE);

            // download the data
            Service.getInstance().getData(() -> {
                // The timestamp is saved before navigating, and only after a successful download.
                updateSharedPreference();
                showHomeActivity();
            }, error -> {
                // The spinner stops and the network error is shown in its place.
                binding.splashProgressBar.setVisibility(View.GONE);
                binding.splashProgressTitle.setText(R.string.network_error);
                // The error callback's type requires a return value, so null is returned.
                return null;
            });
        } else {
            // go to the main activity after a short delay
            Handler handler = new Handler();
            // 3000 ms, so the splash stays up for three seconds when no download is needed.
            handler.postDelayed(this::showHomeActivity, 3000);
        }

    }

    private void updateSharedPreference() {
        // The current time, in whatever format SettingsManager.generateDate produces, is stored
        // under the latest-update key in the app's private preferences.
        SharedPreferences sharedPreferences = getSharedPreferences(MDDConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String latestUpdate = SettingsManager.generateDate();

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MDDConstants.SHARED_PREFERENCE_KEY_LATEST_UPDATE, latestUpdate);
        editor.apply();
    }

    private void showHomeActivity() {
        Intent goHome = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task; finish() removes
        // the splash so Back does not return to it.
        goHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(goHome);
        finish();
    }
}
