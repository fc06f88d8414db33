package com.brasavia.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.brasavia.common.base.CommonApplication;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.lib_connect.message.ClassRoomService;
import com.drabelia.c30Online.AppInitHelper;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What the classroom tests share: the start after the agreement (AppApplication's preInitApp/initApp
 * and AppInitHelper.init, which wires the class connection's receiver into CommandDispatcher), a
 * student's login at the back-end stand-in, the start of ClassRoomService from the intent that
 * ClsConnectManger sends, and waiting on the main looper while the connection runs.
 */
public final class ClassroomStart {

    private ClassroomStart() {
    }

    /** The agreed start with the student of the stand-in logged in; gives the token. */
    public static String startAsStudent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the device's shared storage, which the classroom's screens ask about
        ShadowEnvironment.addExternalDir("sdcard");
        // the start binds the screen-casting services; Robolectric needs their binders for each application
        bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
        PreferenceHelper.saveAgreementConfirm(true);
        ((CommonApplication) app).preInitApp();
        ((CommonApplication) app).initApp();
        // the app is in front (connectLightClass and ClassRoomService ask for that)
        Robolectric.buildActivity(Activity.class).setup();
        AppInitHelper.INSTANCE.init(app);
        wifiConnected();
        String url = "https://service.learning.example/gatewayApi/user/portal/newLoginApp?userName=student01"
                + "&password=study123&userId=u1001";
        String body;
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            body = r.body().string();
        }
        JsonObject result = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result");
        String token = result.get("token").getAsString();
        UserInfoModel model = new UserInfoModel();
        model.getData().setId("u1001");
        model.getData().setUser_name("student01");
        model.getData().setRealname("学生");
        model.getData().setAvatar("");
        model.getData().setToken(token);
        UserInfoModel.LoginUserInfoBean login = new UserInfoModel.LoginUserInfoBean();
        login.userId = "u1001";
        model.setLoginUserInfoBean(login);
        model.isLogin = true;
        UserInfoHelper.updataUserInfo(app, model);
        // the app's login keeps the user also where UserUtils reads it in this (TeacherAPP-flagged) build
        com.brasavia.common.user.tchuser.UserBean bean = new com.brasavia.common.user.tchuser.UserBean();
        bean.setId("u1001");
        bean.setUser_name("student01");
        bean.setRealname("学生");
        bean.setToken(token);
        com.brasavia.common.user.tchuser.UserHelper.setUserBean(bean);
        return token;
    }

    /** Runs the ClassRoomService that ClsConnectManger.connectLightClass asked for. */
    public static ServiceController<ClassRoomService> runStartedClassRoomService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // the other services the start asked for (screen casting) are passed over
            for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
                if (ClassRoomService.class.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        Intent intent = found[0];
        return Robolectric.buildService(ClassRoomService.class, intent).create().startCommand(0, 1);
    }

    /** The next activity the application (not an activity) was asked to start, built and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openStartedByApp(Class<T> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        Intent next = shadowOf(app).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller);
        T activity = controller.get();
        assertNotNull(activity);
        return activity;
    }

    public static void bindTheRealService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).get().onBind(intent));
    }

    /** The classroom PC stand-in on its ports, holding class c1 (三年级二班). */
    public static standin.ClassroomPc pcOfTheClass() throws Exception {
        standin.ClassroomPc pc = standin.ClassroomPc.start(45165, 9022);
        pc.clsid = "c1";
        pc.classname = "三年级二班";
        return pc;
    }

    /** Joins the PC's class as the launcher hands a room to the bound ClassRoomService; gives the answer screen. */
    public static com.brasavia.classroom.interaction.AnswerActivity joinGivenRoom(standin.ClassroomPc pc) throws Exception {
        String room = "{\"clsname\":\"" + pc.classname + "\",\"ws_url\":\"" + pc.wsUrl() + "\",\"clsid\":\"" + pc.clsid + "\"}";
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), ClassRoomService.class);
        android.os.IBinder binder = Robolectric.buildService(ClassRoomService.class, bind).create().get().onBind(bind);
        assertTrue(com.brasavia.lib_connect.message.IClassRoomService.Stub.asInterface(binder).connectRoom(room));
        awaitJoin(pc);
        return openStartedByApp(com.brasavia.classroom.interaction.AnswerActivity.class);
    }

    /** The device is on WiFi (WiFiStateLiveData keeps the managers of the first application it saw). */
    public static void wifiConnected() throws Exception {
        Object live = com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData.INSTANCE;
        java.lang.reflect.Field wifi = live.getClass().getDeclaredField("sWifiManager");
        java.lang.reflect.Field conn = live.getClass().getDeclaredField("sConnManger");
        wifi.setAccessible(true);
        conn.setAccessible(true);
        ((android.net.wifi.WifiManager) wifi.get(live)).setWifiEnabled(true);
        shadowOf((android.net.ConnectivityManager) conn.get(live)).setNetworkInfo(
                android.net.ConnectivityManager.TYPE_WIFI,
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened =
            new java.util.ArrayList<>();

    /**
     * Closes the screens a test opened (their EventBus subscriptions outlive the test otherwise) and forgets
     * the saved login and agreement (SPUtils keeps its stores across the tests of one run).
     */
    public static void forgetTheSavedState() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that finished itself
            }
        }
        opened.clear();
        // JoinClassTest's multicast join through connectLightClass marks the PC as new; later joins are to old PCs
        com.brasavia.lib_websocket.util.ClassRoomUtils.isOld = true;
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER, "CLASSROOM"}) {
            com.drabelia.mkbase.utils.SPUtils saved = com.drabelia.mkbase.utils.SPUtils.getInstance(name);
            for (String key : new java.util.ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
    }

    /** Waits (running the main looper) until the PC has a member. */
    public static void awaitJoin(standin.ClassroomPc pc) throws InterruptedException {
        waitFor(() -> pc.memberCount() > 0);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
