package com.rallevel.app_icve;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.drabelia.c30Online.AppInitHelper;
import com.drabelia.c30Online.main.util.C30Utils;
import com.drabelia.c30Online.screen.ScreenActivity;
import com.drabelia.c30Online.screen.ScreenUtil;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltavex.compentservice.constant.sp.GlobalVariables;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What the course tests share: the program's state after a login and the H5 shell's type 14, and waiting. */
public final class IcveTestSupport {

    private static ServiceController<MqttService> mqtt;

    private IcveTestSupport() {
    }

    /**
     * The state the program is in when the H5 shell opens a course: the framework set up as AppApplication does
     * after the privacy agreement, the login that LoginActivity keeps (token, user id) and what AppWebFragment
     * stores in GlobalVariables before it starts IcveJumpActivity.
     */
    public static void logIn(String userName, String password, String userId) throws Exception {
        // the start binds the screen-casting services; Robolectric hands a bound service's binder to the
        // connection only when it is told which one
        mqtt = bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
        AppInitHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        // MkBaseManager (and the RxHttp param assembly it installs) outlives a test: an earlier test's init may
        // leave a callback whose account is null, failing every MkHttp call; set it up as the app does
        ((com.brasavia.common.base.CommonApplication) RuntimeEnvironment.getApplication()).preInitApp();
        reopenClicks();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(C30Utils.INSTANCE.getBaseUrl() + "/gatewayApi/user/portal/newLoginApp")
                .post(new FormBody.Builder().add("userName", userName).add("password", password)
                        .add("userId", userId).build())
                .build()).execute()) {
            JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
            C30Utils.INSTANCE.setToken(answer.getAsJsonObject("result").get("token").getAsString());
        }
        C30Utils.INSTANCE.setSelectUserId(userId);
        GlobalVariables.setC30Token(C30Utils.INSTANCE.getToken());
        GlobalVariables.setC30BaseUrl(C30Utils.INSTANCE.getH5BaseUrl());
        GlobalVariables.setUserId(userId);
    }

    /**
     * ButterKnife's click listeners shut all clicks after each one until a runnable that they post to the main
     * looper runs; Robolectric drops that runnable when it resets the looper after a test, which would leave
     * the clicks of every later test of the run shut.
     */
    private static void reopenClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** SPUtils keeps its preferences across the tests of one run. */
    public static void forgetTheLogin() {
        SPUtils saved = SPUtils.getInstance();
        for (String key : new ArrayList<>(saved.getAll().keySet())) saved.remove(key);
    }

    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Calls a method of a page bridge object (an object added with addJavascriptInterface) as the page would. */
    public static Object callBridge(Object bridge, String name, Object... args) throws Exception {
        for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The bridge object that a screen gave its web view under this name. */
    public static Object bridge(android.webkit.WebView webView, String name) {
        return shadowOf(webView).getJavascriptInterface(name);
    }

    /** Taps the button with this text in the latest dialog (SweetAlertDialog builds its buttons without ids). */
    public static void tapInLatestDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Joins the big screen whose QR code text this is, as a teacher does: the screen-casting console that the
     * H5 shell's type 7 opens, its scan, and the start that the console sends to the MQTT service that logIn
     * bound; returns once the screen has answered the login.
     */
    public static void joinBigScreen(String qrText) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity console = Robolectric.buildActivity(ScreenActivity.class, new Intent(app, ScreenActivity.class)).setup().get();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        console.findViewById(com.drabelia.c30Online.R.id.tv_scan).performClick();
        Intent[] scanner = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(console).getNextStartedActivityForResult();
            if (next != null && "com.brasavia.common.sacn.ScanActivity".equals(next.intent.getComponent().getClassName())) {
                scanner[0] = next.intent;
            }
            return scanner[0] != null;
        });
        shadowOf(console).receiveResult(scanner[0], Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qrText));
        Intent[] start = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getExtras() != null && MqttService.class.getName().equals(next.getComponent().getClassName())) {
                start[0] = next;
            }
            return start[0] != null;
        });
        mqtt.withIntent(start[0]).startCommand(0, 1);
        waitFor(() -> ScreenUtil.getInstance().isConnected());
    }

    /** Leaves the big screen that joinBigScreen joined (the ScreenUtil singleton outlives a test's services). */
    public static void leaveBigScreen() {
        try {
            ScreenUtil.getInstance().close(false);
        } catch (RuntimeException notStarted) {
            // no start reached the service
        }
        // and the next test's start makes a new one, as ScreenTest's end does
        try {
            java.lang.reflect.Field single = ScreenUtil.class.getDeclaredField("mSingleton");
            single.setAccessible(true);
            single.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends Service> ServiceController<T> bindTheRealService(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        ServiceController<T> service = Robolectric.buildService(type, intent).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                service.get().onBind(intent));
        return service;
    }
}
