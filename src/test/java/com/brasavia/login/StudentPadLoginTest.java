/*
 * Drives the student-pad login screen under Robolectric. Each test starts the app as a student pad
 * through SiblingApp.start, opens CommLoginActivity from the intent its starter fires, works its
 * views, and then polls with SiblingApp.waitFor until the user model, a toast or a view shows the
 * outcome. One BackendServer serves the whole class and is restarted only where a test needs its
 * accounts as first issued. Tests that choose a login channel remove the stored channel key in a
 * finally; SiblingApp.forget clears the remaining preferences and flags after each test.
 */
package com.brasavia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.brasavia.common.config.AppChannelHelper;
import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.config.AppLoginChannel;
import com.brasavia.common.user.UserUtils;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.lib_auth.auth.AuthHelper;
import com.brasavia.login.find_password.FindPasswordActivity;
import com.brasavia.login.helper.LoginHelper;
import com.brasavia.login.view.InputView;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkwebview.FixedBridgeWebView;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;
import standin.SiblingEndpoints;

/**
 * The student-pad login (com.brasavia.login) as a student pad app runs it: CommLoginActivity opened by
 * the intent of CommLoginActivity.starter, DateduLoginFragment's account login against the back-end
 * stand-in, and a password found again by the mobile's SMS code (FindPasswordActivity) coming back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentPadLoginTest {

    /**
     * Static and shared by every test, so a password changed by one test stays changed for later
     * tests until the server is started again.
     */
    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void startAsAStudentPadApp() {
        // The lambda runs after the host's start and after its app flags are reset, so the
        // student-pad flag is the last one set.
        app = SiblingApp.start(() -> AppInfoHelper.StudentPad.initPadApp(true));
    }

    @After
    public void forget() {
        // Clears the spUtils and teacher preferences and restores the host's flags, so one test's
        // stored login does not carry into the next.
        SiblingApp.forget();
    }

    @Test
    public void aStudentLogsInWithTheAccount() throws Exception {
        // logIn only clicks, and the login completes later, so the next line polls instead of
        // asserting at once.
        logIn(open(), "student01", "study123");
        // The model is checked for null first because it can be absent until a login has been
        // saved.
        SiblingApp.waitFor(() -> UserInfoHelper.getUserInfoModel(app) != null && UserInfoHelper.getUserInfoModel(app).isLogin);
        UserInfoModel user = UserInfoHelper.getUserInfoModel(app);
        // These values are what the server returns for student01's account.
        assertEquals("u1001", user.getData().getId());
        assertEquals("李同学", user.getData().getRealname());
        assertEquals("student01", user.getLoginUserInfoBean().username);
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        logIn(open(), "student01", "wrong");
        // The wait ends when the latest toast equals the server's message; waitFor fails after 20
        // seconds and reports the last toast.
        SiblingApp.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoHelper.getUserInfoModel(app).isLogin);
    }

    @Test
    public void aDisabledStudentsPasswordLoginIsRefused() throws Exception {
        // student09 is the server's disabled account; its correct password still gets refused with
        // the server's message.
        logIn(open(), "student09", "study909");
        SiblingApp.waitFor(() -> "该账号已停用，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserInfoHelper.getUserInfoModel(app).isLogin);
    }

    @Test
    public void aPasswordFoundByTheMobileComesBackToTheLoginAndLogsIn() throws Exception {
        CommLoginActivity login = open();
        login.findViewById(R.id.tv_forget_password).performClick();
        // The intent of the activity started for a result is kept so that the result can be
        // delivered back with it further down.
        Intent find = shadowOf(login).getNextStartedActivityForResult().intent;
        FindPasswordActivity finding = SiblingApp.openNext(find, FindPasswordActivity.class);

        ((InputView) finding.findViewById(R.id.ll_PhoneNum)).setText("13800000001");
        finding.findViewById(R.id.tv_Get_CheckCode).performClick();
        // Runs the work the click queued on the main looper before the page's answer is fed to
        // AuthHelper's bridge web view.
        shadowOf(Looper.getMainLooper()).idle();
        // the verification page answers through the bridge; then the SMS code is sent
        pageCalls("onCodeGet", "{\"sceneId\":\"s1\",\"certifyId\":\"c1\",\"deviceToken\":\"dt\",\"data\":\"bytes\"}");
        // smsCode stays null until a code has been sent to that number.
        SiblingApp.waitFor(() -> SiblingEndpoints.smsCode("13800000001") != null);
        ((EditText) finding.findViewById(R.id.edt_CheckCode)).setText(SiblingEndpoints.smsCode("13800000001"));
        finding.findViewById(R.id.tv_Next).performClick();
        // The password fields only exist after the code step succeeds, so their presence is the
        // signal to go on.
        SiblingApp.waitFor(() -> finding.findViewById(R.id.ll_Password_One) != null);

        ((InputView) finding.findViewById(R.id.ll_Password_One)).setText("found456");
        ((InputView) finding.findViewById(R.id.ll_Password_Two)).setText("found456");
        finding.findViewById(R.id.tv_Finish).performClick();
        SiblingApp.waitFor(finding::isFinishing);
        // Hands FindPasswordActivity's result code and intent to the login as its activity result,
        // matched by the kept intent.
        shadowOf(login).receiveResult(find, shadowOf(finding).getResultCode(), shadowOf(finding).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The login screen fills the found password into its field from that result.
        assertEquals("found456", ((InputView) login.findViewById(R.id.ll_PsdInput)).getText());
        login.findViewById(R.id.tv_login).performClick();
        SiblingApp.waitFor(() -> UserInfoHelper.getUserInfoModel(app).isLogin);
        assertEquals("u1001", UserInfoHelper.getUserInfoModel(app).getData().getId());
    }

    @Test
    public void theSsoRedirectLogsInAKnownStudentAndRefusesADisabledOne() throws Exception {
        // the pad's school signs in on its own platform (a login channel chosen before)
        AppChannelHelper.setAppLoginChannel(AppLoginChannel.DsyzZhxy);
        try {
            CommLoginActivity login = open();
            // This channel's login screen holds a web view; pageIn returns the first one in the
            // window's tree.
            WebView page = SiblingApp.pageIn(login.getWindow().getDecorView());
            // the platform's page redirects to its SSO address with the user's id
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://alpha.example/sso/userid=u1009");
            SiblingApp.waitFor(() -> "该账号已停用，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
            // u2102 is a known account, whose user name the assertion below expects to be
            // teacher02.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://alpha.example/sso/userid=u2102");
            SiblingApp.waitFor(() -> UserInfoHelper.getUserInfoModel(app) != null
                    && "u2102".equals(UserInfoHelper.getUserInfoModel(app).getData().getId()));
            assertTrue(UserInfoHelper.getUserInfoModel(app).isLogin);
            assertEquals("teacher02", UserInfoHelper.getUserInfoModel(app).getData().getUser_name());
        } finally {
            SPUtils.getInstance(PreferenceHelper.SP_NAME_PACKAGENAME).remove("appLoginChannel2021");
        }
    }

    @Test
    public void aJlwxTokenOfADisabledStudentIsRefused() throws Exception {
        AppChannelHelper.setAppLoginChannel(AppLoginChannel.NjeduJlwx);
        try {
            // Logs student09 in at the gateway API and returns the token from the response's
            // result object.
            String token = SiblingApp.gatewayToken("student09", "study909", "u1009");
            // the Jlwx page hands its token id over to the app's "sso" object
            SiblingApp.pageCalls(open(), "sso", "funCallback", token);
            SiblingApp.waitFor(() -> "该账号已停用，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(UserInfoHelper.isUserLogin(app));
        } finally {
            SPUtils.getInstance(PreferenceHelper.SP_NAME_PACKAGENAME).remove("appLoginChannel2021");
        }
    }

    @Test
    public void aStudentWhoLogsInAgainByTheirNameOnTheSchoolsPageStaysLoggedIn() throws Exception {
        // a fresh stand-in: another test of the class gives student01 a new password
        server.stop();
        // A restart gives the server its accounts as first issued, including student01's original
        // password.
        server = BackendServer.start();
        // Leaves a stored login for u1001 that the school's login page then offers.
        SiblingApp.logInOnTheStudentPad(app, "student01", "study123");
        // the pad's school now signs in on its own platform; its login page offers the student who logged in before
        AppChannelHelper.setAppLoginChannel(AppLoginChannel.DsyzZhxy);
        try {
            CommLoginActivity login = open();
            // ll_info becomes visible once the page shows the student who logged in before.
            SiblingApp.waitFor(() -> login.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
            login.findViewById(R.id.btn_login).performClick();
            // the cached login stores a bean that keeps only the student's id
            SiblingApp.waitFor(() -> UserUtils.getLoginUserBean().getUsername() == null);
            assertEquals("u1001", UserUtils.getLoginUserBean().userId);
            assertTrue("the stored login says logged in", LoginHelper.INSTANCE.isCacheLoginWhenLaunch());
        } finally {
            SPUtils.getInstance(PreferenceHelper.SP_NAME_PACKAGENAME).remove("appLoginChannel2021");
        }
    }

    @Test
    public void theXhwlAndNwfsLoginScreensAreLaidOut() throws Exception {
        // The try wraps the whole loop so the channel key is removed even if one channel's
        // assertion fails.
        try {
            for (AppLoginChannel channel : new AppLoginChannel[]{AppLoginChannel.Xhwl, AppLoginChannel.Nwfs}) {
                AppChannelHelper.setAppLoginChannel(channel);
                CommLoginActivity login = open();
                // Measures and lays out the window at 1080x1920, since isLaidOut is true only
                // after a layout pass.
                SiblingApp.layOut(login);
                assertTrue(channel + "", login.findViewById(R.id.ll_NameInput).isLaidOut());
            }
        } finally {
            SPUtils.getInstance(PreferenceHelper.SP_NAME_PACKAGENAME).remove("appLoginChannel2021");
        }
    }

    /** The verification page calls a native handler: it signals its queue, then hands the message over. */
    private static void pageCalls(String handler, String data) throws Exception {
        // The static bridge web view that the verification step created; null here would mean that
        // step never ran.
        FixedBridgeWebView page = AuthHelper.mFixedBridgeWebView;
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data);
        // The first URL tells the bridge its JavaScript queue has messages; the second returns
        // that queue as a URL-encoded JSON array, which the bridge reads and dispatches by
        // handlerName. data is a JSON string inside the message, not a nested object.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "yy://return/_fetchQueue/" + Uri.encode(new JSONArray().put(m).toString()));
        // Lets the dispatched handler's main-looper work run before the caller polls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CommLoginActivity open() {
        // starter launches from the application; openNext asserts that the started intent targets
        // CommLoginActivity and then builds it through setup.
        CommLoginActivity.starter(app);
        return SiblingApp.openNext(shadowOf(app).getNextStartedActivity(), CommLoginActivity.class);
    }

    /**
     * Sets both fields and clicks without waiting; callers poll for the outcome.
     */
    private static void logIn(CommLoginActivity login, String user, String password) {
        ((InputView) login.findViewById(R.id.ll_NameInput)).setText(user);
        ((InputView) login.findViewById(R.id.ll_PsdInput)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }
}
