/*
 * Robolectric tests that open post detail screens the way a user does. The first run downloads
 * from the test server, MainActivity opens on a category's list, a row is tapped, and the test
 * builds the detail activity from the intent that the tap started. The helpers send real touch
 * events, lay lists out at a fixed size so that their rows exist, and find the fragment of the
 * selected tab in the tab container. Web pages are checked through the WebView shadow's last
 * loaded data or URL, and dialogs through ShadowDialog.
 */
package it.callario.verdimuseum.gui.activities;

import static it.callario.verdimuseum.TestServer.firstRun;
import static it.callario.verdimuseum.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.obreto.lib.data.storage.StorageUtility;

import it.callario.verdimuseum.MapRecorder;
import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDStorage;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.gui.components.CustomWebViewClient;
import it.callario.verdimuseum.gui.fragments.DetailImageGalleryFragment;
import it.callario.verdimuseum.gui.fragments.itinerary_detail_activity.DetailContentFragment;
import it.callario.verdimuseum.gui.fragments.itinerary_detail_activity.DetailIntroFragment;
import it.callario.verdimuseum.gui.fragments.itinerary_detail_activity.DetailMapFragment;
import it.callario.verdimuseum.model.PostRecord;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Opening a post, the detail intro, sharing, the detail tabs, the story, Spotify and the panorama grid. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /** The next screen the app started, skipping Dexter's permission screen that the main screen asks for. */
    private static Intent nextStarted() {
        // Each call removes one intent from the queue. Intents of the skipped package are dropped,
        // the first other intent ends the loop, and so does null once the queue is empty. An
        // intent with no component, such as a chooser or a view action, is returned as it is.
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() != null && next.getComponent().getClassName().startsWith("com.karumi"));
        return next;
    }

    /** Waits for the next started screen with the clock running (image loaders deliver after a delay). */
    private static Intent awaitStarted() {
        // A one-element array lets the lambda hand the intent back, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Advancing the looper's clock by 50 ms on each poll runs tasks posted with a delay;
            // idle alone would run only tasks that are already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The intent is stored at the moment it is removed from the queue, because a second
            // call would not see it again.
            return (next[0] = nextStarted()) != null;
        }, 10000);
        return next[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view, float x, float y) {
        // Down and up share the same down time and come 10 ms apart, which the view takes as a tap
        // at (x, y) in its own coordinates.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click on ACTION_UP, so the looper must run before the click takes
        // effect.
        idle();
    }

    private static void tap(View view) {
        // The point (1, 1) falls inside any view larger than one pixel.
        tap(view, 1, 1);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // The views get no layout pass on their own here. An exact 1000 by 4000 measure and layout
        // binds the rows that fit, so findViewByPosition and getChildAt find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static void tapRow(RecyclerView list, int position) {
        View row = laidOut(list).getLayoutManager().findViewByPosition(position);
        // The tap goes to the list at the row's centre, so the list dispatches it to the row as it
        // would on a device.
        tap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    private static View tab(Activity detail, int position) {
        // Tab.view is the tab's own view, so tapping it goes through the same click handling a
        // user's touch does.
        return ((TabLayout) detail.findViewById(R.id.details_tab)).getTabAt(position).view;
    }

    /** The intent a tap on a row of the category screen's list starts. */
    private static Intent openFromList(String categoryId, int row) throws Exception {
        // EXTRA_SECTION opens MainActivity straight on that category's list; the tests below use
        // the categories "2", "4", "8" and "9".
        Intent main = firstRun().putExtra(MainActivity.EXTRA_SECTION, categoryId);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        // The setup above did not lay the list out, so tapRow lays it out first.
        tapRow(activity.findViewById(R.id.list_recycler_view), row);
        return nextStarted();
    }

    private static <T extends Activity> T open(Class<T> detail, String categoryId, int row) throws Exception {
        return Robolectric.buildActivity(detail, openFromList(categoryId, row)).setup().get();
    }

    private static PoiDetailActivity aidaRoom() throws Exception {
        return open(PoiDetailActivity.class, "2", 0);
    }

    private static Fragment shown(FragmentActivity detail) {
        // Returns null when no fragment is in the container, as on a screen opened with an unknown
        // post id.
        return detail.getSupportFragmentManager().findFragmentById(R.id.detailTabsContainer);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String html(View root, int webViewId) {
        // The fragments load their HTML with loadDataWithBaseURL, so the data of the shadow's last
        // such call is the page text.
        return shadowOf((WebView) root.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void museumRowOpensThePoiDetailWithItsIntro() throws Exception {
        Intent intent = openFromList("2", 0);
        // Row 0 of category "2" is post 101, the post the helper aidaRoom opens.
        assertEquals("101", intent.getStringExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID));
        PoiDetailActivity detail = Robolectric.buildActivity(PoiDetailActivity.class, intent).setup().get();

        assertEquals("Aida Room", text(detail, R.id.textView_detailTitle));
        assertEquals("Costumes, sketches and letters of the opera written for Cairo.", text(detail, R.id.textView_detailAbstract));
        assertEquals("Piazza Verdi 1\n43011 Busseto\nItaly", text(detail, R.id.textView_detailAddress));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageView_certification).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageView_arVideo).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageView_panorama).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.imageView_360Video).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.imageView_spotify).getVisibility());
        ImageView image = detail.findViewById(R.id.imageView_detail);
        // The image arrives asynchronously, so the test polls for it and fails after 10 s.
        waitFor(() -> image.getDrawable() != null, 10000);
    }

    @Test
    public void itineraryRowOpensTheItineraryDetailWithItsIntro() throws Exception {
        Intent intent = openFromList("4", 0);
        assertEquals(ItineraryDetailActivity.class.getName(), intent.getComponent().getClassName());
        ItineraryDetailActivity detail = Robolectric.buildActivity(ItineraryDetailActivity.class, intent).setup().get();

        assertEquals("Verdi Walk", text(detail, R.id.textView_detailTitle));
        assertEquals("Piazza Verdi\n43011 Busseto\nItaly", text(detail, R.id.textView_detailAddress));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageView_spotify).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.imageView_arVideo).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.imageView_panorama).getVisibility());

        // an id of no post opens an empty screen
        assertNull(shown(Robolectric.buildActivity(ItineraryDetailActivity.class, new Intent(intent).putExtra("it.callario.trignosinello.POST_ID", "999")).setup().get()));
    }

    @Test
    public void donorWithoutCoordinatesOrPhotosHasThoseTabsDisabled() throws Exception {
        ItineraryDetailActivity detail = open(ItineraryDetailActivity.class, "8", 0);

        // A tab with no content is drawn at half alpha. A delta of 0 asks for exactly 0.5.
        assertEquals(0.5f, tab(detail, 0).getAlpha(), 0);
        assertEquals(0.5f, tab(detail, 2).getAlpha(), 0);
        tap(tab(detail, 0));
        // The taps on the two disabled tabs change nothing: the intro stays shown and no screen is
        // started.
        tap(tab(detail, 2));
        assertTrue(shown(detail) instanceof DetailIntroFragment);
        assertNull(nextStarted());
        tap(tab(detail, 1));
        assertTrue(shown(detail) instanceof DetailContentFragment);
        // The content tab still works and shows the donor's text.
        assertTrue(html(shown(detail).getView(), R.id.webView).contains("twelve stage costumes"));
    }

    @Test
    public void shareOffersAChooserWithTheTextLinkAndImage() throws Exception {
        PoiDetailActivity detail = aidaRoom();

        tap(detail.findViewById(R.id.shareButton));
        // the image loader holds its target weakly: a collection while the image loads loses no share
        System.gc();
        // The chooser starts only after the image loader has delivered and the image is written,
        // so the test waits with the clock running.
        Intent chooser = awaitStarted();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Aida Room\n\nCostumes"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.museum-trail.example/en/detail/sala-aida/"));
        // The stream extra points at a file that was actually written, with bytes in it.
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void mapTabShowsTheRelatedPoisAndNavigates() throws Exception {
        ItineraryDetailActivity detail = open(ItineraryDetailActivity.class, "4", 0);
        // Tab 0 of an itinerary is the map. onMapReady is called by hand with the recorder's map,
        // so the markers can be read back.
        tap(tab(detail, 0));
        MapRecorder map = new MapRecorder();

        ((DetailMapFragment) shown(detail)).onMapReady(map.map());

        // The related POIs come first and the itinerary's own marker comes last, here at index 2.
        assertEquals("Aida Room", map.markers.get(0).getTitle());
        assertEquals(44.9772, map.markers.get(1).getPosition().latitude, 1e-9);
        assertEquals("Verdi Walk", map.markers.get(2).getTitle());
        map.clickInfoWindow(2);
        Intent navigation = nextStarted();
        // The info window of the itinerary's marker starts map navigation to its coordinates,
        // while a POI's window opens that POI's detail.
        assertEquals(Uri.parse("google.navigation:q=44.9780,10.0430"), navigation.getData());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        map.clickInfoWindow(0);
        assertEquals("101", nextStarted().getStringExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID));

        // a related POI without coordinates gets no marker, the others still do
        PostRecord aida = MDDService.getPostData("101").get(0);
        // The blank latitude is saved to the table, so the second onMapReady reads the changed
        // record.
        aida.customFieldRecord.latitude = "";
        aida.customFieldRecord.save();
        MapRecorder again = new MapRecorder();
        ((DetailMapFragment) shown(detail)).onMapReady(again.map());
        // Exactly one marker fewer, and the itinerary's marker stays last.
        assertEquals(map.markers.size() - 1, again.markers.size());
        assertEquals("Verdi Walk", again.markers.get(again.markers.size() - 1).getTitle());
    }

    @Test
    public void galleryTabShowsOneDotPerAttachment() throws Exception {
        PoiDetailActivity detail = aidaRoom();

        // On a POI, tab 2 starts GalleryActivity instead of showing a fragment.
        tap(tab(detail, 2));
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, nextStarted()).setup();
        idle();
        // recreated (a rotation), the gallery keeps its photos; the pages belong to the gallery, not the screen
        GalleryActivity gallery = controller.recreate().get();
        idle();

        // Three attachments give three dots and three pages.
        assertEquals(3, ((ViewGroup) gallery.findViewById(R.id.ll_dots)).getChildCount());
        assertEquals(3, ((ViewPager) gallery.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The check fails if page fragments were put back into the activity's fragment manager
        // after the recreation.
        assertTrue(gallery.getSupportFragmentManager().getFragments().stream().noneMatch(page -> page instanceof DetailImageGalleryFragment));
    }

    @Test
    public void linksTabOpensTheBrowserAndTheRelatedDetails() throws Exception {
        PoiDetailActivity detail = aidaRoom();
        tap(tab(detail, 3));
        RecyclerView links = shown(detail).getView().findViewById(R.id.info_recycler_view);

        // rows: 2 links, 1 multimedia, itineraries header, Verdi Walk, POIs header, the theatre
        tapRow(links, 0);
        // A link row starts a view intent for the link's URL.
        assertEquals(Uri.parse("http://www.client.example/orari"), nextStarted().getData());
        tapRow(links, 4);
        // An itinerary row passes its id under the POST_ID key, while a POI row uses the POI id
        // extra.
        assertEquals("201", nextStarted().getStringExtra("it.callario.trignosinello.POST_ID"));
        tapRow(links, 6);
        assertEquals("102", nextStarted().getStringExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID));
    }

    @Test
    public void podcastPlaysAndBecomesFavouriteOnceDownloaded() throws Exception {
        PoiDetailActivity detail = aidaRoom();
        tap(tab(detail, 4));
        RecyclerView podcasts = shown(detail).getView().findViewById(R.id.recyclerView_podcastPhotos);

        // The list must be laid out before getChildAt(0) can return the first row.
        tap(laidOut(podcasts).getChildAt(0).findViewById(R.id.playPodcast));
        Intent play = nextStarted();
        // Before any download, the player gets the remote URL of the audio.
        assertTrue(play.getStringExtra("uri").endsWith("/files/audio/podcast.mp3"));
        ActivityController<PodcastActivity> player = Robolectric.buildActivity(PodcastActivity.class, play).setup();
        assertEquals("Aida, the origins", text(player.get(), R.id.podcastTitle));
        // The playback thread is taken before the player is destroyed, so the join can show that
        // destroying the screen released the player and ended its thread.
        Thread playback = ((ExoPlayer) ((PlayerView) player.get().findViewById(R.id.player)).getPlayer()).getPlaybackLooper().getThread();
        player.pause().stop().destroy();
        playback.join(5000);
        assertFalse(playback.isAlive());

        // cancelled while it runs, the download marks nothing
        podcasts.getChildAt(0).findViewById(R.id.podcastFavorite).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The looper runs 50 times with 20 ms pauses, about 1 s, which is time enough for a
        // finishing download to store a favourite.
        for (int i = 0; i < 50; i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(StorageUtility.getListObject("FAVORITES", String.class).isEmpty());

        // A tap this time lets the download run to the end. The test waits until the favourite is
        // stored.
        tap(podcasts.getChildAt(0).findViewById(R.id.podcastFavorite));
        waitFor(() -> !StorageUtility.getListObject("FAVORITES", String.class).isEmpty(), 10000);
        // The stored entry is a path relative to the app's storage root.
        File file = new File(MDDStorage.getRootDirPath(detail), (String) StorageUtility.getListObject("FAVORITES", String.class).get(0));
        assertTrue(file.length() > 0);
        tap(laidOut(podcasts).getChildAt(0).findViewById(R.id.playPodcast));
        // Once the file is downloaded, play hands the local path to the player instead of the URL.
        assertEquals(file.getPath(), nextStarted().getStringExtra("uri"));
        // A tap on a downloaded favourite deletes the file and removes the entry.
        tap(podcasts.getChildAt(0).findViewById(R.id.podcastFavorite));
        assertFalse(file.exists());
        assertTrue(StorageUtility.getListObject("FAVORITES", String.class).isEmpty());
    }

    @Test
    public void socialTabShowsThePostsOfTheHashtag() throws Exception {
        ItineraryDetailActivity detail = open(ItineraryDetailActivity.class, "4", 0);

        // Tab 5 is the social stream. Its adapter is set only after the posts are fetched, so the
        // test waits for it.
        tap(tab(detail, 5));

        RecyclerView stream = detail.findViewById(R.id.social_recycler_view);
        waitFor(() -> stream.getAdapter() != null, 10000);
        assertEquals(2, stream.getAdapter().getItemCount());
    }

    @Test
    public void storyRowShowsItsContentAndHashtag() throws Exception {
        ItineraryDetailActivity detail = open(ItineraryDetailActivity.class, "9", 0);

        // A story row opens an itinerary screen that shows the story's hashtag and content.
        assertEquals("#giovaneverdi", text(detail, R.id.story_tweet_hashtag));
        // The story's web view is part of the activity's layout and not of a tab fragment, so the
        // search starts at the content root.
        assertTrue(html(detail.findViewById(android.R.id.content), R.id.story_tweet_content).contains("village church organ"));
    }

    @Test
    public void spotifyTabLoadsThePageThroughTheClient() throws Exception {
        ItineraryDetailActivity detail = open(ItineraryDetailActivity.class, "4", 0);

        // The loading dialog stays open and the page hidden until the page reports that it has
        // finished.
        tap(detail.findViewById(R.id.imageView_spotify));
        WebView page = shown(detail).getView().findViewById(R.id.webView);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("https://open.spotify.com/embed/playlist/0VerdiMuseumWalk000000", shadowOf(page).getLastLoadedUrl());
        assertTrue(loading.isShowing());
        assertEquals(View.INVISIBLE, page.getVisibility());

        CustomWebViewClient client = (CustomWebViewClient) shadowOf(page).getWebViewClient();
        // the web engine reports the page loaded
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Once the page finishes, the dialog closes and the page is shown.
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, page.getVisibility());
        // A URL in the app's own scheme is handed to the system as a view intent, while an https
        // embed URL stays in the web view.
        assertTrue(client.shouldOverrideUrlLoading(page, "spotify:playlist:0VerdiMuseumWalk000000"));
        assertEquals(Uri.parse("spotify:playlist:0VerdiMuseumWalk000000"), nextStarted().getData());
        assertFalse(client.shouldOverrideUrlLoading(page, "https://open.spotify.com/embed/track/1"));
    }

    @Test
    public void spotifyLoadErrorOffersRetry() throws Exception {
        // Row 1 of category "2" is a POI that has the playlist page.
        PoiDetailActivity detail = open(PoiDetailActivity.class, "2", 1);
        tap(detail.findViewById(R.id.imageView_spotify));
        WebView page = shown(detail).getView().findViewById(R.id.webView);
        WebViewClient client = shadowOf(page).getWebViewClient();

        // the web engine reports a failed load of the page
        loadError(client, page, true);
        // After a main-frame error, a finished load shows the error dialog with the network error
        // text, and the page stays hidden.
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        MaterialDialog error = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.network_error), error.getContentView().getText().toString());
        assertEquals(View.INVISIBLE, page.getVisibility());

        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        // The positive button retries, and the loading dialog shows again.
        error.getActionButton(DialogAction.POSITIVE).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // the retry loads the page, though a part of it (a request not for the main frame) fails
        loadError(client, page, false);
        idle();
        // An error on a request that is not for the main frame opens no new dialog: the loading
        // dialog closes and the page is shown.
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    private static void loadError(WebViewClient client, WebView page, boolean mainFrame) {
        // The proxy answers getUrl with the last loaded URL and every other method with mainFrame.
        // This holds only while the client calls getUrl and boolean methods such as
        // isForMainFrame.
        client.onReceivedError(page, (WebResourceRequest) Proxy.newProxyInstance(DetailTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("getUrl") ? Uri.parse(shadowOf(page).getLastLoadedUrl()) : mainFrame), new WebResourceError() {
            // The error the client receives is a failed host lookup.
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
    }

    @Test
    public void panoramaGridDownloadsThePanoramaAndOpensTheViewer() throws Exception {
        ActivityController<PoiDetailActivity> controller = Robolectric.buildActivity(PoiDetailActivity.class, openFromList("2", 0)).setup();
        // The first tap opens the panorama grid before the recreation.
        tap(controller.get().findViewById(R.id.imageView_panorama));
        // recreated (a rotation), the screen comes back with the post's intro
        PoiDetailActivity detail = controller.recreate().get();
        idle();
        // After the recreation the intro is back, so the grid must be opened again.
        tap(detail.findViewById(R.id.imageView_panorama));

        tapRow(detail.findViewById(R.id.recyclerView_panoPhotos), 0);
        // The viewer starts only after the panorama is downloaded, so the test waits with the
        // clock running.
        Intent viewer = awaitStarted();

        assertEquals("it.callario.verdimuseum.vr.BitmapPlayerActivity", viewer.getComponent().getClassName());
        File pano = MDDUtility.getFile("pano-sala.jpg");
        // The viewer gets the local path of the downloaded file, and the file has bytes in it.
        assertEquals(pano.getPath(), viewer.getStringExtra("panoPath"));
        assertTrue(pano.length() > 0);
        assertEquals("Aida Room", viewer.getStringExtra("featureTitle"));
        // getIntExtra falls back to 0, so a missing extra fails these checks.
        assertEquals(R.color.white, viewer.getIntExtra("categoryColor", 0));
        assertEquals(2, viewer.getIntExtra("interactionMode", 0));
    }
}
