/*
 * Lazily builds one shared Retrofit instance on an OkHttp client and creates service interfaces
 * from it. The client's interceptor reads the stored token on every request. setBaseUrl must run
 * before the first createApi; it also drops the cached instance, so the next call rebuilds with
 * the new URL.
 */
package com.and.yzy.frame.util;

import android.text.TextUtils;

import com.and.yzy.frame.config.UserInfoManger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * 创建接口实例；已登录时每个请求带header token
 */
public class RetrofitUtils {
    private static String sBaseUrl;
    private static Retrofit sRetrofit;

    /** Application中设置，须以/结尾 */
    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
        sRetrofit = null;
    }

    /**
     * synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized <T> T createApi(Class<T> service) {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The token is read for each request, not when the client is built, so login
                    // and logout take effect without a rebuild.
                    String token = UserInfoManger.getToken();
                    // An empty or missing token sends the request unchanged; header replaces any
                    // token header the request already had.
                    if (!TextUtils.isEmpty(token)) request = request.newBuilder().header("token", token).build();
                    return chain.proceed(request);
                }
            }).build();
            sRetrofit = new Retrofit.Builder().baseUrl(sBaseUrl).client(client).build();
        }
        return sRetrofit.create(service);
    }
}
