package com.brasavia.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brasavia.common.base.CommonApplication;
import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.SPUtils;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the tests of the sibling modules share: the start that the agreement allows (the host's
 * preInitApp and initApp), the app flags a sibling app's Application sets, waiting on the main looper
 * while calls run, and forgetting what SPUtils and the flags keep between tests.
 */
public final class SiblingApp {

    private SiblingApp() {
    }

    /** The host's start after the agreement, then the flags of the sibling app that runs the module. */
    public static Application start(Runnable siblingFlags) {
        Application app = RuntimeEnvironment.getApplication();
        // the start binds the screen-casting services; Robolectric hands a bound service's binder to
        // the connection only when it is told which one
        bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
        PreferenceHelper.saveAgreementConfirm(true);
        ((CommonApplication) app).preInitApp();
        ((CommonApplication) app).initApp();
        // the host's own flags (AppApplication, CommonApplication) give way to the sibling app's
        AppInfoHelper.StudentApp.isApp = false;
        AppInfoHelper.StudentApp.isDrabeliaApp = false;
        AppInfoHelper.TeacherAPP.isApp = false;
        AppInfoHelper.TeacherAPP.isDrabeliaApp = false;
        siblingFlags.run();
        return app;
    }

    /** Logs a student in on the student pad's login screen (CommLoginActivity), as its users do. */
    public static void logInOnTheStudentPad(Application app, String user, String password) throws InterruptedException {
        CommLoginActivity.starter(app);
        CommLoginActivity login = openNext(shadowOf(app).getNextStartedActivity(), CommLoginActivity.class);
        ((com.brasavia.login.view.InputView) login.findViewById(R.id.ll_NameInput)).setText(user);
        ((com.brasavia.login.view.InputView) login.findViewById(R.id.ll_PsdInput)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> com.brasavia.common.user.stuuser.UserInfoHelper.getUserInfoModel(app) != null
                && com.brasavia.common.user.stuuser.UserInfoHelper.getUserInfoModel(app).isLogin);
    }

    /** SPUtils keeps its preferences and AppInfoHelper its flags across the tests of one run. */
    public static void forget() {
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            for (String key : new ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
        AppInfoHelper.TeacherPad.isLauncher = false;
        AppInfoHelper.TeacherPad.isPadApp = false;
        AppInfoHelper.StudentPad.isPadApp = false;
        // back to the host's own flags
        AppInfoHelper.StudentApp.initApp(false);
        AppInfoHelper.TeacherAPP.isApp = true;
        AppInfoHelper.TeacherAPP.isDrabeliaApp = true;
    }

    /** Builds the activity that from (an activity or the application) started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Intent next, Class<T> type) {
        assertTrue("started " + next, next != null && type.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A token that the back-end stand-in issued at the account's login: the ticket a platform's sign-in page hands over. */
    public static String gatewayToken(String user, String password, String userId) throws Exception {
        String url = "https://service.learning.example/gatewayApi/user/portal/newLoginApp?userName=" + user
                + "&password=" + password + "&userId=" + userId;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("result").get("token").getAsString();
        }
    }

    /** The web page in the activity calls a method of the object that the app added to it by that name; gives the page. */
    public static WebView pageCalls(Activity activity, String object, String method, String... args) throws Exception {
        WebView page = pageIn(activity.getWindow().getDecorView());
        Object added = shadowOf(page).getJavascriptInterface(object);
        for (Method m : added.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(added, (Object[]) args);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The first web view in the view's tree, or null. */
    static WebView pageIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = pageIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Measures and lays out the activity's window as a 1080x1920 screen would. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void bindTheRealService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }
}
