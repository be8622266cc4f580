/*
 * Runs a back-camera preview on this SurfaceView, tied to the surface lifecycle. surfaceCreated
 * opens and starts the camera and surfaceDestroyed stops and releases it; takePicture,
 * setStartPreview and setStopPreview act on the camera only in between and do nothing while it is
 * null. A captured JPEG is passed to TakePictureCallback together with a CameraTopRectView whose
 * frame coordinates can be used to crop the picture.
 */
package com.example.yumingoffice.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览（竖屏）：界面出现时打开后置相机预览，takePicture 拍照后把照片数据和取景框的位置交给回调。
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface TakePictureCallback {
        void takeSuccess(byte[] data, Camera camera, CameraTopRectView rectView);
    }

    private Camera camera;
    /**
     * Created here only for its frame coordinates, which depend only on display metrics; this
     * class never adds it to a layout.
     */
    private final CameraTopRectView rectView;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rectView = new CameraTopRectView(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open returns null when the device has no back-facing camera, which leaves every
        // other method inert.
        camera = Camera.open();
        if (camera == null) return;
        // Rotates only the on-screen preview for portrait; the picture data from takePicture keeps
        // the sensor's orientation.
        camera.setDisplayOrientation(90);
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            // Releasing lets the next surfaceCreated, or another app, open the camera again.
            camera.release();
            camera = null;
        }
    }

    public void takePicture(final TakePictureCallback callback) {
        if (camera == null) return;
        // The preview stops after a capture, so setStartPreview must be called to resume it.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                callback.takeSuccess(data, camera, rectView);
            }
        });
    }

    public void setStartPreview() {
        if (camera != null) camera.startPreview();
    }

    public void setStopPreview() {
        if (camera != null) camera.stopPreview();
    }
}
