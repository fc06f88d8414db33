/*
 * Tests the native side of the H5 shell. Before each test the two screen-casting services are
 * bound, the click guard is reset, the agreement is marked confirmed and Application.onCreate runs
 * again. student01 then logs in against a local server, and the AppWebFragment of MainActivity is
 * picked out. Tests send typed JSON messages to the "messageHandlers" interface, or drive the
 * WebViewClient's bridge URLs. They then check the started activity, the JavaScript loaded or
 * evaluated into the WebView, the saved user state or what the server received. Many shell steps
 * run on other tasks or after a delay, so waitFor advances the main looper's clock while polling,
 * and preferences are wiped after each test.
 */
package com.drabelia.c30Online.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.pptAssistant.main.haveclass.samescreen.SameScreenHelper;
import com.brasavia.pptAssistant.main.lecture.LectureActivity;
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.SplashActivity;
import com.drabelia.c30Online.main.login.LoginActivity;
import com.drabelia.c30Online.main.update.VersionUpdateHelper;
import com.drabelia.c30Online.main.util.C30Utils;
import com.drabelia.c30Online.screen.ResourcePreviewActivity;
import com.drabelia.c30Online.screen.ScreenActivity;
import com.brasavia.common.sacn.ScanActivity;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.SPUtils;
import com.rallevel.app_icve.IcveJumpActivity;
import com.rallevel.resourcecenter.app.mooc.MoocResourceActivityTest;
import com.seltavex.compentservice.constant.sp.GlobalVariables;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.BackendServer;

/**
 * MainActivity with its AppWebFragment after a login: the cookies the H5 page gets, and the messages the page posts
 * through window.messageHandlers.postMessage (the test calls the registered interface as the page would).
 */
@RunWith(RobolectricTestRunner.class)
public class AppWebFragmentTest {

