package com.example.libcommon.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Http {

    private static String sBaseUrl;
    private static Retrofit sRetrofit;

    /**
     * Requests go to baseUrl from now on.
     */
    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
        sRetrofit = null;
    }

    public static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            // Callbacks run on the main thread, as Retrofit does by itself on a device.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(sBaseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return sRetrofit;
    }
}
