/*
 * Activity base that hands photo capture and gallery picking to TakePhoto. It forwards the
 * activity's create, save-state and result callbacks to TakePhoto, so its state survives
 * recreation and results reach the listener methods.
 */
package com.qualetia.plant.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;

import java.io.File;

/**
 * 拍照/相册选图，结果回调takeSuccess/takeFail/takeCancel
 */
public abstract class BasePhotoAty extends BaseAty implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its state before super.onCreate, which already runs initData and
        // requestData.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhotoImpl(this, this);
        return takePhoto;
    }

    /** 拍照保存的文件 */
    public Uri getImageUri() {
        // Each call names a new file after the current milliseconds under cache/temp and creates
        // that folder if needed.
        File file = new File(getCacheDir(), "temp/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
