/*
 * Checks that a page's ajax calls made through the JS bridge reach the local BackendServer and
 * come back to the page's named success or error handler, and that the page's key/value storage
 * keeps values apart by category. Every test opens a page through HomeworkPageTest, takes its
 * "external" bridge object and calls it directly. Replies reach the page asynchronously as
 * JavaScript the web view evaluates, so answer() pumps the main looper until the expected handler
 * call appears. answer() then resets the last evaluated script, which lets several calls in one
 * test each be matched in turn.
 */
package com.sybelio.library.ajax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.sybelio.library.homework.HomeworkPageTest;
import com.sybelio.library.homework.webview.BaseWebJsCallNativeImpl;
import com.sybelio.library.thirdhome.HomeworkSDK;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.BackendServer;

/**
 * A homework page's ajax calls sent through the app (requestProxy -> JsAjaxBridge -> JsAppAjaxRequestManager)
 * to the back-end stand-in, answered to the page's handlers; and the page's shared storage (storage4h5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageAjaxAndStorageTest {

    /**
     * One server is shared by all tests of the class: it is started before the first test and
     * stopped after the last.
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
        // Runs before each test because Robolectric gives each test a fresh Application, and the
        // SDK must be initialised against it.
        HomeworkSDK.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void thePagesAjaxReachesTheServerAndTheAnswerComesBack() throws Exception {
        WebView webView = HomeworkPageTest.webView(HomeworkPageTest.openPage(HomeworkPageTest.PAGE, "{}").get());
        BaseWebJsCallNativeImpl page = HomeworkPageTest.bridge(webView);

        // The POST stores answer "B" for homework "hw-7". The GET below reads it back, so the two
        // calls must run in this order.
        page.requestProxy(ajax("POST", "application/json", "{\"homeworkId\":\"hw-7\",\"answer\":\"B\"}", "c1"));
        // The reply echoes the request's callbackId, which is how the page matches an answer to
        // its call. Here it is "c1", and the status comes back as the string "200".
        JSONObject saved = answer(webView, "onAjaxOk");
        assertEquals("c1", saved.getString("callbackId"));
        assertEquals("200", saved.getString("status"));
        assertEquals("success", body(saved).getString("result"));

        // A form-encoded body is sent as the GET's query, here homeworkId=hw-7.
        page.requestProxy(ajax("GET", "application/x-www-form-urlencoded", "homeworkId=hw-7", "c2"));
        JSONObject read = answer(webView, "onAjaxOk");
        assertEquals("c2", read.getString("callbackId"));
        assertEquals("B", body(read).getJSONObject("answer").getString("answer"));
    }

    @Test
    public void anAjaxCallTheServerRefusesGoesToTheErrorHandler() throws Exception {
        WebView webView = HomeworkPageTest.webView(HomeworkPageTest.openPage(HomeworkPageTest.PAGE, "{}").get());
        // Reuses the normal request and only swaps its url for a path the server does not serve,
        // so the failure comes from the server and not from a malformed call.
        JSONObject ajax = new JSONObject(ajax("GET", "application/x-www-form-urlencoded", "a=1", "c3"));
        ajax.put("url", "v1/no/such/page.vpage");
        HomeworkPageTest.bridge(webView).requestProxy(ajax.toString());
        JSONObject failed = answer(webView, "onAjaxFail");
        assertEquals("c3", failed.getString("callbackId"));
        assertEquals("30001", failed.getString("status"));
        assertEquals("网络异常，请检查后重试", failed.getString("errorMsg"));

        // without a network the call is not sent
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the bridge fails the call with its own status "30000" instead of
        // "30001". The same web view is used, and answer() has cleared the earlier reply, so the
        // "c4" reply is not confused with "c3".
        shadowOf(network).setActiveNetworkInfo(null);
        HomeworkPageTest.bridge(webView).requestProxy(ajax("GET", "application/x-www-form-urlencoded", "a=1", "c4"));
        JSONObject offline = answer(webView, "onAjaxFail");
        assertEquals("c4", offline.getString("callbackId"));
        assertEquals("30000", offline.getString("status"));
        assertEquals("网络未连接，请检查后重试", offline.getString("errorMsg"));
    }

    @Test
    public void thePagesStorageKeepsValuesByCategory() throws Exception {
        WebView webView = HomeworkPageTest.webView(HomeworkPageTest.openPage(HomeworkPageTest.PAGE, "{}").get());
        BaseWebJsCallNativeImpl page = HomeworkPageTest.bridge(webView);
        // localStorageSet answers with a JSON object whose "success" flag is true once the value
        // is stored.
        assertEquals(true, new JSONObject(page.localStorageSet(
                "{\"category\":\"quiz\",\"key\":\"score\",\"value\":\"90\"}")).getBoolean("success"));
        page.localStorageSet("{\"category\":\"quiz\",\"key\":\"step\",\"value\":\"3\"}");
        // The key "step" is written in both "quiz" and "read"; later checks show the two copies
        // stay independent.
        page.localStorageSet("{\"category\":\"read\",\"key\":\"step\",\"value\":\"5\"}");
        assertEquals("90", value(page.localStorageGet("{\"category\":\"quiz\",\"key\":\"score\"}")));

        page.localStorageRemove("{\"category\":\"quiz\",\"key\":\"score\"}");
        // A removed key reads back as an empty "value", not as an error. Only "score" is removed,
        // so "step" in the same category survives.
        assertEquals("", value(page.localStorageGet("{\"category\":\"quiz\",\"key\":\"score\"}")));
        assertEquals("3", value(page.localStorageGet("{\"category\":\"quiz\",\"key\":\"step\"}")));

        // Clearing a category drops all of its keys ("step" now reads "") but leaves other
        // categories alone ("read"/"step" still reads "5").
        page.localStorageClear("{\"category\":\"quiz\"}");
        assertEquals("", value(page.localStorageGet("{\"category\":\"quiz\",\"key\":\"step\"}")));
        assertEquals("5", value(page.localStorageGet("{\"category\":\"read\",\"key\":\"step\"}")));
    }

    @Test
    public void clearingACategoryKeepsACategoryWhoseNameIsLonger() throws Exception {
        // clearing category "note" removes only its own values, not those of category "notes"
        BaseWebJsCallNativeImpl page = HomeworkPageTest.bridge(
                HomeworkPageTest.webView(HomeworkPageTest.openPage(HomeworkPageTest.PAGE, "{}").get()));
        // The names differ only by a trailing "s", so a clear that matched by name prefix would
        // wipe both categories.
        page.localStorageSet("{\"category\":\"note\",\"key\":\"page\",\"value\":\"1\"}");
        page.localStorageSet("{\"category\":\"notes\",\"key\":\"page\",\"value\":\"7\"}");

        page.localStorageClear("{\"category\":\"note\"}");
        assertEquals("", value(page.localStorageGet("{\"category\":\"note\",\"key\":\"page\"}")));
        assertEquals("7", value(page.localStorageGet("{\"category\":\"notes\",\"key\":\"page\"}")));
    }

    /**
     * Builds the JSON the page would hand to requestProxy. The url is a relative path on the
     * server, and successHandler/errorHandler name the page functions that the reply is delivered
     * to.
     */
    private static String ajax(String method, String contentType, String data, String callbackId) throws Exception {
        JSONObject ajax = new JSONObject();
        ajax.put("url", "v1/student/homework/answer.vpage");
        ajax.put("method", method);
        ajax.put("contentType", contentType);
        ajax.put("data", data);
        ajax.put("successHandler", "onAjaxOk");
        ajax.put("errorHandler", "onAjaxFail");
        ajax.put("callbackId", callbackId);
        return ajax.toString();
    }

    /** Waits for the page's handler to be called and returns the object it was called with. */
    private static JSONObject answer(WebView webView, String handler) throws Exception {
        // The bridge answers with script of the form if (typeof h!="undefined"){h(ARG)}. The
        // prefix up to "h(" is matched here, and the two closing characters ")}" are cut off
        // below. For example, {"a":1} is left from if (typeof h!="undefined"){h({"a":1})}.
        String call = "if (typeof " + handler + "!=\"undefined\"){" + handler + "(";
        // The deadline is ten seconds of wall-clock time, because the request runs on background
        // threads that only advance in real time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs main-looper work queued in the next 50 ms, which is where the reply is posted
            // to the web view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            if (js != null && js.startsWith(call)) {
                JSONObject answer = new JSONObject(js.substring(call.length(), js.length() - 2));
                // the next call must be told apart from this one
                webView.evaluateJavascript("", null);
                return answer;
            }
            // The failure message carries the last script seen, which shows whether the other
            // handler was called instead.
            if (System.currentTimeMillis() > end) throw new AssertionError("no call of " + handler + ": " + js);
            // Real sleep gives the background network work time to finish between looper pumps.
            Thread.sleep(50);
        }
    }

    private static JSONObject body(JSONObject answer) throws Exception {
        // The reply's "data" is the response body as Base64 of UTF-8 text. It is decoded and
        // parsed as JSON.
        return new JSONObject(new String(Base64.decode(answer.getString("data"), Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    private static String value(String result) throws Exception {
        // localStorageGet answers with a JSON object, and only its "value" field is checked.
        return new JSONObject(result).getString("value");
    }
}
