/*
 * Declares the GET endpoints, relative to the base URL, that return the raw response body for
 * MyCallBack to read as a string. Each argument becomes a query parameter under its annotated
 * name. For example, homeList("4","1","15","3") requests news?type=4&page=1&size=15&appId=3.
 */
package com.brabenor.tianyijz.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitService {
    @GET("picture")
    Call<ResponseBody> homeBanner(@Query("type") String type, @Query("appId") String appId);

    @GET("picture")
    Call<ResponseBody> homePic(@Query("type") int type, @Query("appId") String appId);

    @GET("news")
    Call<ResponseBody> homeList(@Query("type") String type, @Query("page") String page,
                                @Query("size") String size, @Query("appId") String appId);
}
