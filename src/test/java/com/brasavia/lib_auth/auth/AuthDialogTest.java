package com.brasavia.lib_auth.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.login.R;
import com.brasavia.login.SiblingApp;
import com.brasavia.login.find_password.FindPasswordActivity;
import com.brasavia.login.find_password.FindPasswordFragment;
import com.brasavia.login.view.InputView;
import com.drabelia.mkwebview.FixedBridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The find-password screen asks for a code, AuthHelper's page shows in AuthDialogFragment, and what the
 * page sends back through the bridge (onCodeGet, clickClose) closes the dialog and, on success, hands the
 * verification to the SMS request. The test plays the page's side of the JsBridge protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthDialogTest {

    private static BackendServer server;
    private FindPasswordActivity activity;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void startThePad() {
        SiblingApp.start(() -> AppInfoHelper.StudentPad.initPadApp(true));
    }

    @After
    public void forget() {
        SiblingApp.forget();
    }

    @Test
    public void theCodeFromThePageClosesTheDialogAndSendsTheSmsRequest() throws Exception {
        DialogFragment dialog = askForCode("13800000001");
        FixedBridgeWebView page = AuthHelper.mFixedBridgeWebView;
        FrameLayout container = dialog.requireView().findViewById(com.brasavia.lib_auth.R.id.fl_container);
        assertSame(container, page.getParent());
        assertEquals("file:///android_asset/auth/auth.html", shadowOf(page).getLastLoadedUrl());

        press("onCodeGet");
        assertNull(dialog.getDialog());
        // the verification goes with the SMS code request to the stand-in, which sends the code
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCloseOrAnIncompleteAnswerOnlyClosesTheDialog() throws Exception {
        FindPasswordFragment.Companion.setSafeId("");
        DialogFragment dialog = askForCode("13800000001");
        press("clickClose");
        assertNull(dialog.getDialog());
        // the page is loaded again for the next dialog
        assertEquals("file:///android_asset/auth/auth.html", shadowOf(AuthHelper.mFixedBridgeWebView).getLastLoadedUrl());

        dialog = askForCode("13800000001");
        assertSame(dialog.requireView(), AuthHelper.mFixedBridgeWebView.getParent());
        pageCalls("onCodeGet", "{\"sceneId\":\"s1\",\"deviceToken\":\"\",\"data\":\"bytes\"}");
        assertNull(dialog.getDialog());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", FindPasswordFragment.Companion.getSafeId());
    }

    @Test
    public void aRotationClosesTheDialogAndTheScreenAsksAgain() throws Exception {
        ActivityController<FindPasswordActivity> screen = Robolectric.buildActivity(FindPasswordActivity.class).setup();
        activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        askForCode("13800000001");
        // the fragment manager builds the dialog again by its no-argument constructor; it closes itself
        activity = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AuthDialogFragment"));

        DialogFragment dialog = askForCode("13800000001");
        press("clickClose");
        assertNull(dialog.getDialog());
    }

    private DialogFragment askForCode(String mobile) throws Exception {
        if (activity == null) {
            activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        InputView phone = activity.findViewById(R.id.ll_PhoneNum);
        phone.setText(mobile);
        activity.findViewById(R.id.tv_Get_CheckCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AuthDialogFragment");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * A button of the page that AuthHelper loaded (from the app's assets) is pressed: the page's script hands the
     * button's data-handler its data-json. The JVM's WebView runs no script, so the test does that step.
     */
    private void press(String handler) throws Exception {
        String url = shadowOf(AuthHelper.mFixedBridgeWebView).getLastLoadedUrl();
        org.jsoup.nodes.Element button;
        try (java.io.InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            button = org.jsoup.Jsoup.parse(page, "UTF-8", url).selectFirst("button[data-handler=" + handler + "]");
        }
        assertNotNull(handler, button);
        pageCalls(handler, button.attr("data-json"));
    }

    /** The page calls a native handler: it signals its queue, then hands the queued message over. */
    private void pageCalls(String handler, String data) throws Exception {
        FixedBridgeWebView page = AuthHelper.mFixedBridgeWebView;
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "yy://return/_fetchQueue/" + Uri.encode(new JSONArray().put(m).toString()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
