/*
 * Declares Retrofit form-encoded POST calls for saving an address, paging a user's addresses and
 * fetching the default one. Each returns the raw ResponseBody, so callers parse the reply
 * themselves.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paging uses offset and limit form fields. The Java parameter is named offSet, but the field sent
 * is "offset".
 */
public interface AddressApi {
    //添加地址
    @FormUrlEncoded
    @POST("api/auth/address/save")
    Call<ResponseBody> addAddress(@Field("receiverName") String receiverName,
                                  @Field("receiverPhone") String receiverPhone,
                                  @Field("receiverDistrict") String receiverDistrict,
                                  @Field("receiverCity") String receiverCity,
                                  @Field("receiverAddress") String receiverAddress);
    //用户地址列表
    @FormUrlEncoded
    @POST("api/auth/address/myAddress")
    Call<ResponseBody> addAddressList(@Field("offset") int offSet,
                                      @Field("limit") int limit);
    //获取用户默认地址
    @FormUrlEncoded
    @POST("api/auth/address/getDefaultAddress")
    Call<ResponseBody> getDefaultAddress(@Field("userId") String userId);

}
