/*
 * Shared request handling for BaseAty and BaseFgt. enqueue tracks a call in the caller's list,
 * parses the reply as JSON and passes it to the host's onSuccess, onFailure or onError. cancelAll
 * aborts every call still tracked.
 */
package com.qualetia.plant.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BaseAty/BaseFgt共用的请求处理：{"success","msg","data"}
 */
interface HttpHost {
    void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what);

    void onFailure(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what);

    void onError(Call<ResponseBody> call, Throwable t, int what);

    void showErrorToast(String msg);

    void dismissLoadingDialog();

    void dismissLoadingContentDialog();

    static void enqueue(final HttpHost host, List<Call<ResponseBody>> calls, Call<ResponseBody> call, final int what) {
        calls.add(call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> r) {
                // Removing the finished call first keeps the list limited to calls still in
                // flight.
                calls.remove(c);
                String body;
                JSONObject json;
                try {
                    // An unsuccessful HTTP status gives a null body, and empty or non-JSON text
                    // also fails here. Every such case goes to the callback's own onFailure and is
                    // reported as a network error.
                    body = r.body().string();
                    json = JSON.parseObject(body);
                    if (json == null) throw new IllegalStateException("empty response body");
                } catch (Exception e) {
                    onFailure(c, e);
                    return;
                }
                host.dismissLoadingDialog();
                host.dismissLoadingContentDialog();
                // A missing success key reads as false, so the msg is shown as a toast and the
                // host's onFailure receives the raw body.
                if (json.getBooleanValue("success")) {
                    host.onSuccess(body, c, r, what);
                } else {
                    host.showErrorToast(json.getString("msg"));
                    host.onFailure(body, c, r, what);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                calls.remove(c);
                // Cancelled calls, including those from cancelAll, stop here with no dialog change
                // and no callback.
                if (c.isCanceled()) return;
                host.dismissLoadingDialog();
                host.dismissLoadingContentDialog();
                host.showErrorToast("网络异常");
                host.onError(c, t, what);
            }
        });
    }

    static void cancelAll(List<Call<ResponseBody>> calls) {
        for (Call<ResponseBody> c : calls) c.cancel();
        calls.clear();
    }
}
