/*
 * Runs the lecture assistant under Robolectric against a ClassroomPc that is started once for the
 * whole class on two free ports and announces itself under ROOM. Each test opens the assistant,
 * taps the PC's row and plays the PC's side of the handshake through connectAsThePc. It then
 * drives the screens and checks the JSON commands the app wrote to the PC, found by sortid through
 * awaitCommand and nextCommand. The static seen index is shared by every helper: commands before
 * it count as consumed, so each lookup matches only commands newer than the last match. Before
 * each test a teacher is started and the tap debounce is reset; after each, the connection is
 * destroyed and two preference files are emptied.
 */
package com.brasavia.pptAssistant.main.lecture;

import static com.brasavia.pptAssistant.LectureTeacher.freePort;
import static com.brasavia.pptAssistant.LectureTeacher.layout;
import static com.brasavia.pptAssistant.LectureTeacher.openLecture;
import static com.brasavia.pptAssistant.LectureTeacher.ourPc;
import static com.brasavia.pptAssistant.LectureTeacher.shown;
import static com.brasavia.pptAssistant.LectureTeacher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.data.entities.PPTResource;
import com.brasavia.common.utils.DbUtils;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.connect.NsConnectHelper;
import com.brasavia.pptAssistant.connect.NsConnectManger;
import com.brasavia.pptAssistant.func.FuncActivity;
import com.brasavia.pptAssistant.func.PPTSelectActivity;
import com.brasavia.pptAssistant.func.controller.PPTController;
import com.brasavia.pptAssistant.func.fragment.PPTControlFragment;
import com.brasavia.pptAssistant.func.fragment.WhiteBoardFragment;
import com.brasavia.pptAssistant.main.haveclass.function.FunctionSelectFragment;
import com.brasavia.pptAssistant.main.haveclass.function.QuickInputActivity;
import com.brasavia.pptAssistant.resourcelib.base.BaseResourceFragment;
import com.brasavia.pptAssistant.resourcelib.connect_res.ConnectResourceActivity;
import com.brasavia.pptAssistant.widget.SlideSwitcher;
import com.brasavia.pptAssistant.widget.graffiti2.MatrixView;
import com.brasavia.rtsp.service.RealCastService;
import com.drabelia.mkbase.utils.FileUtils;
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
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ClassroomPc;

