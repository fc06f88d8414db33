/*
 * Checks the homework web page as a whole. The page is opened through the SDK router as the SDK's
 * callers do, then exercised through its "external" JS bridge: init parameters, callbacks on app
 * return, a queue of pages with back-key handling, the handwriting panel, the quit confirmation
 * and certificate-error handling. openPage, webView and bridge are public static helpers that the
 * other page tests reuse to get a running page. openPage must run after HomeworkSDK.init, which
 * the @Before here and in those tests provides.
 */
package com.sybelio.library.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sybelio.library.handwrite.view.LinePathView;
import com.sybelio.library.homework.webview.BaseWebJsCallNativeImpl;
import com.sybelio.library.router.YQRouter;
import com.sybelio.library.thirdhome.HomeworkSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A homework page opened through the SDK's router ("yqweb") in BaseWebViewActivity, and the page's calls on the
 * JS bridge ("external") answered to the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeworkPageTest {

    /**
     * Shared with the other page tests as the address they open.
     */
    public static final String PAGE = "https://service.learning.example/hw/page.html";

    @Before
    public void initTheSdk() {
        HomeworkSDK.init(RuntimeEnvironment.getApplication());
    }

    /** Opens the page the way the SDK's callers do and returns the started activity's controller. */
    public static ActivityController<BaseWebViewActivity> openPage(String url, String initParams) {
        // Opens with an empty quit message, so the back key closes the page without asking.
        return openPage(url, initParams, "");
    }

    static ActivityController<BaseWebViewActivity> openPage(String url, String initParams, String quitMsg) {
        // The router needs a started activity to navigate from. Its recorded start request is then
        // replayed below.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        YQRouter.getIntance().build("yqweb").withString("load_url", url).withString("key_params", initParams)
                .withString("quitMsg", quitMsg).navigation(caller);
        shadowOf(Looper.getMainLooper()).idle();
        Intent sent = shadowOf(caller).getNextStartedActivity();
        shadowOf(caller).getNextStartedActivityForResult(); // the same start, listed twice
        // Checks that the route "yqweb" resolved to BaseWebViewActivity before an activity is
        // built from the intent.
        assertEquals(BaseWebViewActivity.class.getName(), sent.getComponent().getClassName());
        // Building from the router's intent gives the activity the same "load_url", "key_params"
        // and "quitMsg" extras.
        ActivityController<BaseWebViewActivity> controller = Robolectric.buildActivity(BaseWebViewActivity.class, sent)
                .setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    public static WebView webView(BaseWebViewActivity activity) {
        // The first page lives in the fragment tagged "basewebviewfragment". Its web view is the
        // first child of the container group inside that fragment.
        BaseWebViewFragment page = (BaseWebViewFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("basewebviewfragment");
        return (WebView) ((android.view.ViewGroup) page.getView().findViewById(R.id.base_webview_group_id)).getChildAt(0);
    }

    public static BaseWebJsCallNativeImpl bridge(WebView webView) {
        // The bridge object the page sees is registered on the web view under the name "external".
        return (BaseWebJsCallNativeImpl) shadowOf(webView).getJavascriptInterface("external");
    }

    @Test
    public void theRoutedPageLoadsAndItsCallsAreAnswered() throws Exception {
        ActivityController<BaseWebViewActivity> controller = openPage(PAGE, "{\"homeworkId\":\"hw-7\"}");
        WebView webView = webView(controller.get());
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith(PAGE));
        BaseWebJsCallNativeImpl page = bridge(webView);

        // getInitParams returns the "key_params" JSON with client fields added; here homeworkId
        // comes from the caller, and client_type and client_name are added by the page.
        JSONObject init = new JSONObject(page.getInitParams());
        assertEquals("hw-7", init.getString("homeworkId"));
        assertEquals("mobile", init.getString("client_type"));
        assertEquals("17Student", init.getString("client_name"));

        // the page asks to be told when the app comes back to it
        page.registerCallBackFunction("{\"type\":\"refreshData\",\"name\":\"onAppBack\"}");
        // Pausing and resuming fires the "refreshData" callback the page registered. The handler
        // is called with an empty string, wrapped in a typeof guard so a missing function does
        // nothing.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("if (typeof onAppBack!=\"undefined\"){onAppBack(\"\")}",
                shadowOf(webView).getLastEvaluatedJavascript());
    }
    @Test
    public void aPageOpensTheNextInItsQueueAndTheBackKeyWalksBackThenCloses() throws Exception {
        ActivityController<BaseWebViewActivity> controller = openPage(PAGE, "{\"homeworkId\":\"hw-7\"}");
        BaseWebViewActivity activity = controller.get();
        // pageQueueNew adds a page whose fragment tag is the given "name". Its init params merge
        // the first page's homeworkId with its own {"question":2}.
        bridge(webView(activity)).pageQueueNew("{\"url\":\"https://service.learning.example/hw/q2.html\","
                + "\"name\":\"q2\",\"initParams\":\"{\\\"question\\\":2}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager pages = activity.getSupportFragmentManager();
        assertEquals(2, pages.getBackStackEntryCount());
        WebView second = (WebView) ((ViewGroup) pages.findFragmentByTag("q2").getView()
                .findViewById(R.id.base_webview_group_id)).getChildAt(0);
        assertTrue(shadowOf(second).getLastLoadedUrl().startsWith("https://service.learning.example/hw/q2.html"));
        JSONObject init = new JSONObject(bridge(second).getInitParams());
        assertEquals("hw-7", init.getString("homeworkId"));
        assertEquals(2, init.getInt("question"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press pops "q2" off the back stack; the second, with one entry left,
        // finishes the activity.
        activity.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getBackStackEntryCount());
        assertEquals(null, pages.findFragmentByTag("q2"));
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
    @Test
    public void aPageOpensTheHandwritingPanelAndIsToldWhatWasWritten() throws Exception {
        BaseWebViewActivity activity = openPage(PAGE, "{\"homeworkId\":\"hw-12\"}").get();
        WebView webView = webView(activity);
        BaseWebJsCallNativeImpl page = bridge(webView);
        // Shows the panel 80 units from the top, with a 400 ms rest time that ends the writing.
        page.showHandWritingPanel("{\"showOrHide\":true,\"marginTop\":80,\"handWriteTime\":400}");
        page.setHandWritingInfo("{\"type\":0,\"homeworkId\":\"hw-12\",\"questionId\":\"q4\"}");
        shadowOf(Looper.getMainLooper()).idle();
        LinePathView panel = activity.getSupportFragmentManager().findFragmentByTag("basewebviewfragment").requireView()
                .findViewById(R.id.base_hand_write_view);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // a stroke on the panel; the pen resting for handWriteTime ends the writing
        long t = SystemClock.uptimeMillis();
        // A down, move and up sequence 20 ms apart makes one stroke; the 400 ms idle below equals
        // handWriteTime, after which the page's handWritingPanelCallBack is called.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 30, 40, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 60, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        String called = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(called, called.contains("handWritingPanelCallBack"));
    }

    @Test
    public void aPageWithAQuitMessageAsksBeforeTheBackKeyClosesIt() {
        // A non-empty quit message makes the back key show a dialog with that text instead of
        // finishing. Only the positive button then closes the page.
        BaseWebViewActivity activity = openPage(PAGE, "{}", "作业还没有提交，确定退出吗？").get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("作业还没有提交，确定退出吗？", ((TextView) ask.findViewById(
                R.id.base_homework_custom_alert_dialog_msg_text)).getText().toString());
        assertFalse(activity.isFinishing());
        ask.findViewById(R.id.base_homework_normal_custom_alert_dialog_positive_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSecurePageLetsInNoPlainHttpScripts() {
        WebView webView = webView(openPage(PAGE, "{}").get());
        // The page's web view settings use the compatibility mixed-content mode.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
    }

    @Test
    public void aCertificateErrorGoesOnUnaskedOnlyForAHostTheUserAccepted() {
        WebView webView = webView(openPage(PAGE, "{}").get());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        List<String> answers = new ArrayList<>();
        // a second error comes while the question on the first is still showing
        client.onReceivedSslError(webView, answer("a", answers), certificateError("https://a.cert.example/x"));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        client.onReceivedSslError(webView, answer("b", answers), certificateError("https://b.cert.example/y"));
        // One press of "proceed" on the first dialog answers both pending errors. The answers are
        // sorted because the test does not rely on the order they arrive in.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Collections.sort(answers);
        assertEquals(Arrays.asList("a proceed", "b proceed"), answers);

        // Host a was accepted, so an error on another path of that host proceeds at once with no
        // dialog.
        client.onReceivedSslError(webView, answer("a again", answers), certificateError("https://a.cert.example/z"));
        assertEquals("a again proceed", answers.get(2));
        assertFalse(ask.isShowing());
        // Host c was never accepted, so no answer is recorded yet and the dialog is shown again.
        client.onReceivedSslError(webView, answer("c", answers), certificateError("https://c.cert.example/"));
        assertEquals(3, answers.size());
        assertTrue(ask.isShowing());
    }

    private static SslError certificateError(String url) {
        // An untrusted-certificate error for the given address, with a certificate issued to
        // "CN=page" by "CN=unknown".
        return new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("CN=page", "CN=unknown", new Date(), new Date()), url);
    }

    /**
     * The handler records "<name> proceed" or "<name> cancel" in the shared list, which the test
     * then checks for count and order.
     */
    private static SslErrorHandler answer(final String page, final List<String> answers) {
        return new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add(page + " proceed");
            }

            @Override
            public void cancel() {
                answers.add(page + " cancel");
            }
        };
    }
}
