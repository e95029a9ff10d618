// Replaces TakePhoto's TakePhotoImpl: starts the camera/gallery intents and turns their answer into copied (compressed) files
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_CAPTURE = 1001, RC_GALLERY = 1002, RC_MULTIPLE = 1003;
    private final Activity mActivity;
    private final TakeResultListener mListener;
    private CompressConfig mCompress;
    private Uri mOutUri;
    private int mLimit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        mOutUri = savedInstanceState.getParcelable("outPutUri");
        mLimit = savedInstanceState.getInt("limit");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", mOutUri);
        outState.putInt("limit", mLimit);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        mOutUri = outPutUri;
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), RC_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        start(new Intent(Intent.ACTION_PICK).setType("image/*"), RC_GALLERY);
    }

    @Override
    public void onPickMultiple(int limit) {
        mLimit = limit;
        // Opens the system picker with EXTRA_ALLOW_MULTIPLE, where TakePhoto uses its own album
        // screen; the limit only trims the returned list.
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), RC_MULTIPLE);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        mCompress = config;
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(TResult.of(new ArrayList<TImage>()), "没有可用的相机或相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < RC_CAPTURE || requestCode > RC_MULTIPLE) return;
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (requestCode == RC_CAPTURE) {
            uris.add(mOutUri);
        } else if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount() && (requestCode != RC_MULTIPLE || i < mLimit); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            for (Uri uri : uris) images.add(TImage.of(save(uri)));
        } catch (IOException e) {
            mListener.takeFail(TResult.of(images), e.getMessage());
            return;
        }
        if (images.isEmpty()) {
            mListener.takeFail(TResult.of(images), "没有选择图片");
        } else {
            mListener.takeSuccess(TResult.of(images));
        }
    }

    private String save(Uri uri) throws IOException {
        InputStream in = mActivity.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(String.valueOf(uri));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        } finally {
            in.close();
        }
        // Only the Luban maxSize is read. A larger image is re-encoded as JPEG at quality 90, 80 …
        // 10 until it fits, not by TakePhoto's compressors, and a smaller one is copied byte for
        // byte.
        int max = mCompress == null ? 0 : mCompress.getLubanOptions().getMaxSize();
        if (max > 0 && bytes.size() > max) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
            for (int quality = 90; bitmap != null && bytes.size() > max && quality > 0; quality -= 10) {
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
        }
        File out = new File(mActivity.getCacheDir(), "takephoto_" + System.nanoTime() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bytes.writeTo(fos);
        } finally {
            fos.close();
        }
        return out.getPath();
    }
}
