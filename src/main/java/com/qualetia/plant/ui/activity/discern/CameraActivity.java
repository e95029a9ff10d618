package com.qualetia.plant.ui.activity.discern;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.ui.view.camera.AutoFitTextureView;

public class CameraActivity extends BaseAty {
    public static String KEY_FILENAME = "fileName";
    private static final int REQUEST_PERMISSION = 1;
    @Bind(R.id.textureView)
    AutoFitTextureView cameraView;



    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initData() {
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

    public void takePic(View v){
        cameraView.takePicture();
    }


    @Override
    public void onNetChanged(boolean isConnected) {

    }

    private void requestPermission(){
        if (Build.VERSION.SDK_INT>=23){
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
        return true;
    }


}
