/*
 * Robolectric tests for the media screens: the panorama viewer, the 360 video screen and the
 * fullscreen video screen. Each screen is built from an intent carrying the extras the app itself
 * puts, and the tests check what it shows. In the panorama viewer, switching mode starts the same
 * activity again, and the test checks the mode carried by that new intent. Each video test then
 * closes the screen, destroys it and waits for the player's playback thread to end.
 */
package it.callario.verdimuseum.vr;

import static it.callario.verdimuseum.TestServer.firstRun;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.asha.vrlib.MDVRLibrary;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;
import it.callario.verdimuseum.model.PostRecord;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.apache.commons.io.FilenameUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The panorama viewer, 360 and fullscreen video. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Records activities the screens start, so a mode switch or a click can be read back as an
     * intent.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void panoramaViewerShowsTheFileAndItsButtonsSwitchTheMode() throws Exception {
        // firstRun is called only for what it does; the intent it returns is not used.
        firstRun();
        PostRecord post = MDDService.getPostData("101").get(0);
        String pano = MDDService.getPanoramicPhotos("101").get(0).pano;
        // The panorama is downloaded to the local file the app uses for that file name, replacing
        // any earlier copy, so the viewer opens a file on disk.
        File file = MDDUtility.getFile(FilenameUtils.getName(pano));
        try (InputStream in = new URL(pano).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // the extras DetailPanoContentFragment.open puts for a museum post
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BitmapPlayerActivity.class)
                .putExtra("panoPath", file.getPath())
                .putExtra("featureTitle", post.title)
                .putExtra("categoryColor", R.color.white)
                .putExtra("interactionMode", 2);

        BitmapPlayerActivity viewer = Robolectric.buildActivity(BitmapPlayerActivity.class, intent).setup().get();
        View surface = viewer.findViewById(R.id.surface_view);
        // Picasso hands its results on after a short delay of the looper clock
        for (int i = 0; i < 400 && !(surface.getBackground() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The loop can end by running out of rounds, so the bitmap is asserted again here.
        assertTrue(surface.getBackground() instanceof BitmapDrawable);

        assertEquals(View.GONE, viewer.findViewById(R.id.progress).getVisibility());
        assertEquals("Aida Room", ((TextView) viewer.findViewById(R.id.appBarMain_btnTitle)).getText().toString());
        assertEquals(ContextCompat.getColor(viewer, R.color.white),
                ((ColorDrawable) viewer.findViewById(R.id.toolbar).getBackground()).getColor());
        // The extra 2 given above is INTERACTIVE_MODE_TOUCH.
        assertEquals(MDVRLibrary.INTERACTIVE_MODE_TOUCH, viewer.getVRLibrary().getInteractiveMode());

        viewer.findViewById(R.id.btn_pano).performClick();
        // The mode button starts the viewer again; the started intent is built into a second
        // viewer, which must be in motion mode with only the touch button showing.
        BitmapPlayerActivity motion = Robolectric.buildActivity(BitmapPlayerActivity.class, app.getNextStartedActivity()).setup().get();
        assertEquals(MDVRLibrary.INTERACTIVE_MODE_MOTION, motion.getVRLibrary().getInteractiveMode());
        assertEquals(View.VISIBLE, motion.findViewById(R.id.btn_touch).getVisibility());
        assertEquals(View.GONE, motion.findViewById(R.id.btn_pano).getVisibility());

        motion.findViewById(R.id.btn_touch).performClick();
        // Only the intent is checked: it switches back to touch mode and keeps the same file path.
        Intent touch = app.getNextStartedActivity();
        assertEquals(MDVRLibrary.INTERACTIVE_MODE_TOUCH, touch.getIntExtra("interactionMode", 0));
        assertEquals(file.getPath(), touch.getStringExtra("panoPath"));
    }

    @Test
    public void video360PlaysThePostsVideoAndCloses() throws Exception {
        firstRun();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), PoiDetailActivity.class)
                .putExtra(PoiDetailActivity.INTENT_EXTRA_ITINERARY_ID, "")
                .putExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID, "102");
        PoiDetailActivity poi = Robolectric.buildActivity(PoiDetailActivity.class, detail).setup().get();
        // a post with no 360 video opens nothing
        PostRecord without = MDDService.getPostData("101").get(0);
        // The 360 URL is cleared only on this in-memory record, so open360Video has no video and
        // starts no activity.
        without.oasiVideo360 = null;
        poi.open360Video(without);
        assertNull(app.getNextStartedActivity());
        // The click on post 102's screen starts Video360Activity, whose intent is taken next.
        poi.findViewById(R.id.imageView_360Video).performClick();

        Intent intent = app.getNextStartedActivity();
        ActivityController<Video360Activity> video = Robolectric.buildActivity(Video360Activity.class, intent).setup();

        Player player = ((PlayerView) video.get().findViewById(R.id.player)).getPlayer();
        assertEquals(Uri.parse(MDDService.getPostData("102").get(0).oasiVideo360.replace("https", "http")),
                player.getCurrentMediaItem().playbackProperties.uri);
        // Any state other than idle shows the player was prepared with the item.
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        closeReleasesThePlayer(video, player);
    }

    /** The close button finishes the screen, and its destruction releases the player (its playback thread ends). */
    private static void closeReleasesThePlayer(ActivityController<? extends Activity> video, Player player) throws InterruptedException {
        // The thread is read before closing, because the player may be released once the screen is
        // destroyed.
        Thread playback = ((ExoPlayer) player).getPlaybackLooper().getThread();
        video.get().findViewById(R.id.btn_ar_close).performClick();
        assertTrue(video.get().isFinishing());
        // finish() only marks the activity as finishing; the controller drives it through to
        // destroy, which releases the player.
        video.pause().stop().destroy();
        // The wait is bounded at 5000 ms, so a thread that never ends fails the next assertion
        // instead of hanging.
        playback.join(5000);
        assertFalse(playback.isAlive());
    }

    @Test
    public void fullscreenVideoPlaysTheTrailerAndCloses() throws Exception {
        // the extras ARFragment puts when the marker of the bundled trailer is lost
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoNormalActivity.class)
                .putExtra("video", "raw/Trailer_Oasi_Delle_Pievi_LOWQUALITY.mp4")
                .putExtra("type", "Local")
                .putExtra("seek", 1200);
        ActivityController<VideoNormalActivity> video = Robolectric.buildActivity(VideoNormalActivity.class, intent).setup();

        Player player = ((PlayerView) video.get().findViewById(R.id.player)).getPlayer();
        // The asset path in the "video" extra must resolve to the raw resource trailer.
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.trailer), player.getCurrentMediaItem().playbackProperties.uri);
        // The seek extra of 1200 must put playback at 1200 ms or later.
        assertTrue(player.getCurrentPosition() >= 1200);
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        closeReleasesThePlayer(video, player);
    }
}
