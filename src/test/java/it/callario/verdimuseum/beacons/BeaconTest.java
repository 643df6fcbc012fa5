package it.callario.verdimuseum.beacons;

import static it.callario.verdimuseum.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import it.callario.verdimuseum.TestServer;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;
import it.callario.verdimuseum.gui.activities.SplashScreenActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.distance.ModelSpecificDistanceCalculator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Beacons: monitoring, ranging, the in-app alert and the background notification. */
@RunWith(RobolectricTestRunner.class)
public class BeaconTest {

    /** The beacon of post 101 "Aida Room" in the stand-in's data. */
    private static final String AIDA_BEACON = "2F1BAB24-3BE3-4D5D-8FC3-18A44D7B09E2";
    /** RSSI at 1 m power -59 dBm, by the library's default distance model: about 2 m and about 80 m. */
    private static final int NEAR = -70;
    private static final int FAR = -126;

    private final App app = App.getInstance();
    private final ShadowApplication shadowApp = shadowOf(app);
    private BeaconManager manager;
    private ActivityController<MainActivity> main;

    /**
     * A new process on a device with Bluetooth LE: the beacon manager binds as App.onCreate does there (Robolectric
     * creates the app before a test can give it Bluetooth), then the first run downloads from the stand-in and
     * MainActivity is shown.
     */
    @Before
    public void openMainOnADeviceWithBluetooth() throws Exception {
        // App counts activities in static fields, which here outlive a test; a new process starts them at zero
        for (String counter : new String[] {"countStarted", "countStopped"}) {
            Field field = App.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(null, 0);
        }
        App.getVisibleNotifications().clear();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        app.bindBeaconManager();
        manager = app.getBeaconManager();
        // as the library's scan job does when it starts
        Beacon.setDistanceCalculator(new ModelSpecificDistanceCalculator(app, BeaconManager.getDistanceModelUpdateUrl()));

        TestServer.start();
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        waitFor(() -> splash.get().isFinishing(), 20000);
        Intent home = shadowApp.getNextStartedActivity();
        splash.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class, home).setup();
    }

    @After
    public void releaseTheBeaconManager() {
        // BeaconManager is one per process; the next test starts with no notifiers
        app.resetBeaconManager();
        app.unbindBeaconManager();
    }

    /** The library reports a state change of the monitored region to every monitor notifier. */
    private void regionState(int state) {
        Region region = manager.getMonitoredRegions().iterator().next();
        for (MonitorNotifier notifier : new ArrayList<>(manager.getMonitoringNotifiers())) {
            notifier.didDetermineStateForRegion(state, region);
            if (state == MonitorNotifier.INSIDE) {
                notifier.didEnterRegion(region);
            } else {
                notifier.didExitRegion(region);
            }
        }
    }

    /** One ranging pass seeing one beacon, reported for every ranged region to every range notifier. */
    private void range(String uuid, int rssi) {
        Beacon beacon = new Beacon.Builder().setId1(uuid).setId2("1").setId3("101").setTxPower(-59).setRssi(rssi).build();
        for (Region region : manager.getRangedRegions()) {
            for (RangeNotifier notifier : new ArrayList<>(manager.getRangingNotifiers())) {
                notifier.didRangeBeaconsInRegion(Collections.singletonList(beacon), region);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String pendingPostId() {
        return App.getUtilityPreferences().getString("postId", null);
    }

    @Test
    public void nearBeaconOnMainShowsTheAlertAndYesOpensItsPost() {
        regionState(MonitorNotifier.INSIDE);
        range(AIDA_BEACON, NEAR);

        MaterialDialog alert = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(alert.getContentView().getText().toString().contains("Aida Room"));
        alert.getActionButton(DialogAction.POSITIVE).performClick();

        Intent detail = shadowApp.getNextStartedActivity();
        assertEquals(PoiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID));
    }

    @Test
    public void sameBeaconWithinTenSecondsDoesNothing() {
        regionState(MonitorNotifier.INSIDE);
        range(AIDA_BEACON, NEAR);
        MaterialDialog alert = (MaterialDialog) ShadowDialog.getLatestDialog();
        alert.getActionButton(DialogAction.NEGATIVE).performClick();

        range(AIDA_BEACON, NEAR);

        assertSame(alert, ShadowDialog.getLatestDialog());
        assertFalse(alert.isShowing());
    }

    @Test
    public void farOrUnknownBeaconDoesNothing() {
        regionState(MonitorNotifier.INSIDE);
        range(AIDA_BEACON, FAR);
        range("0A0B0C0D-0000-1111-2222-333344445555", NEAR);

        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingTheRegionStopsRanging() {
        // entering reports both the state and the entry, twice here: one range notifier stays
        regionState(MonitorNotifier.INSIDE);
        regionState(MonitorNotifier.INSIDE);
        assertFalse(manager.getRangedRegions().isEmpty());
        assertEquals(1, manager.getRangingNotifiers().size());

        regionState(MonitorNotifier.OUTSIDE);

        assertTrue(manager.getRangedRegions().isEmpty());
        assertTrue(manager.getRangingNotifiers().isEmpty());
    }

    @Test
    public void inTheBackgroundTheNotificationOpensThePostOnce() throws Exception {
        // paused and resumed behind a translucent screen, then left
        main.pause().resume().pause().stop();
        regionState(MonitorNotifier.INSIDE);
        range(AIDA_BEACON, NEAR);

        assertEquals("101", pendingPostId());
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        notification.contentIntent.send();
        Intent splashIntent = shadowApp.getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splashIntent.getComponent().getClassName());

        Robolectric.buildActivity(SplashScreenActivity.class, splashIntent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Robolectric.buildActivity(MainActivity.class, shadowApp.getNextStartedActivity()).setup();

        Intent detail = shadowApp.getNextStartedActivity();
        assertEquals(PoiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID));
        assertEquals("", pendingPostId());
    }
}
