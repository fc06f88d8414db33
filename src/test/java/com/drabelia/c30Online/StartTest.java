/*
 * Follows the app's start against a local back-end server: splash to login with the privacy
 * dialog, logins with single-identity, multi-identity, wrong and remembered accounts, and
 * MainActivity with its web fragment. Before each test the two screen-casting services are bound
 * with their real binders, and after each the saved preferences are wiped. openNext links the
 * screens by waiting for the started intent and building the next activity from it, while waitFor
 * pumps the main looper. Native graphics mode lets shot render real pixels to PNG.
 */
package com.drabelia.c30Online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brasavia.pptAssistant.main.haveclass.samescreen.SameScreenHelper;
import com.drabelia.c30Online.main.AppWebFragment;
import com.drabelia.c30Online.main.MainActivity;
import com.drabelia.c30Online.main.login.LoginActivity;
import com.drabelia.c30Online.main.util.C30Utils;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.mkbase.utils.SPUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * The program's start: AppApplication (from the manifest), SplashActivity, LoginActivity with the privacy dialog,
 * a login against the back-end stand-in, then MainActivity with the H5 shell. Each screen reached is written as a
 * PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * Shared by every test of the class: started before the first and stopped after the last.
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
    public void bindTheScreenCastingServices() {
        // the start binds the screen-casting services; Robolectric hands a bound service's binder to
        // the connection only when it is told which one
        bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
    }

    @After
    public void forgetTheSavedLoginAndAgreement() {
        // SPUtils keeps its preferences across the tests of one run
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            // The keys are copied first so each removal does not change the set being iterated.
            for (String key : new ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
    }

    /**
     * The full first start: splash, then login after the privacy dialog is accepted, then
     * MainActivity with user type 2, with a screenshot at each step.
     */
    @Test
    public void startLogsInAndOpensTheShell() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot(splash, "1-splash");
        // Moves the main looper's clock 1.1 s so the splash's delayed move to login runs;
        // otherwise no activity starts and openNext times out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        LoginActivity login = openNext(splash, LoginActivity.class);

        // Preferences are wiped after every test, so the privacy dialog shows as on a first start.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertEquals("同意", ((TextView) privacy.findViewById(R.id.tv_confirm)).getText().toString());
        privacy.findViewById(R.id.tv_confirm).performClick();
        shot(login, "2-login");
        // the login screen gives its button its word and asks for the user name first
        assertEquals("登录", ((TextView) login.findViewById(R.id.tv_Login)).getText().toString());
        // Compares the laid-out top edges: the user name field sits above the password field.
        assertTrue(login.findViewById(R.id.et_username).getTop() < login.findViewById(R.id.et_pwd).getTop());

        logIn(login, "student01", "study123");
        MainActivity main = openNext(login, MainActivity.class);
        shot(main, "3-main");
        // student01 logs in with a single identity, of user type 2.
        assertEquals(2, C30Utils.INSTANCE.getUserType());
        System.out.println("Screens written to " + new File("target/screens").getAbsolutePath());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A refused login shows the server's message as a toast, and no next activity is started.
        logIn(login, "student01", "wrong");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void anAccountWithTwoIdentitiesLogsInWithTheChosenOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // teacher01 has more than one identity, so the chooser dialog appears; the first row gives
        // user type 1.
        logIn(login, "teacher01", "teach123");
        chooseTheFirstIdentity();
        openNext(login, MainActivity.class);
        assertEquals(1, C30Utils.INSTANCE.getUserType());
    }

    @Test
    public void theIdentitiesOfTheAccountReachThePageAndTheLectureAssistant() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "teacher02", "teach456");
        chooseTheFirstIdentity();
        MainActivity main = openNext(login, MainActivity.class);
        String cookies = android.webkit.CookieManager.getInstance().getCookie(C30Utils.INSTANCE.getLoginUrl());
        // The cookie carries the identity list as List.toString writes it, "[1, 2, 3]".
        assertTrue(cookies, cookies.contains("userTypes=[1, 2, 3]"));
        // the page opens the lecture assistant (JS type 13)
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Calls the interface registered as "messageHandlers" with type 13, as the page script
            // would.
            if (f instanceof AppWebFragment) {
                ((AppWebFragment.JavaScriptInterface) shadowOf(((AppWebFragment) f).mBridgeWebView)
                        .getJavascriptInterface("messageHandlers")).postMessage("{\"type\":13}");
            }
        }
        assertEquals(java.util.Arrays.asList(1, 2, 3), SameScreenHelper.INSTANCE.getUserTypes());
    }

    @Test
    public void theIdentityChosenAsStudentOpensTheStudentsHome() throws Exception {
        // The student label's row must load the student home route under the H5 base URL.
        assertEquals(C30Utils.INSTANCE.getH5BaseUrl() + "/onlineC30/#/student/stuhome", homeOpenedAs("学生"));
    }

    @Test
    public void theIdentityChosenAsTeacherOpensTheTeachersHome() throws Exception {
        assertEquals(C30Utils.INSTANCE.getH5BaseUrl() + "/onlineC30/#/teacher/teahome", homeOpenedAs("教师"));
    }

    /** teacher03 logs in as the identity of that label: the page that the shell then opens. */
    private static String homeOpenedAs(String label) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "teacher03", "teach789");
        chooseTheIdentity(label);
        MainActivity main = openNext(login, MainActivity.class);
        // Stays null if no AppWebFragment is found, which then fails the caller's equality check.
        String opened = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AppWebFragment) opened = shadowOf(((AppWebFragment) f).mBridgeWebView).getLastLoadedUrl();
        }
        return opened;
    }

    /** The login asks which identity of the account: the first one of the list is chosen. */
    private static void chooseTheFirstIdentity() throws Exception {
        // Every string starts with "", so the very first row matches.
        chooseTheIdentity("");
    }

    /** The login asks which identity of the account: the row whose label starts with the given one is chosen. */
    private static void chooseTheIdentity(String label) throws Exception {
        // The dialog appears only after the server answers, so the wait is for a latest dialog
        // that holds the identity list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.typelist) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = choose.findViewById(R.id.typelist);
        // Dialog views are not laid out here, so the list is measured and laid out at 600×800;
        // without layout it has no bound view holders to look up.
        list.measure(0, 0);
        list.layout(0, 0, 600, 800);
        for (int i = 0; ; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_choose)).getText().toString().startsWith(label)) {
                row.performClick();
                break;
            }
            // a row fills the list's height: the list shows one row at a time
            list.scrollBy(0, row.getHeight());
        }
        // Confirms the row just clicked.
        choose.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void theSplashLogsInAgainWithTheSavedAccount() throws Exception {
        // Credentials saved in the default SPUtils file; the splash then logs in by itself and
        // goes straight to MainActivity.
        SPUtils.getInstance().put("userName", "student01");
        SPUtils.getInstance().put("password", "study123");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        openNext(splash, MainActivity.class);
    }

    @Test
    public void aPasswordNotRememberedIsAskedForAgainAtTheNextStart() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the login screen opens with remember-password ticked; the user unticks it
        login.findViewById(R.id.tv_remember_pwd).performClick();
        logIn(login, "student01", "study123");
        // Waits for the login to finish and open its next screen, so the remember choice is saved
        // before the new splash reads it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        LoginActivity again = openNext(splash, LoginActivity.class);
        assertEquals("student01", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
        // The user name is kept for the next start but the password is not.
        assertEquals("", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
    }

    /**
     * Creates the real service, takes its binder from onBind, and registers it with the shadow
     * application, so a bindService for that intent connects to it.
     */
    private static void bindTheRealService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    private static void logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.tv_Login).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openNext(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Polls for up to 20 s of wall time, running main-looper tasks that are due without moving its
     * clock; the failure message carries the last toast, since login errors surface as toasts.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Measures the window's decor view at exactly 1080×1920, lays it out and draws it into an ARGB
     * bitmap, then writes it as PNG, creating target/screens if needed; quality 100 has no effect
     * on PNG.
     */
    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        assertNotNull(file);
    }
}
