/*
 * Sets up process-wide state when the application starts. It keeps a static handle to itself and
 * points the shared Retrofit helper at a server URL taken from system properties. It then
 * initialises the user store and starts Fresco with native code disabled.
 */
package com.qualetia.plant;

import android.app.Application;

import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;
import com.qualetia.plant.http.WeatherApi;

import retrofit2.Retrofit;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /** 天气接口(高德web服务)，地址来自 plant.weather */
    public static WeatherApi getWeatherApi() {
        // Tries plant.weather first, then plant.server, then the loopback default. A new Retrofit
        // client is built on every call.
        String url = System.getProperty("plant.weather", System.getProperty("plant.server", "http://127.0.0.1:8080/"));
        return new Retrofit.Builder().baseUrl(url).build().create(WeatherApi.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getInstance returns null before the application object has been
        // created.
        instance = this;
        RetrofitUtils.setBaseUrl(System.getProperty("plant.server", "http://127.0.0.1:8080/"));
        UserInfoManger.init(this);
        // 不加载so：Fresco用Java解码与内存
        SoLoader.setInTestMode();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }
}
