/*
 * Declares three login POSTs, all form-encoded and returning the raw body, which callers parse
 * themselves.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * The whole JSON text travels percent-encoded in one form field named data, not as a JSON
     * request body.
     */
    @FormUrlEncoded
    @POST("api/login/ApiLogin")
    Call<ResponseBody> login(@Field("data") String json);

    @FormUrlEncoded
    @POST("api/login/firstQuickLogin")
    Call<ResponseBody> firstQuickLogin(@Field("phone") String phone, @Field("code") String code,
                                       @Field("type") int type, @Field("nickName") String nickName, @Field("openId") String openId);

    @FormUrlEncoded
    @POST("api/login/quickLogin")
    Call<ResponseBody> quickLogin(@Field("openId") String openId, @Field("type") int type);
}
