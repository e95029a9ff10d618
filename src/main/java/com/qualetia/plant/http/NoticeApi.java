/*
 * Declares two paged form-encoded POSTs, for user comments and for messages. Each sends only
 * offset and limit and returns the unparsed body.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NoticeApi {
    @FormUrlEncoded
    @POST("api/auth/userComment")
    Call<ResponseBody> userComment(@Field("offset") int offset, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/auth/msg/list")
    Call<ResponseBody> msglist(@Field("offset") int offset, @Field("limit") int limit);
}
