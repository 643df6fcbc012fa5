/*
 * Picks the nearest ranged beacon on each pass and hands it to a task on the main thread, which
 * looks up its post and notifies at most once per BEACON_MAX_VALIDITY for that post.
 * didRangeBeaconsInRegion writes mClosestBeacon and posts mRunnable. The runnable reads the field
 * when it runs, so if a later pass replaced the beacon first, both posted runs see the newer one.
 */
package it.callario.verdimuseum.beacons;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.model.PostRecord;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class BeaconRangeNotifier implements RangeNotifier {

    private static final String TAG = BeaconRangeNotifier.class.getSimpleName();

    private BeaconManager mBeaconManager;
    private Beacon mClosestBeacon;
    private Handler mHandler;
    private Runnable mRunnable;

    public BeaconRangeNotifier(BeaconManager beaconManager) {
        mBeaconManager = beaconManager;
        // Main looper, because BeaconNotification.notify may build and show a dialog, which needs
        // the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mRunnable = new Runnable() {
            @Override
            public void run() {
                long now = new Date().getTime();
                PostRecord postRecord = MDDService.getPost(mClosestBeacon);
                if (postRecord != null) {
                    // Example: with BEACON_MAX_VALIDITY 10000 and now 25000, a post last scanned
                    // at 12000 is older than 15000 and notifies. A pass at 30000 skips it, since
                    // 25000 is not below 20000. The time is saved before notify, so the throttle
                    // holds even when notify shows nothing.
                    if (postRecord.beaconLastScan < (now - MDDConstants.BEACON_MAX_VALIDITY)) {
                        Log.d(TAG, "Update beacon last scan");
                        postRecord.beaconLastScan = now;
                        postRecord.save();
                        BeaconNotification.notify(postRecord);
                    }
                }
            }
        };
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        Log.d(TAG, "Beacons in region = " + beacons.size());
        // An empty pass keeps the previous mClosestBeacon. The nearest beacon is found apart and
        // only one within the distance is handed to the posted task.
        if (beacons.size() > 0) {
            Iterator<Beacon> iterator = beacons.iterator();
            Beacon closestBeacon = null;
            while (iterator.hasNext()) {
                Beacon beacon = iterator.next();
                // Strict less-than keeps the first of equally distant beacons.
                if (closestBeacon == null || beacon.getDistance() < closestBeacon.getDistance()) {
                    closestBeacon = beacon;
                }
            }
            if (closestBeacon != null) {
                Log.d(TAG, "Closest beacon UUID = " + closestBeacon.getId1().toString());
                if (closestBeacon.getDistance() < MDDConstants.BEACON_MAX_DISTANCE) {
                    mClosestBeacon = closestBeacon;
                    mHandler.post(mRunnable);
                }
            }
        }
    }
}
