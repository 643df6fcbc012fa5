/*
 * Base activity that binds the application's beacon manager once fine location permission is
 * granted and Bluetooth is on. checkRuntimePermissions asks for permissions through
 * RuntimePermissions. Its listener sets the location flag on a fine location grant and then checks
 * the Bluetooth adapter. onActivityResult sets the Bluetooth flag when the enable-Bluetooth
 * request returns OK. Every path ends in updateBeaconScannerStatus, which binds only when both
 * flags are set and the manager is not yet bound.
 */
package it.callario.verdimuseum.beacons;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import it.callario.verdimuseum.core.RuntimePermissions;
import it.callario.verdimuseum.gui.base.BaseActivity;

import java.util.List;

import org.altbeacon.beacon.BeaconManager;

public class BeaconActivity extends BaseActivity {
    private static final String TAG = BeaconActivity.class.getSimpleName();

    private static final int REQUEST_ENABLE_BT = 101;

    private BeaconApplication mApplication;
    private BeaconManager mBeaconManager;
    /**
     * Both flags start false and are only ever set to true; together they gate binding in
     * updateBeaconScannerStatus.
     */
    private boolean isLocationEnabled = false;
    private boolean isBluetoothTurnedOn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires BeaconApplication to be the app's Application class. The manager it
        // returns may be null, which updateBeaconScannerStatus checks.
        mApplication = (BeaconApplication) getApplication();
        mBeaconManager = mApplication.getBeaconManager();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for REQUEST_ENABLE_BT counts; a cancelled request leaves the
        // Bluetooth flag unchanged.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                // Bluetooth enabled
                isBluetoothTurnedOn = true;
                updateBeaconScannerStatus();
            }
        }
    }

    public void checkRuntimePermissions() {
        RuntimePermissions.askForPermissions(this, new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                List<PermissionGrantedResponse> response = report.getGrantedPermissionResponses();
                if (response.size() > 0) {
                    for (PermissionGrantedResponse res : response) {
                        // Only a fine location grant sets the flag; other granted permissions are
                        // ignored.
                        if (res.getPermissionName().equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            isLocationEnabled = true;
                            updateBeaconScannerStatus();
                        }
                    }
                }
                // Bluetooth is checked after every report, whether or not location was granted, so
                // both flags can be set from this one callback.
                checkBluetoothStatus();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // The request goes on without showing any rationale to the user.
                permissionToken.continuePermissionRequest();
            }
        });
    }

    private void checkBluetoothStatus() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // A null adapter means the device has no Bluetooth, and the flag then stays false.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            isBluetoothTurnedOn = true;
            updateBeaconScannerStatus();
        }
    }

    private void updateBeaconScannerStatus() {
        Log.d(TAG, "updateBeaconScannerStatus()");
        if (isLocationEnabled && isBluetoothTurnedOn && mBeaconManager != null) {
            // Checking isBound avoids binding the application twice when both the permission path
            // and the Bluetooth path reach here.
            if (!mBeaconManager.isBound(mApplication)) {
                mApplication.bindBeaconManager();
            }
        }
    }

}
