/*
 * Robolectric tests for the homework SDK's photo flow and its ZoomImageView. Each flow test opens
 * a page through HomeworkPageTest and calls the page bridge directly. It reads the activity intent
 * that the web screen starts from Robolectric's shadows, builds that activity itself, and plays
 * the camera, gallery or crop app by writing small JPEGs with jpeg and handing back results. The
 * upload goes to a BackendServer that is shared by the whole class. What the page finally receives
 * is parsed out of the WebView's last evaluated JavaScript by pageEvent. The last two tests check
 * ZoomImageView on its own, through layout and drawing into a bitmap.
 */
package com.sybelio.library.thirdhome.takephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.webkit.WebView;

import com.sybelio.library.homework.BaseWebViewActivity;
import com.sybelio.library.homework.HomeworkPageTest;
import com.sybelio.library.takephoto.ZoomImageView;
import com.sybelio.library.thirdhome.HomeworkSDK;
import com.sybelio.library.thirdhome.R;
import com.sybelio.manager.PictureClipManager;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.BackendServer;

/**
 * A homework page asks for photos (showTakePhoto): the SDK routes to ThirdHomeWorkTakeImageActivity, where the
 * student takes one with the camera and picks one from the gallery, then submits; the photos are uploaded to
 * the stand-in and their urls go back to the page's uploadPhotoCallback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkPhotosTest {

    /**
     * The upload target the page names in its request. The first test expects BackendServer to
     * store each upload under the path of the url it sends back.
     */
    static final String UPLOAD = "https://service.learning.example/v1/student/file/upload.vpage";
    /**
     * One server serves every test in the class; it is started before the first test and stopped
     * after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void initTheSdk() {
        // Runs before every test, because Robolectric gives each test a fresh application and the
        // SDK must be initialised on that one.
        HomeworkSDK.init(RuntimeEnvironment.getApplication());
        // the device has room for the downloads' cache
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
    }

    @Test
    public void photosTakenAndPickedAreUploadedAndGoBackToThePage() throws Exception {
        BaseWebViewActivity web = HomeworkPageTest.openPage(HomeworkPageTest.PAGE, "{}").get();
        WebView webView = HomeworkPageTest.webView(web);
        // Calls the bridge as the page's script would; photoNum 2 lets the screen hold two photos,
        // and uploadUrl points the upload at the local server.
        HomeworkPageTest.bridge(webView).showTakePhoto(
                "{\"show\":true,\"photoId\":\"p-1\",\"photoNum\":2,\"uploadUrl\":\"" + UPLOAD + "\"}");
        // Runs the work the bridge posted to the main looper, so the started activity can be read
        // on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the activity that was started without launching it, so the test
        // takes its intent and builds the take screen itself.
        ShadowActivity.IntentForResult sent = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(ThirdHomeWorkTakeImageActivity.class.getName(), sent.intent.getComponent().getClassName());
        ThirdHomeWorkTakeImageActivity take = Robolectric.buildActivity(ThirdHomeWorkTakeImageActivity.class,
                sent.intent).setup().get();

        // the camera writes its photo where the screen asked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The CAMERA permission is granted just above, so this click goes straight to the capture
        // intent.
        take.findViewById(R.id.third_homework_takeimage_btn_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(take).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Plays the camera app: a red JPEG is written at the path that PictureClipManager holds
        // for the camera's output.
        jpeg(new File(PictureClipManager.getInstance().getmCameraPath()), Color.RED);
        // The result carries no data, so the photo can only come from the file written above.
        shadowOf(take).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // the screen names its copies by the clock's millisecond, which a test's paused clock holds still
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));

        // the gallery hands back a picture of its own
        take.findViewById(R.id.third_homework_takeimage_btn_choose_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(take).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = jpeg(new File(take.getCacheDir(), "gallery.jpg"), Color.BLUE);
        // A gallery pick reports its choice as the result's data Uri.
        shadowOf(take).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Submitting uploads off the main thread, so the answer to the page arrives later and
        // pageEvent polls for it.
        take.findViewById(R.id.third_homework_takeimage_btn_ok).performClick();
        JSONObject uploaded = pageEvent(webView, "_17m.uploadPhotoCallback");
        assertEquals("p-1", uploaded.getString("photoId"));
        JSONArray pictures = uploaded.getJSONArray("pictures");
        assertEquals(2, pictures.length());
        for (int i = 0; i < 2; i++) {
            String url = pictures.getJSONObject(i).getString("url");
            byte[] stored = server.file(url.substring("https://fs.classfiles.example".length()));
            assertNotNull(url, stored);
            // The bytes are decoded and the centre pixel is compared by channel rather than
            // exactly, because JPEG compression shifts colours slightly.
            Bitmap photo = BitmapFactory.decodeByteArray(stored, 0, stored.length);
            int middle = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
            // the camera's red photo first, then the gallery's blue one
            assertEquals(url, i == 0, Color.red(middle) > Color.blue(middle));
        }
        // A successful upload closes the take screen.
        assertTrue(take.isFinishing());

        // the page shows the second one in the photo browser, which downloads it
        HomeworkPageTest.bridge(webView).showPhotoBrowser("{\"index\":1,\"pics\":[{\"url\":\""
                + pictures.getJSONObject(0).getString("url") + "\"},{\"url\":\""
                + pictures.getJSONObject(1).getString("url") + "\",\"title\":\"第2题\",\"desc\":\"我的解答\"}]}");
        // The browser is started with a plain startActivity, so it is read with
        // getNextStartedActivity rather than the for-result variant.
        shadowOf(Looper.getMainLooper()).idle();
        Intent browse = shadowOf(web).getNextStartedActivity();
        assertEquals(ThirdPhotoBrowerActivity.class.getName(), browse.getComponent().getClassName());
        ThirdPhotoBrowerActivity browser = Robolectric.buildActivity(ThirdPhotoBrowerActivity.class, browse).setup().get();
        // The index is zero-based, so index 1 of two pictures shows as "2/2".
        assertEquals("2/2", ((TextView) browser.findViewById(R.id.student_center_text)).getText().toString());
        // The picture's title and desc are shown on two lines.
        assertEquals("第2题\n我的解答", ((TextView) browser.findViewById(R.id.student_comment)).getText().toString());
        View loading = browser.findViewById(R.id.student_loadingImage);
        // The download runs in real time on another thread. Each pass advances the paused main
        // looper by 50 ms and sleeps 50 ms, so the download's posted work can run, for up to 10
        // seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (loading.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void thePagesFileInputGetsAPickedAndCroppedPicture() throws Exception {
        BaseWebViewActivity web = HomeworkPageTest.openPage(HomeworkPageTest.PAGE, "{}").get();
        WebView webView = HomeworkPageTest.webView(web);
        // A one-element array lets the lambda below record the Uris, since a lambda may only
        // capture effectively final locals.
        final Uri[][] handed = {null};
        // Opens the page's file chooser directly with a callback that keeps what it is handed; no
        // chooser parameters are given.
        webView.getWebChromeClient().onShowFileChooser(webView, files -> handed[0] = files, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 上传图片

        ShadowActivity.IntentForResult gallery = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = jpeg(new File(web.getCacheDir(), "gallery.jpg"), Color.BLUE);
        shadowOf(web).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // After the pick, the web screen starts a crop of the picked file and names where the crop
        // must be written.
        ShadowActivity.IntentForResult crop = shadowOf(web).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Plays the crop app by writing a JPEG at the requested output Uri.
        jpeg(new File(output.getPath()), Color.BLUE);
        shadowOf(web).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The page gets exactly one Uri, and it is the crop's output, not the picked file.
        assertEquals(1, handed[0].length);
        assertEquals(output, handed[0][0]);
    }

    @Test
    public void theScreenTakesNoMoreThanThePagesCountAndAsksBeforeDroppingPhotos() throws Exception {
        // photoNum 1 and no uploadUrl: one photo fills the screen.
        ThirdHomeWorkTakeImageActivity take = openTakeScreen("{\"show\":true,\"photoId\":\"p-2\",\"photoNum\":1}");
        pick(take, Color.GREEN);
        take.findViewById(R.id.third_homework_takeimage_btn_choose_photo).performClick();
        // With the count reached, a second choose starts no gallery.
        assertNull(shadowOf(take).getNextStartedActivityForResult());
        // The toast text is the string resource formatted with the count "1".
        assertEquals(take.getString(R.string.third_homework_camera_count_tip_text, "1"), latestToast());

        // Going back while photos are held asks for confirmation instead of closing.
        take.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("确定不上传这些照片？", ((TextView) ask.findViewById(
                R.id.third_homework_custom_alert_dialog_msg_text)).getText().toString());
        // The screen stays open until the dialog's positive button is pressed.
        assertFalse(take.isFinishing());
        ask.findViewById(R.id.third_homework_normal_custom_alert_dialog_positive_button).performClick();
        assertTrue(take.isFinishing());
    }

    @Test
    public void aFailedUploadKeepsThePhotosOnTheScreen() throws Exception {
        // The test expects an upload to this path to fail.
        ThirdHomeWorkTakeImageActivity take = openTakeScreen("{\"show\":true,\"photoId\":\"p-3\",\"photoNum\":2,"
                + "\"uploadUrl\":\"https://service.learning.example/v1/no/such/upload.vpage\"}");
        pick(take, Color.GREEN);
        take.findViewById(R.id.third_homework_takeimage_btn_ok).performClick();
        // Submitting shows a loading dialog, which is the latest dialog at this point.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        long end = System.currentTimeMillis() + 10_000;
        // Same real-time polling as in the browser test, waiting up to 10 seconds for the failed
        // upload to close the dialog.
        while (loading.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertFalse(loading.isShowing());
        // After the failure the screen stays open and keeps its OK button visible.
        assertFalse(take.isFinishing());
        assertEquals(View.VISIBLE, take.findViewById(R.id.third_homework_takeimage_btn_ok).getVisibility());
    }

    @Test
    public void aPhotoFlungOnceStillFitsTheBrowserWhenItsSizeChanges() {
        ZoomImageView photo = new ZoomImageView(RuntimeEnvironment.getApplication());
        Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        photo.setImageBitmap(red);
        // A 64x48 image in a 640x480 view.
        photo.layout(0, 0, 640, 480);
        long t = SystemClock.uptimeMillis();
        // A quick leftward drag, from x 300 to x 100 in 20 ms, acts as a fling.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 200, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 200, 0));
        // the screen turns: the photo is fitted to the new width again, so it reaches the right edge
        photo.layout(0, 0, 320, 480);
        // Refitted to width 320 the image is scaled by 5, to 320x240, so x 300 lies inside it
        // unless the fling's offset is still applied.
        Bitmap shown = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        photo.draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(300, 240));
    }

    @Test
    public void aPhotoPagedAwayAndBackIsStillShown() {
        // A real activity hosts the view so that removing and adding it detaches it from a window
        // and attaches it again.
        Activity browser = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout pager = new FrameLayout(browser);
        browser.setContentView(pager);
        ZoomImageView photo = new ZoomImageView(browser);
        Bitmap red = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        photo.setImageBitmap(red);
        pager.addView(photo);
        // the pager drops the page and later adds the same view back without setting its image again
        pager.removeView(photo);
        pager.addView(photo);
        photo.layout(0, 0, 640, 480);
        Bitmap shown = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.draw(new Canvas(shown));
        // The image must survive the detach; a recycled bitmap could not be drawn again.
        assertFalse(red.isRecycled());
        assertEquals(Color.RED, shown.getPixel(320, 240));
    }

    /**
     * Opens a fresh page, sends the request and builds the take screen from the intent it starts;
     * the web screen itself is not returned.
     */
    private static ThirdHomeWorkTakeImageActivity openTakeScreen(String ask) {
        BaseWebViewActivity web = HomeworkPageTest.openPage(HomeworkPageTest.PAGE, "{}").get();
        HomeworkPageTest.bridge(HomeworkPageTest.webView(web)).showTakePhoto(ask);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(ThirdHomeWorkTakeImageActivity.class,
                shadowOf(web).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Plays one gallery pick. Every call writes the same gallery.jpg in the screen's cache.
     */
    private static void pick(ThirdHomeWorkTakeImageActivity take, int colour) throws Exception {
        take.findViewById(R.id.third_homework_takeimage_btn_choose_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(take).getNextStartedActivityForResult();
        File picked = jpeg(new File(take.getCacheDir(), "gallery.jpg"), colour);
        shadowOf(take).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** The text of the latest toast (the SDK's toasts show it in a view of their own). */
    private static String latestToast() {
        // Goes down through the first child at each level until it finds a TextView, so the text
        // must lie along that first-child path.
        View view = ShadowToast.getLatestToast().getView();
        while (!(view instanceof TextView)) view = ((ViewGroup) view).getChildAt(0);
        return ((TextView) view).getText().toString();
    }

    /** Writes a small one-colour JPEG. */
    static File jpeg(File file, int colour) throws Exception {
        // Creates the parent folders, since the camera path's folder may not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps colours close, though JPEG stays lossy.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Waits for the page to be sent the custom event and returns the first item of its detail, parsed. */
    static JSONObject pageEvent(WebView webView, String type) throws Exception {
        // Polls for up to 15 seconds of real time, advancing the main looper by 50 ms per pass.
        // Only the last evaluated script is checked.
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            String start = "new CustomEvent(\"" + type + "\",";
            if (js != null && js.contains(start)) {
                // Takes the text after the event name and its comma, minus the last three
                // characters that close the event and the calls around it. What is left is an
                // object whose detail array holds a JSON string.
                String event = js.substring(js.indexOf(start) + start.length(), js.length() - 3);
                // The first item of detail is itself a JSON string, so it is parsed a second time.
                return new JSONObject(new JSONObject(event).getJSONArray("detail").getString(0));
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("no " + type + " event: " + js);
            Thread.sleep(50);
        }
    }
}
