/*
 * TextureView that keeps a fixed aspect ratio and uses Camera2 to preview the back camera and take
 * JPEG pictures. The host calls onResume with its activity and onPause to release everything; the
 * camera opens once the surface exists and a device callback arrives. Opening picks a camera and a
 * JPEG size, makes an ImageReader, then startPreview creates a session with the preview and reader
 * surfaces. takePicture sends a still capture to the reader, and onImageAvailable writes the bytes
 * to the cache dir and opens ShowPicActivity.
 */
package com.qualetia.plant.ui.view.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.qualetia.plant.camera.ShowPicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/** 保持预览宽高比的 TextureView, 用 Camera2 预览后置摄像头并拍照 */
public class AutoFitTextureView extends TextureView implements TextureView.SurfaceTextureListener, ImageReader.OnImageAvailableListener {

    /**
     * Ratio as width:height; zero in either one means no constraint and the view takes its full
     * measured size.
     */
    private int mRatioWidth, mRatioHeight;
    /**
     * Set in onResume and used only to launch ShowPicActivity once a picture is saved.
     */
    private Activity mActivity;
    /**
     * JPEG output size chosen in openCamera; sizes both the ImageReader and the preview buffer.
     */
    private Size mSize;
    /**
     * Also serves as a marker of the current open: onOpened compares it with the reader captured
     * when openCamera ran.
     */
    private ImageReader mReader;
    private CameraDevice mCamera;
    /**
     * Null until onConfigured runs; takePicture does nothing while it is null.
     */
    private CameraCaptureSession mSession;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * requestLayout makes onMeasure run again with the new ratio.
     */
    public void setAspectRatio(int width, int height) {
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if (width < height * mRatioWidth / mRatioHeight) {
            setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
        } else {
            setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
        }
    }

    /**
     * If the surface already exists the camera opens now; otherwise the view waits for
     * onSurfaceTextureAvailable.
     */
    public void onResume(Activity activity) {
        mActivity = activity;
        if (isAvailable()) {
            openCamera();
        } else {
            setSurfaceTextureListener(this);
        }
    }

    /**
     * Releases session, camera and reader in that order; nulling mReader also makes a pending
     * onOpened close the device it receives.
     */
    public void onPause() {
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
        }
        if (mReader != null) {
            mReader.close();
            mReader = null;
        }
    }

    /**
     * The capture is aimed at the reader's surface only, so its result arrives in
     * onImageAvailable, not on the preview.
     */
    public void takePicture() {
        if (mSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(mReader.getSurface());
            mSession.capture(builder.build(), null, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void openCamera() {
        // Returns early when a camera is already open or the CAMERA permission is not granted;
        // this method never asks for the permission.
        if (mCamera != null || getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        CameraManager manager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            // The first id is taken and then any back-facing id replaces it, so the last
            // back-facing camera wins: ids 0 front, 1 back, 2 back give 2; with no back camera the
            // first id stays.
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (cameraId == null || (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK)) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                return;
            }
            StreamConfigurationMap map = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.JPEG);
            // Takes the first JPEG size the camera reports, or the view's own size when it reports
            // none.
            mSize = sizes == null || sizes.length == 0 ? new Size(getWidth(), getHeight()) : sizes[0];
            // Width and height are swapped: a 4000x3000 output makes the view 3000:4000, i.e.
            // taller than wide.
            setAspectRatio(mSize.getHeight(), mSize.getWidth());
            // maxImages 1 lets the reader hold one image at a time, so each must be closed before
            // the next can be acquired.
            mReader = ImageReader.newInstance(mSize.getWidth(), mSize.getHeight(), ImageFormat.JPEG, 1);
            mReader.setOnImageAvailableListener(this, null);
            // Captured so onOpened can tell whether onPause or a later open has replaced mReader
            // before the device arrived.
            final ImageReader reader = mReader;
            // With a null handler the callbacks run on the calling thread's looper.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // A stale open: close this device instead of storing it.
                    if (mReader != reader) {
                        camera.close();
                        return;
                    }
                    mCamera = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // A device that drops or fails is closed and cleared so a later openCamera may
                    // run again.
                    camera.close();
                    mCamera = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    mCamera = null;
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after mCamera is set; it uses mSize and mReader from openCamera.
     */
    private void startPreview() {
        try {
            SurfaceTexture texture = getSurfaceTexture();
            // Sizes the preview buffer to the capture size so preview and picture share one
            // aspect.
            texture.setDefaultBufferSize(mSize.getWidth(), mSize.getHeight());
            Surface surface = new Surface(texture);
            final CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            // Both surfaces join the session because Camera2 only lets a request target surfaces
            // the session was created with, and takePicture targets the reader.
            mCamera.createCaptureSession(Arrays.asList(surface, mReader.getSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // The camera was closed while the session was being configured, so the session
                    // is not kept.
                    if (mCamera == null) {
                        return;
                    }
                    mSession = session;
                    try {
                        // Repeats the preview request so frames keep flowing until the session
                        // closes.
                        session.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // acquireLatestImage may give null when nothing is queued, so that case is skipped.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        // A JPEG image holds its compressed bytes in its single plane.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        // Closed right after copying to free the reader's one image slot for the next capture.
        image.close();
        String millis = String.valueOf(System.currentTimeMillis());
        // The file name is the current time in milliseconds, which is also passed on to
        // ShowPicActivity.
        File file = new File(getContext().getCacheDir(), millis + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure no screen opens.
            return;
        }
        ShowPicActivity.turnToShowPicActivity(mActivity, getWidth(), getHeight(), file.getPath(), millis);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The camera can only open once the SurfaceTexture exists, since startPreview reads it.
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