/**
 * The lecture assistant, opened by the H5 shell (JS type 13), against the classroom PC stand-in: it finds the PC
 * by its multicast announcement, connects over the websocket and drives the PC with the commands the code writes.
 * These tests talk to the PC only, not to the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class LectureAssistantTest {

    /**
     * The class name the PC announces; tests find the PC's row by this text and compare the
     * connected device's classname with it.
     */
    private static final String ROOM = "Lecture room 301";
    /**
     * Created in startStandIns and stopped in stopStandIns, so every test shares the same PC and
     * its record of received commands.
     */
    private static ClassroomPc pc;

    @BeforeClass
    public static void startStandIns() throws Exception {
        pc = ClassroomPc.start(freePort(), freePort());
        pc.classname = ROOM;
        pc.deviceId = "lecture-pc-301";
        pc.startAnnouncing();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        pc.stop();
    }

    @Before
    public void aTeacherWhoAgreedInAnEarlierRun() {
        // the shell opens the assistant in a run started after the privacy agreement: the application then
        // initialises the base library (point reports and the rest) as it starts
        LectureTeacher.startAfterTheAgreement();
    }

    @Before
    public void forgetTheLastTapOfAnEarlierTest() throws Exception {
        // the debounce keeps the last tap's SystemClock time in a static, and each test's clock starts anew
        java.lang.reflect.Field last = ToolUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The null target works because the field is static; zero stands for no earlier tap, so
        // the first click of a test is not taken for a double tap.
        last.setLong(null, 0L);
    }

    @After
    public void disconnectAndForgetTheSavedState() {
        // Closes whatever connection the test opened, so the next test starts unconnected.
        NsConnectHelper.INSTANCE.destroyConnect(false, true);
        // SPUtils keeps its preferences across the tests of one run
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            // The keys are collected into a list before any is removed, and every key of both
            // files is dropped.
            for (String key : new ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
    }

    @Test
    public void findsThePcByMulticastAndConnects() throws Exception {
        FragmentActivity lecture = openLecture().get();
        ourPc(lecture, ROOM).performClick(); // the row shows the name the PC announced
        // The PC answers reqenter with a let-in and start with its screen size.
        connectAsThePc();

        waitFor(() -> shown(lecture, FunctionSelectFragment.class) != null);
        assertTrue(NsConnectManger.getInstance().isConnect());
        assertEquals(ROOM, NsConnectHelper.INSTANCE.getDeviceModel().classname);
        assertEquals(pc.wsUrl().replace("127.0.0.1", NsConnectHelper.INSTANCE.getDeviceModel().ip),
                NsConnectHelper.INSTANCE.getDeviceModel().getRealUrl());
    }

    @Test
    public void thePcsAnswerToTheEntryRequestDecides() throws Exception {
        FragmentActivity lecture = openLecture().get();
        ourPc(lecture, ROOM).performClick();
        // The deviceId from reqenter is the uid that the PC's answers must name to reach this
        // phone.
        String deviceId = json(awaitCommand("reqenter")).get("deviceId").getAsString();

        // a let-in meant for another phone is not this one's
        pc.sendCommand("m_tea", "{\"sortid\":\"pleaseenter\",\"uid\":\"other-phone\",\"benter\":1}", "all", false);
        // a refusal for this phone ends the connection
        pc.sendCommand("m_tea", "{\"sortid\":\"pleaseenter\",\"uid\":\"" + deviceId + "\",\"benter\":0}", "all", false);
        // This toast text marks the refusal being handled.
        waitFor(() -> "大屏拒绝连接".equals(ShadowToast.getTextOfLatestToast()));
        // nextCommand does not wait: it only checks that no start command has arrived up to now.
        assertEquals(null, nextCommand("start"));
        assertTrue(!NsConnectManger.getInstance().isConnect());
        assertEquals(null, shown(lecture, FunctionSelectFragment.class));
    }

    @Test
    public void remoteControlsAPptOnThePc() throws Exception {
        // The PC reports 3 pages for the opened PPT.
        FuncActivity func = openPptOnThePc(3);
        PPTControlFragment control = waitForShown(func, PPTControlFragment.class);

        // the PC's thumbnails of the open file: page images beside the url it names
        pc.sendCommand("m_tea", "{\"sortid\":\"refresh\",\"index\":1,\"count\":3,\"alldone\":1,"
                + "\"url\":\"thumbs/lesson/ppt_1.jpg\"}", "all", false);
        // Thumbnails are served from the device's ip on the thumbport that interactInfo reports.
        String base = "http://" + NsConnectHelper.INSTANCE.getDeviceModel().ip + ":" + pc.interactInfo().get("thumbport").getAsString();
        // The PC named only ppt_1.jpg with count 3; page 3 at index 2 must still resolve to base +
        // "/thumbs/lesson/ppt_3.jpg", so the app derives the other pages' paths from the one url.
        waitFor(() -> (base + "/thumbs/lesson/ppt_3.jpg").equals(PPTController.getInstance().getPptInfoArray().get(2).getPagePicPath()));
        RecyclerView thumbnails = control.requireView().findViewById(R.id.rv_thumbnail);
        assertEquals(3, thumbnails.getAdapter().getItemCount());

        // a tap on the second thumbnail sends the PC to that page
        thumbnails.scrollToPosition(1);
        layout(thumbnails);
        thumbnails.findViewHolderForAdapterPosition(1).itemView.performClick();
        JsonObject go = json(awaitCommand("goto"));
        // The index is zero-based: 1 is the second thumbnail.
        assertEquals(1, go.get("index").getAsInt());
        assertEquals("ppt", go.get("target").getAsString());
    }

    @Test
    public void aSlowSwipeOnTheSlideGoesToThePreviousPageInsteadOfClicking() throws Exception {
        FuncActivity func = openPptOnThePc(3);
        SlideSwitcher slides = waitForShown(func, PPTControlFragment.class).requireView().findViewById(R.id.view_pager);
        // The slide page is built asynchronously; the test waits until its first child is the
        // MatrixView that receives the touches.
        waitFor(() -> ((ViewGroup) slides.getCurrentView()).getChildAt(0) instanceof MatrixView);
        View slide = ((ViewGroup) slides.getCurrentView()).getChildAt(0);
        // The command count before the swipe, so that only the commands the swipe caused are
        // checked below.
        int before = pc.commands().size();

        // the finger goes 60 px to the right, 6 px per move
        long t = SystemClock.uptimeMillis();
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 16 ms apart, each 6 px further right: 106, 112, … 160.
            slide.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100 + i * 6, 100, 0));
        }
        // The finger lifts at x 160 after 200 ms, 60 px in total, which the app must read as a
        // swipe rather than a tap.
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 160, 100, 0));
        awaitCommand("previous");
        List<String> commands = pc.commands();
        // The range from before to the end also includes the previous command itself; none of
        // these may carry doClick.
        for (String sent : commands.subList(before, commands.size())) {
            assertTrue("the swipe clicked on the PC: " + sent, !sent.contains("doClick"));
        }
    }

    @Test
    public void sendsALocalResourceToThePc() throws Exception {
        FragmentActivity lecture = connected();
        // a courseware file the library keeps on the phone
        File ppt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lesson.pptx");
        // Random bytes with a fixed seed of 7 give the same 150,000-byte file on every run, so
        // both its content and its md5 are fixed.
        byte[] bytes = new byte[150_000];
        new java.util.Random(7).nextBytes(bytes);
        Files.write(ppt.toPath(), bytes);
        String md5 = FileUtils.getFileMD5ToString(ppt.getPath());
        // The database row is what makes the file appear in the local courseware list.
        DbUtils.INSTANCE.getDb().pptResourceDao().insert(new PPTResource(ppt.getPath(), "lesson.pptx", bytes.length,
                System.currentTimeMillis(), md5, "", false, "", "", "", "", 0));

        clickFunction(lecture, 1); // "PPT推送"
        ConnectResourceActivity resources = openNext(lecture, ConnectResourceActivity.class);
        ((ViewPager) resources.findViewById(R.id.view_pager)).setCurrentItem(1); // "本地课件"
        // Idling runs the page change so that the local fragment gets created.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager holds more than one BaseResourceFragment; the predicate picks the one whose
        // fragmentType argument is 1.
        BaseResourceFragment local = waitForShown(resources, BaseResourceFragment.class, f -> f.getArguments().getInt("fragmentType") == 1);
        RecyclerView list = local.requireView().findViewById(R.id.rlv_resource);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layout(list);
        list.getChildAt(0).performClick();

        // The PC stores the upload under the lower-case md5 plus the file's extension.
        String name = md5.toLowerCase() + ".pptx";
        waitFor(() -> pc.files().containsKey(name));
        // The PC must have received every byte unchanged.
        assertTrue(java.util.Arrays.equals(bytes, pc.files().get(name)));
        JsonObject finish = json(awaitCommand("uploadFinish"));
        assertEquals(md5.toLowerCase(), finish.get("md5").getAsString());
        assertEquals("lesson.pptx", finish.get("fileName").getAsString());
    }

    @Test
    public void mirroringStartsTheCastTowardsThePc() throws Exception {
        FragmentActivity lecture = connected();
        // With overlay permission granted, the mirroring flow can go on to start its service.
        ShadowSettings.setCanDrawOverlays(true);
        clickFunction(lecture, 2); // "镜像同屏"
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Drains started services until RealCastService is found or none are left; a null at the
        // end means the cast service was never started.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !RealCastService.class.getName().equals(started.getComponent().getClassName())) {
            // the other services the lecture assistant starts
        }
        assertNotNull("the cast service was not started", started);
    }

    @Test
    public void typesTextOnThePc() throws Exception {
        FragmentActivity lecture = connected();
        clickFunction(lecture, 3); // "快捷输入"
        QuickInputActivity input = openNext(lecture, QuickInputActivity.class);
        // Opening quick input tells the PC that input starts, with cmd "1".
        assertEquals("1", json(awaitCommand("inputstart")).get("cmd").getAsString());

        ((EditText) input.findViewById(R.id.edt_Input)).setText("你好 PC");
        // Advances the main looper 200 ms of virtual time, so that any delayed handling of the
        // typed text runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        JsonObject typed = json(awaitCommand("inputstr"));
        assertEquals("osinput", typed.get("target").getAsString());
        // The content arrives URL-encoded and is decoded as UTF-8 back to the typed text.
        assertEquals("你好 PC", URLDecoder.decode(typed.get("content").getAsString(), "utf-8"));
        input.findViewById(R.id.btn_Enter).performClick();
        awaitCommand("enter");
    }

    @Test
    public void switchesThePcToTheWhiteboardOverThePpt() throws Exception {
        FuncActivity func = openPptOnThePc(2);
        PPTControlFragment control = waitForShown(func, PPTControlFragment.class);
        control.requireView().findViewById(R.id.white_board).performClick();
        // Tapping the whiteboard button asks the PC to switch, naming the "wb" target.
        assertEquals("wb", json(awaitCommand("gotoWB")).get("target").getAsString());

        // the PC switches and tells the phone which board page it shows
        pc.sendCommand("m_tea", "{\"sortid\":\"gotoWB\",\"index\":1,\"count\":2}", "all", false);
        WhiteBoardFragment board = waitForShown(func, WhiteBoardFragment.class);
        assertTrue(control.isHidden());
        // Index 1 of count 2 is shown as "2/2": the indicator is index + 1 over the count.
        assertEquals("2/2", ((TextView) board.requireView().findViewById(R.id.page_indicator)).getText().toString());
    }

    @Test
    public void aWhiteboardSyncWithTheErrorPageCountKeepsTheBoardsPages() throws Exception {
        FuncActivity func = openPptOnThePc(2);
        waitForShown(func, PPTControlFragment.class).requireView().findViewById(R.id.white_board).performClick();
        awaitCommand("gotoWB");
        pc.sendCommand("m_tea", "{\"sortid\":\"gotoWB\",\"index\":1,\"count\":2}", "all", false);
        WhiteBoardFragment board = waitForShown(func, WhiteBoardFragment.class);
        TextView indicator = board.requireView().findViewById(R.id.page_indicator);
        waitFor(() -> "2/2".equals(indicator.getText().toString()));

        // the PC's sync carries -1 for the count only, then it goes to the first page
        pc.sendCommand("m_tea", "{\"sortid\":\"syncReq\",\"target\":\"wb\",\"index\":1,\"count\":-1}", "all", false);
        pc.sendCommand("m_tea", "{\"sortid\":\"goto\",\"target\":\"wb\",\"index\":0}", "all", false);
        // Index 0 shows as "1/2": the page moved, but the count of 2 survived the sync that
        // carried -1.
        waitFor(() -> "1/2".equals(indicator.getText().toString()));
    }

    @Test
    public void sendAfterTypingDoesNotTypeTheTextOnThePcAgain() throws Exception {
        FragmentActivity lecture = connected();
        clickFunction(lecture, 3); // "快捷输入"
        QuickInputActivity input = openNext(lecture, QuickInputActivity.class);
        awaitCommand("inputstart");
        ((EditText) input.findViewById(R.id.edt_Input)).setText("你好 PC");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        awaitCommand("inputstr"); // typed on the PC as it was written
        // seen now points just past the inputstr that matched, so every later command comes from
        // Send or Enter.
        int typed = seen;

        input.findViewById(R.id.btn_Send).performClick();
        input.findViewById(R.id.btn_Enter).performClick(); // goes out after whatever Send sent
        awaitCommand("enter");
        // After awaitCommand("enter"), seen points past enter, so this range covers everything
        // Send produced as well as the enter itself.
        for (String sent : pc.commands().subList(typed, seen)) {
            assertTrue("the text went to the PC a second time: " + sent, !sent.contains("inputstr"));
        }
    }

    @Test
    public void aWhiteboardSwitchFromThePptListOpensThePageThePcShows() throws Exception {
        FragmentActivity lecture = connected();
        clickFunction(lecture, 0); // "PPT遥控"
        awaitCommand("openPPT");
        // the PC could not open its PPT: the phone offers to retry or to go to the whiteboard
        pc.sendCommand("m_tea", "{\"sortid\":\"openFailed\"}", "all", false);
        // The failure report makes the phone open PPTSelectActivity.
        PPTSelectActivity select = openNext(lecture, PPTSelectActivity.class);

        // the PC goes to its whiteboard on its own, on the third of its three pages
        pc.sendCommand("m_tea", "{\"sortid\":\"gotoWB\",\"index\":2,\"count\":3}", "all", false);
        // The PC's own switch to its whiteboard must move the phone from the select page into
        // FuncActivity.
        FuncActivity func = openNext(select, FuncActivity.class);
        WhiteBoardFragment board = waitForShown(func, WhiteBoardFragment.class);
        // Index 2 of count 3 is shown as "3/3".
        assertEquals("3/3", ((TextView) board.requireView().findViewById(R.id.page_indicator)).getText().toString());
    }

    /** From the function list: "PPT遥控" asks the PC to open its PPT, which reports that many pages. */
    private static FuncActivity openPptOnThePc(int pages) throws Exception {
        FragmentActivity lecture = connected();
        clickFunction(lecture, 0); // "PPT遥控"
        JsonObject open = json(awaitCommand("openPPT"));
        assertEquals("ppt", open.get("target").getAsString());
        // openSuccess carries the page count, and the app answers by starting FuncActivity.
        pc.sendCommand("m_tea", "{\"sortid\":\"openSuccess\",\"count\":" + pages + "}", "all", false);
        return openNext(lecture, FuncActivity.class);
    }

    /** Opens the lecture assistant and connects to the PC it finds. */
    private static FragmentActivity connected() throws Exception {
        FragmentActivity lecture = openLecture().get();
        ourPc(lecture, ROOM).performClick();
        connectAsThePc();
        waitFor(() -> shown(lecture, FunctionSelectFragment.class) != null);
        return lecture;
    }

    private static void clickFunction(FragmentActivity lecture, int position) {
        // position is the row's place in the function list; the tests' comments name the function
        // found there.
        FunctionSelectFragment functions = shown(lecture, FunctionSelectFragment.class);
        RecyclerView list = functions.requireView().findViewById(R.id.rv_connect_function);
        // Layout makes sure the rows exist; getChildAt counts attached children, so it matches the
        // adapter position only while the list is unscrolled.
        layout(list);
        list.getChildAt(position).performClick();
    }

    private static JsonObject json(String body) {
        // The body must be a JSON object, or getAsJsonObject throws.
        return JsonParser.parseString(body).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T openNext(Activity from, Class<T> type) throws Exception {
        // Waits until an activity start has been recorded, then takes it; the class check fails
        // the test if a different screen was started.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The activity is built from the very intent the app sent, so it receives its extras, and
        // setup takes it through to resumed.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static <T extends Fragment> T waitForShown(FragmentActivity activity, Class<T> type) throws Exception {
        // Accepts the first shown fragment of that type.
        return waitForShown(activity, type, f -> true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T waitForShown(FragmentActivity activity, Class<T> type,
            java.util.function.Predicate<T> which) throws Exception {
        // A one-element array, because the lambda may only capture effectively final locals but
        // must hand the found fragment back.
        Fragment[] found = new Fragment[1];
        waitFor(() -> (found[0] = shown(activity, type, which)) != null);
        return (T) found[0];
    }

    /** The PC's side of the handshake: it lets the phone in on "reqenter" and starts on "start". */
    private static void connectAsThePc() throws Exception {
        String reqenter = awaitCommand("reqenter");
        String deviceId = JsonParser.parseString(reqenter).getAsJsonObject().get("deviceId").getAsString();
        JsonObject enter = new JsonObject();
        enter.addProperty("sortid", "pleaseenter");
        enter.addProperty("uid", deviceId);
        // benter 1 lets the phone in, addressed by the deviceId it sent as uid.
        enter.addProperty("benter", 1);
        pc.sendCommand("m_tea", enter.toString(), "all", false);
        awaitCommand("start");
        JsonObject start = new JsonObject();
        start.addProperty("sortid", "start");
        start.addProperty("os", "pc");
        // The PC reports itself as "pc" with a 1920 × 1080 screen.
        start.addProperty("width", 1920);
        start.addProperty("height", 1080);
        pc.sendCommand("m_tea", start.toString(), "all", false);
    }

    /** Waits for the next command with that sortid (commands already seen are skipped). */
    private static String awaitCommand(String sortid) throws Exception {
        // A 20-second wall-clock deadline, not Robolectric's clock; when it passes, the assertion
        // fails and reports the latest toast.
        long end = System.currentTimeMillis() + 20_000;
        String body;
        while ((body = nextCommand(sortid)) == null) {
            assertTrue("no " + sortid + " from the app; toast: " + ShadowToast.getTextOfLatestToast(),
                    System.currentTimeMillis() < end);
            // Each turn runs the app's pending main-thread work, then sleeps 20 ms so that other
            // threads can deliver commands to the PC.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return body;
    }

    /**
     * The index of the first command not yet matched. It is static and no shown setup resets it,
     * so it carries from test to test along with the shared pc.
     */
    private static int seen;

    private static String nextCommand(String sortid) {
        List<String> commands = pc.commands();
        // Scanning starts at seen, and a match moves seen past every command skipped on the way:
        // with [reqenter, start] and seen 0, nextCommand("start") returns index 1 and sets seen to
        // 2, so a later wait for reqenter no longer finds index 0.
        for (int i = seen; i < commands.size(); i++) {
            JsonObject o = json(commands.get(i));
            // Commands without a sortid are passed over.
            if (o.has("sortid") && sortid.equals(o.get("sortid").getAsString())) {
                seen = i + 1;
                return commands.get(i);
            }
        }
        return null;
    }

}
