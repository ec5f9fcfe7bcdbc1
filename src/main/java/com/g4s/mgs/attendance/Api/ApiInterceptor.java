/*
 * OkHttp interceptor that rebuilds each outgoing request with device and app headers and then
 * passes it on with chain.proceed. It reads the app's version code from the package manager, the
 * time zone ID from the default Calendar, the device serial from Tools and the default locale's
 * language. Any client that registers it sends this same header set on every call.
 */
package com.g4s.mgs.attendance.Api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.g4s.mgs.attendance.MyApplication;
import com.g4s.mgs.attendance.Utils.Tools;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

public class ApiInterceptor implements Interceptor {

    public static String deviceIMEI;
    public static String authToken = "";

    public static DateTime tokenExpirationDate;
    private DateTime currentDateTime;

    @Override
    public Response intercept(Chain chain) throws IOException {

        Calendar cal = Calendar.getInstance();

        PackageInfo pInfo = null;
        try {
            pInfo = MyApplication.getContext().getPackageManager()
                    .getPackageInfo(MyApplication.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        long verCode = 0;
        // getLongVersionCode only exists from API 28 (P); older releases have just the int
        // versionCode field, which widens to long here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            verCode = pInfo.getLongVersionCode();
        } else {
            verCode = pInfo.versionCode;
        }

        TimeZone tz = cal.getTimeZone();

        // newBuilder keeps the original URL, method, body and headers, and addHeader appends, so a
        // header already on the request gets a second value instead of being replaced.
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("DEVICE-SERIAL", Tools.getDeviceSerial(MyApplication.getContext()));
        builder.addHeader("DEVICE-IMEI", "");
        builder.addHeader("TIME-ZONE", tz.getID());
        builder.addHeader("DEVICE-TYPE", "ATTENDANCE");
        builder.addHeader("APP-VERSION", String.valueOf(verCode));
        builder.addHeader("Locale", Locale.getDefault().getLanguage());

        return chain.proceed(builder.build());
    }
}
