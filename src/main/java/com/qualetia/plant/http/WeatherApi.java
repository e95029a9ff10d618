/*
 * Defines a single GET call that passes the key, city, extensions value and output format as query
 * parameters and returns the raw body.
 */
package com.qualetia.plant.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 气象Api	气象状况
 */
public interface WeatherApi {
    @GET("v3/weather/weatherInfo")
    Call<ResponseBody> weather(
            @Query("key") String key,
            @Query("city") String city,
            @Query("extensions") String extensions,
            @Query("output") String output// 输出格式
    );
}
