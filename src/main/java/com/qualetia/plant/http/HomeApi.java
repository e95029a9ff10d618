/*
 * Declares the home-screen requests as a Retrofit service. Each method only builds a form-encoded
 * POST and returns an unstarted Call of raw ResponseBody, which the caller must execute or
 * enqueue, then read and close. Java parameter names never reach the server; only the @Field keys
 * do.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApi {
    @FormUrlEncoded
    @POST("api/index/indexHead")
    Call<ResponseBody> indexHead(@Field("isTop") String isTop);

    @FormUrlEncoded
    @POST("api/index/bannarInfo")
    Call<ResponseBody> bannarInfo(@Field("userId") String userId, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/index/indexAuth")
    Call<ResponseBody> indexAuth(@Field("isTop") String isTop, @Field("offset") int offset, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/index/indexCategory")
    Call<ResponseBody> indexCategory(@Field("userId") String userId);

    /**
     * The Java argument str is sent under the key infoCategoryId.
     */
    @FormUrlEncoded
    @POST("api/index/queryRecommendList")
    Call<ResponseBody> queryRecommendList(@Field("uuid") String uuid, @Field("infoCategoryId") String str, @Field("isRecommend") int isRecommend, @Field("lat") String lat, @Field("lng") String lng, @Field("offset") int offset, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/cyclopedic/queryCategory")
    Call<ResponseBody> wikiCategory(@Field("userId") String userId);

    /**
     * Arguments run limit before offset, the reverse of indexAuth, so positional call sites must
     * swap them. The parameter uuid is sent as userId.
     */
    @FormUrlEncoded
    @POST("api/new/hitPurchaseList")
    Call<ResponseBody> hitPurchaseList(@Field("userId") String uuid, @Field("limit") int limit, @Field("offset") int offset);
}
