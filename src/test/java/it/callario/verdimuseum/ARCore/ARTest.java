/*
 * Robolectric tests of ARActivity that use the content server started by TestServer. Each test
 * moves the main looper clock forward while sleeping briefly, so background downloads can
 * progress. The tests then check the intents the app started and the latest MaterialDialog. The
 * setup fixes the GL version and makes every media file report a fixed length and frame size.
 * playOnTheMarker drives the warning, tracking and loss steps and returns the fullscreen intent
 * that the success tests assert on.
 */
package it.callario.verdimuseum.ARCore;

import static it.callario.verdimuseum.TestServer.firstRun;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.karumi.dexter.DexterActivity;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.TestServer;
import it.callario.verdimuseum.core.MDDStorage;
import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;
import it.callario.verdimuseum.vr.VideoNormalActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** AR with the bundled trailer and with a YouTube video. */
@RunWith(RobolectricTestRunner.class)
public class ARTest {

    /**
     * The shared shadow holds the queue of started intents that the started helper drains.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Before
    public void device() {
        // the device: GL ES 3.0, media that plays for 10 s, 320x180 video
        ConfigurationInfo gl = new ConfigurationInfo();
        // Tests that need another version set their own before building the activity, which
        // overrides this value.
        gl.reqGlEsVersion = 0x30000;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
        // MediaInfo takes a duration of 10000 ms and a preparation delay of 0, so players report
        // ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Every source opened by file descriptor is mapped to the key "video", so the width and
        // height below apply to any such video.
        DataSource.setFileDescriptorTransform((fd, offset) -> "video");
        ShadowMediaMetadataRetriever.addMetadata("video", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata("video", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "180");
    }

    @Test
    public void trailerPlaysOnTheMarkerThenGoesFullscreen() throws Exception {
        // The intent that firstRun returns is reused with a section extra, so the main screen
        // starts on that section.
        Intent main = firstRun().putExtra(MainActivity.EXTRA_SECTION, "300");
        // The main screen starts several activities; started skips the others to find the
        // ARActivity intent.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // the main screen also starts Dexter's permission screen
        Intent ar = started(ARActivity.class);

        // The AR screen is built from the exact intent the main screen produced.
        Intent fullscreen = playOnTheMarker(Robolectric.buildActivity(ARActivity.class, ar).setup());

        assertEquals("Local", fullscreen.getStringExtra("type"));
        // A seek above 0 shows that the fullscreen video resumes from where playback on the marker
        // had reached.
        assertTrue(fullscreen.getIntExtra("seek", 0) > 0);
    }

    @Test
    public void youtubeVideoIsDownloadedOnceAndPlayed() throws Exception {
        // The returned intent is not needed. The call only fills storage through the splash
        // download.
        firstRun();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PoiDetailActivity.class)
                .putExtra(PoiDetailActivity.INTENT_EXTRA_ITINERARY_ID, "")
                .putExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID, "101");
        // CAMERA is granted up front, so the detail screen's tap leads straight to ARActivity.
        app.grantPermissions("android.permission.CAMERA");
        // A main screen of an earlier test may have left its permission request open in Dexter's single
        // instance (its screen is not run here): Dexter's screen is opened and closed to end it.
        Robolectric.buildActivity(DexterActivity.class).setup().destroy();
        // Tapping the AR video image must start ARActivity with the YouTube type and id checked
        // below.
        Robolectric.buildActivity(PoiDetailActivity.class, detail).setup().get().findViewById(R.id.imageView_arVideo).performClick();
        Intent ar = started(ARActivity.class);
        assertEquals("Youtube", ar.getStringExtra("type"));
        assertEquals("Aida1871Vm0", ar.getStringExtra("video"));

        Intent fullscreen = playOnTheMarker(Robolectric.buildActivity(ARActivity.class, ar).setup());

        // The download is stored in the storage root as "Youtube_" + id + ".mp4", and that name is
        // passed to fullscreen.
        assertEquals("Youtube_Aida1871Vm0.mp4", fullscreen.getStringExtra("video"));
        assertTrue(fullscreen.getIntExtra("seek", 0) > 0);
        File video = new File(MDDStorage.getRootDirPath(RuntimeEnvironment.getApplication()), "Youtube_Aida1871Vm0.mp4");
        // The size matches the server's trailer file, so the file was written completely.
        assertEquals(new File("stubs/server/data/files/video/trailer-360p.mp4").length(), video.length());

        // opened again, the stored file is played without a new download
        video.setLastModified(1000);
        // A second screen with the same intent must find the stored file and go straight to the AR
        // warning.
        Robolectric.buildActivity(ARActivity.class, ar).setup();
        run(() -> shown(R.string.warningAR) != null);
        // An unchanged modification time shows the file was not rewritten by a new download.
        assertEquals(1000, video.lastModified());
    }

    @Test
    public void cancellingTheDownloadClosesTheScreenWithNoArView() throws Exception {
        TestServer.start();
        Intent ar = new Intent(RuntimeEnvironment.getApplication(), ARActivity.class)
                .putExtra("video", "Aida1871Vm0")
                .putExtra("type", "Youtube")
                .putExtra("marker", "Stemma.jpg");
        ActivityController<ARActivity> controller = Robolectric.buildActivity(ARActivity.class, ar).setup();

        // The positive button of the progress dialog cancels the download and must finish the
        // activity.
        shown(R.string.download_in_progress).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(controller.get().isFinishing());
        // The screen is fully torn down before the looper runs, so any late download callback
        // lands on a destroyed activity.
        controller.pause().stop().destroy();
        // Sixty steps of 50 ms give 3 s of looper time, plus real sleeps, for such callbacks to
        // fire.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }

        // neither the AR warning nor a download error comes up after the screen is gone
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No file is left under the download name after the cancel.
        assertFalse(new File(MDDStorage.getRootDirPath(RuntimeEnvironment.getApplication()), "Youtube_Aida1871Vm0.mp4").exists());
    }

    @Test
    public void unknownYoutubeIdShowsTheErrorDialog() throws Exception {
        TestServer.start();
        Intent ar = new Intent(RuntimeEnvironment.getApplication(), ARActivity.class)
                .putExtra("video", "NoSuchVideo")
                .putExtra("type", "Youtube")
                .putExtra("marker", "Stemma.jpg");
        ARActivity activity = Robolectric.buildActivity(ARActivity.class, ar).setup().get();

        // The unknown id makes the download fail, and the test waits for the error dialog.
        run(() -> shown(R.string.social_download_error) != null);
        shown(R.string.social_download_error).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the error dialog must close the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceWithoutGlEs3ShowsTheWarningAndCloses() {
        ConfigurationInfo gl = new ConfigurationInfo();
        // This is lower than the version set in device(), and this test sets it last.
        gl.reqGlEsVersion = 0x20000;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
        Intent ar = new Intent(RuntimeEnvironment.getApplication(), ARActivity.class)
                .putExtra("video", "raw/Trailer_Oasi_Delle_Pievi_LOWQUALITY.mp4")
                .putExtra("type", "Local")
                .putExtra("marker", "Cartolina.jpg");
        ARActivity activity = Robolectric.buildActivity(ARActivity.class, ar).setup().get();

        shown(R.string.warningARText).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        // No fragments means the AR view was never added.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Confirms the warning, lets the stand-in camera track the marker and then lose it; returns the
     * intent started for the fullscreen video.
     */
    private Intent playOnTheMarker(ActivityController<ARActivity> controller) throws InterruptedException {
        // The warning appears only after loading, so the helper waits for it before clicking.
        run(() -> shown(R.string.warningAR) != null);
        shown(R.string.warningAR).getActionButton(DialogAction.POSITIVE).performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] fullscreen = new Intent[1];
        run(() -> (fullscreen[0] = started(VideoNormalActivity.class)) != null);
        // Checked after the fullscreen intent appears, this proves the AR fragment was in place
        // while the video played on the marker.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof ARFragment);
        return fullscreen[0];
    }

    /** The next started intent for that activity, passing over the others; null when none. */
    private Intent started(Class<?> activity) {
        // Each non-matching intent taken off the queue is lost, so later calls cannot see it.
        Intent intent;
        do {
            intent = app.getNextStartedActivity();
        } while (intent != null && !activity.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName()));
        return intent;
    }

    /** The MaterialDialog showing that text, or null. */
    private static MaterialDialog shown(int content) {
        // Only the latest dialog is checked, so an older dialog that is still showing is never
        // found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The content text is compared with the string resource, so the dialog must be a
        // MaterialDialog, be showing and carry exactly that text.
        return dialog instanceof MaterialDialog && dialog.isShowing()
                && ((MaterialDialog) dialog).getContentView().getText().toString().equals(RuntimeEnvironment.getApplication().getString(content))
                ? (MaterialDialog) dialog : null;
    }

    /** Runs the main looper, its clock going on, until the condition holds; fails after 20 s of it. */
    private static void run(BooleanSupplier condition) throws InterruptedException {
        // 400 rounds of 50 ms make the 20 s of looper time. Each 10 ms sleep gives background
        // threads real time, so the wall-clock limit is about 4 s plus the time spent idling.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 400);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
