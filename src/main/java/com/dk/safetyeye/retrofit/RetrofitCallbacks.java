package com.dk.safetyeye.retrofit;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback whose every HTTP answer, success or error code, reaches onSuccess. Failures
 * (no answer at all) are logged here; the screens add their own handling after calling super.
 */
public abstract class RetrofitCallbacks<T> implements Callback<T> {

    private final boolean logFailure;

    public RetrofitCallbacks(Context context, boolean logFailure) {
        this.logFailure = logFailure;
    }

    public abstract void onSuccess(Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onSuccess(response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (logFailure) {
            Log.e("RetrofitCallbacks", "onFailure: " + call.request().url(), t);
        }
    }
}
