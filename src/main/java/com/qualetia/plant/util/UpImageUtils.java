/*
 * Uploads a list of images one at a time and collects their server keys. upPhoto first asks
 * ImageApi for an upload URL and a form field name. next then walks the paths in order: entries
 * that are not existing local files are kept as already-uploaded keys, and each real file is
 * posted as a multipart JPEG, with the returned key stored at the same index before the walk moves
 * on. When all paths are done, the non-empty keys are joined with commas into imagePath and
 * onUpSuccess fires. Any failure shows a toast and calls onUpFailure, which ends the chain.
 */
package com.qualetia.plant.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.http.ImageApi;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 上传图片：先取上传地址(ImageApi)，再逐张上传本地文件；非本地文件的项视为已上传的key原样保留
 */
public class UpImageUtils {
    public interface UpImageListener {
        void onUpSuccess();

        void onUpFailure();

        /** 进度 0-100 */
        void onUpLoading(int progress);
    }

    interface UploadApi {
        @Multipart
        @POST
        Call<ResponseBody> upload(@Url String url, @Part("type") RequestBody type, @Part MultipartBody.Part file);
    }

    private final Context context;
    private final int type;
    private final String name;
    private final UpImageListener listener;
    private List<String> paths;
    /**
     * One slot per input path, so the keys keep the original order whatever mix of local and
     * remote entries is given.
     */
    private String[] keys;
    /**
     * Upload endpoint and multipart field name, filled by the key request before the first upload.
     */
    private String url, field;
    /**
     * Holds the joined keys once a chain completes; read it after onUpSuccess.
     */
    private String imagePath = "";

    public UpImageUtils(Context context, int type, String name, UpImageListener listener) {
        this.context = context;
        this.type = type;
        this.name = name;
        this.listener = listener;
    }

    /** 逗号分隔的图片key */
    public String getImagePath() {
        return imagePath;
    }

    public void upPhoto(List<String> paths) {
        this.paths = paths;
        // Sizing keys here drops the results of any earlier call on this instance.
        keys = new String[paths.size()];
        RetrofitUtils.createApi(ImageApi.class).getUploadSecretKey(type).enqueue(new Answer() {
            @Override
            void onData(JSONObject answer) {
                JSONObject data = answer.getJSONObject("data");
                url = data.getString("uploadUrl");
                field = data.getString("field");
                // Uploads start only after the URL and field are known, since every upload request
                // needs them.
                next(0);
            }
        });
    }

    private void next(int i) {
        while (i < paths.size() && !isFile(paths.get(i))) keys[i] = paths.get(i++);
        if (i == paths.size()) {
            StringBuilder sb = new StringBuilder();
            // Joins with commas and skips null or empty slots, so a reply without data leaves no
            // empty item.
            for (String k : keys) if (!TextUtils.isEmpty(k)) sb.append(sb.length() == 0 ? "" : ",").append(k);
            imagePath = sb.toString();
            listener.onUpSuccess();
            return;
        }
        // Final copy of i for use inside the asynchronous callback.
        final int index = i;
        RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), new File(paths.get(i)));
        RetrofitUtils.createApi(UploadApi.class).upload(url, RequestBody.create(null, String.valueOf(type)),
                MultipartBody.Part.createFormData(field, name + "_" + i + ".jpg", file)).enqueue(new Answer() {
            @Override
            void onData(JSONObject answer) {
                keys[index] = answer.getString("data");
                // Progress counts positions processed so far, skipped ones included; the second of
                // four entries reports 50.
                listener.onUpLoading((index + 1) * 100 / paths.size());
                // Called from the callback, so uploads run strictly one after another.
                next(index + 1);
            }
        });
    }

    private static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    /**
     * Turns a Retrofit reply into success or failure: the body is parsed as JSON, and success true
     * goes to onData while any other reply shows the server msg. Unreadable bodies and network
     * errors take the failure path with a generic message.
     */
    private abstract class Answer implements Callback<ResponseBody> {
        abstract void onData(JSONObject answer);

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            JSONObject answer;
            try {
                // body() is null for non-2xx replies; the resulting exception is caught and
                // handled as a failure.
                answer = JSON.parseObject(response.body().string());
            } catch (Exception e) {
                onFailure(call, e);
                return;
            }
            if (answer.getBooleanValue("success")) {
                onData(answer);
            } else {
                fail(answer.getString("msg"));
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            fail("图片上传失败");
        }
    }

    /**
     * Shows the message and notifies the listener; no further upload is started after this.
     */
    private void fail(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        listener.onUpFailure();
    }
}
