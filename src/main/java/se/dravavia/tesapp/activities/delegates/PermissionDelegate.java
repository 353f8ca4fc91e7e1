/*
 * Checks each of eight runtime permissions against what the app already holds and requests only
 * the missing ones in one dialog under a fixed request code. It then logs each one the user
 * denies. A caller can test first with shouldAskForPermissions, and onRequestPermissionsResult
 * must be called from the activity's result callback to see the outcome.
 */
package se.dravavia.tesapp.activities.delegates;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Asks for the runtime permissions the app's jobs need: phone state and calls, SMS, Bluetooth
 * scanning (location), relay recording, the barcode camera and downloads to storage.
 */
public final class PermissionDelegate {
    /**
     * Tags the request so the result handler can ignore results for other requests made by the
     * same activity.
     */
    private static final int REQUEST_PERMISSIONS = 4711;

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionDelegate() {
    }

    public static void askForPermissions(Activity activity) {
        List<String> missing = getMissingPermissions(activity);
        if (!missing.isEmpty()) {
            // Only missing permissions are sent: with CAMERA and RECORD_AUDIO missing, the request
            // holds just those two, in PERMISSIONS order. With none missing, no dialog is shown.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_PERMISSIONS);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }

        // Stops at the shorter of the two arrays, so empty or uneven arrays cause no out-of-bounds
        // access. Denials are only logged, and nothing asks again.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Timber.w("%s denied in %s", permissions[i], activity);
            }
        }
    }

    /**
     * True while any of the permissions is still missing.
     */
    public static boolean shouldAskForPermissions(Context context) {
        return !getMissingPermissions(context).isEmpty();
    }

    private static List<String> getMissingPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
