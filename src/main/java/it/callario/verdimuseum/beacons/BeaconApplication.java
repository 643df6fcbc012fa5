/*
 * Sets up AltBeacon scanning when the process starts. initBeaconManager registers the beacon
 * layout from MDDConstants, a background power saver and a region bootstrap, and bindBeaconManager
 * then connects the manager to its service. Once the service is connected, onBeaconServiceConnect
 * installs a BeaconMonitorNotifier and starts monitoring a region that matches any beacon; that
 * notifier drives ranging. The bootstrap callbacks only log, and BeaconActivity calls
 * bindBeaconManager again once permissions and Bluetooth allow it.
 */
package it.callario.verdimuseum.beacons;

import android.app.Application;
import android.os.RemoteException;
import android.util.Log;

import it.callario.verdimuseum.core.MDDConstants;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

public class BeaconApplication extends Application implements BootstrapNotifier, BeaconConsumer {
    private static final String TAG = BeaconApplication.class.getSimpleName();

    private BeaconManager mBeaconManager;
    private RegionBootstrap mRegionBootstrap;
    private BackgroundPowerSaver mPowerSaver;

    @Override
    public void onCreate() {
        super.onCreate();

        initBeaconManager();
        bindBeaconManager();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unbindBeaconManager();
    }

    public void initBeaconManager() {
        Log.d(TAG, "initBeaconManager()");

        BeaconParser beaconParser = new BeaconParser().setBeaconLayout(MDDConstants.IBEACON_PARSER_LAYOUT);
        // Null identifiers make the region match every beacon the parser accepts.
        Region region = new Region("it.callario.verdimuseum.bootstrapRegion", null, null, null);

        // AltBeacon keeps one manager per application, so BeaconActivity gets this same object
        // through getBeaconManager.
        mBeaconManager = BeaconManager.getInstanceForApplication(this);
        mBeaconManager.getBeaconParsers().add(beaconParser);

        // Constructing the power saver is enough for AltBeacon to lower the scan frequency while
        // the app is in the background.
        mPowerSaver = new BackgroundPowerSaver(this);

        mRegionBootstrap = new RegionBootstrap(this, region);
    }

    public void resetBeaconManager() {
        Log.d(TAG, "resetBeaconManager()");
        // Removes every monitor and range notifier, including the one added in
        // onBeaconServiceConnect; monitoring itself keeps running.
        if (mBeaconManager != null) {
            mBeaconManager.removeAllMonitorNotifiers();
            mBeaconManager.removeAllRangeNotifiers();
        }
    }

    public void bindBeaconManager() {
        Log.d(TAG, "bindBeaconManager()");
        if (mBeaconManager != null) {
            // Binding leads to onBeaconServiceConnect once the scanning service is connected.
            mBeaconManager.bind(this);
        }
    }

    public void unbindBeaconManager() {
        Log.d(TAG, "unbindBeaconManager()");
        if (mBeaconManager != null) {
            mBeaconManager.unbind(this);
        }
    }

    @Override
    public void didEnterRegion(Region region) {
        Log.d(TAG, "bootstrap - didEnterRegion()");
    }

    @Override
    public void didExitRegion(Region region) {
        Log.d(TAG, "bootstrap - didExitRegion()");
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        Log.d(TAG, "bootstrap - didDetermineStateForRegion()");
    }

    @Override
    public void onBeaconServiceConnect() {
        // The notifier is added before monitoring starts, so it receives the first region state.
        mBeaconManager.addMonitorNotifier(new BeaconMonitorNotifier(mBeaconManager));
        Region region = new Region("it.callario.verdimuseum.monitoring_beacons_in_region", null, null, null);
        try {
            mBeaconManager.startMonitoringBeaconsInRegion(region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public BeaconManager getBeaconManager() {
        return mBeaconManager;
    }

}
