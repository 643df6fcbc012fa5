/*
 * Robolectric tests for the main screen. Each test builds MainActivity from an intent based on
 * TestServer.firstRun, then works it through helpers that tap drawer items, tabs, list rows and
 * buttons. After each action the helpers run the main looper, so fragment transactions and posted
 * callbacks finish before the assertions read views. Launched screens are checked by taking
 * entries from the ShadowApplication's queue of started activities. The only state the helpers
 * share is the field main, which start sets.
 */
package it.callario.verdimuseum.gui.activities;

import static it.callario.verdimuseum.TestServer.firstRun;
import static it.callario.verdimuseum.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.obreto.lib.data.storage.StorageUtility;
import com.orm.SugarRecord;

import it.callario.verdimuseum.ARCore.ARActivity;
import it.callario.verdimuseum.MapRecorder;
import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.gui.fragments.main_activity.CategoryFragment;
import it.callario.verdimuseum.gui.fragments.main_activity.HomeFragment;
import it.callario.verdimuseum.gui.fragments.main_activity.SettingsFragment;
import it.callario.verdimuseum.gui.fragments.poi_detail_activity.PoiDetailSocialStreamFragment;
import it.callario.verdimuseum.model.CategoryRecord;
import it.callario.verdimuseum.model.PodcastRecord;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The drawer, sections, home, category tabs, search, settings, donations and favourites. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Records every activity the app starts, in order; getNextStartedActivity removes the oldest
     * entry, so each read consumes one launch and a later read sees the next.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private MainActivity main;

    /**
     * setup() drives the activity through create, start, resume and visible; idle() then runs the
     * work those steps queued, such as fragment commits, so views exist before the test reads
     * them.
     */
    private void start(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
    }

    /**
     * Runs each task queued on the main looper that is due at the current clock time; delayed
     * tasks stay queued until the clock is advanced.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the container holds no fragment, which the section test expects for
     * sections 77 and 300.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_framelayout);
    }

    private NavigationView drawer() {
        return main.findViewById(R.id.nav_view);
    }

    /**
     * performIdentifierAction dispatches the item as if it had been chosen from the menu, so it
     * reaches the activity's navigation handling. The cast is unchecked, so a wrong T fails only
     * where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T tapDrawerItem(int id) {
        drawer().getMenu().performIdentifierAction(id, 0);
        idle();
        return (T) shown();
    }

    /**
     * Clicks the tab's own view rather than selecting the tab in code, so the TabLayout's click
     * path runs as it would on a real tap; a position with no tab throws a NullPointerException.
     */
    private void tapTab(CategoryFragment category, int position) {
        ((TabLayout) category.getView().findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        idle();
    }

    /**
     * Forces a measure and layout at a fixed 1000 by 2000 pixels, so the layout manager creates
     * row views the tests can find and touch.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    private static void tapRow(RecyclerView list, int position) {
        layout(list);
        // This is null if the position was not laid out within the 2000-pixel height, and the
        // touch below would then throw.
        View row = list.getLayoutManager().findViewByPosition(position);
        long time = SystemClock.uptimeMillis();
        // Sends a down and an up at the same time and point, 10 pixels inside the row's top-left
        // corner, so the gesture is a tap on that row and not a drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, row.getLeft() + 10, row.getTop() + 10, 0));
        }
        idle();
    }

    private Intent started(Class<?> activity) {
        Intent intent = app.getNextStartedActivity();
        // Fails with a NullPointerException if no activity was started, and with an assertion
        // error if the next one started is of another class.
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogContent() {
        // Casts the most recently shown dialog, so this throws if that dialog is not a
        // MaterialDialog.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    private static void goOffline() {
        // With no active network info, any connectivity check the app makes finds no network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void drawerListsTheCategoriesAndEachItemOpensItsScreen() throws Exception {
        start(firstRun());
        main.ico_navbar_menu.performClick();
        // The drawer slides in on frames Robolectric does not draw: let the slide end as the next frame would.
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawerLayout.computeScroll();
        idle();

        assertTrue(drawerLayout.isDrawerOpen(drawer()));
        // The expected drawer order is four categories, then favourites (400) and settings (200).
        // The third assertion requires an icon on every item except settings; for id 200 it
        // expects the icon to be null.
        int[] ids = {2, 4, 9, 8, 400, 200};
        String[] titles = {"Museum", "Itineraries", "Stories", "Donors", text(R.string.action_favorite), text(R.string.action_settings)};
        for (int i = 0; i < ids.length; i++) {
            MenuItem item = drawer().getMenu().getItem(i);
            assertEquals(ids[i], item.getItemId());
            assertEquals(titles[i], item.getTitle().toString());
            assertEquals(ids[i] != 200, item.getIcon() != null);
        }

        // Item 9 opens the Stories category. A tap on the header then returns to the home screen.
        assertEquals("Stories", this.<CategoryFragment>tapDrawerItem(9).getCategory());
        drawer().getHeaderView(0).performClick();
        idle();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void sectionExtraOpensItsScreenAndAPendingBeaconPostOpensThePost() throws Exception {
        Intent intent = firstRun();
        // Sections 200 and 9 show the settings and a category screen. Sections 77 and 300 leave
        // the container empty. The first activity started across the four launches must be
        // ARActivity with type "Local".
        String[] sections = {"200", "9", "77", "300"};
        Class<?>[] screens = {SettingsFragment.class, CategoryFragment.class, null, null};
        for (int i = 0; i < sections.length; i++) {
            // Copying the intent leaves the firstRun intent without a section extra, so it can be
            // reused at the later start.
            start(new Intent(intent).putExtra(MainActivity.EXTRA_SECTION, sections[i]));
            assertEquals(screens[i], shown() == null ? null : shown().getClass());
        }
        assertEquals("Local", started(ARActivity.class).getStringExtra("type"));

        // commit() writes synchronously, so the pending post id is stored before the activity
        // starts and reads it. Once the post is opened the value is left as "", not removed.
        App.getUtilityPreferences().edit().putString("postId", "101").commit();
        start(intent);
        assertEquals("101", started(PoiDetailActivity.class).getStringExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID));
        assertEquals("", App.getUtilityPreferences().getString("postId", null));
    }

    @Test
    public void homeButtonsOpenItinerariesStoriesAndAllPosts() throws Exception {
        start(firstRun());
        int[] buttons = {R.id.btn_itinerary, R.id.btn_story, R.id.btn_explore};
        String[] titles = {"Itineraries", "Stories", text(R.string.esplora_nelle_vicinanze)};
        int[] sizes = {1, 1, 5};
        for (int i = 0; i < buttons.length; i++) {
            // Each button is tapped from a fresh home screen, because the previous tap replaced
            // home with a category.
            main.replaceHomeFragment();
            idle();
            shown().getView().findViewById(buttons[i]).performClick();
            idle();
            CategoryFragment category = (CategoryFragment) shown();
            assertEquals(titles[i], category.getCategory());
            // The expected counts are one itinerary, one story and five posts for exploring
            // nearby, matching the server's test data.
            assertEquals(sizes[i], category.getPosts().size());
        }
    }

    @Test
    public void listRowsOpenTheDetailOfTheirPost() throws Exception {
        // recreated (a rotation), the category screen's list still shows its posts
        main = Robolectric.buildActivity(MainActivity.class, firstRun().putExtra(MainActivity.EXTRA_SECTION, "2")).setup().recreate().get();
        idle();
        CategoryFragment museum = (CategoryFragment) shown();
        // Row 1 must open the detail of the post at index 1 of the fragment's own list, so a
        // mismatch between rows and posts shows here.
        tapRow(museum.getView().findViewById(R.id.list_recycler_view), 1);
        Intent poi = started(PoiDetailActivity.class);
        assertEquals(museum.getPosts().get(1).postId, poi.getStringExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID));

        // In the Stories category, row 0 opens an itinerary screen instead, with post 301 under
        // that extra key.
        tapRow(this.<CategoryFragment>tapDrawerItem(9).getView().findViewById(R.id.list_recycler_view), 0);
        assertEquals("301", started(ItineraryDetailActivity.class).getStringExtra("it.callario.trignosinello.POST_ID"));
    }

    @Test
    public void mapTabOpensAndOnMapReadyMarksThePositionedPostsWhoseInfoWindowOpensTheDetail() throws Exception {
        start(firstRun());
        CategoryFragment museum = tapDrawerItem(2);
        // Tab 1 holds the map, which is found by the tag string from resources.
        tapTab(museum, 1);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(text(R.string.tag_tab_map_fragment)) instanceof SupportMapFragment);

        MapRecorder map = new MapRecorder();
        // onMapReady is called by hand with MapRecorder's map. Its recorded markers must be
        // exactly these two titles, in this order.
        main.onMapReady(map.map());

        assertEquals(List.of("Aida Room", "Giuseppe Verdi Theatre"), map.markers.stream().map(MarkerOptions::getTitle).collect(Collectors.toList()));
        // The info window of the second marker opens post 102.
        map.clickInfoWindow(1);
        assertEquals("102", started(PoiDetailActivity.class).getStringExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID));
    }

    @Test
    public void socialTabListsTheAppsSocialStream() throws Exception {
        start(firstRun());
        // Tab 2 holds the social stream.
        tapTab(tapDrawerItem(2), 2);
        Fragment social = main.getSupportFragmentManager().findFragmentById(R.id.category_container);
        RecyclerView list = ((PoiDetailSocialStreamFragment) social).getView().findViewById(R.id.social_recycler_view);
        // The adapter is set some time after the tap, so the test polls through waitFor with a
        // limit of 10000.
        waitFor(() -> list.getAdapter() != null, 10000);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void offlineCategoryShowsTheSnackbarWhoseInfoOpensTheDialog() throws Exception {
        start(firstRun());
        // The network is removed before the category opens, so the fragment finds no connection
        // when it is created and shows the snackbar.
        goOffline();
        View bar = tapDrawerItem(2).getView().findViewById(R.id.fragment_category_coordinator_layout);

        assertEquals(text(R.string.network_connection_not_available), textOf(bar, com.google.android.material.R.id.snackbar_text));
        bar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        assertEquals(text(R.string.network_info_dialog_content), dialogContent());
    }

    @Test
    public void searchSuggestsTitleExcerptAndLocalityMatchesAndOpensThePost() throws Exception {
        start(firstRun());
        tapDrawerItem(2);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Opening the search action puts a suggestions fragment in category_container; the list
        // and the placeholder are read from it.
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        idle();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        Fragment suggestions = main.getSupportFragmentManager().findFragmentById(R.id.category_container);
        RecyclerView list = suggestions.getView().findViewById(R.id.suggestions_rv);
        View placeholder = suggestions.getView().findViewById(R.id.linearLayout_placeholderContainer);

        // Each query waits for its own count: "walk" gives 1, "busseto" 3 and "cairo" 1. count is
        // copied to a local because the lambda needs an effectively final value.
        String[] words = {"walk", "busseto", "cairo"}; // a title, a locality, an excerpt
        int[] found = {1, 3, 1};
        for (int i = 0; i < words.length; i++) {
            search.setQuery(words[i], false);
            int count = found[i];
            waitFor(() -> list.getAdapter().getItemCount() == count, 5000);
        }
        // The row tapped is the only match for "cairo", which is post 101; this check reads the
        // started intent without checking its class.
        tapRow(list, 0);
        assertEquals("101", app.getNextStartedActivity().getStringExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID));

        // no match after results: the list is told that its rows are gone
        boolean[] changed = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // An empty query must both show the placeholder and notify a whole-data change; either one
        // alone keeps waitFor polling until it times out.
        search.setQuery("", false);
        waitFor(() -> placeholder.getVisibility() == View.VISIBLE && changed[0], 5000);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void settingsShowVersionAndDateAndForceUpdateRebuildsTheDrawer() throws Exception {
        Intent intent = firstRun();
        // Category 8 is deleted from the local records before start, so the drawer has 5 items.
        // The forced update fetches again and rebuilds the drawer with 6.
        SugarRecord.deleteAll(CategoryRecord.class, "category_id = ?", "8");
        start(intent);
        assertEquals(5, drawer().getMenu().size());
        View settings = tapDrawerItem(200).getView();

        assertEquals("1.0", textOf(settings, R.id.txt_app_version));
        assertEquals(main.getLatestUpdate(), textOf(settings, R.id.txt_latest_download));
        settings.findViewById(R.id.btn_force_update).performClick();
        // The update runs asynchronously, so the test waits up to 20000 for the success dialog
        // before counting the drawer items.
        waitFor(() -> text(R.string.success_content_text).equals(dialogContent()), 20000);
        assertEquals(6, drawer().getMenu().size());

        // Offline, the same button shows the error dialog after one looper pass, with no waiting.
        goOffline();
        settings.findViewById(R.id.btn_force_update).performClick();
        idle();
        assertEquals(text(R.string.error_content_text), dialogContent());
    }

    @Test
    public void donationsButtonsOpenTheDonorPageAndTheDonorsCategory() throws Exception {
        // Section 100 opens the donations screen.
        start(new Intent(firstRun()).putExtra(MainActivity.EXTRA_SECTION, "100"));
        View donations = shown().getView();

        donations.findViewById(R.id.button_become_donor).performClick();
        Intent page = app.getNextStartedActivity();
        // The donor page opens as an ACTION_VIEW intent for the constant URL, not as an app
        // screen.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(MDDConstants.URL_BECOME_DONOR, page.getDataString());
        donations.findViewById(R.id.button_discover_donors).performClick();
        idle();
        // Discovering donors replaces the donations screen with the Donors category.
        assertEquals("Donors", ((CategoryFragment) shown()).getCategory());
    }

    @Test
    public void favouritesListAStoredPodcastAndRemovingItEmptiesTheList() throws Exception {
        Intent intent = firstRun();
        PodcastRecord podcast = SugarRecord.listAll(PodcastRecord.class).get(0);
        // The favourites are stored under "FAVORITES" before start, so the favourites screen reads
        // this one podcast id when it is created.
        StorageUtility.setListObject("FAVORITES", new ArrayList<>(List.of(podcast.podcastId)));
        start(intent);
        View view = tapDrawerItem(400).getView();
        RecyclerView list = view.findViewById(R.id.recyclerView_podcastPhotos);
        // Lays out the list so getChildAt(0) returns the row for the stored podcast.
        layout(list);

        assertEquals(podcast.titolo, textOf(list.getChildAt(0), R.id.podcastTitle));
        assertEquals(View.GONE, view.findViewById(R.id.noFavorites).getVisibility());
        // Tapping the row's favourite control removes the podcast, which empties the adapter and
        // shows the noFavorites view.
        list.getChildAt(0).findViewById(R.id.podcastFavorite).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view.findViewById(R.id.noFavorites).getVisibility());
    }
}
