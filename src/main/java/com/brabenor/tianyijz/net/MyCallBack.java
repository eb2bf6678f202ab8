/*
 * Adapts Retrofit's callback so that callers get either the response body as a string or a single
 * error string. Non-2xx replies, empty bodies, read errors and network failures all go to onFail.
 */
package com.brabenor.tianyijz.net;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MyCallBack implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // For example, a 404 reply gives onFail a string like "404 Not Found". Reading the body
        // with string() consumes it, so it is read only here.
        if (!response.isSuccessful() || response.body() == null) {
            onFail(response.code() + " " + response.message());
            return;
        }
        try {
            onSuccess(response.body().string());
        } catch (IOException e) {
            onFail(e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onFail(t.getMessage());
    }

    public abstract void onSuccess(String s);

    public abstract void onFail(String s);
}
