package com.brasavia.homework;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.brasavia.common.base.CommonApplication;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What the tests of the homework part share: the start that the agreement allows (AppApplication's
 * preInitApp and initApp), a student's login at the back-end stand-in, with the user info handed to
 * UserInfoHelper as the host's login does, and waiting on the main looper while calls run.
 */
public final class StudentLogin {

    private StudentLogin() {
    }

    /** Logs the account in at the stand-in's gateway and makes it the app's student; gives the token. */
    public static String logIn(String userName, String password, String userId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the start binds the screen-casting services; Robolectric hands a bound service's binder to
        // the connection only when it is told which one
        bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
        PreferenceHelper.saveAgreementConfirm(true);
        ((CommonApplication) app).preInitApp();
        ((CommonApplication) app).initApp();
        String url = "https://service.learning.example/gatewayApi/user/portal/newLoginApp?userName="
                + userName + "&password=" + password + "&userId=" + userId;
        String body;
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            body = r.body().string();
        }
        JsonObject result = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("result");
        String token = result.get("token").getAsString();
        UserInfoModel model = new UserInfoModel();
        model.getData().setId(userId);
        model.getData().setUser_name(userName);
        model.getData().setRealname("学生");
        model.getData().setToken(token);
        UserInfoModel.LoginUserInfoBean login = new UserInfoModel.LoginUserInfoBean();
        login.userId = model.getData().getId();
        model.setLoginUserInfoBean(login);
        model.isLogin = true;
        // work left running by an earlier test reloads the user from the preferences whenever it finds none in
        // memory: they hold this user before UserInfoHelper sets it, so such a reload can't empty it again
        PreferenceHelper.saveUserInfo(app, GsonUtil.jsonCreate(model));
        UserInfoHelper.updataUserInfo(app, model);
        forgetTheLastTap();
        return token;
    }

    private static void bindTheRealService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    /**
     * ToolUtils and DebounceUtils keep their last taps across the tests of one run (ToolUtils by the elapsed-time
     * clock that each test starts anew): an earlier test's tap would make this test's first one look like a repeat.
     */
    public static void forgetTheLastTap() throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.brasavia.common.utils.ToolUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        java.lang.reflect.Field keys = com.drabelia.mkbase.utils.DebounceUtils.class.getDeclaredField("KEY_TIMES");
        keys.setAccessible(true);
        ((java.util.Map<?, ?>) keys.get(null)).clear();
    }

    /** SPUtils keeps its preferences across the tests of one run: the agreement and saved user go. */
    public static void forget() {
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            for (String key : new java.util.ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
