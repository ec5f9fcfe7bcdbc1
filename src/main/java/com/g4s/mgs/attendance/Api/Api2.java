package com.g4s.mgs.attendance.Api;

import com.g4s.mgs.attendance.MyApplication;
import com.g4s.mgs.attendance.R;

/**
 * Client of the registration server, whose base URL is the registration_url setting.
 */
public class Api2 extends Api {

    private static Api2 instance;

    private Api2() {
        super(MyApplication.getContext().getString(R.string.registration_url));
    }

    public static synchronized Api2 getInstance() {
        if (instance == null) {
            instance = new Api2();
        }
        return instance;
    }
}
