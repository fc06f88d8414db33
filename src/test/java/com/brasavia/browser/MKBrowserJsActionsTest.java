/*
 * Each test plays the page inside MKBrowserActivity end to end under Robolectric. call() sends a
 * bridge message to a native handler, answer() returns a result from the screen that action
 * started, and response() reads the reply the native side evaluated back into the page. A backend
 * server is started once per class; server.file lets tests compare the bytes uploaded or served
 * against local files. @Before initialises the base libraries and opens the browser through
 * open(), which resets browser, fragment and page. The callbacks counter keeps message ids unique
 * across calls.
 */
package com.brasavia.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import com.brasavia.camera.TakePhotoActivity;
import com.brasavia.camera.ui.VideoPreviewActivity;
import com.brasavia.common.audio.record.MediaRecordDialog;
import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.sacn.ScanActivity;
import com.brasavia.imageselector.ImageSelectorActivity;
import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkwebview.MKWebViewActivity;
import com.drabelia.mkwebview.model.MKWebConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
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
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The page in MKBrowserActivity calls the bridge handlers that MKBrowserFragment registers (the test
 * plays the page's side of the JsBridge protocol: the queue signal, then its queued message) and each action
 * answers the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MKBrowserJsActionsTest {

    /**
     * One server instance for the whole class, started in startStandIn and stopped in stopStandIn,
     * so its stored files outlive each test.
     */
    private static BackendServer server;
    /** The teacher signed in to the app that hosts the page. */
    private static final MKAccount TEACHER = new MKAccount() {
        private String token = "t-u2001";
        @Override public String getUserId() { return "u2001"; }
        @Override public boolean isLogin() { return true; }
        @Override public String getToken() { return token; }
        @Override public String getAvatar() { return ""; }
        @Override public String getRealName() { return "王老师"; }
        @Override public String getUserName() { return "teacher01"; }
        @Override public int getUserType() { return 2; }
        @Override public String getSchoolId() { return "s01"; }
        @Override public String getClassId() { return ""; }
        @Override public String getClassIds() { return ""; }
        @Override public String getSubjectId() { return ""; }
        @Override public void setToken(String t) { token = t; }
    };
    /**
     * The Robolectric application; its cache directories hold the pictures, clips and recordings
     * the tests create.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity caller;
    private MKWebViewActivity browser;
    private MKBrowserFragment fragment;
    private WebView page;
    /**
     * Incremented by call() for every message, so ids within one test never repeat even if
     * nanoTime were equal.
     */
    private int callbacks;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void openThePage() {
        // Utils.init runs first, ahead of the startup provider and the base manager set up below.
        Utils.init(app);
        // what the process start does: the startup provider runs the camera initializer (PhotoController)
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // Any handler that asks the base manager for the signed-in account gets TEACHER, user
        // u2001; no OSS parameters are given.
        MkBaseManager.INSTANCE.init(app, new MkBaseManager.ParamCallback() {
            @Override public String onGetServiceVersion() { return "8.0"; }
            @Override public String onGetBaseUrl() { return "https://service.learning.example"; }
            @Override public boolean onGetIsTest() { return false; }
            @Override public int onGetPointProductCode() { return 12; }
            @Override public String onGetProductId() { return "p12"; }
            @Override public OssHelper.OssParam onGetOssParam() { return null; }
            @Override public MKAccount onGetMKAccount() { return TEACHER; }
            @Override public boolean canSelectFromScreenShot() { return true; }
        }, null);
        // Granting these up front keeps camera, recording, storage and phone-state actions from
        // stopping at a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The browser is started from the caller activity so open() can pick up the intent it
        // sent.
        MKBrowserActivity.start(caller, "https://learning.example/h5/task.html");
        open(MKBrowserActivity.class);
    }

    /** Starts the browser screen by the intent its caller sent, and lets the page finish loading. */
    private void open(Class<? extends MKWebViewActivity> screen) {
        // Robolectric records a start made for a result in both its for-result queue and its plain
        // queue; the second call drains the plain one so a later open() on the same caller reads
        // only its own start.
        Intent sent = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        // Building the screen from the exact intent its caller sent keeps its config extras;
        // idling lets the fragment transactions commit before the fragments are searched.
        browser = Robolectric.buildActivity(screen, sent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = null;
        // If several fragments are MKBrowserFragment the last one listed is kept; none at all
        // fails the assertNotNull below.
        for (Fragment f : browser.getSupportFragmentManager().getFragments()) {
            if (f instanceof MKBrowserFragment) fragment = (MKBrowserFragment) f;
        }
        assertNotNull(fragment);
        // The bridge WebView is read straight from the fragment's field.
        page = fragment.mBridgeWebView;
        String url = shadowOf(page).getLastLoadedUrl();
        // Robolectric's WebView never actually loads the address, so the test reports the load
        // finished itself, giving the client the same callback a real load would.
        client().onPageFinished(page, url);
    }

    @Test
    public void photosTakenForThePageAreUploadedAndTheirKeysReported() throws Exception {
        // The teacher flag lives in app-wide state, so each test that depends on it sets it before
        // calling the handler.
        AppInfoHelper.INSTANCE.setTeacher(true);
        // Asks for up to 2 photos to be uploaded to the classfiles bucket under the object folder
        // h5/u2001/.
        String id = call("camera", "{\"maxCount\":2,\"uploadtooss\":true,\"objectDir\":\"h5/u2001/\",\"bucketname\":\"classfiles\"}");
        File first = picture(Color.RED), second = picture(Color.BLUE);
        answer(TakePhotoActivity.class, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("KEY_IMAGE_LIST", new ArrayList<>(Arrays.asList(first.getPath(), second.getPath()))));

        // The reply is a JSON array with one object per photo, in the order the photos came back
        // from the camera screen.
        JSONArray keys = new JSONArray(response(id));
        assertEquals(2, keys.length());
        File[] taken = {first, second};
        for (int i = 0; i < 2; i++) {
            String key = keys.getJSONObject(i).getString("objectKey");
            // Each key is the requested folder followed by a generated name of letters, digits and
            // dashes, ending in .jpg.
            assertTrue(key, key.matches("h5/u2001/[0-9a-zA-Z-]+\\.jpg"));
            assertEquals(".jpg", keys.getJSONObject(i).getString("ext"));
            // The server holds an uploaded object at slash, bucket, slash, key; the bytes must
            // equal the photo file unchanged.
            assertArrayEquals(Files.readAllBytes(taken[i].toPath()), server.file("/classfiles/" + key));
        }
    }

    @Test
    public void aPhotoTakenForThePageComesBackAsItsFileAddress() throws Exception {
        AppInfoHelper.INSTANCE.setTeacher(true);
        String id = call("takePhotos", "{}");
        File photo = picture(Color.MAGENTA);
        answer(TakePhotoActivity.class, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("KEY_IMAGE_LIST", new ArrayList<>(Arrays.asList(photo.getPath()))));

        JSONObject result = new JSONObject(response(id));
        assertEquals(1, result.getInt("code"));
        // The reply has code 1, and its data is the photo's file URI string, built the same way as
        // Uri.fromFile.
        assertEquals(Uri.fromFile(photo).toString(), result.getString("data"));
    }

    @Test
    public void picturesPickedFromTheAlbumComeBackAsBase64() throws Exception {
        // Album pictures come back as Base64 of each file's raw bytes, in the order the selector
        // returned them.
        String id = call("dateduphotoLibrary", "{\"maxCount\":2}");
        File first = picture(Color.GREEN), second = picture(Color.YELLOW);
        answer(ImageSelectorActivity.class, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(first.getPath(), second.getPath()))));

        JSONObject result = new JSONObject(response(id));
        assertEquals(1, result.getInt("code"));
        JSONArray data = result.getJSONArray("data");
        assertArrayEquals(Files.readAllBytes(first.toPath()), Base64.decode(data.getString(0), Base64.DEFAULT));
        assertArrayEquals(Files.readAllBytes(second.toPath()), Base64.decode(data.getString(1), Base64.DEFAULT));
    }

    @Test
    public void scanAnswersTheDecodedText() throws Exception {
        String id = call("scan", "{}");
        answer(ScanActivity.class, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://learning.example/join?c=42"));
        // The plain scan answers the decoded text unchanged.
        assertEquals("https://learning.example/join?c=42", response(id));
    }

    @Test
    public void theOlderScanMarksTheSourceChannelAndACancelAnswersNothingFound() throws Exception {
        String id = call("scanQRCode", "{}");
        answer(ScanActivity.class, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://learning.example/join?c=42"));
        // Text that already has a query gets the marker appended with an ampersand; text without
        // one, such as CLASS-42 below, gets it after a question mark.
        assertEquals("https://learning.example/join?c=42&sourcechannel=studentmachine", response(id));

        Thread.sleep(1100); // the scan buttons ignore a second tap within a second
        id = call("scanQRCode", "{}");
        answer(ScanActivity.class, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "CLASS-42"));
        assertEquals("CLASS-42?sourcechannel=studentmachine", response(id));

        Thread.sleep(1100);
        id = call("scan", "{}");
        // A cancelled scan screen sends no data, and the reply carries a null responseData, which
        // response() turns into null.
        answer(ScanActivity.class, Activity.RESULT_CANCELED, null);
        assertEquals(null, response(id));
    }

    @Test
    public void aSharedFileIsDownloadedAndHandedToTheShareSheet() throws Exception {
        String id = call("shareFile", "{\"url\":\"https://fs.classfiles.example/h5/share/timetable.txt\",\"name\":\"timetable.txt\"}");
        // The handler answers "1" before the share sheet is seen, so the test then waits for the
        // chooser to be started.
        assertEquals("1", response(id));
        waitFor(() -> shadowOf(browser).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND of type text/plain; its stream URI must read back the
        // same bytes the server holds for that address.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (java.io.InputStream in = app.getContentResolver().openInputStream(shared)) {
            assertArrayEquals(server.file("/h5/share/timetable.txt"), in.readAllBytes());
        }
    }

    @Test
    public void aShareNameThatLeavesTheShareFolderAnswersZeroWithoutDownloading() throws Exception {
        // The name climbs two folders up with "../", out of the share folder.
        String id = call("shareFile", "{\"url\":\"https://fs.classfiles.example/h5/share/timetable.txt\",\"name\":\"../../timetable.txt\"}");
        assertEquals("0", response(id));
        // server.file gives null here, which the test takes as the file never having been fetched,
        // and no share sheet may have been started.
        assertEquals(null, server.file("/h5/share/timetable.txt"));
        assertEquals(null, shadowOf(browser).peekNextStartedActivity());
    }

    @Test
    public void aVideoPickedFromTheAlbumIsPreviewedUploadedAndReported() throws Exception {
        // Not a teacher this time.
        AppInfoHelper.INSTANCE.setTeacher(false);
        // Allows up to 120 seconds; the request names bucketname datedu and bucketType classfiles,
        // and the reply and the upload location below both use classfiles.
        String id = call("takeossvideo", "{\"maxDuration\":120,\"objectkey\":\"video/u2001/clip.mp4\","
                + "\"bucketname\":\"datedu\",\"bucketType\":\"classfiles\",\"source\":1}");
        // Only a small file whose bytes must round-trip through the upload and whose length is
        // reported back.
        File video = File.createTempFile("album", ".mp4", app.getCacheDir());
        byte[] bytes = "ftypmp42 an album clip".getBytes(StandardCharsets.UTF_8);
        Files.write(video.toPath(), bytes);
        answer(ImageSelectorActivity.class, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(video.getPath()))));

        // After the album pick, the browser opens VideoPreviewActivity for a result before
        // anything is uploaded.
        ShadowActivity.IntentForResult opened = shadowOf(browser).getNextStartedActivityForResult();
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, opened.intent).setup().get();
        // For an album video, the preview's retake button carries the cancel label instead.
        assertEquals("取消", ((TextView) preview.findViewById(com.brasavia.lib_camera.R.id.tv_re_take)).getText().toString());
        // A 12,500 ms clip; the reply reports videoduration "12", whole seconds with the half
        // second dropped.
        shadowOf(preview.<VideoView>findViewById(com.brasavia.lib_camera.R.id.preview_view)).setDuration(12_500);
        preview.findViewById(com.brasavia.lib_camera.R.id.tv_complete).performClick();
        // The preview finishes once completion is clicked, and its result is then handed back to
        // the browser by hand.
        waitFor(preview::isFinishing);
        shadowOf(browser).receiveResult(opened.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        JSONObject r = new JSONObject(response(id));
        assertEquals("1", r.getString("success"));
        assertEquals("video/u2001/clip.mp4", r.getString("objectkey"));
        assertEquals("classfiles", r.getString("bucketname"));
        assertEquals("classfiles", r.getString("bucketType"));
        assertEquals("12", r.getString("videoduration"));
        // filesize is the byte length of the file as a string.
        assertEquals(String.valueOf(bytes.length), r.getString("filesize"));
        assertArrayEquals(bytes, server.file("/classfiles/video/u2001/clip.mp4"));
        // The upload must not delete the user's own album file.
        assertTrue("an album video stays on the device", video.exists());
    }

    @Test
    public void theCameraOfTheAndroidInterfaceHandsThePhotoToThePage() throws Exception {
        AppInfoHelper.INSTANCE.setTeacher(true);
        // The page reaches this object by its JavaScript name "Android"; the test calls it by
        // reflection, with no compile-time type.
        Object android = shadowOf(page).getJavascriptInterface("Android");
        android.getClass().getMethod("openCamera", String.class).invoke(android, "1");
        File photo = picture(Color.CYAN);
        answer(TakePhotoActivity.class, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("KEY_IMAGE_LIST", new ArrayList<>(Arrays.asList(photo.getPath()))));

        // This result is not a bridge reply: it is evaluated as javascript:executePduAndroid(
        // followed by a JSON object and a closing parenthesis.
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:executePduAndroid(") && js.endsWith(")"));
        JSONObject sent = new JSONObject(js.substring(js.indexOf('(') + 1, js.length() - 1));
        assertEquals("openCamera", sent.getString("sortid"));
        assertEquals(photo.getPath(), sent.getJSONObject("data").getString("path"));
        String image = sent.getJSONObject("data").getString("base64");
        assertTrue(image.startsWith("data:image/png;base64,"));
        // The prefix data:image/png;base64, is 22 characters long, so substring(22) leaves the
        // Base64 of the photo file's bytes, unchanged.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Base64.decode(image.substring(22), Base64.DEFAULT));
    }

    @Test
    public void theExternalInterfaceOpensTheNextPageInTheSameKindOfScreen() throws Exception {
        // The Kotlin configuration lambda must return Unit when written in Java; both flags set
        // here must carry over to the forwarded screen.
        MKBrowserYIQIActivity.start(caller, "https://learning.example/live/room.html", c -> {
            c.setAdd17external(true);
            c.setShowWebViewTool(true);
            return kotlin.Unit.INSTANCE;
        });
        // open() replaces browser, fragment and page, so the interface is read from the new
        // screen.
        open(MKBrowserYIQIActivity.class);
        Object external = shadowOf(page).getJavascriptInterface("external");
        external.getClass().getMethod("forwardPage", String.class)
                .invoke(external, "{\"url\":\"https://learning.example/live/next.html\",\"full_screen\":true}");
        // Idling runs whatever forwardPage posted to the main looper before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(browser).getNextStartedActivity();
        assertEquals(MKBrowserYIQIActivity.class.getName(), next.getComponent().getClassName());
        // The forwarded screen gets its MKWebConfig as a Gson JSON string in the "config" extra.
        MKWebConfig config = new com.google.gson.Gson().fromJson(next.getStringExtra("config"), MKWebConfig.class);
        assertEquals("https://learning.example/live/next.html", config.getUrl());
        // full_screen true gives showNav false; the external and tool flags are copied over, and
        // the same kind of screen marks the config as yiqikaoyue.
        assertTrue(!config.getShowNav() && config.getAdd17external() && config.getShowWebViewTool() && config.isYiqikaoyue());

        // a plain browser page forwards to a plain browser screen, with its bar when not full screen
        MKBrowserActivity.start(caller, "https://learning.example/h5/task.html", c -> {
            c.setAdd17external(true);
            return kotlin.Unit.INSTANCE;
        });
        open(MKBrowserActivity.class);
        external = shadowOf(page).getJavascriptInterface("external");
        external.getClass().getMethod("forwardPage", String.class)
                .invoke(external, "{\"url\":\"https://learning.example/h5/next.html\",\"full_screen\":false}");
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(browser).getNextStartedActivity();
        assertEquals(MKBrowserActivity.class.getName(), next.getComponent().getClassName());
        config = new com.google.gson.Gson().fromJson(next.getStringExtra("config"), MKWebConfig.class);
        // With full_screen false the navigation bar stays on, and a plain browser screen is not
        // marked yiqikaoyue.
        assertTrue(config.getShowNav() && !config.isYiqikaoyue());
    }

    @Test
    public void aRecordingMadeInTheSheetComesBackWithItsFileAndLength() throws Exception {
        // Opens the recording sheet held in mAudioRecordDialog with a 60 second limit.
        String id = call("datedurecord", "{\"maxDuration\":60}");
        MediaRecordDialog sheet = field(fragment, "mAudioRecordDialog");
        assertTrue(sheet.isShowing());
        sheet.findViewById(com.brasavia.common.R.id.img_audio_start).performClick();
        // Advances the main looper clock by 3.2 seconds so the sheet's timer counts it; the reply
        // below reports duration 3, whole seconds only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        // the microphone: Robolectric's recorder writes no sound, so the test puts the clip's bytes in its file
        MediaRecorder recorder = field(field(sheet, "mRecordManager"), "mRecorder");
        byte[] clip = "ID3 clip".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(shadowOf(recorder).getOutputPath()).toPath(), clip);
        Thread.sleep(600); // the sheet ignores a second tap within 500 ms
        sheet.findViewById(com.brasavia.common.R.id.cpv_stop).performClick();

        JSONObject data = new JSONObject(response(id)).getJSONObject("data");
        // absolutePath is the canonical path of the recorder's output file, and b64 is that file's
        // content.
        assertEquals(3, data.getInt("duration"));
        assertEquals(new File(shadowOf(recorder).getOutputPath()).getCanonicalPath(), data.getString("absolutePath"));
        assertArrayEquals(clip, Base64.decode(data.getString("b64"), Base64.DEFAULT));
    }

    @Test
    public void aRecordingStillAnswersItsOwnCallWhenThePageAsksForTheDeviceMeanwhile() throws Exception {
        // While this recording runs, the page makes a second, unrelated call; the recording must
        // still answer its own callback id.
        String id = call("datedurecord", "{\"maxDuration\":60}");
        MediaRecordDialog sheet = field(fragment, "mAudioRecordDialog");
        sheet.findViewById(com.brasavia.common.R.id.img_audio_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The device query gets its own reply, which must not be null.
        assertNotNull(response(call("getDeviceData", "{}")));
        MediaRecorder recorder = field(field(sheet, "mRecordManager"), "mRecorder");
        Files.write(new File(shadowOf(recorder).getOutputPath()).toPath(), "ID3 clip".getBytes(StandardCharsets.UTF_8));
        Thread.sleep(600);
        sheet.findViewById(com.brasavia.common.R.id.cpv_stop).performClick();

        JSONObject data = new JSONObject(response(id)).getJSONObject("data");
        // response(id) only accepts a reply whose responseId is the recording's id, so a reply
        // sent to the device query cannot satisfy it.
        assertEquals(new File(shadowOf(recorder).getOutputPath()).getCanonicalPath(), data.getString("absolutePath"));
    }

    @Test
    public void anOssRecordingIsKeptUnderItsObjectKeyForTheUploadAndReported() throws Exception {
        // The upload variant uses the other sheet, mUploadAudioRecordDialog, and a 30 second
        // limit.
        String id = call("takeossrecord", "{\"maxDuration\":30,\"objectkey\":\"audio/u2001/answer.mp3\",\"bucketname\":\"classfiles\"}");
        MediaRecordDialog sheet = field(fragment, "mUploadAudioRecordDialog");
        sheet.findViewById(com.brasavia.common.R.id.img_audio_start).performClick();
        // 2.1 seconds of recording, reported as duration 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        MediaRecorder recorder = field(field(sheet, "mRecordManager"), "mRecorder");
        byte[] clip = "ID3 answer".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(shadowOf(recorder).getOutputPath()).toPath(), clip);
        Thread.sleep(600);
        sheet.findViewById(com.brasavia.common.R.id.cpv_stop).performClick();

        JSONObject result = new JSONObject(response(id));
        assertEquals(2, result.getInt("duration"));
        assertEquals("audio/u2001/answer.mp3", result.getJSONObject("param").getString("objectkey"));
        // The clip is kept in the external cache directory at a path equal to the object key,
        // ready for the upload.
        assertArrayEquals(clip, Files.readAllBytes(new File(app.getExternalCacheDir(), "audio/u2001/answer.mp3").toPath()));
    }

    @Test
    public void aPictureOfThePageIsSavedToTheGallery() throws Exception {
        // Registers Gallery under the MediaStore authority, so images the page saves are inserted
        // into it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        call("downLoadFile", "{\"url\":\"https://fs.classfiles.example/h5/pictures/poster.png\"}");
        // There is no callback to wait on; the test polls until the success toast appears.
        waitFor(() -> "保存图片成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Gallery.saved.size());
        Bitmap saved = BitmapFactory.decodeFile(Gallery.saved.get(0).getPath());
        // The single saved file must decode to a 64 by 48 image.
        assertEquals(64, saved.getWidth());
        assertEquals(48, saved.getHeight());
    }

    /** The system gallery (MediaStore): keeps each image inserted into it in a file of its own. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test reads what the provider instance stored; onCreate clears it each
         * time the provider is set up.
         */
        static final List<File> saved = new ArrayList<>();

        @Override public boolean onCreate() { saved.clear(); return true; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            try {
                // Each insert gets a new temporary file, and its id is its index in saved, so the
                // first insert returns id 0.
                saved.add(File.createTempFile("gallery", ".jpg"));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return ContentUris.withAppendedId(uri, saved.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Maps the id back to its file and opens it with the mode the resolver asked for, so
            // writes land in that file.
            return ParcelFileDescriptor.open(saved.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Queries, deletes and updates have no effect; only insert and openFile keep data.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 1; }
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private File picture(int color) throws Exception {
        // An 80 by 60 picture of one solid color, saved as JPEG at quality 90 in the cache
        // directory, so each test photo has distinct bytes.
        Bitmap b = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = File.createTempFile("photo", ".jpg", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    // ---- the page's side of the bridge ----

    private WebViewClient client() {
        return shadowOf(page).getWebViewClient();
    }

    /** The page calls a native handler: it signals its queue, then hands the queued message over. */
    private String call(String handler, String data) throws Exception {
        // The id joins the call count and the current nanoTime, for example cb_1_ followed by the
        // time.
        String id = "cb_" + (++callbacks) + "_" + System.nanoTime();
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", id);
        // First the queue signal, then a _fetchQueue return whose tail is the URL-encoded JSON
        // array of queued messages, here holding just one.
        client().shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        client().shouldOverrideUrlLoading(page, "yy://return/_fetchQueue/" + Uri.encode(new JSONArray().put(m).toString()));
        // Idling lets the handler's main-thread work run before the caller waits for a reply.
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** The answer the native side sent to the page's callback, waiting for it up to 20 s. */
    private String response(String id) throws Exception {
        String[] found = {null};
        waitFor(() -> {
            String js = shadowOf(page).getLastEvaluatedJavascript();
            // Only the last evaluated script is checked, so the reply must still be the most
            // recent evaluation when it is polled; any other script makes this poll return false.
            if (js == null || !js.startsWith("WebViewJavascriptBridge._handleMessageFromNative(")) return false;
            try {
                // The argument is a quoted JavaScript string literal holding JSON; putting it
                // inside brackets lets JSONArray parse and unescape it before the inner JSON is
                // read.
                String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
                JSONObject m = new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
                if (!id.equals(m.optString("responseId"))) return false;
                // A JSON null responseData becomes a Java null, as in the cancelled scan.
                found[0] = m.isNull("responseData") ? null : m.getString("responseData");
                return true;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return found[0];
    }

    /** The screen the action opened gives its result back. */
    private Intent answer(Class<?> opened, int code, Intent data) throws Exception {
        ShadowActivity shadow = shadowOf(browser);
        // Waits until the action has started its screen for a result, checks it is the expected
        // class, then delivers the given code and data and idles the main looper.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(opened.getName(), started.intent.getComponent().getClassName());
        shadow.receiveResult(started.intent, code, data);
        shadowOf(Looper.getMainLooper()).idle();
        return started.intent;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 seconds, with the latest toast in the failure message; each pass idles
        // the main looper and sleeps 20 ms so background threads can progress.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
