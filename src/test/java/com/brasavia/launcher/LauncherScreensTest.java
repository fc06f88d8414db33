/*
 * Checks the two launcher entry screens, each opened with the login and user models as JSON
 * extras. Each test first sets up the app as it starts after the agreement: it saves the flag,
 * registers real binders for the two screen-casting services, and runs app.onCreate again. launch
 * builds the activity and idles the looper; nextStarted then polls until the screen starts its
 * next activity. Saved preferences, the user bean and the pad flag are process-wide, so @After
 * clears them before the next test.
 */
package com.brasavia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.brasavia.common.utils.AppConfig;
import com.brasavia.camera.TakePhotoActivity;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.pptAssistant.resourcelib.teach_res.TeachResourceActivity;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The teacher launcher opens LauncherMicroCourseActivity and LauncherDisplayTableActivity with the
 * teacher's login and user models; each takes the teacher over and goes on to its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest {

    /**
     * Its userId and username are the values later asserted on UserHelper and the saved login
     * bean.
     */
    static final String LOGIN = "{\"userId\":\"u2001\",\"username\":\"teacher01\",\"loginName\":\"13800000002\"}";
    /**
     * Public so other tests reuse the same teacher; its ids, subject and token are the values the
     * interaction screens put into their page addresses.
     */
    public static final String USER = "{\"id\":\"u2001\",\"realname\":\"王老师\",\"user_name\":\"teacher01\",\"schoolid\":\"s01\","
            + "\"school_name\":\"第一中学\",\"subjectid\":\"sub3\",\"sub_name_list\":\"数学\",\"token\":\"launcher-token\",\"user_type\":2}";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startedAfterTheAgreement() {
        // Saved before app.onCreate so the start it runs is the one that follows the agreement.
        PreferenceHelper.saveAgreementConfirm(true);
        // that start binds the screen-casting services; Robolectric hands a bound service's binder to the
        // connection only when it is told which one
        bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
        // Called again after the binders are registered, because the application was already
        // created before @Before ran and the binds made by this start need them.
        app.onCreate();
    }

    /**
     * Creates the real service only to take its onBind binder. It then tells Robolectric to hand
     * that binder to whoever binds with this intent's component, so it must run before the code
     * under test binds.
     */
    public static void bindTheRealService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    @After
    public void forgetTheSavedState() {
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            // Keys are copied into a list first so the loop does not walk a set that the removals
            // may change.
            for (String key : new ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
        // With the bean cleared, UserHelper.getUserId reads as an empty string, which the second
        // test relies on.
        UserHelper.setUserBean(null);
        // the launcher's screens mark the app as a pad's for the whole process, as its logout undoes
        AppConfig.setPad(false);
    }

    @Test
    public void theLauncherOpensTheMicroCoursesAndTheBoothAsItsTeacher() throws Exception {
        // Camera is granted as well because the booth screen leads to TakePhotoActivity, so the
        // permission request answers at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity micro = launch(LauncherMicroCourseActivity.class, LOGIN, USER);
        Intent next = nextStarted(micro);
        assertEquals(TeachResourceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("FROM_MICRO", next.getStringExtra("activityType"));
        assertTrue(micro.isFinishing());
        assertEquals("u2001", UserHelper.getUserId());
        assertTrue(PreferenceHelper.getLoginUserBean().isLogin);
        assertEquals("teacher01", PreferenceHelper.getLoginUserBean().getUsername());

        // A second screen in the same test, given the same models. The next started activity is
        // read from the booth's own shadow, so the earlier start does not interfere.
        Activity booth = launch(LauncherDisplayTableActivity.class, LOGIN, USER);
        next = nextStarted(booth);
        assertEquals(TakePhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MODE_BOOTH", next.getExtras().getString("KEY_MODE"));
        assertTrue(booth.isFinishing());
    }

    @Test
    public void withoutTheUserModelTheScreenOnlyCloses() {
        // A null String extra is stored as null, so the screen sees no user model. It must toast,
        // finish, start nothing and leave no user id.
        Activity noUser = launch(LauncherMicroCourseActivity.class, LOGIN, null);
        assertEquals("参数异常，请检查应用版本", ShadowToast.getTextOfLatestToast());
        assertTrue(noUser.isFinishing());
        assertNull(shadowOf(noUser).getNextStartedActivity());
        assertEquals("", UserHelper.getUserId());
    }

    /** The activity that from started, once the permission request has answered (up to 20 s). */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        // Allows 20 s, polling every 20 ms with the main looper idled each round.
        long end = System.currentTimeMillis() + 20_000;
        while (shadowOf(from).peekNextStartedActivity() == null) {
            assertTrue("nothing started; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // get takes the intent; the peek above only looks.
        return shadowOf(from).getNextStartedActivity();
    }

    private Activity launch(Class<? extends Activity> type, String login, String user) {
        Intent intent = new Intent(app, type).putExtra(LauncherConstant.LAUNCHER_LOGIN_MODEl, login)
                .putExtra(LauncherConstant.LAUNCHER_USER_MODEL, user);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idles so work posted during create and resume runs before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
