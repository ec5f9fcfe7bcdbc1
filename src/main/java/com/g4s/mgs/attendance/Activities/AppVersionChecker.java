package com.g4s.mgs.attendance.Activities;

import android.content.Context;

import com.g4s.mgs.attendance.BuildConfig;
import com.g4s.mgs.attendance.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the app store for the newest version code of this app, off the main thread, and tells the
 * listener on the main thread whether it is newer than the installed one. A failed check reports
 * nothing.
 */
public class AppVersionChecker {

    public static Disposable check(Context context, WSCallerVersionListener listener) {
        Request request = new Request.Builder()
                .url(context.getString(R.string.store_url) + context.getPackageName())
                .build();
        return Observable.fromCallable(() -> {
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        return new Gson().fromJson(response.body().string(), JsonObject.class)
                                .get("versionCode").getAsInt();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionCode -> listener.onGetResponse(versionCode > BuildConfig.VERSION_CODE),
                        Throwable::printStackTrace);
    }
}
