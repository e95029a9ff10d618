/*
 * Runs a camera screen that shows a live preview, takes a picture on request and uploads a saved
 * image for plant identification. A broadcast with action "finish" carries the image path. The
 * receiver stores that path in path and posts the file as a multipart upload. When the base class
 * reports success, the JSON reply becomes a list of Discern items, which goes to DiscernActivity
 * along with the path, and this screen closes. initData registers the receiver and onDestroy
 * unregisters it.
 */
package com.qualetia.plant.ui.activity.discern;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.Discern;
import com.qualetia.plant.http.DiscernApi;
import com.qualetia.plant.ui.activity.DiscernActivity;
import com.qualetia.plant.ui.view.camera.AutoFitTextureView;
import com.qualetia.plant.util.AppJsonUtil;

import java.io.File;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class CameraActivity extends BaseAty {
    /**
     * Intent extra key the receiver reads to get the image file path.
     */
    public static String KEY_FILENAME = "fileName";
    private static final int REQUEST_PERMISSION = 1;
    @Bind(R.id.textureView)
    AutoFitTextureView cameraView;
    /**
     * Last path received, kept so onSuccess can pass it on as "url" once the upload returns.
     */
    private String path;
    // 确认照片后上传识别
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            path = intent.getStringExtra(KEY_FILENAME);
            File file = new File(path);
            // The form part is named "file" and keeps the file's own name. The trailing 1 is the
            // what value handed back to onSuccess.
            doHttp(RetrofitUtils.createApi(DiscernApi.class).discernPlant(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file))), 1);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initData() {
        // From API 33, RECEIVER_NOT_EXPORTED stops other apps' "finish" broadcasts from reaching
        // this receiver.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, new IntentFilter("finish"), RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, new IntentFilter("finish"));
        if (!hasPermission()){
            requestPermission();
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.onResume(this);
    }

    @Override
    protected void onPause() {
        cameraView.onPause();
        super.onPause();

    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        Bundle bundle = new Bundle();
        bundle.putString("url", path);
        // The response body is read as a JSON array of Discern entries and stored under "data".
        bundle.putSerializable("data", (Serializable) AppJsonUtil.getArrayList(result, Discern.class));
        startActivity(DiscernActivity.class, bundle);
        finish();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Has the single View parameter that an android:onClick layout handler requires.
     */
    public void takePic(View v){
        cameraView.takePicture();
    }


    @Override
    public void onNetChanged(boolean isConnected) {

    }

    private void requestPermission(){
        if (Build.VERSION.SDK_INT>=23){
            // The toast shows only after an earlier denial, but the request is made either way.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
                Toast.makeText(this,"请打开相机权限",Toast.LENGTH_LONG).show();
            }
            requestPermissions(new String[]{Manifest.permission.CAMERA},REQUEST_PERMISSION);
        }
    }

    private boolean hasPermission(){
        if (Build.VERSION.SDK_INT>=23){
            if (checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                return false;
            }
            return true;
        }
        // Below API 23 permissions are granted at install time, so there is nothing to check.
        return true;
    }


}
