/*
 * Declares two form-encoded POSTs: one pages the manure list by offset and limit, the other
 * fetches a single entry by manureId. Both return raw bodies.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MuckApi {

    @FormUrlEncoded
    @POST("api/family/manure/list")
    Call<ResponseBody> manureList(
            @Field("offset") int offset,
            @Field("limit") int limit
    );

    @FormUrlEncoded
    @POST("api/family/manure/findById")
    Call<ResponseBody> manureInfo(
            @Field("manureId") String manureId
    );

}
