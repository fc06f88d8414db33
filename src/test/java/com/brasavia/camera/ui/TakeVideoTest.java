/*
 * Covers the video flow started by PhotoController.video. The test waits for TakeVideoXActivity to
 * be launched and writes a clip into the record directory. It then builds VideoPreviewActivity
 * from the clip path plus the launch's extras, and hands the preview's result straight to the
 * caller, whose callback receives a VideoResponse. A second test points the preview at a file that
 * does not exist and expects the upload to fail with the preview still open. startTheApp sets up
 * Utils, androidx startup, MkBaseManager and the permissions before each test; the BackendServer
 * is shared by the whole class.
 */
package com.brasavia.camera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;

import com.brasavia.camera.DirManager;
import com.brasavia.lib_camera.R;
import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.camera.PhotoController;
import com.drabelia.mkbase.camera.VideoRequest;
import com.drabelia.mkbase.camera.VideoResponse;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.Utils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * A video is shot, previewed and, when the user accepts it, uploaded; its object key, size, MD5 and
 * length come back to the caller. Robolectric has no camera that records: where TakeVideoXActivity's camera
 * would have written the clip, the test writes it, and the preview is told the clip's length.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TakeVideoTest {

    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Gets one VideoResponse each time PhotoController's callback runs in this test.
     */
    private final List<VideoResponse> responses = new ArrayList<>();

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void startTheApp() {
        Utils.init(app);
        // Sets up androidx startup's InitializationProvider under its usual authority, the package
        // name plus .androidx-startup, so its onCreate runs the initializers the manifest
        // declares.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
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
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void anAcceptedVideoIsUploadedAndItsKeySizeAndLengthComeBack() throws Exception {
        Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The request carries a 60 s limit, the object key and the bucket; each response is
        // recorded for the checks below.
        PhotoController.Companion.get().video(caller, new VideoRequest(60, "video/u2001/lesson.mp4", "classfiles"), null,
                r -> { responses.add(r); return kotlin.Unit.INSTANCE; });
        // the permission library checks the camera and microphone in the background before granting
        waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(caller).getNextStartedActivityForResult();
        // The controller opens TakeVideoXActivity, and the 60 s limit reaches it as
        // KEY_MAX_DURATION.
        assertEquals(TakeVideoXActivity.class.getName(), opened.intent.getComponent().getClassName());

        assertEquals(60L, opened.intent.getLongExtra("KEY_MAX_DURATION", 0));
        // the camera screen records the clip (no recording camera here: the test writes the clip where it would)
        File clip = new File(DirManager.getVideoRecordPath(), UUID.randomUUID() + ".mp4");
        // The length of these bytes is the expected filesize, and their MD5 is the expected md5.
        byte[] bytes = "ftypmp42 a recorded clip".getBytes(StandardCharsets.UTF_8);
        // Creates the record directory and the file if they are missing, so the write that follows
        // can succeed.
        FileUtils.createOrExistsFile(clip);
        Files.write(clip.toPath(), bytes);
        // and opens the preview as TakeVideoXActivity.startReview does: the clip's path and its caller's extras
        android.os.Bundle review = new android.os.Bundle();
        review.putString("KEY_VIDEO_PATH", clip.getPath());
        // Added after the path, so the caller's extras (duration, key and bucket) travel with the
        // clip into the preview.
        review.putAll(opened.intent.getExtras());
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                VideoPreviewActivity.Companion.targetIntent(caller, review)).setup().get();
        // the decoder reads the clip as 65.4 s long
        shadowOf(preview.<android.widget.VideoView>findViewById(R.id.preview_view)).setDuration(65_400);
        // tv_re_take must carry the retake label the screen expects.
        assertEquals("重拍", ((TextView) preview.findViewById(R.id.tv_re_take)).getText().toString());
        // Accepting starts the upload; the preview finishes once it succeeds.
        preview.findViewById(R.id.tv_complete).performClick();
        waitFor(preview::isFinishing);
        // the camera screen hands an accepted preview's result straight back to its caller
        shadowOf(caller).receiveResult(opened.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        assertEquals(1, responses.size());
        VideoResponse r = responses.get(0);
        assertEquals("1", r.getSuccess());
        // The video name is the last segment of the object key.
        assertEquals("lesson.mp4", r.getVideoname());
        // The 65,400 ms set on the VideoView comes back as 65 whole seconds.
        assertEquals("65", r.getVideoduration());
        assertEquals("mp4", r.getVideoformat());
        assertEquals(String.valueOf(bytes.length), r.getFilesize());
        // The MD5 is taken from a copy of the same bytes, because the clip itself is deleted after
        // upload; the expected value is lowercased to match the response.
        assertEquals(FileUtils.getFileMD5ToString(bytesFile(bytes)).toLowerCase(), r.getMd5());
        assertEquals("video/u2001/lesson.mp4", r.getObjectkey());
        assertEquals("classfiles", r.getBucketname());
        assertArrayEquals(bytes, server.file("/classfiles/video/u2001/lesson.mp4"));
        assertFalse("the recorded clip is removed once uploaded", clip.exists());
    }

    @Test
    public void aFailedUploadKeepsThePreviewOpenToTryAgain() throws Exception {
        android.os.Bundle review = new android.os.Bundle();
        // gone.mp4 is never created, so the upload has no file to read.
        review.putString("KEY_VIDEO_PATH", new File(app.getCacheDir(), "gone.mp4").getPath());
        review.putString("KEY_OBJECT_KEY", "video/u2001/gone.mp4");
        review.putString("KEY_BUCKET_NAME", "classfiles");
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                VideoPreviewActivity.Companion.targetIntent(app, review)).setup().get();
        preview.findViewById(R.id.tv_complete).performClick();
        // String.valueOf lets the poll run safely before any toast exists; it waits for a toast
        // starting with the failure text.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("上传失败"));
        assertFalse(preview.isFinishing());
        // On failure the preview sets RESULT_FIRST_USER rather than RESULT_OK and stays open for
        // another attempt.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(preview).getResultCode());
        // Nothing was stored under the bucket and key.
        assertEquals(null, server.file("/classfiles/video/u2001/gone.mp4"));
    }

    /**
     * Writes the bytes to a new temp file so FileUtils can compute their MD5.
     */
    private File bytesFile(byte[] bytes) throws Exception {
        File f = File.createTempFile("copy", ".mp4");
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * Idles the main looper every 20 ms until the condition holds, leaving time for the permission
     * check and the upload to post back. After 20 s it fails, and the message carries the latest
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
