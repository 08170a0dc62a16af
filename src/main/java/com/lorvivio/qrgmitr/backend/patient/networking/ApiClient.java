package com.lorvivio.qrgmitr.backend.patient.networking;

import android.os.Handler;
import android.os.Looper;

import com.lorvivio.qrgmitr.utils.HeaderInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the hospital server. The address is the setting
 * "qrgmitr.server" (a system property), with the site root as its default.
 */
public final class ApiClient {

    /** One HTTP client (and so one connection pool) for every request. */
    private static OkHttpClient client;

    public static Retrofit buildRetrofit() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("qrgmitr.server", "https://patientapp.hospital.example/"))
                .client(client)
                // replies reach the callbacks on the main thread, as on a device, on any VM
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getClient() {
        return buildRetrofit();
    }
}
