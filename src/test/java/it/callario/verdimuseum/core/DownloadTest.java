/*
 * Robolectric tests of the first-run download and of the update check, run against the local
 * TestServer. Each test builds the splash or main activity by hand and reads the intents it
 * started from the shadow application, which is how a test tells where the app went. The results
 * are checked in the MDDService tables and in the "latestUpdate" entry of the settings
 * preferences.
 */
package it.callario.verdimuseum.core;

import static it.callario.verdimuseum.TestServer.firstRun;
import static it.callario.verdimuseum.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.TestServer;
import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.gui.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The first run, the restart on a language change, the update check. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * The shadow queues every intent passed to startActivity, and getNextStartedActivity removes
     * and returns the oldest one, or null when none is left.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    private SharedPreferences settings() {
        // The file name must match the one the app writes, or every check on "latestUpdate" reads
        // an empty file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SettingsSharedPreference", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunDownloadsFillsTheTablesAndOpensMain() throws Exception {
        Intent main = firstRun();

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // These counts are those of the data the test server sends.
        assertEquals(4, MDDService.getCategories().size());
        assertEquals(5, MDDService.getAllPosts().size());
        // The stored time has two-digit day and month, a four-digit year, then hours and minutes.
        assertTrue(settings().getString("latestUpdate", "").matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
    }

    @Test
    public void offlineFirstRunStaysOnTheSplashShowingTheError() throws Exception {
        TestServer.start();
        // With no active network the app sees itself offline, so this must run before the splash
        // is set up.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Runs the main-thread work the failed start posted, so the error text and the hidden
        // progress bar are in place.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(splash.get().isFinishing());
        assertNull(app.getNextStartedActivity());
        assertTrue(MDDService.getCategories().isEmpty());
        assertEquals(View.GONE, splash.get().findViewById(R.id.splash_progress_bar).getVisibility());
        assertEquals(splash.get().getString(R.string.network_error),
                ((TextView) splash.get().findViewById(R.id.splash_progress_title)).getText().toString());
    }

    @Test
    public void languageChangeRestartsTheSplashAndDownloadsAgain() throws Exception {
        Intent main = firstRun();
        Bundle saved = new Bundle();
        // A saved language that differs from the current one is what makes MainActivity restart
        // the splash.
        saved.putString("system_language", "xx");

        Robolectric.buildActivity(MainActivity.class, main).create(saved);
        Intent restart = app.getNextStartedActivity();

        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        // The splash is only created here, not fully set up, so the next line can see that the
        // restart emptied the update time before the new download fills it.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, restart).create();
        assertEquals("", settings().getString("latestUpdate", ""));
        waitFor(() -> splash.get().isFinishing(), 20000);
        assertFalse(settings().getString("latestUpdate", "").isEmpty());
    }

    @Test
    public void newerDataOnTheServerReturnsToTheSplash() throws Exception {
        Intent main = firstRun();
        // An old update time makes the server's data count as newer.
        settings().edit().putString("latestUpdate", "01/01/2000 00:00").commit();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        waitFor(() -> controller.get().isFinishing(), 20000);

        assertEquals(SplashScreenActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // The entry is removed, so the splash downloads everything again.
        assertFalse(settings().contains("latestUpdate"));
    }

    @Test
    public void noNewerDataKeepsTheMainScreen() throws Exception {
        Intent main = firstRun();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // A wait for something that must not happen has no condition to poll, so the looper runs
        // 100 times with 20 ms pauses, about 2 s in all, to give the background check time to
        // report.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse(controller.get().isFinishing());
        assertTrue(settings().contains("latestUpdate"));
    }
}
