package com.g4s.mgs.attendance.Utils;

import android.content.Context;

import es.dmoral.toasty.Toasty;

/**
 * Sets how the app's toasts show: one at a time, a new one replacing the one still showing.
 */
public class CustomToasty {

    public CustomToasty(Context context) {
        Toasty.Config.getInstance()
                .allowQueue(false)
                .apply();
    }
}
