/*
 * Fetches the districts under a given parentId, so walking a region tree means one call per level.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CityApi {
    @FormUrlEncoded
    @POST("api/district/list")
    Call<ResponseBody> district(@Field("parentId") String parentId);
}
