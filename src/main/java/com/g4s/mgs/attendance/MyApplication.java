/*
 * When the process starts, this asks Google Play services to update the security provider in the
 * background, stores the application context in a static field, and gets the Firebase Analytics
 * instance. The result of the install comes back through the listener callbacks, where a failure
 * is sorted by whether Google Play services reports it as user-resolvable.
 */
package com.g4s.mgs.attendance;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.g4s.mgs.attendance.Utils.LanguageUtils;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MyApplication extends MultiDexApplication implements ProviderInstaller.ProviderInstallListener {

    private static final int ERROR_DIALOG_REQUEST_CODE = 1;
    private boolean retryProviderInstall;

    private FirebaseAnalytics mFirebaseAnalytics;

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Update the security provider in the background
        ProviderInstaller.installIfNeededAsync(this, this);

        sContext = getApplicationContext();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Log.i("LanguageUtils", "sad" + LanguageUtils.currentLang(getContext()));
    }

    /**
     * Returns null if called before onCreate has stored the context.
     */
    public static Context getContext() {
        return sContext;
    }


    @Override
    public void onProviderInstalled() {

    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // A user-resolvable error comes with a recovery intent that the user can act on.
        if (availability.isUserResolvableError(errorCode)) {

        } else {
            onProviderInstallerNotAvailable();
        }
    }

    private void onProviderInstallerNotAvailable() {

    }
}
