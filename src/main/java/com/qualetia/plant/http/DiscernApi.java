/*
 * Uploads one photo as a multipart request to the plant recognition endpoint and returns the raw
 * ResponseBody.
 */
package com.qualetia.plant.http;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface DiscernApi {

    @Multipart
    @POST("/api/index/discernPlant")
    Call<ResponseBody> discernPlant(@Part MultipartBody.Part photo);

}
