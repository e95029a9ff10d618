/*
 * Declares Retrofit calls for plant classification: recommended plants, the plant list, plants in
 * a class and the class list. Most are keyed by userId.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * querySpellClassify posts to the queryPlantList path, so its name and its endpoint differ.
 */
public interface ClasslyApi {
    //   热门推荐
    @FormUrlEncoded
    @POST("api/classify/queryRecommendPlant")
    Call<ResponseBody> queryRecommendPlant(@Field("userId") String userId);
    //    列表
    @FormUrlEncoded
    @POST("api/plant/queryPlantList")
    Call<ResponseBody> querySpellClassify(@Field("userId") String userId);

    /**
     * The form field name "classlyId" must match what the server reads. Changing that string would
     * send the id under a name the server does not look for.
     */
    @FormUrlEncoded
    @POST("api/plant/queryPlantByClassId")
    Call<ResponseBody> queryPlantByClassId(@Field("classlyId") String classlyId);
    //    植物分类
    @FormUrlEncoded
    @POST("api/classify/queryPlantClassify")
    Call<ResponseBody> queryPlantClassify(@Field("userId") String userId);
}
