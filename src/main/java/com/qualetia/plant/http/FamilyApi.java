/*
 * Declares Retrofit calls that browse household plants. The flow goes from spaces by type, to
 * functions per space, to plants per space and function, then plant details, goods for a plant and
 * a top list.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FamilyApi {

    /**
     * Here type is an int, while familyPlantTop takes its type as a String.
     */
    @FormUrlEncoded
    @POST("api/family/space/list")
    Call<ResponseBody> space(@Field("type") int type);

    /**
     * The Java parameter is named id, but it is sent as the form field "spaceId".
     */
    @FormUrlEncoded
    @POST("api/family/function/list")
    Call<ResponseBody> function(@Field("spaceId") String id);

    /**
     * familyPlant and dofamilyPlant post the same two fields to the same path, so either produces
     * the same request.
     */
    @FormUrlEncoded
    @POST("api/family/plant/list")
    Call<ResponseBody> familyPlant(@Field("spaceId") String spaceId, @Field("functionId") String functionId);
    @FormUrlEncoded
    @POST("api/family/plant/list")
    Call<ResponseBody> dofamilyPlant(@Field("spaceId") String spaceId, @Field("functionId") String functionId);

    @FormUrlEncoded
    @POST("api/family/plant/info")
    Call<ResponseBody> familyPlantInfo(@Field("id") String id);

    /**
     * Posts to the goodsByPlantName path but sends plantId, with offset/limit paging and a
     * district filter.
     */
    @FormUrlEncoded
    @POST("api/family/plant/goodsByPlantName")
    Call<ResponseBody> goodsByPlantId(@Field("plantId") String plantId, @Field("offset") int offset, @Field("limit") int limit, @Field("district") String district);

    /**
     * Same path as goodsByPlantId, but sends only plantName, with no paging or district.
     */
    @FormUrlEncoded
    @POST("api/family/plant/goodsByPlantName")
    Call<ResponseBody> goodsByPlantName(@Field("plantName") String plantName);

    /**
     * Requests the top list for a type given as a String.
     */
    @FormUrlEncoded
    @POST("api/family/plant/top")
    Call<ResponseBody> familyPlantTop(@Field("type") String type);

}
