package com.g4s.mgs.attendance.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Small helpers the screens share.
 */
public class Tools {

    /**
     * The device's serial: the one Build.getSerial() gives when READ_PHONE_STATE is held on API
     * 26+, else Build.SERIAL.
     */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceSerial(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && PermissionsUtils.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)) {
            return Build.getSerial();
        }
        return Build.SERIAL;
    }

    /**
     * Dark status bar icons, for a light status bar (API 23+).
     */
    public static void setSystemBarLight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setSystemBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Fades the view in from transparent over the given milliseconds.
     */
    public static void fadeView(View view, long duration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration);
    }
}
