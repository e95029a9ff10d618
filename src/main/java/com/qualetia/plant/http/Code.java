/*
 * Declares the Retrofit calls for phone login flows: sending and checking SMS codes, completing
 * registration and changing a password. Each is a form-encoded POST returning the raw
 * ResponseBody.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * checkPhoneCode and verifyPhoneCode send identical phone and code fields but hit different paths,
 * so choosing the wrong one changes which server check runs. sendSms takes its type as a free-form
 * string.
 */
public interface Code {
    //验证短信验证码
    @FormUrlEncoded
    @POST("api/login/checkPhoneCode")
    Call<ResponseBody> checkPhoneCode(@Field("phone") String phone, @Field("code") String code);

    //验证短信验证码
    @FormUrlEncoded
    @POST("api/login/verifyPhoneCode")
    Call<ResponseBody> verifyPhoneCode(@Field("phone") String phone, @Field("code") String code);

    //注册账号
    @FormUrlEncoded
    @POST("api/login/completeUserInfo")
    Call<ResponseBody> completeUserInfo(@Field("phone") String phone, @Field("nickName") String nickName, @Field("passwd") String passwd);

    //修改密码
    @FormUrlEncoded
    @POST("api/login/modifyUserPWD")
    Call<ResponseBody> modifyUserPWD(@Field("phone") String phone, @Field("newPwd") String newPwd);
    //发送短信验证码
    @FormUrlEncoded
    @POST("api/login/sendSMSCode")
    Call<ResponseBody> sendSms(@Field("phone") String phone, @Field("type") String type);

}
