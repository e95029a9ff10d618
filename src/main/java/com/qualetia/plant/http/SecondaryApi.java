/*
 * Declares Retrofit endpoints for second-hand listings. One form POST publishes a listing with its
 * location, province and owner fields. Two paged queries list entries, one by province and one by
 * user, and each returns the raw response body for the caller to parse.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 二手信息
 */
public interface SecondaryApi {

    @FormUrlEncoded
    @POST("api/auth/issueSecondInfo")
    Call<ResponseBody> issueSecondInfo(
            @Field("title") String title,
            @Field("number") String number,
            @Field("specifications") String specifications,
            @Field("description") String description,
            @Field("lat") String lat,
            @Field("lng") String lng,
            @Field("provincesId") String provincesId,
            @Field("userId") String userId

    );


    /**
     * Pages with offset and limit, filtered by province ID.
     */
    @FormUrlEncoded
    @POST("api/secondary/querySecondList")
    Call<ResponseBody> querySecondList(

            @Field("provincesId") String provincesId,
            @Field("offset") int offset,
            @Field("limit") int limit
    );


    /**
     * Uses the same paging as the province list, but under the api/auth path and filtered by user
     * ID.
     */
    @FormUrlEncoded
    @POST("api/auth/queryMySecondList")
    Call<ResponseBody> queryMySecondList(

            @Field("userId") String userId,
            @Field("offset") int offset,
            @Field("limit") int limit
    );

}
