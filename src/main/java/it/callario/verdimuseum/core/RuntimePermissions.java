/*
 * Requests Android runtime permissions through Dexter for a given Activity, either the fixed
 * PERMISSIONS set or the camera alone. Callers supply the listener that receives the outcome,
 * except in the one-argument overload, which ignores the result.
 */
package it.callario.verdimuseum.core;

import android.Manifest;
import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

public class RuntimePermissions {
    /**
     * Filled by the static block; holds camera, internet, network state and fine location.
     */
    public static final String[] PERMISSIONS;

    public RuntimePermissions() {
    }

    public static void askForPermissions(Activity activity) {
        // Results are discarded, so callers that need to know what was granted must use the
        // overload with a listener.
        Dexter.withActivity(activity).withPermissions(PERMISSIONS).withListener(new MultiplePermissionsListener() {
            public void onPermissionsChecked(MultiplePermissionsReport report) {
            }

            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system dialog instead of first explaining why the
                // permissions are needed.
                token.continuePermissionRequest();
            }
        }).check();
    }

    public static void askForPermissions(Activity activity, MultiplePermissionsListener multiplePermissionsListener) {
        Dexter.withActivity(activity).withPermissions(PERMISSIONS).withListener(multiplePermissionsListener).check();
    }

    public static void askForCameraPermission(Activity activity, PermissionListener permissionListener) {
        Dexter.withActivity(activity).withPermission(Manifest.permission.CAMERA).withListener(permissionListener).check();
    }

    static {
        PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
    }
}
