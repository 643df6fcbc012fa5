/*
 * Turns monitoring events into ranging. Entering a region, or an inside state, starts ranging with
 * a new BeaconRangeNotifier; exiting, or an outside state, stops ranging and removes that
 * notifier. It shares the BeaconManager passed in by BeaconApplication and keeps the current range
 * notifier in a field, so a later start or stop can remove it.
 */
package it.callario.verdimuseum.beacons;

import android.os.RemoteException;
import android.util.Log;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;

public class BeaconMonitorNotifier implements MonitorNotifier {
    private static final String TAG = BeaconMonitorNotifier.class.getSimpleName();

    private BeaconManager mBeaconManager;
    private BeaconRangeNotifier mRangeNotifier;
    // Ranging uses its own fixed wildcard region; the region arguments are not used for it.
    private final Region mRangingRegion = new Region("it.sister.geoif.monitoring_beacons_in_region", null, null, null);

    public BeaconMonitorNotifier(BeaconManager beaconManager) {
        mBeaconManager = beaconManager;
    }

    @Override
    public void didEnterRegion(Region region) {
        Log.d(TAG, "didEnterRegion()");
        startRangeNotifier(region);
    }

    @Override
    public void didExitRegion(Region region) {
        Log.d(TAG, "didExitRegion()");
        stopRangeNotifier(region);
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        Log.d(TAG, "didDetermineStateForRegion()");
        // Other state values are ignored. The inside case can arrive together with didEnterRegion
        // for the same entry, which is why startRangeNotifier swaps out the notifier instead of
        // stacking a second one.
        switch (state) {
            case MonitorNotifier.OUTSIDE:
                Log.d(TAG, "OUTSIDE");
                stopRangeNotifier(region);
                break;
            case MonitorNotifier.INSIDE:
                Log.d(TAG, "INSIDE");
                startRangeNotifier(region);
                break;
        }
    }

    private void startRangeNotifier(Region region) {
        Log.d(TAG, "startRangeNotifier()");

        try {
            // Each start replaces the notifier of an earlier start, so only one is ever added.
            mBeaconManager.removeRangeNotifier(mRangeNotifier);
            mRangeNotifier = new BeaconRangeNotifier(mBeaconManager);
            // Ranging starts before the new notifier is added. Start and stop use the same fixed
            // region, so stop always ends what start began.
            mBeaconManager.startRangingBeaconsInRegion(mRangingRegion);
            mBeaconManager.addRangeNotifier(mRangeNotifier);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void stopRangeNotifier(Region region) {
        Log.d(TAG, "stopRangeNotifier()");

        try {
            mBeaconManager.stopRangingBeaconsInRegion(mRangingRegion);
            // The field still holds the removed notifier, and the next start removes it again
            // before replacing it.
            mBeaconManager.removeRangeNotifier(mRangeNotifier);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
