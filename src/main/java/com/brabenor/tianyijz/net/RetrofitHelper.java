package com.brabenor.tianyijz.net;

import retrofit2.Retrofit;

public class RetrofitHelper {
    // 服务器地址,可由系统属性 tianyijz.baseUrl 指定
    public static final String BASE_URL = System.getProperty("tianyijz.baseUrl", "http://203.0.113.10/");
    private static Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).build();
        }
        return retrofit;
    }
}
