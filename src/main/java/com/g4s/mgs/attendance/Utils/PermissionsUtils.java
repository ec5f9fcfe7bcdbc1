/*
 * Checks and requests the camera and phone-state permissions at runtime. The answer reaches the
 * activity's onRequestPermissionsResult with the matching request code, and Tools.getDeviceSerial
 * uses the phone-state check.
 */
package com.g4s.mgs.attendance.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions; the request codes are the ones the activities' onRequestPermissionsResult
 * checks.
 */
public class PermissionsUtils {

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_READ_PHONE_STATE = 122;

    /**
     * Every permission must be granted. The first missing one returns false, and an empty list
     * returns true because the loop never runs.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    public static void requestReadPhoneStatePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
    }
}
