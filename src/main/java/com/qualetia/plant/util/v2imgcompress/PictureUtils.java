/*
 * Static helpers open the PictureSelector camera, the system gallery or the in-app gallery, each
 * limited to images. Each one delivers the picked LocalMedia list to the caller's callback. Every
 * path attaches a new LubanCompressFileEngine, so the picked images are compressed before
 * delivery.
 */
package com.qualetia.plant.util.v2imgcompress;

import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class PictureUtils {
    //打开相机
    public static void openCamera(AppCompatActivity context, OnResultCallbackListener<LocalMedia> call){
        // Returns through forResult, the same route the in-app gallery uses.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new LubanCompressFileEngine())
                .forResult(call);
    }

    //打开系统相册
    public static void openSystemGallery(AppCompatActivity context, OnResultCallbackListener<LocalMedia> call){
        // The system picker is paired with forSystemResult instead of forResult.
        PictureSelector.create(context)
                .openSystemGallery(SelectMimeType.ofImage())
                .setCompressEngine(new LubanCompressFileEngine())
                .forSystemResult(call);
    }

    //打开相册
    public static void openGallery(AppCompatActivity context, OnResultCallbackListener<LocalMedia> call, int maxSelectNum){
        // Only this path sets the Glide image engine for the in-app grid and caps the selection at
        // maxSelectNum.
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .setCompressEngine(new LubanCompressFileEngine())
                .forResult(call);
    }
}
