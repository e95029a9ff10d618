/*
 * Declares Retrofit calls that query authorization and authorized content under the discuss API.
 * Each is a form-encoded POST returning the raw ResponseBody.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthorApi {
    /**
     * Sends both a userId and a merchantId in a single request.
     */
    @FormUrlEncoded
    @POST("api/discuss/queryAuth")
    Call<ResponseBody> queryAuth(@Field("userId") String userId,
                                 @Field("merchantId") String merchantId);

    /**
     * Combines a type filter with offset/limit paging for one merchant.
     */
    @FormUrlEncoded
    @POST("api/discuss/queryAuthInfo")
    Call<ResponseBody> queryAuthInfo(@Field("merchantId") String merchantId,
                                     @Field("type") int type,
                                     @Field("offset") int offset,
                                     @Field("limit") int limit);

    /**
     * The parameter is named offSet, but the form field sent is "offset", matching the other paged
     * calls.
     */
    @FormUrlEncoded
    @POST("api/discuss/queryAuthCircleList")
    Call<ResponseBody> queryAuthCircleList(@Field("userId") String userId,
                                           @Field("offset") int offSet,
                                           @Field("limit") int limit);

}
