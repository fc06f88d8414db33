package com.brasavia.launcher.theinteraction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.browser.MKBrowserFragment;
import com.brasavia.common.user.tchuser.UserBean;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.launcher.LauncherScreensTest;
import com.brasavia.launcher.theinteraction.draftslist.DraftsListFragment;
import com.brasavia.launcher.theinteraction.random.RandomDialog;
import com.brasavia.launcher.theinteraction.reportlist.ReportListFragment;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.config.WebPath;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.SPUtils;

import org.json.JSONArray;
import org.json.JSONObject;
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

/**
 * TeaInteractionActivity opened by the launcher's intent for a class: the report list page (its
 * address carries the teacher and class, its "back" closes the screen), the drafts page (what it asks of the
 * class connection) and the random pick over the class's students from the back-end stand-in. The test plays
 * the page's side of the JsBridge protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class TeaInteractionTest {

    private static BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void aLauncherTeacher() {
        PreferenceHelper.saveAgreementConfirm(true);
        LauncherScreensTest.bindTheRealService(MqttService.class);
        LauncherScreensTest.bindTheRealService(SocketIOService.class);
        app.onCreate();
        // The bean supplies the school, subject, subject name, teacher id and token found in the
        // page addresses below.
        UserHelper.setUserBean(GsonUtil.json2Bean(LauncherScreensTest.USER, UserBean.class));
    }

    @After
    public void forgetTheSavedState() {
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            for (String key : new ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
        UserHelper.setUserBean(null);
    }

    @Test
    public void theReportListShowsTheClassReportsOfTheTeacherAndGoesBack() throws Exception {
        TeaInteractionActivity screen = open(TeaInteractionActivity.TARGET_REPORT_LIST);
        WebView page = page(screen, ReportListFragment.class);
        // The report list puts the subject name in unencoded and has no class name.
        assertEquals(WebPath.getArrangeReportList() + "?schoolid=s01&subjectid=sub3&subjectname=数学&teaid=u2001"
                + "&classid=c301&token=launcher-token", shadowOf(page).getLastLoadedUrl());

        // No callback id, so no answer is awaited; the handler alone must close the screen.
        pageCalls(page, "back", "", null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDraftsPageLearnsThereIsNoClassConnectionAndSendsNothing() throws Exception {
        TeaInteractionActivity screen = open(TeaInteractionActivity.TARGET_DRAFTS_LIST);
        WebView page = page(screen, DraftsListFragment.class);
        // The drafts address percent-encodes the subject and class names and adds classname
        // between classid and token.
        assertEquals(WebPath.getArrangeDraftsList() + "?schoolid=s01&subjectid=sub3&subjectname=%E6%95%B0%E5%AD%A6"
                + "&teaid=u2001&classid=c301&classname=%E4%B8%89%E5%B9%B4%E7%BA%A7%E4%B8%80%E7%8F%AD&token=launcher-token",
                shadowOf(page).getLastLoadedUrl());

        // The callback id makes the native side answer, which answerTo then reads back.
        pageCalls(page, "querysendtype", "", "cb_1");
        JSONObject answer = new JSONObject(answerTo(page, "cb_1"));
        // No class connection exists in the test, so the answer reports none and zero students
        // online.
        assertEquals(false, answer.getBoolean("nsConnect"));
        assertEquals(0, answer.getInt("stuOnLineCount"));

        // Releasing exercises with no connection stops at a toast, so nothing is sent.
        pageCalls(page, "releaseExercises", "{\"topicid\":\"t1\",\"lookEachOther\":\"1\"}", null);
        assertEquals("尚未连接电脑，请先连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRandomPickListsTheClassStudentsAndKeepsItsHistoryOnClose() throws Exception {
        TeaInteractionActivity screen = open(TeaInteractionActivity.TARGET_RANDOM);
        RandomDialog dialog = (RandomDialog) screen.getSupportFragmentManager().findFragmentByTag("RandomDialog");
        assertNotNull(dialog);
        // Waits until the adapter holds three students fetched for class c301.
        waitFor(() -> dialog.getMScrollAdapter().getData().size() == 3);
        // the picked students' list lays its rows out
        assertNotNull(((RecyclerView) dialog.requireView().findViewById(R.id.rv_student_result)).getLayoutManager());

        dialog.requireView().findViewById(R.id.iv_count_plus).performClick();
        // One press of plus leaves the count shown at 2.
        assertEquals("2", ((TextView) dialog.requireView().findViewById(R.id.tv_random_number)).getText().toString());
        // without the class connection no pick starts
        dialog.requireView().findViewById(R.id.stv_random_action).performClick();
        assertEquals("尚未连接电脑，请先连接", ShadowToast.getTextOfLatestToast());

        dialog.requireView().findViewById(R.id.iv_ing_close).performClick();
        assertTrue(screen.isFinishing());
        // No pick ran, so the history saved for c301 on close is an empty JSON array.
        assertEquals("[]", PreferenceHelper.getRandomStudent("c301"));
    }

    private TeaInteractionActivity open(String target) {
        Intent intent = new Intent(app, TeaInteractionActivity.class)
                .putExtra(TeaInteractionActivity.KEY_CLASS_ID, "c301")
                .putExtra(TeaInteractionActivity.KEY_CLASS_NAME, "三年级一班")
                .putExtra(TeaInteractionActivity.KEY_TARGET, target);
        // setup runs create, start and resume; the idle then runs whatever the screen posted.
        TeaInteractionActivity screen = Robolectric.buildActivity(TeaInteractionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Returns the first fragment of the given type. The JVM WebView loads nothing, so the test
     * calls onPageFinished itself with the last loaded URL. Throws AssertionError when no such
     * fragment exists.
     */
    private static WebView page(TeaInteractionActivity screen, Class<? extends MKBrowserFragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                WebView page = ((MKBrowserFragment) f).mBridgeWebView;
                shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
                return page;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The page calls a native handler: it signals its queue, then hands the queued message over. */
    private static void pageCalls(WebView page, String handler, String data, String callbackId) throws Exception {
        // Example: handler "back" with data "" gives [{"handlerName":"back","data":""}],
        // URL-encoded after the _fetchQueue prefix.
        JSONObject m = new JSONObject().put("handlerName", handler).put("data", data);
        if (callbackId != null) m.put("callbackId", callbackId);
        // The first URL tells the client that the page's queue has messages; the second hands over
        // the queued array.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "yy://__QUEUE_MESSAGE__/");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "yy://return/_fetchQueue/" + Uri.encode(new JSONArray().put(m).toString()));
        // Idles so work the handler posts has run before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The native side's answer to the page's callback, as the page receives it. */
    private static String answerTo(WebView page, String callbackId) throws Exception {
        String js = shadowOf(page).getLastEvaluatedJavascript();
        // The last script is a call whose single argument is a quoted JSON string. Taking the text
        // between the first '(' and the last ')' and wrapping it in brackets lets JSONArray
        // unquote it, and the result is then parsed as the message.
        String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
        JSONObject m = new JSONObject(new JSONArray("[" + quoted + "]").getString(0));
        // The reply must carry the same id the page sent as its callbackId.
        assertEquals(callbackId, m.getString("responseId"));
        return m.getString("responseData");
    }

    /**
     * Allows 20 s, polling every 20 ms with the main looper idled each round, and reports the
     * latest toast on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
