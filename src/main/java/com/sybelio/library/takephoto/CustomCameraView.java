/*
 * Runs a portrait camera preview and saves JPEG shots to a file. The surface callbacks and
 * initCameraView() can arrive in either order. mSurfaceReady and mCamera together decide when
 * startPreview() runs, so the preview starts once both the camera and the surface exist.
 * startPreview() picks the preview size by aspect ratio, the largest picture size and a focus mode
 * before it starts. takePicture() sends one capture at a time to the camera; its callback saves
 * the bytes, restarts the preview and posts the result to the listener on the UI thread.
 * surfaceDestroyed() releases the camera and tells the handler.
 */
package com.sybelio.library.takephoto;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Portrait camera preview on android.hardware.Camera. A taken picture is written unrotated
 * (sensor orientation) to external storage /ImgRec/temp.jpg, where CropImageActivity reads it.
 * When the preview surface goes away the camera is released and message 111 is sent to the
 * handler, so that the screen opens the camera again on its next resume.
 */
@SuppressWarnings("deprecation")
public class CustomCameraView extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CustomCameraView";
    /** Sent to the handler after the camera was released with its surface. */
    public static final int MSG_CAMERA_RELEASED = 111;
    public static final String PHOTO_DIR = "/ImgRec/";
    public static final String PHOTO_NAME = "temp.jpg";

    /**
     * Null while no camera is open, including after cameraRelease(); every public method checks it
     * before touching the camera.
     */
    private Camera mCamera;
    private Handler mHandler;
    private OnTakePictureInfo mOnTakePictureInfo;
    /**
     * True between surfaceCreated() and surfaceDestroyed(), so initCameraView() only starts the
     * preview when a surface can show it.
     */
    private boolean mSurfaceReady;
    /**
     * Guards against a second capture while one is pending; cleared in the picture callback, on a
     * failed takePicture() call and in cameraRelease().
     */
    private boolean mTakingPicture;

    public interface OnTakePictureInfo {
        /**
         * @param _success whether the picture was saved
         */
        void onTakePictureInofo(boolean _success);
    }

    public CustomCameraView(Context context) {
        super(context);
        // The surface lifecycle drives the preview, so the callbacks must be registered before the
        // surface is created.
        getHolder().addCallback(this);
    }

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Opens the back camera; the preview starts as soon as the surface exists.
     */
    public void initCameraView() {
        // A camera that is already open is reused, so calling this on every resume does not open
        // it twice.
        if (mCamera == null) {
            try {
                // Camera.open() without an id opens the first back-facing camera and returns null
                // when there is none; the null check below covers both that and the exception.
                mCamera = Camera.open();
            } catch (RuntimeException e) {
                Log.e(TAG, "open camera failed", e);
                mCamera = null;
            }
        }
        // If the surface does not exist yet, surfaceCreated() starts the preview later instead.
        if (mCamera != null && mSurfaceReady) {
            startPreview(getHolder());
        }
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void setOnTakePictureInfo(OnTakePictureInfo onTakePictureInfo) {
        mOnTakePictureInfo = onTakePictureInfo;
    }

    /**
     * The highest zoom step of the camera (0 without zoom), or null when the camera can't be used.
     */
    public Integer getMaxZoom() {
        if (mCamera == null) {
            return null;
        }
        try {
            Camera.Parameters p = mCamera.getParameters();
            // Zoom steps run from 0 to this value, so 0 also stands for "no zoom".
            return p.isZoomSupported() ? p.getMaxZoom() : 0;
        } catch (RuntimeException e) {
            Log.e(TAG, "getParameters failed", e);
            return null;
        }
    }

    public void setFlash(boolean on) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters p = mCamera.getParameters();
            // Null when the camera has no flash, in which case nothing is changed.
            List<String> modes = p.getSupportedFlashModes();
            if (modes == null) {
                return;
            }
            String mode = on ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
            // Falls back to torch when "on" is missing: modes [off, torch] with on=true gives
            // torch.
            if (on && !modes.contains(mode) && modes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                mode = Camera.Parameters.FLASH_MODE_TORCH;
            }
            // Only a mode the camera lists is applied; otherwise the parameters stay as they were.
            if (modes.contains(mode)) {
                p.setFlashMode(mode);
                mCamera.setParameters(p);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "setFlash failed", e);
        }
    }

    /**
     * Takes a picture; the result goes to the OnTakePictureInfo set (also when set after this call).
     */
    public void takePicture() {
        // A refused call still reports false, so each call yields exactly one result to the
        // listener.
        if (mCamera == null || mTakingPicture) {
            notifyResult(false);
            return;
        }
        mTakingPicture = true;
        try {
            // Only the JPEG callback is given, so data holds the encoded JPEG bytes.
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // Cleared before saving so the flag is reset whatever savePicture() returns.
                    mTakingPicture = false;
                    boolean saved = savePicture(data);
                    try {
                        // The camera stops its preview after a capture, so it has to be restarted
                        // for the next shot.
                        camera.startPreview();
                    } catch (RuntimeException e) {
                        Log.e(TAG, "restart preview failed", e);
                    }
                    notifyResult(saved);
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "takePicture failed", e);
            mTakingPicture = false;
            notifyResult(false);
        }
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void cameraRelease() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
                // preview was not running
            }
            mCamera.release();
            mCamera = null;
        }
        // Reset so that a takePicture() after the camera is reopened is not refused.
        mTakingPicture = false;
    }

    private void notifyResult(final boolean success) {
        // posted, so that a listener set right after takePicture() still gets the result
        post(new Runnable() {
            @Override
            public void run() {
                if (mOnTakePictureInfo != null) {
                    mOnTakePictureInfo.onTakePictureInofo(success);
                }
            }
        });
    }

    private boolean savePicture(byte[] data) {
        if (data == null) {
            return false;
        }
        // The file lands at the external storage root plus /ImgRec/temp.jpg; FileOutputStream
        // truncates, so each shot replaces the previous one.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + PHOTO_DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, PHOTO_NAME));
            out.write(data);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "save picture failed", e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            // The preview size can't change while a preview runs, so any running preview is
            // stopped first.
            mCamera.stopPreview();
        } catch (RuntimeException ignored) {
            // preview was not running
        }
        try {
            Camera.Parameters p = mCamera.getParameters();
            // portrait preview: the view's height runs along the sensor's width
            Camera.Size preview = closestSize(p.getSupportedPreviewSizes(), getHeight(), getWidth());
            if (preview != null) {
                p.setPreviewSize(preview.width, preview.height);
            }
            // The picture size is chosen by area alone, independent of the preview's aspect ratio.
            Camera.Size picture = largestSize(p.getSupportedPictureSizes());
            if (picture != null) {
                p.setPictureSize(picture.width, picture.height);
            }
            List<String> focusModes = p.getSupportedFocusModes();
            // Continuous-picture focus is preferred, then auto; if neither is listed the camera
            // default stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            // A failure here is only logged, and the preview below still starts with the old
            // parameters.
            mCamera.setParameters(p);
        } catch (RuntimeException e) {
            Log.e(TAG, "set camera parameters failed", e);
        }
        try {
            // Rotates only the on-screen preview by 90 degrees for portrait.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    /**
     * Returns the size whose width/height ratio is nearest to width/height, or null for a null or
     * empty list.
     */
    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        // Before layout the view measures 0x0, so there is no ratio to match and the largest size
        // is used.
        if (width <= 0 || height <= 0) {
            return largestSize(sizes);
        }
        float target = (float) width / height;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            float diff = Math.abs((float) s.width / s.height - target);
            // A size wins if its ratio is clearly closer (by more than 0.01), or about as close
            // but larger. Example with target 1.78: 1280x720 is taken first, 1920x1080 has the
            // same ratio and more pixels and replaces it, and 640x480 (1.33) never wins.
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * Picks the size with the most pixels, the first one on ties, or null for a null or empty
     * list.
     */
    private static Camera.Size largestSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size s : sizes) {
            if (best == null || s.width * s.height > best.width * best.height) {
                best = s;
            }
        }
        return best;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers the case where the camera was opened before the surface existed.
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Re-runs startPreview() so the preview size is chosen again for the new surface
        // dimensions.
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so a later initCameraView() will not start a preview on the dead surface.
        mSurfaceReady = false;
        cameraRelease();
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_CAMERA_RELEASED);
        }
    }
}
