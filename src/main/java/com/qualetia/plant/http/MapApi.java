/*
 * Runs one nearby search, sending varietyId as searchStr. The leading slash makes Retrofit resolve
 * the path from the host root, dropping any base-URL path.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MapApi {
    /**
     * 获取附近人
     */
    @FormUrlEncoded
    @POST("/api/new/nearby")
    Call<ResponseBody> nearby(@Field("searchStr") String varietyId, @Field("lat") String lat, @Field("lng") String lng, @Field("distance") int distance);

}
