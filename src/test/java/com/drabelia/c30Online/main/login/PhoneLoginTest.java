/*
 * Drives LoginActivity's phone login under Robolectric against a back end server that starts once
 * for the class, and reads from that server the SMS code it issued for a number. Before each test
 * the two screen-casting services are created and their binders registered, so the app's binds
 * succeed. After each test both preference files are emptied, so a saved login does not carry into
 * the next test. Clicks lead to network replies that arrive later, so waitFor keeps running the
 * main looper until the expected toast or started activity appears.
 */
package com.drabelia.c30Online.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.main.MainActivity;
import com.drabelia.c30Online.main.util.C30Utils;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/** Login with a phone number and the SMS code the back end sent to it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    /**
     * An 11-digit number that is typed into the form and is also the key for looking up the
     * server's code.
     */
    private static final String PHONE = "13800000001";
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
        bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
    }

    @After
    public void forgetTheSavedLogin() {
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            // The keys are copied first, so no removal happens while the map returned by getAll is
            // being iterated.
            for (String key : new ArrayList<>(saved.getAll().keySet())) saved.remove(key);
        }
    }

    @Test
    public void theSmsCodeSentToThePhoneLogsIn() throws Exception {
        LoginActivity login = phoneLogin();
        type(login, R.id.et_username, PHONE);
        login.findViewById(R.id.stv_code).performClick();
        // This toast means the server has issued a code, so it must appear before smsCode is read.
        waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_pwd, server.smsCode(PHONE));
        login.findViewById(R.id.tv_Login).performClick();
        // The started activity appears only after the login reply is handled, so this waits on the
        // next started activity, not on a toast.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful phone login must leave user type 2 and a non-empty token in C30Utils.
        assertEquals(2, C30Utils.INSTANCE.getUserType());
        assertTrue(C30Utils.INSTANCE.getToken().length() > 0);
    }

    @Test
    public void aPhoneLoginIsRefusedWithoutNumberCodeOrTheRightCode() throws Exception {
        LoginActivity login = phoneLogin();
        // The code is read before the click with an empty number. Finding it unchanged afterwards
        // shows that no code request reached the server.
        String sentBefore = server.smsCode(PHONE);
        login.findViewById(R.id.stv_code).performClick();
        waitFor(() -> "请输入手机号!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sentBefore, server.smsCode(PHONE));

        // Seven digits is too short, so the number is rejected before any request is sent.
        type(login, R.id.et_username, "1380000");
        login.findViewById(R.id.stv_code).performClick();
        waitFor(() -> "手机号格式错误!".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_pwd, "123456");
        login.findViewById(R.id.tv_Login).performClick();
        // No code has been requested in this activity, so the refusal happens at once on the
        // click, without waiting.
        assertEquals("请重新获取验证码!", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.stv_code).performClick();
        waitFor(() -> "验证码发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Chooses a six-digit code that is sure to differ from the one just sent, e.g. 000001 when
        // the sent code is 000000.
        String wrong = server.smsCode(PHONE).equals("000000") ? "000001" : "000000";
        type(login, R.id.et_pwd, wrong);
        login.findViewById(R.id.tv_Login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused attempts may have started another activity.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    private static LoginActivity phoneLogin() {
        // setup takes the activity through create, start and resume; the click on tv_phone then
        // switches the form to phone login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_phone).performClick();
        return login;
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private static void bindTheRealService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        // Robolectric hands a binder to bindService only for a registered intent. So the real
        // service is created, and its onBind result is registered for the intent's component.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 20-second deadline; on timeout the failure message shows the latest toast to help find
        // the step that stalled.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            // Idling runs the work posted to the main thread, such as replies and toasts. The
            // short sleep lets background threads move on between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
