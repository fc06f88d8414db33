/*
 * Records a clip on TakeVideoActivity with Robolectric's camera and camcorder profile, plus a
 * MediaRecorder shadow whose stop writes fixed bytes to the output path. The clip is then accepted
 * on VideoPreviewActivity. The camera screen must finish with RESULT_OK, the object key and the
 * clip's size, and the BackendServer must hold those bytes under the bucket and key. The
 * start/stop button is pressed three times: a press at 2 s is refused with a toast, and a press at
 * 3 s stops the recording.
 */
package com.brasavia.camera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.brasavia.lib_camera.R;
import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.utils.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * On TakeVideoActivity (the old Camera/MediaRecorder screen): a clip is recorded, previewed,
 * accepted and uploaded; its object key and size come back. No caller opens this screen now
 * (TakeVideoActivity.targetIntent names TakeVideoXActivity), so the test opens it with targetIntent's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TakeVideoActivityTest.RecorderWithAClip.class)
public class TakeVideoActivityTest {

    /** The recorder: what it writes on stop is the clip the test made. */
    @Implements(MediaRecorder.class)
    public static class RecorderWithAClip extends ShadowMediaRecorder {
        /**
         * Fixed bytes: their length is the size the result must report, and they are the bytes the
         * server must hold.
         */
        static final byte[] CLIP = "ftypmp42 a clip from the old camera".getBytes(StandardCharsets.UTF_8);

        @Implementation
        @Override
        protected void stop() {
            // super.stop() keeps the shadow's own state change. The clip is then written to the
            // path the activity set as the output file, so the recorded file exists with known
            // content.
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(CLIP);
            } catch (java.io.IOException e) {
                // stop() cannot declare IOException, so it is wrapped in an unchecked exception,
                // which fails the test.
                throw new IllegalStateException(e);
            }
        }
    }

    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Test
    public void aRecordedClipIsPreviewedUploadedAndItsKeyComesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        MkBaseManager.INSTANCE.init(app, new MkBaseManager.ParamCallback() {
            @Override public String onGetServiceVersion() { return "8.0"; }
            @Override public String onGetBaseUrl() { return "https://service.learning.example"; }
            @Override public boolean onGetIsTest() { return false; }
            @Override public int onGetPointProductCode() { return 12; }
            @Override public String onGetProductId() { return "p12"; }
            @Override public OssHelper.OssParam onGetOssParam() { return null; }
            @Override public MKAccount onGetMKAccount() { return null; }
            @Override public boolean canSelectFromScreenShot() { return true; }
        }, null);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing so the screen has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        // A 480P profile, 720x480, for camera 0, so the screen can look up a recording profile.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_480P, 2, 2, 2_000_000, 30, 720, 480, 3, 96_000, 44_100, 1));

        // Only the component is changed; the extras from targetIntent (60 s, the object key and
        // the bucket) stay as they are.
        Intent open = TakeVideoActivity.Companion.targetIntent(app, 60L, "video/u2001/old.mp4", "classfiles")
                .setClass(app, TakeVideoActivity.class);
        TakeVideoActivity camera = Robolectric.buildActivity(TakeVideoActivity.class, open).setup().get();
        SurfaceView preview = camera.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // No real surface exists, so surfaceCreated is called by hand to start the preview; the
        // callback list is copied so a callback that changes it cannot break the loop.
        for (SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) cb.surfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idle();

        // stv_video_time counts down the seconds left of the 60 allowed, shown as mm:ss.
        TextView left = camera.findViewById(R.id.stv_video_time);
        camera.findViewById(R.id.iv_start_or_stop).performClick(); // start
        waitFor(() -> "00:58".contentEquals(left.getText())); // 2 s recorded of the 60 allowed
        camera.findViewById(R.id.iv_start_or_stop).performClick(); // too short: refused, still recording
        // Both the toast and the absence of a started preview show that the 2 s press was refused.
        assertEquals("录制时间过短", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(camera).peekNextStartedActivityForResult());
        // At 00:57, 3 s have been recorded, past the minimum that refused the earlier press.
        waitFor(() -> "00:57".contentEquals(left.getText()));
        camera.findViewById(R.id.iv_start_or_stop).performClick(); // stop
        // Stopping runs the shadow's stop, which writes CLIP; the screen then opens
        // VideoPreviewActivity for a result.
        waitFor(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toPreview = shadowOf(camera).getNextStartedActivityForResult();
        VideoPreviewActivity review = Robolectric.buildActivity(VideoPreviewActivity.class, toPreview.intent).setup().get();
        // tv_complete accepts the clip; the preview uploads it and then finishes.
        review.findViewById(R.id.tv_complete).performClick();
        waitFor(review::isFinishing);
        // Hands the preview's result to the camera screen by hand, which then finishes with its
        // own result.
        shadowOf(camera).receiveResult(toPreview.intent, shadowOf(review).getResultCode(), shadowOf(review).getResultIntent());

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals("video/u2001/old.mp4", result.getStringExtra("KEY_OBJECT_KEY"));
        // The size is the byte count of CLIP, given as a decimal string.
        assertEquals(String.valueOf(RecorderWithAClip.CLIP.length), result.getStringExtra("KEY_VIDEO_SIZE"));
        // The upload is stored on the server under "/" + bucket + "/" + object key.
        assertArrayEquals(RecorderWithAClip.CLIP, server.file("/classfiles/video/u2001/old.mp4"));
    }

    /**
     * Idles the main looper every 20 ms until the condition holds, leaving time for the recording
     * timer and the upload to post back. After 20 s it fails, and the message carries the latest
     * toast text.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
