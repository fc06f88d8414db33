package com.brasavia.pptAssistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.user.tchuser.LoginUserBean;
import com.brasavia.common.user.tchuser.UserBean;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.pptAssistant.main.lecture.LectureActivity;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.SPUtils;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The state the program is in when the H5 shell opens the lecture assistant for teacher01 (u2001). */
public final class LectureTeacher {

    private LectureTeacher() {
    }

    /**
     * A run started after the privacy agreement (the application then initialises the base library, its HTTP
     * client among it, and binds the screen-casting services); the c30 login gave the token and the shell handed
     * the chosen identity over (AppWebFragment.saveLoginInfo, JS type 13).
     */
    public static void signIn() throws Exception {
        startAfterTheAgreement();
        String token;
        try (InputStream in = new URL("https://service.learning.example/gatewayApi/user/portal/newLoginApp"
                + "?userName=teacher01&password=teach123&userId=u2001").openStream()) {
            token = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("result").get("token").getAsString();
        }
        UserBean teacher = new UserBean();
        teacher.setToken(token);
        teacher.setId("u2001");
        teacher.setRealname("王老师");
        teacher.setSchoolid("s01");
        UserHelper.setUserBean(teacher);
        PreferenceHelper.saveLoginUserBean(new LoginUserBean("teacher01", "teach123", true, "u2001"));
        AppInfoHelper.INSTANCE.setTeacher(true);
    }

    /** The application's start in a run after the privacy agreement. */
    public static void startAfterTheAgreement() {
        mainThreadEventsFlowAgain();
        PreferenceHelper.saveAgreementConfirm(true);
        bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * EventBus hands the events for the main thread to one handler for the whole process, marked busy while its
     * message waits on the main looper. A test whose looper was cleared with that message on it leaves the handler
     * busy for good, and no event posted from another thread reaches the main thread again: such a handler is
     * emptied of the earlier test's events and freed.
     */
    private static void mainThreadEventsFlowAgain() {
        Object poster = ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster");
        if (!(Boolean) ReflectionHelpers.getField(poster, "handlerActive")) return;
        Object queue = ReflectionHelpers.getField(poster, "queue");
        while (ReflectionHelpers.callInstanceMethod(queue, "poll") != null) {
            // the earlier test's events, for its screens that are gone
        }
        ReflectionHelpers.setField(poster, "handlerActive", false);
    }

    /** SPUtils keeps its preferences across the tests of one run. */
    public static void forget() {
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            for (String key : new ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
    }

    private static void bindTheRealService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    /** Opens the lecture assistant as the shell does for JS type 13, on WiFi, with the permissions it asks for. */
    public static ActivityController<LectureActivity> openLecture() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // what AppWebFragment does for JS type 13, from the shell's activity
        Activity shell = Robolectric.buildActivity(Activity.class).setup().get();
        LectureActivity.Companion.start(shell);
        return Robolectric.buildActivity(LectureActivity.class, shadowOf(shell).getNextStartedActivity()).setup();
    }

    /** The row of the device list that names the room's PC (other PCs on the network may be listed too). */
    public static View ourPc(FragmentActivity lecture, String room) throws Exception {
        RecyclerView list = lecture.findViewById(R.id.rv_device_list);
        View[] row = new View[1];
        waitFor(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_ResourceName);
                if (room.equals(name.getText().toString())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The fragment of that type shown in the activity (Fragmentation stacks them in child managers). */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return shown(activity, type, f -> true);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type, Predicate<T> which) {
        return (T) find(activity.getSupportFragmentManager().getFragments(), type, f -> which.test((T) f));
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type, Predicate<Fragment> which) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed() && !f.isHidden() && which.test(f)) return f;
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type, which);
            if (inner != null) return inner;
        }
        return null;
    }

    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    public static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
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
