/*
 * Declares Retrofit calls that delete, save and page a user's bank cards under the agent API. Each
 * returns the raw ResponseBody.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * deleteUserBankCard identifies the card only by its id string.
 */
public interface BankApi {
    //  银行卡
    @FormUrlEncoded
    @POST("api/auth/agent/deleteUserBankCard")
    Call<ResponseBody> deleteUserBankCard(@Field("id") String id);

    /**
     * Along with the holder name, bank name and card number, a code field is sent in the same
     * request.
     */
    @FormUrlEncoded
    @POST("api/auth/agent/saveUserBankCard")
    Call<ResponseBody> saveUserBankCard(@Field("userName") String userName, @Field("bankName") String bankName,
                                        @Field("cardNo") String cardNo, @Field("code") String code);


    /**
     * Pages the user's cards with offset and limit.
     */
    @FormUrlEncoded
    @POST("api/auth/agent/userBankCard")
    Call<ResponseBody> userBankCard(@Field("offset") int offset, @Field("limit") int limit);
}
