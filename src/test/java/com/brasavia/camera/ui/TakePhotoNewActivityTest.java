/*
 * Drives TakePhotoNewActivity from a caller activity to a finished upload. A ContentProvider
 * serves two generated PNG files by index. The test adds them through the album button in reverse
 * order, submits, and hands the screen's result to the caller so the startResult callback collects
 * the returned image list. Each returned address is then matched to exactly one file the
 * BackendServer received, and that file's bytes must equal the picture added at that position. The
 * server is started once per class; Gallery.files is static, so it is cleared before it is filled.
 */
package com.brasavia.camera.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.FragmentActivity;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * As the browser's take-photo action runs it: on TakePhotoNewActivity (explain mode, upload on)
 * the user adds pictures from the album and submits; each is uploaded and the uploaded addresses come
 * back to the caller in the order added. CameraX can't capture under Robolectric, so no photo is shot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoNewActivityTest {

    /** The gallery app's provider: content://gallery.example/images/N with the file in _data. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Entry N is the file served for a URI ending in N. The list is static because Robolectric
         * creates the provider itself, so the test reaches it only through class state.
         */
        static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets one row with the file's absolute path in the _data column, whatever
            // projection or selection was asked for, so a caller resolving the URI to a path lands
            // on the generated file.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{file(uri).getAbsolutePath()});
            return c;
        }

        @Override public String getType(Uri uri) { return "image/png"; }

        private static File file(Uri uri) {
            // The last path segment must parse as an int inside the list: images/1 gives
            // files.get(1); a non-number or an index past the end throws.
            return files.get(Integer.parseInt(uri.getLastPathSegment()));
        }

        /**
         * Writes are not supported here: insert returns null, and delete and update report zero
         * rows.
         */
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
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
    public void picturesAddedFromTheAlbumAreUploadedAndTheirAddressesComeBackInOrder() throws Exception {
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
        // Granted before the activity starts, so its permission checks already pass when it is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig());
        } catch (IllegalStateException configuredByAnEarlierTest) {
            // CameraX takes its config once a process
        }
        Gallery.files.clear();
        // Picture 0 is opaque black and picture 1 is dark green, so their PNG bytes differ and the
        // byte comparison below can tell them apart.
        for (int i = 0; i < 2; i++) Gallery.files.add(picture(i));
        Robolectric.setupContentProvider(Gallery.class, "gallery.example");

        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<ArrayList<String>> results = new ArrayList<>();
        // as TakePhotoAction opens it for the page
        TakePhotoNewActivity.startResult(caller, "MODE_EXPLAIN", "3", false, true, (code, data) -> {
            // Only RESULT_OK with data is recorded; a cancelled or empty result leaves results
            // empty and fails the size check.
            if (code == Activity.RESULT_OK && data != null) results.add(data.getStringArrayListExtra("KEY_IMAGE_LIST"));
        });
        // The camera screen is built from the intent that startResult launched, so it sees the
        // same extras; the same intent later routes its result back.
        ShadowActivity.IntentForResult toCamera = shadowOf(caller).getNextStartedActivityForResult();
        TakePhotoNewActivity camera = Robolectric.buildActivity(TakePhotoNewActivity.class, toCamera.intent).setup().get();

        // stv_number shows how many pictures are queued. Adding a picture completes
        // asynchronously, so each pick is followed by a poll for the new count.
        android.widget.TextView count = camera.findViewById(R.id.stv_number);
        pickInTheAlbum(camera, 1);
        waitFor(() -> "1".contentEquals(count.getText()));
        // Picture 1 is added before picture 0, so the returned list must be in the order [1, 0].
        pickInTheAlbum(camera, 0);
        waitFor(() -> "2".contentEquals(count.getText()));
        camera.findViewById(R.id.stv_submit).performClick();
        waitFor(camera::isFinishing);
        // Robolectric does not pass results between activities on its own, so the finished
        // screen's code and intent are delivered to the caller by hand; this runs the startResult
        // callback.
        shadowOf(caller).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        assertEquals(1, results.size());
        List<String> urls = results.get(0);
        assertEquals(2, urls.size());
        for (int i = 0; i < 2; i++) {
            String prefix = "https://cdn.edu-cloud.example/zwb/correct/";
            assertTrue(urls.get(i), urls.get(i).startsWith(prefix));
            // The CDN origin is cut off to leave the object key, which starts with zwb/correct/.
            String key = urls.get(i).substring("https://cdn.edu-cloud.example/".length());
            List<String> stored = new ArrayList<>();
            // Matching on "/" + key, rather than the bare key, keeps a key from matching the tail
            // of a longer file name; exactly one stored path may match.
            for (String path : server.filePaths("/")) if (path.endsWith("/" + key)) stored.add(path);
            assertEquals(stored.toString(), 1, stored.size());
            byte[] uploaded = server.file(stored.get(0));
            // Address i belongs to picture 1 - i: i = 0 gives files[1] and i = 1 gives files[0].
            assertArrayEquals(Files.readAllBytes(Gallery.files.get(1 - i).toPath()), uploaded);
        }
    }

    private static void pickInTheAlbum(TakePhotoNewActivity camera, int picture) throws Exception {
        camera.findViewById(R.id.iv_album).performClick();
        waitFor(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toGallery = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toGallery.intent.getAction());
        Intent data = new Intent();
        data.setClipData(ClipData.newRawUri("", Uri.parse("content://gallery.example/images/" + picture)));
        shadowOf(camera).receiveResult(toGallery.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File picture(int i) throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // The green channel is 60 * i shifted into place: i = 0 gives 0xff000000 and i = 1 gives
        // 0xff003c00.
        b.eraseColor(0xff000000 | (60 * i) << 8);
        File f = File.createTempFile("photo" + i, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Idles the main looper every 20 ms until the condition holds. The sleep gives background
     * work, such as decoding and uploads, time to post back to the main thread. After 20 s it
     * fails, and the message carries the latest toast text.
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
