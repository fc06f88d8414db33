package com.drabelia.tchlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.config.AppChannelHelper;
import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.config.AppLoginChannel;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.login.SiblingApp;
import com.brasavia.login.view.InputView;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkwebview.FixedBridgeWebView;
import com.drabelia.tchlogin.auth.AuthHelper;
import com.drabelia.tchlogin.provider.TeacherProviderHelper;
import com.drabelia.tchlogin.register.RegisterCitySelectFragment;
import com.drabelia.tchlogin.register.RegisterDistrictFragment;
import com.drabelia.tchlogin.register.RegisterMainFragment;
import com.drabelia.tchlogin.register.RegisterPasswordFragment;
import com.drabelia.tchlogin.register.RegisterSchoolFragment;
import com.drabelia.tchlogin.register.RegisterSubjectFragment;
import com.drabelia.tchlogin.register.RegisterUserNameFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.BackendServer;
import standin.SiblingEndpoints;

/**
 * The teacher login (com.drabelia.tchlogin) as the teacher launcher runs it: LoginActivity opened by the
 * intent of LoginActivity.start, the account login against the back-end stand-in, and the login that
 * LoginInfoProvider then shares with another app's query; a password found again by the mobile's SMS code;
 * a teacher registered by mobile, school and subject, who then logs in, and a
 * mobile already registered sent to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherLoginTest {

    private static BackendServer server;
    /**
     * The application SiblingApp.start sets up for each test; its content resolver answers the
     * provider queries.
     */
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
    public void startAsTheTeacherLauncher() {
        // Each test gets a fresh application, initialised through
        // AppInfoHelper.TeacherPad.initLauncher.
        app = SiblingApp.start(AppInfoHelper.TeacherPad::initLauncher);
    }

    @After
    public void forget() {
        // Clears the state SiblingApp keeps, so no login carries over to the next test.
        SiblingApp.forget();
    }

    @Test
    public void aTeacherLogsInAndAnotherAppReadsTheLogin() throws Exception {
        LoginActivity login = open();
        logIn(login, "teacher01", "teach123");
        // logIn only taps; the login completes asynchronously, and the activity finishing is the
        // sign that it succeeded.
        SiblingApp.waitFor(login::isFinishing);
        assertEquals("u2001", UserHelper.getUserBean().getId());

        // The provider exposes the logged-in teacher to other apps, and exactly one row is
        // expected.
        try (Cursor c = app.getContentResolver().query(TeacherProviderHelper.CONTENT_URI_TEACHER_LAUNCHER_USER_INFO,
                null, null, null, null)) {
            assertEquals(1, c.getCount());
            // The one row's "name" column holds the whole UserInfoModel as JSON, not just a name.
            c.moveToFirst();
            // read as UserInfoHelper reads the teacher launcher's provider
            UserInfoModel shared = GsonUtil.json2Bean(c.getString(c.getColumnIndex("name")), UserInfoModel.class);
            assertEquals("u2001", shared.getData().getId());
            assertEquals("王老师", shared.getData().getRealname());
            assertTrue(shared.isLogin);
        }
    }

    @Test
    public void theProviderKeepsOneLoginAndAnswersItByItsRowId() throws Exception {
        LoginActivity login = open();
        logIn(login, "teacher01", "teach123");
        SiblingApp.waitFor(login::isFinishing);
        // a second login replaces the shared row
        LoginActivity again = open();
        logIn(again, "teacher01", "teach123");
        SiblingApp.waitFor(again::isFinishing);

        Uri table = TeacherProviderHelper.CONTENT_URI_TEACHER_LAUNCHER_USER_INFO;
        long row;
        try (Cursor c = app.getContentResolver().query(table, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The "userid" column is the id that the item URI appends.
            row = c.getLong(c.getColumnIndex("userid"));
        }
        try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(table, row), null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
        // One past the row's id matches nothing, so an item URI filters by id instead of returning
        // the whole table.
        try (Cursor c = app.getContentResolver().query(ContentUris.withAppendedId(table, row + 1), null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        // An item URI reports the single-item MIME type.
        assertEquals("vnd.android.cursor.item/user", app.getContentResolver().getType(ContentUris.withAppendedId(table, row)));
    }

    @Test
    public void aPasswordFoundByTheMobileFillsTheLoginAndLogsIn() throws Exception {
        LoginActivity login = open();
        // Opens the password recovery form in the same activity; idling lets the fragment
        // transaction run.
        login.findViewById(R.id.tv_forget_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ((InputView) login.findViewById(R.id.ll_PhoneNum)).setText("13800000002");
        login.findViewById(R.id.tv_Get_CheckCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the verification page answers through the bridge; then the SMS code is sent
        pageCalls("onCodeGet", "{\"sceneId\":\"s1\",\"certifyId\":\"c1\",\"deviceToken\":\"dt\",\"data\":\"bytes\"}");
        SiblingApp.waitFor(() -> SiblingEndpoints.smsCode("13800000002") != null);
        ((EditText) login.findViewById(R.id.edt_CheckCode)).setText(SiblingEndpoints.smsCode("13800000002"));
        login.findViewById(R.id.tv_Next).performClick();
        SiblingApp.waitFor(() -> login.findViewById(R.id.ll_Password_One) != null);

        ((InputView) login.findViewById(R.id.ll_Password_One)).setText("found789");
        ((InputView) login.findViewById(R.id.ll_Password_Two)).setText("found789");
        login.findViewById(R.id.tv_Finish).performClick();
        // The password fields vanishing means the form has closed and the login view is back.
        SiblingApp.waitFor(() -> login.findViewById(R.id.ll_Password_One) == null);

        InputView password = login.findViewById(R.id.ll_PsdInput);
        // The recovered password is already in the login form, so tapping login uses it without
        // retyping.
        assertEquals("found789", password.getText());
        login.findViewById(R.id.tv_Login).performClick();
        SiblingApp.waitFor(login::isFinishing);
        assertEquals("u2001", UserHelper.getUserBean().getId());
    }

    @Test
    public void aTeacherRegistersByMobileAndLogsInWithTheNewAccount() throws Exception {
        LoginActivity login = open();
        login.findViewById(R.id.tv_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // top finds the fragment through nested fragment managers and returns its view.
        View main = top(login, RegisterMainFragment.class);
        ((InputView) main.findViewById(R.id.ll_PhoneNum)).setText("13900000009");
        main.findViewById(R.id.tv_Get_CheckCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pageCalls("onCodeGet", "{\"sceneId\":\"s1\",\"certifyId\":\"c1\",\"deviceToken\":\"dt\",\"data\":\"bytes\"}");
        SiblingApp.waitFor(() -> SiblingEndpoints.smsCode("13900000009") != null);
        ((EditText) main.findViewById(R.id.edt_CheckCode)).setText(SiblingEndpoints.smsCode("13900000009"));
        main.findViewById(R.id.tv_Next).performClick();

        SiblingApp.waitFor(() -> top(login, RegisterPasswordFragment.class) != null);
        View password = top(login, RegisterPasswordFragment.class);
        ((InputView) password.findViewById(R.id.ll_Password_One)).setText("reg12345");
        ((InputView) password.findViewById(R.id.ll_Password_Two)).setText("reg12345");
        password.findViewById(R.id.tv_Next).performClick();
        SiblingApp.waitFor(() -> top(login, RegisterUserNameFragment.class) != null);
        View name = top(login, RegisterUserNameFragment.class);
        ((InputView) name.findViewById(R.id.ll_user_name)).setText("李老师");

        // the school: a city, its district, a school of the district; then a subject of the school's phase
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Each pick waits for its list to load and taps the first row: a city, then its district,
        // then a school.
        name.findViewById(R.id.rl_select_school).performClick();
        pick(login, RegisterCitySelectFragment.class, R.id.rl_city_list);
        pick(login, RegisterDistrictFragment.class, R.id.rl_district_list);
        pick(login, RegisterSchoolFragment.class, R.id.rl_school_list);
        // Waits for the chosen school's name to reach the name step before opening the subject
        // picker.
        SiblingApp.waitFor(() -> "第一中学".equals(((TextView) name.findViewById(R.id.tv_school_name)).getText().toString()));
        name.findViewById(R.id.rl_select_subject).performClick();
        pick(login, RegisterSubjectFragment.class, R.id.rl_subject_list);
        SiblingApp.waitFor(() -> "数学".equals(((TextView) name.findViewById(R.id.tv_subject_name)).getText().toString()));
        // Completing the registration returns to the login page with the mobile and the password
        // filled in.
        name.findViewById(R.id.tv_Complete).performClick();

        // back on the login page with the new account filled in
        SiblingApp.waitFor(() -> "reg12345".equals(((InputView) login.findViewById(R.id.ll_PsdInput)).getText()));
        // The registered mobile becomes the account name.
        assertEquals("13900000009", ((InputView) login.findViewById(R.id.ll_NameInput)).getText());
        login.findViewById(R.id.tv_Login).performClick();
        SiblingApp.waitFor(login::isFinishing);
        // The real name given at registration comes back with the login.
        assertEquals("李老师", UserHelper.getUserBean().getRealname());
    }

    @Test
    public void aMobileAlreadyRegisteredIsOfferedTheLoginInsteadOfACode() throws Exception {
        LoginActivity login = open();
        login.findViewById(R.id.tv_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View main = top(login, RegisterMainFragment.class);
        ((InputView) main.findViewById(R.id.ll_PhoneNum)).setText("13800000002");
        main.findViewById(R.id.tv_Get_CheckCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same verification answer as for a new mobile, but for a mobile already registered a
        // dialog appears instead of a code being sent.
        pageCalls("onCodeGet", "{\"sceneId\":\"s1\",\"certifyId\":\"c1\",\"deviceToken\":\"dt\",\"data\":\"bytes\"}");

        TextView[] ok = new TextView[1];
        // Polls until a dialog is up and contains a view with the confirm text; the assignment
        // inside the condition keeps the button that was found.
        SiblingApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (ok[0] = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")) != null);
        ok[0].performClick();
        // Confirming closes the register form and puts the mobile into the login name field.
        SiblingApp.waitFor(() -> top(login, RegisterMainFragment.class) == null);
        assertEquals("13800000002", ((InputView) login.findViewById(R.id.ll_NameInput)).getText());
    }

    @Test
    public void theAnhuiWebSignInOpensAndItsTicketLogsTheTeacherInTwice() throws Exception {
        // Switches the login channel; the finally block removes the stored channel key so later
        // tests run with the default channel.
        AppChannelHelper.setAppLoginChannel(AppLoginChannel.AhjyglTelit);
        try {
            // a second sign-in runs with the first one's teacher, whose school the later requests hand on
            for (int time = 0; time < 2; time++) {
                String ticket = SiblingApp.gatewayToken("teacher02", "teach456", "u2101");
                LoginActivity login = open();
                // The page calls loginSuccess on the "Android" interface with a user name and the
                // ticket, and the web view is returned.
                WebView page = SiblingApp.pageCalls(login, "Android", "loginSuccess", "zhao02", ticket);
                // the app then asks the page for its user agent
                shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(page.getSettings().getUserAgentString());
                // Once the user agent has gone to the callback of the last script the app
                // evaluated, the login can complete and the activity finishes.
                SiblingApp.waitFor(login::isFinishing);
                // Both rounds must end with the same teacher, including the second, which runs
                // while the first is still logged in.
                assertEquals("u2101", UserHelper.getUserBean().getId());
            }
        } finally {
            SPUtils.getInstance(PreferenceHelper.SP_NAME_PACKAGENAME).remove("appLoginChannel2021");
            // the teacher logged in here stays out of the next tests
            UserHelper.setUserBean(null);
        }
    }

    @Test
    public void theXhwlLoginScreenOfTheTeacherPadIsLaidOut() throws Exception {
        // Turns the run into the pad app instead of the launcher before the channel is chosen.
        AppInfoHelper.TeacherPad.isLauncher = false;
        AppInfoHelper.TeacherPad.initPadApp();
        AppChannelHelper.setAppLoginChannel(AppLoginChannel.Xhwl);
        try {
            LoginActivity login = open();
            // Only checks that the screen for this channel inflates and goes through layout, by
            // testing the name input.
            SiblingApp.layOut(login);
            assertTrue(login.findViewById(R.id.ll_NameInput).isLaidOut());
        } finally {
            SPUtils.getInstance(PreferenceHelper.SP_NAME_PACKAGENAME).remove("appLoginChannel2021");
        }
    }

    /**
     * Searches the view tree depth-first for a TextView whose text matches exactly and returns the
     * first match in pre-order, a parent before its children, or null if there is none. Buttons
     * are TextViews, so it also finds dialog buttons.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view of the fragment of that class in the activity, once it has one; else null. */
    private static View top(LoginActivity login, Class<? extends Fragment> type) {
        // Searches the activity's fragments and, inside them, their child fragments; null when no
        // fragment of that class exists yet.
        Fragment f = find(login.getSupportFragmentManager().getFragments(), type);
        return f == null ? null : f.getView();
    }

    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            // Only added fragments are searched inside, because a fragment not attached to a host
            // has no child manager to ask.
            Fragment inside = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inside != null) return inside;
        }
        return null;
    }

    /** Taps the first row of the fragment's list once it has loaded. */
    private static void pick(LoginActivity login, Class<? extends Fragment> type, int listId) throws Exception {
        // A one-slot array lets the wait condition keep the list it found.
        RecyclerView[] list = new RecyclerView[1];
        SiblingApp.waitFor(() -> top(login, type) != null
                && (list[0] = top(login, type).findViewById(listId)).getAdapter() != null
                && list[0].getAdapter().getItemCount() > 0);
        // A list that was never laid out has no view holders, so it is measured at exactly 1080 by
        // 1600 and laid out to create holders for the visible rows.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1600);
        // Header rows come first in the adapter, so the first data row's position equals the
        // header count; with one header it is 1.
        int first = ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getHeaderLayoutCount();
        list[0].findViewHolderForAdapterPosition(first).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The verification page calls a native handler: it signals its queue, then hands the message over. */
    private static void pageCalls(String handler, String data) throws Exception {
        // The web view that AuthHelper keeps for the verification page.
        FixedBridgeWebView page = AuthHelper.mFixedBridgeWebView;
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data);
        // The first URL signals queued messages; the second returns the queue as a URL-encoded
        // JSON array holding the one message.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "yy://return/_fetchQueue/" + Uri.encode(new JSONArray().put(m).toString()));
        // Runs the handler work posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LoginActivity open() {
        LoginActivity.start(app);
        // LoginActivity.start launches through the application, so the intent is taken from the
        // app's started activities and opened through SiblingApp.
        return SiblingApp.openNext(shadowOf(app).getNextStartedActivity(), LoginActivity.class);
    }

    /**
     * Only fills in the fields and taps; callers wait for the result.
     */
    private static void logIn(LoginActivity login, String user, String password) {
        ((InputView) login.findViewById(R.id.ll_NameInput)).setText(user);
        ((InputView) login.findViewById(R.id.ll_PsdInput)).setText(password);
        login.findViewById(R.id.tv_Login).performClick();
    }
}
