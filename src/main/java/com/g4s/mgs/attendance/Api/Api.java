/*
 * Builds the Endpoints interface on an OkHttp client that passes every request through
 * ApiInterceptor. The call adapter turns each error into a RetrofitException, which callers such
 * as MainActivity.showError read. getInstance keeps one client and rebuilds it whenever the
 * registered base URL changes. hasNetwork is the connectivity check the screens make before
 * calling.
 */
package com.g4s.mgs.attendance.Api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.g4s.mgs.attendance.Activities.SplashActivity;
import com.g4s.mgs.attendance.Activities.SystemRegistrationActivity;

import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Client of the company server, whose base URL is the company domain from the registration.
 */
public class Api {

    private static Api instance;
    private final String baseUrl;
    private final Endpoints endpoints;

    /**
     * Package-private so that Api2 can build the same client for the registration server's URL.
     */
    Api(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiInterceptor())
                .build();
        endpoints = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new RetrofitExceptionCallAdapterFactory())
                .build()
                .create(Endpoints.class);
    }

    /**
     * The client of the company registered last; it is made anew when that domain changes.
     */
    public static synchronized Api getInstance() {
        // The URL from SplashActivity wins whenever it is non-null; SystemRegistrationActivity's
        // URL is used only otherwise.
        String url = SplashActivity.getBaseUrl() != null
                ? SplashActivity.getBaseUrl() : SystemRegistrationActivity.getBaseUrl();
        // Comparing base URLs sends calls to the new domain after a registration: moving from
        // domain A to domain B replaces the instance, while repeated calls for A reuse it.
        if (instance == null || !instance.baseUrl.equals(url)) {
            instance = new Api(url);
        }
        return instance;
    }

    public Endpoints endpoints() {
        return endpoints;
    }

    public static boolean hasNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result is null when there is no active network, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Hands every error of a call to the subscriber as a RetrofitException.
     */
    private static class RetrofitExceptionCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<Object, Observable<?>> rxAdapter =
                    (CallAdapter<Object, Observable<?>>) rxFactory.get(returnType, annotations, retrofit);
            return new CallAdapter<Object, Observable<?>>() {
                @Override
                public Type responseType() {
                    return rxAdapter.responseType();
                }

                @Override
                public Observable<?> adapt(Call<Object> call) {
                    // Every upstream error is replaced, HTTP status errors and I/O failures alike;
                    // only an HttpException keeps its response for reading the error body.
                    return rxAdapter.adapt(call)
                            .onErrorResumeNext((Throwable error) -> Observable.error(new RetrofitException(error)));
                }
            };
        }
    }
}
