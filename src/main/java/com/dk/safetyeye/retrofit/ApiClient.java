package com.dk.safetyeye.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.dk.safetyeye.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * System property that points the app at another server than BuildConfig.API_URL, such as the
     * replacement server of stubs/ on this machine.
     */
    public static final String API_URL_PROPERTY = "safetyeye.api.url";

    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized ApiInterface getApiInterface() {
        String url = System.getProperty(API_URL_PROPERTY, BuildConfig.API_URL);
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the screens on the main thread, as Retrofit gives them on a device.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit.create(ApiInterface.class);
    }
}
