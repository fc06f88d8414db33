/*
 * Opens a page in the browser activity with the X5 option set, finds the X5 fragment that activity
 * shows, and then plays the page's side of the bridge against that fragment's WebView. call()
 * feeds a handler message in through the WebView client's URL hook. response() reads the answer
 * from the last URL loaded into the underlying system WebView. waitFor() covers answers or toasts
 * that arrive only after background work. Each test relies on the setup having fired the
 * page-finished callback before any message is sent.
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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import com.brasavia.camera.TakePhotoActivity;
import com.brasavia.common.config.AppInfoHelper;
import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.utils.Utils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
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
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * The JS actions in the X5 browser (a page opened with isOpenTencentX5 gets MKX5BrowserFragment): the page calls a
 * bridge handler that fragment registers and gets its answer. Without the X5 core on the device, the X5
 * WebView runs on the system WebView, whose loaded URLs carry the answers to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MKX5BrowserJsActionsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MKBrowserActivity browser;
    private WebView page;

    @Before
    public void openThePage() {
        Utils.init(app);
        // Registers the androidx startup provider under its standard authority, so its
        // initializers run as they would at app launch.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // The base manager is set up with fixed answers, including a null OSS param and a null
        // account, before any browser code runs.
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
        // Both permissions are granted up front, so permission checks on the camera path find them
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The start is recorded on the caller rather than run; the config block turns on the X5
        // browser and returns Unit, as a Kotlin lambda needs.
        MKBrowserActivity.start(caller, "https://learning.example/h5/task.html", c -> {
            c.setOpenTencentX5(true);
            c.setReplaceUserParameter(false);
            return kotlin.Unit.INSTANCE;
        });
        // The recorded start's intent is reused below to build the real browser activity.
        Intent sent = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity();
        browser = Robolectric.buildActivity(MKBrowserActivity.class, sent).setup().get();
        // Runs pending main-looper work, such as posted fragment transactions, before the fragment
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        MKX5BrowserFragment fragment = null;
        for (Fragment f : browser.getSupportFragmentManager().getFragments()) {
            if (f instanceof MKX5BrowserFragment) fragment = (MKX5BrowserFragment) f;
        }
        assertNotNull(fragment);
        page = fragment.mBridgeWebView;
        // Robolectric loads no real page, so the finished-page callback is fired by hand before
        // any bridge message is sent.
        page.getWebViewClient().onPageFinished(page, "https://learning.example/h5/task.html");
    }

    @Test
    public void aPhotoTakenForThePageComesBackAsBase64() throws Exception {
        AppInfoHelper.INSTANCE.setTeacher(true);
        // Asks the camera handler for one picture; its answer must come back under callback id
        // cb_x5_1.
        call("camera", "{\"maxCount\":1}", "cb_x5_1");
        // The photo is a 40x30 magenta JPEG at quality 90, written before the result is delivered
        // so the file exists when the native side reads it.
        File photo = File.createTempFile("photo", ".jpg", app.getCacheDir());
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowActivity shadow = shadowOf(browser);
        // The camera screen may be started from posted or background work, so the test polls for
        // the start.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadow.getNextStartedActivityForResult();
        assertEquals(TakePhotoActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The result carries the photo's path in a string list under KEY_IMAGE_LIST.
        shadow.receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("KEY_IMAGE_LIST", new ArrayList<>(Arrays.asList(photo.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();

        // The data must decode to the file's exact bytes, so any re-encoding or resizing on the
        // native side would fail the last assert.
        JSONObject answer = new JSONObject(response("cb_x5_1"));
        assertEquals(".jpg", answer.getString("ext"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Base64.decode(answer.getString("data"), Base64.DEFAULT));
    }

    @Test
    public void aSaveWithoutAPictureAddressIsAnsweredWithANotice() throws Exception {
        // The data names a file but gives no picture address; the test only checks that the notice
        // toast appears.
        call("downLoadFile", "{\"name\":\"poster.png\"}", "cb_x5_2");
        waitFor(() -> "保存图片数据异常".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSecurePageLetsInNoPlainHttpScripts() {
        // With no X5 core the X5 view wraps a system WebView, so the settings are read from that.
        android.webkit.WebView system = (android.webkit.WebView) page.getView();
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, system.getSettings().getMixedContentMode());
    }

    /** The page calls a native handler: it signals its queue, then hands the queued message over. */
    private void call(String handler, String data, String callbackId) throws Exception {
        // data is itself a JSON string inside the message, and callbackId is what the native side
        // echoes back as responseId.
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data).put("callbackId", callbackId);
        WebViewClient client = page.getWebViewClient();
        // The first URL only signals that the queue has messages; the second carries the fetched
        // queue as a URL-encoded JSON array, so its quotes and braces survive inside the URL.
        client.shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        client.shouldOverrideUrlLoading(page, "yy://return/_fetchQueue/" + Uri.encode(new JSONArray().put(m).toString()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer the native side loaded into the page for the page's callback. */
    private String response(String callbackId) throws Exception {
        android.webkit.WebView system = (android.webkit.WebView) page.getView();
        // Only the most recent load is read, so the answer must be the last thing loaded into the
        // page.
        String js = shadowOf(system).getLastLoadedUrl();
        String prefix = "javascript:WebViewJavascriptBridge._handleMessageFromNative('";
        assertTrue(js, js.startsWith(prefix) && js.endsWith("');"));
        // Cutting the prefix and the three-character tail "');" leaves an escaped JS string
        // literal; parsing it inside ["..."] as JSON unescapes it, so {\"responseId\":\"cb\"}
        // becomes {"responseId":"cb"}.
        String json = new JSONArray("[\"" + js.substring(prefix.length(), js.length() - 3) + "\"]").getString(0);
        JSONObject m = new JSONObject(json);
        assertEquals(callbackId, m.getString("responseId"));
        return m.getString("responseData");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 20 seconds, running main-looper work and sleeping 20 ms between checks
        // so background threads can progress; a timeout fails with the last toast text.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