    /**
     * Shared by all tests: started before the first and stopped after the last.
     */
    private static BackendServer server;
    /**
     * Set in logInAndOpenTheShell for each test; later tests use it to read started activities.
     */
    private MainActivity main;
    /**
     * The shell's web fragment; every post and WebView check goes through it.
     */
    private AppWebFragment web;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void logInAndOpenTheShell() throws Exception {
        bindTheRealService(MqttService.class);
        bindTheRealService(SocketIOService.class);
        // the double-click guard of type 14 keeps the last click's time, and each test's clock starts anew
        ReflectionHelpers.setStaticField(ToolUtils.class, "lastClickTime", 0L);
        // a later launch: the privacy agreement was confirmed on an earlier one, so the Application inits it all
        PreferenceHelper.saveAgreementConfirm(true);
        // The Application was already created before the flag was saved, so onCreate is run again
        // to take the initialisation path of a confirmed agreement.
        RuntimeEnvironment.getApplication().onCreate();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("student01");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("study123");
        login.findViewById(R.id.tv_Login).performClick();
        // openNext consumes the login's started intent, so each test's first peek sees only what
        // the page itself starts.
        main = openNext(login, MainActivity.class);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If more than one AppWebFragment is present, the last one found is kept.
            if (f instanceof AppWebFragment) web = (AppWebFragment) f;
        }
        assertNotNull(web);
    }

    @After
    public void forgetTheSavedLogin() {
        // SPUtils keeps its files across the tests of one run, so both the default file and the
        // teacher file are emptied.
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            for (String key : new ArrayList<>(saved.getAll().keySet())) saved.remove(key);
        }
    }

    @Test
    public void theShellGivesThePageTheLoginAsCookies() {
        // Cookies set for the login URL must carry the token, user type 2, user name, isApp=1 and
        // isLectures=0, and the WebView must have loaded that same URL.
        String cookies = CookieManager.getInstance().getCookie(C30Utils.INSTANCE.getLoginUrl());
        assertTrue(cookies, cookies.contains("token=" + C30Utils.INSTANCE.getToken()));
        assertTrue(cookies, cookies.contains("userType=2"));
        assertTrue(cookies, cookies.contains("userName=student01"));
        assertTrue(cookies, cookies.contains("isApp=1"));
        assertTrue(cookies, cookies.contains("isLectures=0"));
        assertEquals(C30Utils.INSTANCE.getLoginUrl(), shadowOf(web.mBridgeWebView).getLastLoadedUrl());
    }

    @Test
    public void thePageSavesTheIdentityLogsInAgainAndLogsOut() throws Exception {
        // Type 4 hands over the chosen identity: its id becomes the selected user id, schoolId
        // goes to the default preferences, and the display name and current token fill
        // UserHelper's bean.
        post("{\"type\":4,\"data\":{\"id\":\"u1001\",\"userId\":\"u1001\",\"schoolId\":\"s01\",\"displayName\":\"李同学\"}}");
        assertEquals("u1001", C30Utils.INSTANCE.getSelectUserId());
        assertEquals("s01", SPUtils.getInstance().getString("schoolId"));
        assertEquals("李同学", UserHelper.getUserBean().getRealname());
        assertEquals(C30Utils.INSTANCE.getToken(), UserHelper.getUserBean().getToken());

        // Type 2 restarts the app from the splash, and the student-side helper reports the same
        // real name.
        post("{\"type\":2,\"data\":{\"id\":\"u1001\"}}");
        openNext(main, SplashActivity.class);
        assertEquals("李同学", UserInfoHelper.getRealname());

        // Type 1 logs out: it starts login, finishes MainActivity and sets login status 3; the
        // cookie removal completes on the looper, so it is idled before the check.
        post("{\"type\":1}");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(3, C30Utils.INSTANCE.getLoginStatus());
        shadowOf(Looper.getMainLooper()).idle();
        String left = CookieManager.getInstance().getCookie(C30Utils.INSTANCE.getLoginUrl());
        assertTrue(left, left == null || !left.contains("token="));
    }

    @Test
    public void thePageOpensTheAppsOtherScreens() {
        // Type 7 opens ScreenActivity.
        post("{\"type\":7}");
        assertEquals(ScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Type 13 opens LectureActivity and copies the login's user types to SameScreenHelper.
        post("{\"type\":13}");
        assertEquals(LectureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(C30Utils.INSTANCE.getUserTypes(), SameScreenHelper.INSTANCE.getUserTypes());

        // Type 14 starts IcveJumpActivity with the data JSON as an extra and copies the login
        // token to GlobalVariables.
        post("{\"type\":14,\"data\":{\"courseId\":\"c01\",\"url\":\"https://zjyapp.icve.com.cn/x\"}}");
        Intent icve = shadowOf(main).getNextStartedActivity();
        assertEquals(IcveJumpActivity.class.getName(), icve.getComponent().getClassName());
        assertTrue(icve.getStringExtra("icve_jump_json").contains("\"courseId\":\"c01\""));
        assertEquals(C30Utils.INSTANCE.getToken(), GlobalVariables.getC30Token());
    }

    @Test
    public void theCourseCentreKeepsAnAnswerUnderTheLoggedInUser() throws Exception {
        post("{\"type\":14,\"data\":{\"courseId\":\"c01\",\"url\":\"https://zjyapp.icve.com.cn/x\"}}");
        assertEquals(IcveJumpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opens questionnaire mq01 through the helper of another test class and takes the view of
        // its first fragment.
        View survey = MoocResourceActivityTest.openQuestionnaire("mq01").getSupportFragmentManager().getFragments().get(0).getView();
        TextView step = survey.findViewById(R.id.begin);
        // The questionnaire loads from the server; the begin button's text changing to "开始作答"
        // shows it has arrived.
        waitFor(() -> "开始作答".equals(step.getText().toString()));
        step.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) survey.findViewById(R.id.contain2)).getChildAt(2).findViewById(R.id.single).performClick();
        // kept under u1001, the identity student01 logged in as
        waitFor(() -> server.records("/newmobileapi/Questionnaire/saveAnswer").contains("mq01:u1001:qq01"));
    }

    @Test
    public void thePageGoesBackAndAsksForTheVersion() throws Exception {
        post("{\"type\":8}");
        // Type 8 steps the page back through its own history.
        assertEquals("javascript:window.history.go(-1)", shadowOf(web.mBridgeWebView).getLastLoadedUrl());

        // the shell asked the back end for the newest version on opening; it is the app's own one
        String mine = com.drabelia.mkbase.utils.AppUtils.getAppVersionName();
        // The version request goes out when the shell opens; the test waits until its answer, the
        // app's own version, is stored.
        waitFor(() -> mine.equals(VersionUpdateHelper.INSTANCE.getVersionLiveData().getValue()));
        post("{\"type\":12}");
        // Type 12 reports that version as both current and newest, and no update dialog appears.
        assertEquals("javascript:getNewVersion('" + mine + "','" + mine + "')",
                shadowOf(web.mBridgeWebView).getLastLoadedUrl());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePageScansACodeAndPreviewsAResource() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        post("{\"type\":6,\"data\":{}}");
        // the permission library checks the granted camera on a task of its own
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned code A1'B contains a single quote, which reaches the page backslash-escaped:
        // scanJoinClass('A1\'B').
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "{\"type\":\"joinClass\",\"code\":\"A1'B\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:scanJoinClass('A1\\'B')", shadowOf(web.mBridgeWebView).getLastLoadedUrl());

        // Type 10 with "preview" starts ResourcePreviewActivity for cell01, whose bean holds two
        // preview URLs.
        post("{\"type\":10,\"methods\":\"preview\",\"data\":{\"cellId\":\"cell01\",\"openCourseId\":\"oc01\",\"courseId\":\"c01\"}}");
        // started, not laid out: its viewer casts to the joined big screen, which ScreenTest joins first
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ResourcePreviewActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("cell01", ResourcePreviewActivity.Companion.getMId());
        assertEquals(2, ResourcePreviewActivity.Companion.getMBean().getPreviewUrls().size());

        // An unknown cell ends in a toast and no started activity.
        post("{\"type\":10,\"methods\":\"resourcePreview\",\"data\":{\"cellId\":\"nocell\",\"openCourseId\":\"oc01\"}}");
        waitFor(() -> "资源不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void thePageChoosesAFileThatIsUploadedThroughObs() throws Exception {
        java.io.File file = new java.io.File(main.getFilesDir(), "notes.txt");
        java.nio.file.Files.write(file.toPath(), "第一课的笔记".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // typesJson is itself a JSON string inside the message, hence the double escaping; the
        // page means {"doc":["txt","pdf"]}, which gives one row in the chooser.
        post("{\"type\":17,\"data\":{\"typesJson\":\"{\\\"doc\\\":[\\\"txt\\\",\\\"pdf\\\"]}\"}}");
        android.app.Dialog choose = ShadowDialog.getLatestDialog();
        android.widget.LinearLayout items = choose.findViewById(R.id.ll_content);
        assertEquals(1, items.getChildCount());
        items.getChildAt(0).performClick();

        Intent picker = shadowOf(main).getNextStartedActivity();
        // The row fires a system chooser intent, answered here with the file's URI.
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        waitFor(() -> String.valueOf(shadowOf(web.mBridgeWebView).getLastLoadedUrl()).startsWith("javascript:audioCallBackUrl("));
        String told = shadowOf(web.mBridgeWebView).getLastLoadedUrl();
        // The callback reads audioCallBackUrl('notes.txt','txt','<url>'): lastIndexOf(",'") + 2
        // skips the comma and quote before the URL, and length − 2 drops the closing "')".
        String url = told.substring(told.lastIndexOf(",'") + 2, told.length() - 2);
        assertTrue(told, told.startsWith("javascript:audioCallBackUrl('notes.txt','txt','"));
        // The server keys stored files by path from "/upload/" on; the bytes must decode back to
        // the text written.
        assertEquals("第一课的笔记", new String(server.file(url.substring(url.indexOf("/upload/"))),
                java.nio.charset.StandardCharsets.UTF_8));
    }

    @Test
    public void anUploadAskedWithoutTypesOffersEveryKindOfFile() {
        // the page names no types: the chooser offers all kinds instead of the shell failing
        post("{\"type\":17,\"data\":{}}");
        android.app.Dialog choose = ShadowDialog.getLatestDialog();
        assertNotNull(choose);
        assertTrue(choose.isShowing());
        android.widget.LinearLayout items = choose.findViewById(R.id.ll_content);
        // With no types named, all four kinds are offered, in this order.
        String[] kinds = {"图库", "视频", "拍照", "从文件中选择"};
        assertEquals(kinds.length, items.getChildCount());
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], ((TextView) items.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
    }

    @Test
    public void aPushedNoticeShowsTheJoinDialogThatCallsThePage() throws Exception {
        // the push receiver is the manifest's (a second one registered here would ask the server twice, and the
        // answer to the second ask would come into the next test)
        com.alibaba.sdk.android.push.CloudPushService push =
                com.alibaba.sdk.android.push.noonesdk.PushServiceFactory.getCloudPushService();

        // A class-activity notice whose classState 1, type 3 and activityPattern 2 must reach the
        // page.
        push.deliverNotification("课堂活动", "{\"openCourseId\":\"oc01\",\"courseId\":\"c01\",\"faceTeachId\":\"f01\","
                + "\"typeId\":\"t7\",\"type\":3,\"classState\":1,\"activityPattern\":2,\"content\":\"老师发起了签到\"}",
                java.util.Collections.singletonMap("type", "3"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // The confirm calls pushActivity with faceTeachId, typeId, classState, type and
        // activityPattern, in that order: ('f01','t7','1','3','2').
        assertEquals("javascript:pushActivity('f01','t7','1','3','2')", shadowOf(web.mBridgeWebView).getLastLoadedUrl());

        // A notice for an unknown class ends in a toast, and no join dialog is left showing.
        push.deliverNotification("课堂活动", "{\"faceTeachId\":\"f99\",\"typeId\":\"t8\",\"type\":3}",
                java.util.Collections.singletonMap("type", "3"));
        waitFor(() -> "您不是该课堂的学生".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePageReachesTheBridgeHandlersOfTheBrowser() throws Exception {
        // The bridge runs through the WebView's client, so the test drives its page-finished and
        // URL-loading hooks directly.
        android.webkit.WebViewClient client = shadowOf(web.mBridgeWebView).getWebViewClient();
        // the WebView finished loading the page: the shell injects the bridge's page script
        client.onPageFinished(web.mBridgeWebView, C30Utils.INSTANCE.getLoginUrl());
        assertTrue(shadowOf(web.mBridgeWebView).getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge = {"));

        // WebViewJavascriptBridge.callHandler('scan', '', callback): the scanner opens and its text goes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The scan handler's answer must come back tagged with the page's callbackId, cb_1_1.
        callHandler(client, "{\"handlerName\":\"scan\",\"callbackId\":\"cb_1_1\",\"data\":\"\"}");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "room-7"));
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(web.mBridgeWebView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("WebViewJavascriptBridge._handleMessageFromNative("));
        // The answer is a JSON string embedded in a JavaScript call, so its quotes arrive
        // backslash-escaped, which the Java literal escapes again.
        assertTrue(answer, answer.contains("\\\"responseId\\\":\\\"cb_1_1\\\"") && answer.contains("room-7"));

        // WebViewFragment's handler: callHandler('orientation', 'landscape')
        callHandler(client, "{\"handlerName\":\"orientation\",\"data\":\"landscape\"}");
        // The orientation handler maps "landscape" to the activity's requested orientation.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());

        // the "Android" interface: window.Android.openCamera('1') opens the camera and hands the photo back
        com.brasavia.common.config.AppInfoHelper.INSTANCE.setTeacher(false); // the student's camera
        // what the process start does: the manifest's startup provider runs the camera initializer (PhotoController)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                main.getPackageName() + ".androidx-startup");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Object android = shadowOf(web.mBridgeWebView).getJavascriptInterface("Android");
        // openCamera is looked up on the interface object's own class and made accessible by
        // reflection, as the page would reach it by name.
        java.lang.reflect.Method open = android.getClass().getDeclaredMethod("openCamera", String.class);
        open.setAccessible(true);
        open.invoke(android, "1");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(com.brasavia.camera.ui.TakePhotoXActivity.class.getName(), camera.getComponent().getClassName());
        java.io.File photo = new java.io.File(main.getFilesDir(), "photo.png");
        // Bytes 01 02 03 become the base64 "AQID" expected in the callback: 000000 010000 001000
        // 000011 gives A, Q, I, D.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        java.util.ArrayList<String> images = new java.util.ArrayList<>();
        images.add(photo.getPath());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", images));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:executePduAndroid({\"sortid\":\"openCamera\",\"data\":{\"path\":\"" + photo.getPath()
                + "\",\"base64\":\"data:image/png;base64,AQID\"}})", shadowOf(web.mBridgeWebView).getLastEvaluatedJavascript());
    }

    @Test
    public void thePageRecordsAClipThatIsUploadedAtItsTimeLimit() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        // Type 15 opens the recording popup, which is read from the fragment's mARDialog field by
        // reflection.
        post("{\"type\":15}");
        Object dialog = field(web, "mARDialog");
        assertTrue(((razerdp.basepopup.BasePopupWindow) dialog).isShowing());
        ((razerdp.basepopup.BasePopupWindow) dialog).findViewById(R.id.img_audio_start).performClick();
        cn.qssq666.voiceutil.record.RecordManagerI recorder = (cn.qssq666.voiceutil.record.RecordManagerI) field(dialog, "mRecordManager");
        // Recording starts asynchronously after the start click, so it is polled.
        waitFor(recorder::isRecordIng);
        // the microphone's audio (Robolectric's recorder writes none)
        java.nio.file.Files.write(recorder.getFile().toPath(), new byte[]{0x11, 0x22, 0x33, 0x44});
        String name = recorder.getFile().getName();

        // the page allows 300 s: at the limit the recording stops and goes up through OBS
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(301));
        waitFor(() -> String.valueOf(shadowOf(web.mBridgeWebView).getLastLoadedUrl()).startsWith("javascript:audioCallBackUrl("));
        String told = shadowOf(web.mBridgeWebView).getLastLoadedUrl();
        assertTrue(told, told.startsWith("javascript:audioCallBackUrl('" + name + "','mp3','"));
        // The URL is extracted as in the file-upload test, and the stored upload must hold exactly
        // the four bytes written.
        String url = told.substring(told.lastIndexOf(",'") + 2, told.length() - 2);
        assertEquals(4, server.file(url.substring(url.indexOf("/upload/"))).length);
        // Reaching the limit also closes the popup.
        assertTrue(!((razerdp.basepopup.BasePopupWindow) dialog).isShowing());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ShadowAMapLocationClient.class)
    public void thePageAsksForTheLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // A fixed location fed to the LocationManager shadow must reach the page unchanged as the
        // strings '30.27' and '120.15'.
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        shadowOf(main.getSystemService(android.location.LocationManager.class)).simulateLocation(here);
        post("{\"type\":16}");
        waitFor(() -> "javascript:getLatLon('30.27','120.15')".equals(shadowOf(web.mBridgeWebView).getLastLoadedUrl()));
    }

    /** The page's WebViewJavascriptBridge.callHandler: it signals its queue, then hands it over when asked. */
    private void callHandler(android.webkit.WebViewClient client, String message) {
        // The queue-signal URL must be intercepted (true) and answered by loading the page's
        // _fetchQueue call.
        assertTrue(client.shouldOverrideUrlLoading(web.mBridgeWebView, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(web.mBridgeWebView).getLastLoadedUrl());
        // The page's reply carries the queue as a URL-encoded JSON array holding the one message;
        // idling runs the handler it reaches.
        client.shouldOverrideUrlLoading(web.mBridgeWebView, "yy://return/_fetchQueue/" + android.net.Uri.encode("[" + message + "]"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks from the runtime class up through its superclasses, since getDeclaredField sees only a
     * class's own fields; it throws NoSuchFieldException if none declares the name.
     */
    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException notHere) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Calls the "messageHandlers" interface as the page would, then idles the main looper so the
     * work the shell posts runs before the checks.
     */
    private void post(String json) {
        ((AppWebFragment.JavaScriptInterface) shadowOf(web.mBridgeWebView).getJavascriptInterface("messageHandlers"))
                .postMessage(json);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates the real service and registers the binder from its onBind with the shadow
     * application, so a bindService for that intent connects to it.
     */
    private static void bindTheRealService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.buildService(type, intent).create().get().onBind(intent));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openNext(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Polls for up to 20 s of wall time and names the last toast on timeout, since the shell
     * reports failures that way.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            // the clock moves too: the shell posts some steps with a delay
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
