/*
 * Tests a teacher's screen casting end to end against three servers started once for the class:
 * BackendServer for HTTP, BigScreen listening on an MQTT topic, and SocketIoServer on port 9092.
 * Each test logs in through LoginActivity to reach MainActivity and drives the H5 shell by calling
 * its messageHandlers JavaScript interface directly. It opens the ScreenActivity console and feeds
 * a QR text back as the scanner's result, then hands the start intent the app sends to the service
 * controller built in @Before. Assertions read the "action" object of each payload BigScreen
 * received, or what SocketIoServer recorded. After each test the ScreenUtil singleton,
 * ScreenHelper's openType and both preference files are reset, because they outlive a single test.
 */
package com.drabelia.c30Online.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.main.AppWebFragment;
import com.drabelia.c30Online.main.MainActivity;
import com.drabelia.c30Online.main.login.LoginActivity;
import com.drabelia.c30Online.screen.blackboard.BlackBoardActivity;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import standin.BackendServer;
import standin.BigScreen;
import standin.SocketIoServer;

/**
 * Screen casting of a teacher: the console opened from the H5 shell, joining the big screen from its
 * QR code text over MQTT (standin.BigScreen through mosquitto) and socket.io (standin.SocketIoServer), the
 * face-to-face classes, the page's screen commands, a course resource cast, the blackboard and the throwing log.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {

    /**
     * Class-wide servers, shared by every test.
     */
    private static BackendServer server;
    private static BigScreen bigScreen;
    private static SocketIoServer io;

    private ServiceController<MqttService> mqtt;
    private ServiceController<SocketIOService> socket;

    @BeforeClass
    public static void startStandIns() throws Exception {
        server = BackendServer.start();
        // BigScreen listens on the topic made from "screen" and "screen-B".
        bigScreen = BigScreen.start(BigScreen.topicOf("screen", "screen-B"));
        io = SocketIoServer.start(9092);
    }

    @AfterClass
    public static void stopStandIns() {
        // Each server is checked for null, so a failure partway through startStandIns does not
        // turn into a NullPointerException here.
        if (bigScreen != null) bigScreen.stop();
        if (io != null) io.stop();
        if (server != null) server.stop();
    }

    @Before
    public void bindTheScreenCastingServices() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera permission is granted before any console opens; the scan step expects the
        // scanner activity to start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent m = new Intent(app, MqttService.class);
        mqtt = Robolectric.buildService(MqttService.class, m).create();
        // The bind registers the created service's own binder, so the app talks to the same
        // MqttService instance that joinOverMqtt later starts.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(m, m.getComponent(), mqtt.get().onBind(m));
        Intent s = new Intent(app, SocketIOService.class);
        socket = Robolectric.buildService(SocketIOService.class, s).create();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(s, s.getComponent(), socket.get().onBind(s));
    }

    @After
    public void leaveTheScreenAndForgetTheLogin() throws Exception {
        // the ScreenUtil singleton outlives the test's services: close this test's link, then let the next
        // test's start make a new one
        try {
            // close(false) is called on the singleton; a RuntimeException is taken to mean the
            // service was never started in this test.
            ScreenUtil.getInstance().close(false);
        } catch (RuntimeException notStarted) {
            // this test's service got no start
        }
        // mSingleton is cleared by reflection so that the next getInstance builds a new ScreenUtil
        // for the next test's services.
        java.lang.reflect.Field single = ScreenUtil.class.getDeclaredField("mSingleton");
        single.setAccessible(true);
        single.set(null, null);
        // the ScreenHelper object outlives the test too: a face-to-face preview leaves openType "openCR",
        // which later resource casts (ScreenManager.openResource) would send instead of "open"
        ScreenHelper.INSTANCE.setOpenType("open");
        // Both the default SPUtils file and the teacher file are emptied, so the next login starts
        // without a stored token or user.
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            for (String key : new ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
    }

    @Test
    public void theTeacherJoinsTheMqttBigScreenFromItsQrCodeAndDrivesItFromThePage() throws Exception {
        // Logging in also stores the token that later shake and quiz orders must carry.
        MainActivity shell = teacherInTheShell();
        Activity console = openConsole(shell);
        joinOverMqtt(console);
        // the screen answered the login order with "connected": the console shows the link
        waitFor(() -> "投屏已连接".equals(((TextView) console.findViewById(R.id.tv_screen_state)).getText().toString()));
        // The login order the app sent to the screen names the teacher's user id u2001.
        assertEquals("u2001", bigScreen.loggedInUser());

        // the page's commands (JS type 9) reach the big screen as orders of the teacher
        int before = bigScreen.received().size();
        // JS type 9 passes its data object to the screen, one order per post, in post order.
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"control\",\"name\":\"next\"}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"vote\",\"voteId\":\"v1\"}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"signing\",\"activityType\":1,\"signType\":2,"
                + "\"checkInCode\":\"258\",\"studentNumber\":30,\"studycount\":28,\"numbers\":\"1\",\"signId\":\"s1\",\"faceTeachId\":\"f01\"}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"signed\",\"signId\":\"s1\",\"signStuArr\":"
                + "[{\"stuName\":\"张三\",\"stuId\":\"u1001\"}]}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"discussing\",\"discussId\":\"d1\",\"page\":2}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"shake\",\"page\":1,\"faceTeachId\":\"f01\",\"userId\":\"u2001\",\"quizId\":\"q1\"}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"closeRes\"}}");
        // Seven posts give exactly seven orders, in the same order as posted, read from index
        // before onward.
        List<JsonObject> sent = actionsAfter(before, 7);
        assertEquals("next", sent.get(0).get("operate").getAsString());
        assertEquals("control", sent.get(0).get("actionType").getAsString());
        assertEquals("v1", sent.get(1).getAsJsonObject("data").get("voteId").getAsString());
        assertEquals("signing", sent.get(2).get("actionType").getAsString());
        // The numeric signType 2 arrives on the screen as the word "gesture".
        assertEquals("gesture", sent.get(2).get("signType").getAsString());
        assertEquals("258", sent.get(2).get("checkInCode").getAsString());
        assertEquals("signed", sent.get(3).get("actionType").getAsString());
        // The signed order carries the stuId of the one listed student as userId.
        assertEquals("u1001", sent.get(3).get("userId").getAsString());
        assertEquals("discussing", sent.get(4).get("actionType").getAsString());
        // discussId is sent under the key actId.
        assertEquals("d1", sent.get(4).get("actId").getAsString());
        assertEquals("shake", sent.get(5).get("actionType").getAsString());
        // The shake order's data carries the token saved at login.
        assertEquals(shellToken(), sent.get(5).getAsJsonObject("data").get("token").getAsString());
        // The page's closeRes arrives with actionType "close".
        assertEquals("close", sent.get(6).get("actionType").getAsString());

        // the screen ends the link: the app closes its side
        bigScreen.exit();
        // isConnected turns false once the app reacts to the screen's exit.
        waitFor(() -> !ScreenUtil.getInstance().isConnected());
    }

    @Test
    public void theConsoleListsTheTeachersFaceToFaceClasses() throws Exception {
        Activity console = openConsole(teacherInTheShell());
        // The first RecyclerView in the console's view tree holds the class list.
        RecyclerView list = findFirst(console.getWindow().getDecorView(), RecyclerView.class);
        // The test waits until the adapter is a ClassStudyAdapter holding both classes of the
        // server's data.
        waitFor(() -> list.getAdapter() instanceof ClassStudyAdapter && ((ClassStudyAdapter) list.getAdapter()).getData().size() == 2);
        // Layout has to happen before getChildAt can return the first row.
        layOut(console);
        // f01 of the stand-in's data runs 08:00-08:45 China time on 2026-12-11
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MM-dd HH:mm"), hour = new java.text.SimpleDateFormat("HH:mm");
        // The expected text is the start as "MM-dd HH:mm", a dash, and the end as "HH:mm", both in
        // the default time zone, so the check holds in any zone; the two instants lie 2,700,000 ms
        // (45 minutes) apart.
        assertEquals(day.format(new java.util.Date(1796947200000L)) + "-" + hour.format(new java.util.Date(1796949900000L)),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        list.getChildAt(0).performClick();
        Intent course = shadowOf(console).getNextStartedActivity();
        // A click on the row starts an activity whose extras hold the path with c01, oc01, f01 and
        // a trailing 1.
        assertTrue(course.toString(), String.valueOf(course.getExtras()).contains("/teacher/teaActListTabbar/c01/oc01/f01/1"));
    }

    @Test
    public void thePagesOtherScreenCommandsReachTheBigScreen() throws Exception {
        MainActivity shell = teacherInTheShell();
        joinOverMqtt(openConsole(shell));
        waitFor(() -> ScreenUtil.getInstance().isConnected());
        int before = bigScreen.received().size();
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"signResult\",\"list\":[{\"name\":\"张三\",\"avator\":\"a.png\",\"Id\":\"u1001\"}]}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"brainStormEnd\",\"brainStormId\":\"b1\",\"faceTeachId\":\"f01\",\"page\":3}}");
        // practice sends nothing; a command without a field it needs fails (the page sees the error) and sends nothing
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"practice\"}}");
        // The examing command without userId, activityId and counts throws JSONException straight
        // out of postMessage.
        org.junit.Assert.assertThrows(org.json.JSONException.class,
                () -> postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"examing\",\"faceTeachId\":\"f01\"}}"));
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"qnaireAnalysis\",\"num\":2,\"faceTeachId\":\"f01\",\"questionnaireId\":\"qn1\"}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"questionnaireResult\",\"num\":5,\"faceTeachId\":\"f01\",\"questionnaireId\":\"qn1\"}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"question_ing\",\"page\":1,\"faceTeachId\":\"f01\",\"quizId\":\"q1\"}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"shakeStudents\",\"quizId\":\"q1\",\"page\":1,\"faceTeachId\":\"f01\",\"userId\":\"u2001\"}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"examing\",\"faceTeachId\":\"f01\",\"userId\":\"u2001\",\"activityId\":\"e1\",\"studycount\":28,\"studentNumber\":30}}");
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"examAnalysis\",\"faceTeachId\":\"f01\",\"userId\":\"u2001\",\"activityId\":\"e1\",\"num\":4}}");
        // Ten posts give eight orders: practice sends none and the failing examing sends none.
        List<JsonObject> sent = actionsAfter(before, 8);
        assertEquals("signResult", sent.get(0).get("actionType").getAsString());
        // The signResult list arrives under notSignUser.
        assertEquals("u1001", sent.get(0).getAsJsonArray("notSignUser").get(0).getAsJsonObject().get("Id").getAsString());
        assertEquals("brainStormEnd", sent.get(1).get("actionType").getAsString());
        assertEquals("b1", sent.get(1).get("actId").getAsString());
        assertEquals(3, sent.get(1).get("page").getAsInt());
        assertEquals("qnaireAnalysis", sent.get(2).get("actionType").getAsString());
        // qnaireAnalysis's num 2 arrives as data.page, while questionnaireResult keeps it as
        // data.num.
        assertEquals(2, sent.get(2).getAsJsonObject("data").get("page").getAsInt());
        assertEquals("questionnaireResult", sent.get(3).get("actionType").getAsString());
        assertEquals(5, sent.get(3).getAsJsonObject("data").get("num").getAsInt());
        // question_ing is sent as quizStudentAnswer and carries the login token.
        assertEquals("quizStudentAnswer", sent.get(4).get("actionType").getAsString());
        assertEquals(shellToken(), sent.get(4).getAsJsonObject("data").get("token").getAsString());
        assertEquals("shakeStudents", sent.get(5).get("actionType").getAsString());
        assertEquals("examing", sent.get(6).get("actionType").getAsString());
        // The examing counts are kept in data.
        assertEquals(28, sent.get(6).getAsJsonObject("data").get("studycount").getAsInt());
        assertEquals("examAnalysis", sent.get(7).get("actionType").getAsString());
        assertEquals(4, sent.get(7).getAsJsonObject("data").get("num").getAsInt());
    }

    @Test
    public void theSignResultKeepsEveryStudentWhenOneHasNoAvatar() throws Exception {
        MainActivity shell = teacherInTheShell();
        joinOverMqtt(openConsole(shell));
        waitFor(() -> ScreenUtil.getInstance().isConnected());
        int before = bigScreen.received().size();
        // The first student has no avator field, and the second has one.
        postMessage(shell, "{\"type\":9,\"data\":{\"type\":\"signResult\",\"list\":[{\"name\":\"张三\",\"Id\":\"u1001\"},"
                + "{\"name\":\"李四\",\"avator\":\"b.png\",\"Id\":\"u1002\"}]}}");
        JsonObject sent = actionsAfter(before, 1).get(0);
        assertEquals("signResult", sent.get("actionType").getAsString());
        com.google.gson.JsonArray users = sent.getAsJsonArray("notSignUser");
        // The message shows the array's JSON if the count is off.
        assertEquals(users.toString(), 2, users.size());
        assertEquals("u1001", users.get(0).getAsJsonObject().get("Id").getAsString());
        // The missing avator arrives as an empty string, and the student is still sent.
        assertEquals("", users.get(0).getAsJsonObject().get("avator").getAsString());
        // The students keep the order of the page's list.
        assertEquals("u1002", users.get(1).getAsJsonObject().get("Id").getAsString());
        assertEquals("b.png", users.get(1).getAsJsonObject().get("avator").getAsString());
    }

    @Test
    public void closingTheScreenSendsTheExitOrder() throws Exception {
        MainActivity shell = teacherInTheShell();
        Activity console = openConsole(shell);
        joinOverMqtt(console);
        waitFor(() -> "投屏已连接".equals(((TextView) console.findViewById(R.id.tv_screen_state)).getText().toString()));
        // The close click has to reach the screen: the test waits until BigScreen no longer has a
        // logged-in user.
        console.findViewById(R.id.tv_close_screen).performClick();
        waitFor(() -> bigScreen.loggedInUser() == null);
        assertEquals("投屏未连接", ((TextView) console.findViewById(R.id.tv_screen_state)).getText().toString());
        // The console shows the not-connected text, and a toast confirms the closing.
        assertEquals("投屏已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overSocketIoTheAppJoinsTheRoomWhenTheScreenAsksForTheLogin() throws Exception {
        Activity console = openConsole(teacherInTheShell());
        // A code of "screen-io;1" makes the app start SocketIOService instead of MqttService.
        scan(console, "screen-io;1");
        Intent start = waitForStartedService(SocketIOService.class);
        // The start carries the socket server's address as the ykt_url extra.
        assertEquals("http://socket.example:9092", start.getStringExtra("ykt_url"));
        // Flags 0 and startId 1 stand for a first plain start.
        socket.withIntent(start).startCommand(0, 1);
        // Exactly one client connected to the socket server, and ScreenUtil reports the link.
        waitFor(() -> io.connectedClients() == 1 && ScreenUtil.getInstance().isConnected());
        // The server's login request comes first; the app answers with joinRoom, then a login
        // order.
        io.emit("order", "{\"type\":\"login\"}");
        // await gives null after 10 seconds with no match; the message then lists all that was
        // received.
        SocketIoServer.Received join = io.await("joinRoom", "screen-io", 10_000);
        assertNotNull(io.received().toString(), join);
        // joinRoom names the teacher's user id as uid.
        assertTrue(join.data, join.data.contains("\"uid\":\"u2001\""));
        SocketIoServer.Received login = io.await("rs_payload", "\"actionType\":\"login\"", 10_000);
        assertNotNull(io.received().toString(), login);
        // The room id equals the text before ";" in the scanned code.
        assertEquals("screen-io", JsonParser.parseString(login.data).getAsJsonObject().get("roomId").getAsString());
        // the screen answers "connected": the console shows the link, as over MQTT
        io.emit("order", "{\"action\":{\"actionType\":\"connected\"}}");
        waitFor(() -> "投屏已连接".equals(((TextView) console.findViewById(R.id.tv_screen_state)).getText().toString()));
        // The close button appears once the link is shown.
        assertEquals(View.VISIBLE, console.findViewById(R.id.tv_close_screen).getVisibility());
    }

    @Test
    public void aCourseResourceIsPreviewedAndCast() throws Exception {
        MainActivity shell = teacherInTheShell();
        joinOverMqtt(openConsole(shell));
        waitFor(() -> ScreenUtil.getInstance().isConnected());
        // JS type 10 with methods resourcePreview opens ResourcePreviewActivity with the cell and
        // course ids.
        postMessage(shell, "{\"type\":10,\"methods\":\"resourcePreview\",\"data\":{\"cellId\":\"cell01\",\"openCourseId\":\"oc01\"}}");
        ResourcePreviewActivity preview = openNext(shell, ResourcePreviewActivity.class);
        // The preview is laid out before the cast order is awaited.
        layOut(preview);
        // The preview casts with actionType "openCR", which is why the teardown resets openType.
        JsonObject open = actionOf(waitForAction("openCR"));
        assertEquals("cell01", open.get("cellId").getAsString());
        assertEquals("oc01", open.get("openCourseId").getAsString());
        // Casting leaves the preview open.
        assertEquals(false, preview.isFinishing());
    }

    @Test
    public void theBlackboardOpensABlankBoardOnTheScreen() throws Exception {
        Activity console = openConsole(teacherInTheShell());
        joinOverMqtt(console);
        waitFor(() -> ScreenUtil.getInstance().isConnected());
        // The white board button opens BlackBoardActivity, which is checked by class in openNext.
        console.findViewById(R.id.tv_white_board).performClick();
        BlackBoardActivity board = openNext(console, BlackBoardActivity.class);
        // Layout gives the board its 1080x1920 size; the open order's screen width must be
        // positive.
        layOut(board);
        JsonObject open = actionOf(waitForAction("openBoard"));
        // A blank board is sent with an empty img.
        assertEquals("", open.get("img").getAsString());
        assertTrue(open.getAsJsonObject("screen").get("width").getAsInt() > 0);
    }

    @Test
    public void theThrowingLogIsSavedForTheTeacher() throws Exception {
        // The login only stores the user and token that the log call reads.
        teacherInTheShell();
        // ScreenAPI.saveThrowingLogs has no caller in the program: the test calls the entry itself
        Deferred<Object> saved = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> ScreenAPI.INSTANCE.saveThrowingLogs("screen-mqtt", cont));
        // The coroutine runs on a background dispatcher, so waitFor polls until it is completed.
        waitFor(saved::isCompleted);
        // A null completion exception means saveThrowingLogs returned normally.
        assertEquals(null, saved.getCompletionExceptionOrNull());
        List<String> logs = server.records("/newmobileapi/throwinglogs/saveThrowingLogs");
        // The last record for that path is the one just saved.
        JsonObject log = JsonParser.parseString(logs.get(logs.size() - 1)).getAsJsonObject();
        assertEquals("u2001", log.get("userId").getAsString());
        // type and isSuccess arrive as the strings "1".
        assertEquals("1", log.get("type").getAsString());
        assertEquals("1", log.get("isSuccess").getAsString());
    }

    // --- the program's steps ---

    /** teacher01 logs in through LoginActivity (agreeing to the privacy terms first) and reaches the H5 shell. */
    private static MainActivity teacherInTheShell() throws Exception {
        // LoginActivity opens with the privacy dialog; tv_confirm agrees to it before the
        // credentials are typed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ((EditText) login.findViewById(R.id.et_username)).setText("teacher01");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("teach123");
        login.findViewById(R.id.tv_Login).performClick();
        // After the login, a dialog with a typelist appears; the test waits until it is the latest
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.typelist) != null);
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView types = choose.findViewById(R.id.typelist);
        // The list is measured and laid out at 600x800 so that its first row exists to be clicked.
        types.measure(0, 0);
        types.layout(0, 0, 600, 800);
        types.getChildAt(0).performClick();
        choose.findViewById(R.id.confirm).performClick();
        // Confirming the chosen type starts MainActivity, which openNext then builds.
        return openNext(login, MainActivity.class);
    }

    /** The page's window.messageHandlers.postMessage. */
    private static void postMessage(MainActivity shell, String json) {
        // Every WebView in the shell is searched; the first one that has the interface gets the
        // message.
        for (WebView web : findAll(shell.getWindow().getDecorView(), WebView.class)) {
            Object handlers = shadowOf(web).getJavascriptInterface("messageHandlers");
            if (handlers != null) {
                ((AppWebFragment.JavaScriptInterface) handlers).postMessage(json);
                // Idling runs the main-thread work the message posted before the caller asserts.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No WebView in the shell has the interface registered.
        throw new AssertionError("no messageHandlers in the shell");
    }

    private static Activity openConsole(MainActivity shell) throws Exception {
        // JS type 7 opens the console.
        postMessage(shell, "{\"type\":7}");
        return openNext(shell, ScreenActivity.class);
    }

    /** Scans the screen's QR code: the scanner hands its text back as SCAN_RESULT. */
    private static void scan(Activity console, String qrText) throws Exception {
        console.findViewById(R.id.tv_scan).performClick();
        // One-element array, since the lambda can only write to an effectively final variable.
        Intent[] scanner = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(console).getNextStartedActivityForResult();
            // Only the scanner's start is kept, matched by class name; other starts for a result
            // are skipped.
            if (next != null && "com.brasavia.common.sacn.ScanActivity".equals(next.intent.getComponent().getClassName())) {
                scanner[0] = next.intent;
            }
            return scanner[0] != null;
        });
        // the same start stands in the list of all starts too: take it off, so that the next activity waited for is
        // the one started after the scan
        shadowOf(console).getNextStartedActivity();
        // The result arrives as RESULT_OK with the QR text under SCAN_RESULT.
        shadowOf(console).receiveResult(scanner[0], Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qrText));
    }

    /** Scans the MQTT screen's code and hands the service the start the app sends. */
    private void joinOverMqtt(Activity console) throws Exception {
        scan(console, "screen-mqtt;1");
        // The start intent comes from the app, so its extras are the ones the app really sends.
        mqtt.withIntent(waitForStartedService(MqttService.class)).startCommand(0, 1);
    }

    /** The start the app sent to the service (Robolectric also lists the binds, which carry no extras). */
    private static Intent waitForStartedService(Class<?> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] start = new Intent[1];
        waitFor(() -> {
            // getNextStartedService removes each intent it returns; starts without extras or for
            // another service are passed over.
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getExtras() != null && type.getName().equals(next.getComponent().getClassName())) {
                start[0] = next;
            }
            return start[0] != null;
        });
        return start[0];
    }

    private static String shellToken() {
        // The token lives in the default SPUtils file, where the login saved it.
        return SPUtils.getInstance().getString("token");
    }

    // --- what reaches the big screen ---

    private static List<JsonObject> actionsAfter(int from, int count) throws Exception {
        // Waits until at least count payloads follow the mark; later extras are not read.
        waitFor(() -> bigScreen.received().size() >= from + count);
        List<JsonObject> actions = new ArrayList<>();
        for (String payload : bigScreen.received().subList(from, from + count)) {
            actions.add(actionOf(payload));
        }
        return actions;
    }

    private static String waitForAction(String actionType) throws Exception {
        String[] found = new String[1];
        waitFor(() -> {
            for (String payload : bigScreen.received()) {
                // The loop keeps the last matching payload, not the first.
                if (actionType.equals(BigScreen.actionTypeOf(payload))) found[0] = payload;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static JsonObject actionOf(String payload) {
        // Every BigScreen payload keeps its order under "action".
        return JsonParser.parseString(payload).getAsJsonObject().getAsJsonObject("action");
    }

    // --- Robolectric helpers ---

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openNext(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The next started activity must be of the expected class; otherwise the test fails here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built from the very intent the app sent, so its extras arrive unchanged.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The whole window is measured at exactly 1080x1920 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Global layout listeners run only when this event is dispatched by hand.
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T findFirst(View root, Class<T> type) {
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    private static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first search that puts a view before its children, so findFirst returns the
        // outermost match.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
            // idle runs only tasks that are already due, without moving the clock; the sleep gives
            // background threads and servers time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
