/*
 * Runs the password-change screen against a BackendServer started fresh for each test, with a
 * signed-in teacher and a connected Wi-Fi network set through Robolectric's connectivity shadow.
 * Each test opens the screen through its own start method with open, fills the three password
 * fields and clicks confirm through submit. The first test checks that a successful change
 * finishes the screen, shows a success toast and saves the new password in the stored login. It
 * then checks that the back end rejects the old password. The second test checks that a short or
 * mismatched new password is refused locally.
 */
package com.brasavia.pptAssistant.main.user.modifypwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/** The teacher changes the password of the account against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordTest {

    private BackendServer server;

    /** A back end of its own for each test: the password that one test changes is the account's. */
    @Before
    public void aTeacherOnWifi() throws Exception {
        server = BackendServer.start();
        LectureTeacher.signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The shadow ConnectivityManager is given this connected Wi-Fi info as its active network
        // before any screen is opened, so the screen sees a network.
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    @After
    public void forget() {
        LectureTeacher.forget();
        server.stop();
    }

    @Test
    public void changesThePasswordAndKeepsTheNewOneForTheNextLogin() throws Exception {
        ModifyPasswordActivity page = open();
        submit(page, "teach123", "newpass456", "newpass456");
        // The test takes the activity finishing as the sign of success, and waits for it so that
        // the toast and saved-login assertions run only after the back end's reply has been
        // handled.
        LectureTeacher.waitFor(page::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass456", PreferenceHelper.getLoginUserBean().getPassword());

        // the store holds the new password: the old one no longer passes
        ModifyPasswordActivity again = open();
        // Submitting "teach123" again tests the store: after the first change the server must
        // compare against "newpass456" and reject this request.
        submit(again, "teach123", "other789", "other789");
        // String.valueOf turns a missing toast (null) into the text "null" instead of throwing.
        // The success toast shown before does not start with the failure prefix, so this waits for
        // the new reply's toast.
        LectureTeacher.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("密码修改失败"));
        assertEquals("密码修改失败 旧密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected change leaves the screen open, and the stored password stays at the value set
        // by the first submit.
        assertFalse(again.isFinishing());
        assertEquals("newpass456", PreferenceHelper.getLoginUserBean().getPassword());
    }

    @Test
    public void newPasswordsThatBreakTheRulesAreNotSent() {
        ModifyPasswordActivity page = open();
        submit(page, "teach123", "abc12", "abc12"); // shorter than 6
        assertEquals(page.getString(R.string.edit_password_error_invalid), ShadowToast.getTextOfLatestToast());
        // These values pass the length rule but differ in the last digit (456 against 457), so the
        // mismatch message replaces the invalid-length one from the submit above.
        submit(page, "teach123", "newpass456", "newpass457");
        assertEquals(page.getString(R.string.edit_password_error_no_same_password), ShadowToast.getTextOfLatestToast());
        // After rejected input the confirm button stays enabled, so the teacher can correct the
        // fields and submit again. The saved login still holds the original password.
        assertTrue(page.findViewById(R.id.tv_Sure).isEnabled());
        assertEquals("teach123", PreferenceHelper.getLoginUserBean().getPassword());
    }

    /**
     * The screen's own start method is called from a throwaway host activity, and the screen is
     * built from the intent it fired, so the screen is opened with exactly what start puts in that
     * intent.
     */
    private static ModifyPasswordActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ModifyPasswordActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
    }

    private static void submit(ModifyPasswordActivity page, String old, String one, String two) {
        ((EditText) page.findViewById(R.id.ll_Password_Old)).setText(old);
        ((EditText) page.findViewById(R.id.ll_Password_One)).setText(one);
        ((EditText) page.findViewById(R.id.ll_Password_Two)).setText(two);
        // The click runs on the test thread, so messages from local validation are already the
        // latest toast when submit returns, as the second test relies on.
        page.findViewById(R.id.tv_Sure).performClick();
    }
}
