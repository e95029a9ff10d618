/*
 * Declares Retrofit calls that add, delete and search plants in the user's garden. Each is a
 * form-encoded POST under api/auth/garden returning the raw ResponseBody.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GardenApi {

    /**
     * Deletes one garden entry by its id.
     */
    @FormUrlEncoded
    @POST("api/auth/garden/delete")
    Call<ResponseBody> gardenDelete(@Field("id") String id);

    /**
     * The client supplies createTime itself as a string, alongside the plant id, name and cover
     * picture. Nothing here sets or checks its format.
     */
    @FormUrlEncoded
    @POST("api/auth/garden/add")
    Call<ResponseBody> gardenAdd(@Field("plantId") String plantId, @Field("plantName") String plantName,
                                 @Field("coverPic") String coverPic,@Field("createTime") String createTime);
    /**
     * Searches by plant name alone, with no paging fields.
     */
    @FormUrlEncoded
    @POST("api/auth/garden/searchPlant")
    Call<ResponseBody> gardenSeach(@Field("plantName") String plantName);
}
