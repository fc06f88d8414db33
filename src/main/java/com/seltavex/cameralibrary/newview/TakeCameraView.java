/*
 * Builds its whole UI in code: a full-size SurfaceView for the preview, an ImageView for results
 * layered above it, and two bottom bars, only one of which is shown at a time. The camera follows
 * the surface's lifecycle. surfaceCreated opens it, surfaceChanged restarts the preview, and
 * surfaceDestroyed stops any recording and then releases it; regaining window focus retries the
 * open once permission exists. Depending on features, the capture button either takes a picture on
 * a worker thread or drives a MediaRecorder that borrows the unlocked camera. Either way the
 * result is shown and passed to the JCameraListener on the main thread.
 */
package com.seltavex.cameralibrary.newview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seltavex.cameralibrary.listener.ClickListener;
import com.seltavex.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照/录像视图：预览、底部操作栏（返回、拍照或录像、切换摄像头），
 * 拍完后显示结果并给出“重拍”“确定”。使用 android.hardware.Camera 与 MediaRecorder。
 */
@SuppressWarnings("deprecation")
public class TakeCameraView extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = "TakeCameraView";
    /** 只能拍照 */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /** 只能录像 */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    /** 点击拍照，长按录像 */
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * The picture callback decodes and saves on a worker thread, and this handler brings the
     * result back to the main thread, where the views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private final ImageView resultView;
    private final LinearLayout captureLayout;
    private final LinearLayout confirmLayout;
    private final TextView captureButton;
    private final TextView switchButton;

    /**
     * A null camera means none is open. Each camera path checks for null before use, and
     * releaseCamera sets it back to null.
     */
    private Camera camera;
    /**
     * Holds one of the two facing constants and is passed directly to Camera.open and
     * Camera.getCameraInfo as the camera index.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * openCamera refuses to run until this is true, because setPreviewDisplay needs a surface that
     * exists.
     */
    private boolean surfaceReady;
    /**
     * Non-null only while recording. The long press, capture click and camera switch all use it as
     * the recording flag.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Path of the current or last recording. stopRecord reads it to delete a failed file or to
     * make the thumbnail.
     */
    private String videoPath;

    private int features = BUTTON_STATE_BOTH;
    private String saveImagePath;
    private String saveVideoPath;
    /**
     * Default video bit rate of 1,600,000 bit/s, which is 1.6 Mbit/s.
     */
    private int mediaQuality = 1600000;

    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener confirmListener;
    private ClickListener reloadListener;

    public TakeCameraView(Context context) {
        this(context, null);
    }

    public TakeCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakeCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        // Order of addition sets the drawing order: the preview at the bottom, the result image
        // over it, and the bars on top.
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        resultView = new ImageView(context);
        resultView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        resultView.setBackgroundColor(Color.BLACK);
        resultView.setVisibility(GONE);
        addView(resultView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        captureLayout = bar(context);
        TextView leftButton = button(context, "返回");
        captureButton = button(context, "拍照");
        switchButton = button(context, "切换");
        captureLayout.addView(leftButton, weight());
        captureLayout.addView(captureButton, weight());
        captureLayout.addView(switchButton, weight());
        addView(captureLayout, bottom());

        confirmLayout = bar(context);
        TextView reloadButton = button(context, "重拍");
        TextView confirmButton = button(context, "确定");
        confirmLayout.addView(reloadButton, weight());
        confirmLayout.addView(confirmButton, weight());
        confirmLayout.setVisibility(GONE);
        // Both bars sit in the same bottom slot. Only their visibility decides which one is shown,
        // so showResult and setPictureState always switch the two together.
        addView(confirmLayout, bottom());

        leftButton.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
        switchButton.setOnClickListener(v -> switchCamera());
        captureButton.setOnClickListener(v -> onCaptureClick());
        // Returning true consumes the long press, so lifting the finger does not also fire
        // onCaptureClick, which would stop the recording at once. Returning false lets the later
        // click fall through and take a picture.
        captureButton.setOnLongClickListener(v -> {
            if (features == BUTTON_STATE_BOTH && mediaRecorder == null) {
                startRecord();
                return true;
            }
            return false;
        });
        reloadButton.setOnClickListener(v -> {
            // The view returns to framing before the listener is told, so the listener already
            // sees the capture bar and a restarted preview.
            setPictureState();
            if (reloadListener != null) reloadListener.onClick();
        });
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick();
        });
    }

    private static LinearLayout bar(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Black at 0x80 alpha, about 50% opacity, so the preview shows through the bars.
        layout.setBackgroundColor(0x80000000);
        return layout;
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels; at a density of 2.0 the padding is 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static LinearLayout.LayoutParams weight() {
        // Zero width with weight 1 splits a bar equally: each of three buttons gets a third, and
        // each of two gets half.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static LayoutParams bottom() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    // ---------------------------------------------------------------- settings

    /** 是否显示切换前后摄像头的按钮 */
    public void setFrontBack(boolean show) {
        switchButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** BUTTON_STATE_ONLY_CAPTURE / BUTTON_STATE_ONLY_RECORDER / BUTTON_STATE_BOTH */
    public void setFeatures(int features) {
        this.features = features;
        // Changing features during a recording leaves the recorder running. stopRecord later
        // resets the label from the new value.
        captureButton.setText(features == BUTTON_STATE_ONLY_RECORDER ? "录像" : "拍照");
    }

    public void setSaveImagePath(String path) {
        saveImagePath = path;
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
    }

    /** 录像码率（bit/s） */
    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setCaptureLayoutVisiable(boolean visible) {
        // This toggles only the capture bar; the confirm bar keeps its own visibility.
        captureLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setJCameraLisenter(JCameraListener listener) {
        jCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setConfirmListener(ClickListener listener) {
        confirmListener = listener;
    }

    public void setReloadListener(ClickListener listener) {
        reloadListener = listener;
    }

    /** 回到取景状态：收起结果与确认栏，重新预览 */
    public void setPictureState() {
        // Dropping the bitmap lets the previous result be freed. startPreview reopens the camera
        // if it was closed, and restarts a preview that takePicture had stopped.
        resultView.setImageBitmap(null);
        resultView.setVisibility(GONE);
        confirmLayout.setVisibility(GONE);
        captureLayout.setVisibility(VISIBLE);
        startPreview();
    }

    private void showResult(Bitmap bitmap) {
        // The bitmap can be null when a video thumbnail could not be made; the result view then
        // shows only its black background.
        resultView.setImageBitmap(bitmap);
        resultView.setVisibility(VISIBLE);
        captureLayout.setVisibility(GONE);
        confirmLayout.setVisibility(VISIBLE);
    }

    // ---------------------------------------------------------------- camera

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // The recorder holds the unlocked camera, so it has to stop before releasing the camera.
        // Passing false keeps a good file but delivers nothing.
        stopRecord(false);
        releaseCamera();
    }

    /** 权限对话框关闭后窗口重新获得焦点，此时再尝试打开相机 */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Both the null check and surfaceReady are needed: focus changes often, and a second open
        // would fail while the camera is held.
        if (hasWindowFocus && camera == null && surfaceReady) {
            openCamera();
        }
    }

    private void openCamera() {
        if (camera != null || !surfaceReady) return;
        // Without the permission, the method returns without requesting it; the focus change after
        // a permission dialog closes calls it again.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size largest = null;
            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                // Picks the picture size with the largest area. For example, 4000x3000 (12,000,000
                // pixels) beats 3840x2160 (8,294,400).
                if (largest == null || size.width * size.height > largest.width * largest.height) {
                    largest = size;
                }
            }
            if (largest != null) parameters.setPictureSize(largest.width, largest.height);
            // Continuous focus is set only where supported, because setParameters rejects
            // unsupported values.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "open camera failed", e);
            // Any failure leaves camera null, so a later surface change or focus gain can try
            // again.
            releaseCamera();
        }
    }

    private void startPreview() {
        // With no camera, this delegates to openCamera, which already starts the preview;
        // otherwise it reattaches the holder and restarts.
        if (camera == null) {
            openCamera();
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    private void releaseCamera() {
        // Safe to call repeatedly: after the first call camera is null and nothing happens.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void switchCamera() {
        // Switching is refused during a recording, because the recorder owns the unlocked camera,
        // and on devices with fewer than two cameras.
        if (Camera.getNumberOfCameras() < 2 || mediaRecorder != null) return;
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // The old camera must be released before the other index is opened. openCamera recomputes
        // the display orientation for the new facing.
        releaseCamera();
        openCamera();
    }

    private int displayRotationDegrees() {
        // A context that is not an Activity has no window manager here, so rotation 0 is assumed.
        int rotation = getContext() instanceof Activity
                ? ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = displayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's preview is mirrored, so the sum is inverted. Orientation 270 at
            // rotation 0 gives (360 - 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera example: orientation 90 at rotation 0 gives (90 - 0 + 360) % 360 = 90.
        return (info.orientation - degrees + 360) % 360;
    }

    /** 照片/视频需要旋转的角度，使其与屏幕方向一致 */
    private int outputRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = displayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera example: orientation 270 at display rotation 90 gives (270 + 90) % 360
            // = 0. A back camera at 90 with rotation 90 also gives 0.
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    // ---------------------------------------------------------------- capture

    private void onCaptureClick() {
        // In record-only mode a tap toggles recording. In the other modes a tap ends a recording
        // that a long press started, and otherwise takes a picture.
        if (features == BUTTON_STATE_ONLY_RECORDER) {
            if (mediaRecorder == null) startRecord();
            else stopRecord(true);
        } else if (mediaRecorder != null) {
            stopRecord(true);
        } else {
            takePicture();
        }
    }

    private void takePicture() {
        if (camera == null) return;
        // Rotation and facing are read before the asynchronous callback, so a camera switch during
        // the capture does not change how this picture is turned.
        final int rotation = outputRotation();
        final boolean front = cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
        try {
        // Decoding, rotating and saving run on a new thread to keep the main thread free. The
        // result comes back through mainHandler.
        camera.takePicture(null, null, (data, cam) -> new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Data that cannot be decoded ends the capture silently: nothing is shown and no
            // callback fires.
            if (bitmap == null) return;
            if (rotation != 0 || front) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // Mirroring is applied after the rotation. createBitmap sizes the output to the
                // transformed bounds, so a 90 degree turn swaps width and height.
                if (front) matrix.postScale(-1, 1);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // Returns an empty path when writing fails, and the listener still receives the bitmap
            // with that empty path.
            String path = saveBitmap(bitmap);
            final Bitmap result = bitmap;
            mainHandler.post(() -> {
                showResult(result);
                if (jCameraListener != null) jCameraListener.captureSuccess(result, path);
            });
        }).start());
        } catch (RuntimeException e) {
            // takePicture throws, for example, when no preview is running; the error is only
            // logged.
            Log.e(TAG, "take picture failed", e);
        }
    }

    private String saveBitmap(Bitmap bitmap) {
        // Without a configured path, the app cache directory is used. The file name carries the
        // current time in milliseconds.
        File dir = new File(saveImagePath != null ? saveImagePath : getContext().getCacheDir().getPath());
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "save picture failed", e);
            return "";
        }
    }

    // ---------------------------------------------------------------- record

    private void startRecord() {
        if (camera == null) return;
        File dir = new File(saveVideoPath != null ? saveVideoPath : getContext().getCacheDir().getPath());
        dir.mkdirs();
        videoPath = new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        // Audio is recorded only with the permission; otherwise the video has no sound track.
        boolean withAudio = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        // The video is recorded at the current preview size, so it matches what the user sees.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        mediaRecorder = new MediaRecorder();
        try {
            // The camera must be unlocked before setCamera. The setters that follow keep
            // MediaRecorder's required order: sources, output format, encoders, then size, rate
            // and output, then prepare and start.
            camera.unlock();
            mediaRecorder.setCamera(camera);
            if (withAudio) mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (withAudio) mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setVideoSize(previewSize.width, previewSize.height);
            mediaRecorder.setVideoEncodingBitRate(mediaQuality);
            mediaRecorder.setOrientationHint(outputRotation());
            mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            captureButton.setText("停止");
        } catch (Exception e) {
            Log.e(TAG, "start record failed", e);
            // On failure the recorder is released and cleared and the camera is locked again, so
            // preview and capture keep working.
            mediaRecorder.release();
            mediaRecorder = null;
            camera.lock();
        }
    }

    private void stopRecord(boolean deliver) {
        if (mediaRecorder == null) return;
        boolean ok = true;
        try {
            // stop() throws when too little data was recorded, for example right after start().
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no valid data
            ok = false;
            new File(videoPath).delete();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        // The camera is locked again, taking it back from the recorder; it may already be null if
        // the surface was destroyed.
        if (camera != null) camera.lock();
        captureButton.setText(features == BUTTON_STATE_ONLY_RECORDER ? "录像" : "拍照");
        // A discarded or failed recording updates only the label; no result is shown and nothing
        // is delivered.
        if (!deliver || !ok) return;
        // Reads the first frame from the saved file, which may give null; showResult and the
        // listener then get null.
        Bitmap firstFrame = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        showResult(firstFrame);
        if (jCameraListener != null) jCameraListener.recordSuccess(videoPath, firstFrame);
    }
}
