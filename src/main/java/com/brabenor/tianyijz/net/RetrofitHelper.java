/*
 * Provides one shared Retrofit client for the given base URL. Its callbacks are posted to the main
 * thread's Handler, so response handlers can update views. The base URL is also used for building
 * picture URLs.
 */
package com.brabenor.tianyijz.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;

public class RetrofitHelper {
    // 服务器地址,可由系统属性 tianyijz.baseUrl 指定
    public static final String BASE_URL = System.getProperty("tianyijz.baseUrl", "http://203.0.113.10/");
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        // Built on the first call and reused afterwards. The base URL is read once, when the class
        // loads. Retrofit's builder rejects a base URL that does not end in "/".
        if (retrofit == null) {
            // 回调在主线程执行
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).callbackExecutor(new Executor() {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            }).build();
        }
        return retrofit;
    }
}
