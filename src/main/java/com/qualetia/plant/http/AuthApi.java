/*
 * Declares Retrofit calls to query identity verification and to submit it for a person or for a
 * company. All calls are form-encoded POSTs returning the raw ResponseBody.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {
    /**
     * The int type travels with the userId. Nothing here defines which value means which kind of
     * check.
     */
    @FormUrlEncoded
    @POST("api/auth/queryIdentityAuth")
    Call<ResponseBody> queryIdentityAuth(@Field("userId") String userId,
                                         @Field("type") int type);

    /**
     * Posts to the same identityAuth path as identityComAuth, sending the person fields: ID card
     * front and back, a hand-held photo, name, phone and personal number. The server tells the two
     * apart only by the fields present and the type value, so callers must pass a type that
     * matches this field set.
     */
    @FormUrlEncoded
    @POST("api/auth/identityAuth")
    Call<ResponseBody> identityPersonAuth(@Field("merchantId") String merchantId,
                                          @Field("cardFront") String cardFront,
                                          @Field("cardBehind") String cardBehind,
                                          @Field("handHeldPhoto") String handHeldPhoto,
                                          @Field("realName") String realName,
                                          @Field("phoneNumber") String phoneNumber,
                                          @Field("personalNumber") String personalNumber,
                                          @Field("type") int type);

    /**
     * The company form of identityAuth sends a license instead of the card images and personal
     * number. Its type must match the company case.
     */
    @FormUrlEncoded
    @POST("api/auth/identityAuth")
    Call<ResponseBody> identityComAuth(
            @Field("merchantId") String merchantId,
            @Field("license") String license,
            @Field("phoneNumber") String phoneNumber,
            @Field("realName") String realName,
            @Field("type") int type);

}
