/*
 * Retrofit endpoints for the vegetable sharing and claiming feature, all sent as form-encoded
 * POSTs that return the raw response body. Four calls send only the mm field, while the claim call
 * sends the recipient's name, phone, address and a uniqueness ID.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every call except listInfo uses the api/auth path prefix.
 */
public interface VegetablesApi {

    // 邀请分享
    @FormUrlEncoded
    @POST("api/auth/vegetables/share")
    Call<ResponseBody> share(
            @Field("mm") String mm
    );

    // 查询邀请分享数量
    @FormUrlEncoded
    @POST("api/auth/vegetables/getShareNum")
    Call<ResponseBody> getShareNum(
            @Field("mm") String mm
    );

    // 领取蔬菜
    @FormUrlEncoded
    @POST("api/auth/vegetables/get")
    Call<ResponseBody> get(
            @Field("consignee") String consignee,
            @Field("phone") String phone,
            @Field("address") String address,
            @Field("uniquenessId") String uniquenessId
    );


    // 分享列表
    @FormUrlEncoded
    @POST("api/vegetables/listInfo")
    Call<ResponseBody> listInfo(
            @Field("mm") String mm
    );

    // 我的领取
    @FormUrlEncoded
    @POST("api/auth/vegetables/myGet")
    Call<ResponseBody> myGet(
            @Field("mm") String mm
    );
}
