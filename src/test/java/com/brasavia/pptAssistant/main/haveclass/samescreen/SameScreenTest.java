package com.brasavia.pptAssistant.main.haveclass.samescreen;

import static com.brasavia.pptAssistant.LectureTeacher.freePort;
import static com.brasavia.pptAssistant.LectureTeacher.layout;
import static com.brasavia.pptAssistant.LectureTeacher.openLecture;
import static com.brasavia.pptAssistant.LectureTeacher.ourPc;
import static com.brasavia.pptAssistant.LectureTeacher.shown;
import static com.brasavia.pptAssistant.LectureTeacher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.camera.PickerHelperTest.Gallery;
import com.brasavia.camera.TakePhotoActivity;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.graffiti2.PageModel;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.compare.CompareActivity;
import com.brasavia.pptAssistant.compare.fragment.CompareListFragment;
import com.brasavia.pptAssistant.connect.NsConnectHelper;
import com.brasavia.pptAssistant.main.haveclass.function.FunctionSelectFragment;
import com.brasavia.rtsp.MediaRecordSession;
import com.brasavia.rtsp.MediaRecorder;
import com.brasavia.rtsp.NativeRtspShadows;
import com.brasavia.rtsp.service.RealCastService;
import com.brasavia.screenrecorder.ScreenCaptureShadows;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ClassroomPc;
import standin.RtspReceiver;

/**
 * The lecture assistant: "镜像同屏" casts the phone's screen to the connected PC (RTSP to port 555
 * of the PC's address, on the stream the PC announced) and, once the PC's RTSP end took it, opens the mirroring
 * screen; its photo and gallery tools show the chosen pictures side by side (CompareActivity) on the phone, which
 * the PC sees through the running cast; disconnecting there ends the cast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ScreenCaptureShadows.Manager.class, ScreenCaptureShadows.Projection.class,
        ScreenCaptureShadows.Screen.class, ScreenCaptureShadows.ReaderImage.class,
        NativeRtspShadows.Recorder.class, NativeRtspShadows.Player.class})
public class SameScreenTest {

    // The class name the PC announces; ourPc finds the PC's list entry by it.
    private static final String ROOM = "Same screen room 104";
    // Also appears in the expected stream URI, as "stream-" + DEVICE + ".sdp".
    private static final String DEVICE = "samescreen-pc-104";
    // One PC for all tests, so its command log grows across them.
    private static ClassroomPc pc;
    // Index of the first command in pc.commands() that awaitCommand has not consumed; static
    // because the command log outlives each test.
    private static int seen;

    // Started only by tests that need an answering RTSP end; stays null in the others.
    private RtspReceiver receiver;
    private ServiceController<RealCastService> cast;
    private ActivityController<?> lecture;
    // Every activity built by open(), so the After method can destroy those a test left alive.
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startThePc() throws Exception {
        pc = ClassroomPc.start(freePort(), freePort());
        pc.classname = ROOM;
        pc.deviceId = DEVICE;
        pc.startAnnouncing();
    }

    @AfterClass
    public static void stopThePc() throws Exception {
        pc.stop();
    }

    @Before
    public void aTeacherWhoAgreedInAnEarlierRun() throws Exception {
        LectureTeacher.startAfterTheAgreement();
        // Zeroing ToolUtils.lastClickTime keeps the last tap of an earlier test from causing the
        // first tap here to be taken as a double tap.
        java.lang.reflect.Field last = ToolUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        Gallery.files.clear();
        // Three fresh pictures at indexes 0 to 2; path(i) and the gallery URIs refer to them by
        // that index.
        for (int i = 0; i < 3; i++) Gallery.files.add(picture(i));
        // Registers the Gallery provider under the authority that pick() builds its content URIs
        // with.
        Robolectric.setupContentProvider(Gallery.class, "samescreen.gallery");
    }

    @After
    public void disconnectAndForget() throws Exception {
        for (ActivityController<?> c : opened) {
            // Only activities not yet destroyed, because tests destroy some of them themselves.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // The service is destroyed only if a test has not already destroyed it.
        if (cast != null && !cast.get().getLifecycle().getCurrentState().equals(
                androidx.lifecycle.Lifecycle.State.DESTROYED)) cast.destroy();
        MediaRecorder.release();
        if (lecture != null && !lecture.get().isDestroyed()) lecture.pause().stop().destroy();
        if (receiver != null) receiver.stop();
        NsConnectHelper.INSTANCE.destroyConnect(false, true);
        // the cast service keeps the encoding of its last session process-wide
        java.lang.reflect.Field recordUse = RealCastService.class.getDeclaredField("recordUse");
        recordUse.setAccessible(true);
        // recordUse is static on RealCastService, so it is reset to 0, and mRecordUse gets a new
        // LiveData, before the next test starts a cast.
        recordUse.setInt(null, 0);
        RealCastService.Companion.setMRecordUse(new MutableLiveData<>());
        LectureTeacher.forget();
    }

    @Test
    public void mirroringCastsToThePcAndThePhotosTakenThereAreShownSideBySideUntilTheTeacherDisconnects()
            throws Exception {
        // The receiver must listen before the cast starts, because the cast goes to port 555 of
        // the PC's address.
        receiver = RtspReceiver.start(555);
        FragmentActivity phone = mirroring();
        SameScreenFragment mirror = shown(phone, SameScreenFragment.class);
        // The CPU label matches the encoding preference that startTheCast stores.
        assertEquals("CPU加速中,点击切换",
                ((TextView) mirror.requireView().findViewById(R.id.stv_link_info)).getText().toString());

        // "拍照": the camera screen, where the teacher adds pictures (Robolectric's CameraX has no camera to
        // shoot with, so they come from its album) and asks to explain them
        try {
            ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig());
        } catch (IllegalStateException configuredByAnEarlierTest) {
            // CameraX takes its config once a process
        }
        // Tool 0 is "拍照", which starts TakePhotoActivity for a result.
        tapTool(mirror, 0);
        ShadowActivity.IntentForResult toCamera = nextForResult(phone, TakePhotoActivity.class.getName());
        TakePhotoActivity camera = open(TakePhotoActivity.class, toCamera.intent);
        camera.findViewById(R.id.iv_album).performClick();
        // Picks pictures 0 and 2, in that order, in the gallery the camera screen opened.
        pick(camera, 0, 2);
        waitFor(() -> ((RecyclerView) camera.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
        camera.findViewById(R.id.tv_explain).performClick();
        waitFor(camera::isFinishing);
        // Hands the camera's result back to the phone, as the system would, so the mirroring
        // screen receives the photos and goes on to CompareActivity.
        shadowOf(phone).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        CompareActivity compare = open(CompareActivity.class, nextStarted(phone, CompareActivity.class));
        // side by side, the last one first
        assertEquals(Arrays.asList(path(2), path(0)), shownPictures(compare));
        // the phone's screen, with the pictures on it, keeps streaming to the PC
        int before = receiver.rtpPackets();
        // At least three more packets must arrive while the pictures are shown, so the stream is
        // still running.
        waitFor(() -> receiver.rtpPackets() > before + 2);
        assertNull(request("TEARDOWN"));

        // leaving the pictures keeps the cast; back on the mirroring screen, the teacher disconnects
        compare.onBackPressed();
        // onBackPressed only finishes the activity; driving its controller, the last one opened,
        // through pause, stop and destroy completes the teardown.
        opened.get(opened.size() - 1).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!shadowOf(cast.get()).isStoppedBySelf());
        phone.onBackPressed();
        // Declining the exit dialog must leave the cast running and the mirroring screen shown.
        confirm("不了，谢谢");
        assertTrue(!shadowOf(cast.get()).isStoppedBySelf());
        assertNotNull(shown(phone, SameScreenFragment.class));
        phone.onBackPressed();
        // Confirming the second exit dialog ends the cast: the service stops itself and is then
        // destroyed, as the system would do.
        confirm("我要断开");
        waitFor(() -> shadowOf(cast.get()).isStoppedBySelf());
        cast.destroy();
        // The PC's RTSP end must get a TEARDOWN and then see its connection closed, each within
        // five seconds.
        assertNotNull(receiver.awaitRequest("TEARDOWN", 5000));
        assertTrue(receiver.awaitClosed(5000));
        assertNull(MediaRecorder.getSession());
        // The app also tells the PC over the command channel that the push ended.
        JsonObject end = JsonParser.parseString(awaitCommand("pushEnd")).getAsJsonObject();
        assertEquals("android", end.get("os").getAsString());
        waitFor(() -> shown(phone, FunctionSelectFragment.class) != null);
    }

    @Test
    public void picturesPickedInTheGalleryAreShownSideBySideAndTheCastGoesOnAtHome() throws Exception {
        receiver = RtspReceiver.start(555);
        FragmentActivity phone = mirroring();

        tapTool(shown(phone, SameScreenFragment.class), 2); // "图库"
        pick(phone, 1, 0, 2);
        CompareActivity compare = open(CompareActivity.class, nextStarted(phone, CompareActivity.class));
        // Picked 1, 0, 2 and shown in reverse order of picking: 2, 0, 1.
        assertEquals(Arrays.asList(path(2), path(0), path(1)), shownPictures(compare));

        compare.onBackPressed();
        opened.get(opened.size() - 1).pause().stop().destroy();
        int before = receiver.rtpPackets();
        // The packet count keeps growing after CompareActivity is gone, so the cast continued.
        waitFor(() -> receiver.rtpPackets() > before + 2);
        assertTrue(!shadowOf(cast.get()).isStoppedBySelf());

        // "回到桌面": the home screen, with the cast still on
        tapTool(shown(phone, SameScreenFragment.class), 3);
        // The home intent is taken from the application's queue, not from the phone activity's.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!shadowOf(cast.get()).isStoppedBySelf());
        assertNull(request("TEARDOWN"));
    }

    @Test
    public void aPcWhoseRtspEndDoesNotAnswerLeavesTheTeacherOnTheFunctionList() throws Exception {
        // nothing listens on the PC's RTSP port
        FragmentActivity phone = startTheCast(Activity.RESULT_OK);
        // Waits until the recorder has a session, before the clock is moved forward.
        waitFor(() -> MediaRecorder.getSession() != null);
        // the session gives the PC five seconds to answer
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));

        // With no answer from port 555, the service stops itself and the toast below is shown.
        waitFor(() -> shadowOf(cast.get()).isStoppedBySelf());
        assertEquals("连接服务器失败，请重启大屏后重试", ShadowToast.getTextOfLatestToast());
        cast.destroy();
        assertNull(MediaRecorder.getSession());
        // Even a failed cast sends pushEnd to the PC.
        assertEquals("android", JsonParser.parseString(awaitCommand("pushEnd")).getAsJsonObject().get("os").getAsString());
        assertNull(shown(phone, SameScreenFragment.class));
        assertNotNull(shown(phone, FunctionSelectFragment.class));
    }

    @Test
    public void aRefusedScreenCaptureEndsThePushTowardsThePc() throws Exception {
        // Refusing the capture prompt must stop the service before any recorder session starts.
        FragmentActivity phone = startTheCast(Activity.RESULT_CANCELED);

        waitFor(() -> shadowOf(cast.get()).isStoppedBySelf());
        cast.destroy(); // what the system does after stopSelf
        assertNull(MediaRecorder.getSession());
        assertEquals("android", JsonParser.parseString(awaitCommand("pushEnd")).getAsJsonObject().get("os").getAsString());
        assertNull(shown(phone, SameScreenFragment.class));
        assertNotNull(shown(phone, FunctionSelectFragment.class));
    }

    /** Starts the cast and waits until the PC's RTSP end has it and the mirroring screen is shown. */
    private FragmentActivity mirroring() throws Exception {
        FragmentActivity phone = startTheCast(Activity.RESULT_OK);

        // SET_PARAMETER together with at least one RTP packet means the PC's end accepted the
        // stream.
        waitFor(() -> request("SET_PARAMETER") != null && receiver.rtpPackets() > 0);
        // the PC's address and RTSP port, on the stream the PC announced
        assertEquals("rtsp://" + NsConnectHelper.INSTANCE.getDeviceModel().ip + ":555/stream-" + DEVICE + ".sdp",
                request("ANNOUNCE").uri);
        // The first SET_PARAMETER tells the PC that casting started.
        assertTrue(request("SET_PARAMETER").body.contains("\"sort\": \"start_cast\""));
        // once connected, the phone tells the PC how its screen is turned
        waitFor(() -> receiver.requests().stream().anyMatch(r -> r.body.contains("\"sort\": \"orientation\"")));
        waitFor(() -> shown(phone, SameScreenFragment.class) != null);
        return phone;
    }

    /** Connects to the PC, taps "镜像同屏" and answers the screen-capture prompt so. */
    private FragmentActivity startTheCast(int captureAnswer) throws Exception {
        FragmentActivity phone = connected();
        // encode on the CPU (Robolectric's MediaCodec has no input surface for the GPU way)
        SPUtils.getInstance().put(MediaRecordSession.ENCODING, true);
        // Makes Robolectric report the overlay permission as granted.
        ShadowSettings.setCanDrawOverlays(true);
        tapFunction(phone, 2); // "镜像同屏"
        Intent started;
        // Drains the started-service queue until RealCastService or the end; started is null only
        // if the cast service was never started.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !RealCastService.class.getName().equals(started.getComponent().getClassName())) {
            // the other services the lecture assistant starts
        }
        assertNotNull("the cast service was not started", started);
        // Builds the service from the intent the app sent, then runs onCreate and onStartCommand
        // with flags 0 and start id 1.
        cast = Robolectric.buildService(RealCastService.class, started).create().startCommand(0, 1);

        // The component of the system screen-capture prompt, used to pick the app's request for it
        // out of the started activities.
        String prompt = ((MediaProjectionManager) phone.getSystemService(Context.MEDIA_PROJECTION_SERVICE))
                .createScreenCaptureIntent().getComponent().getClassName();
        ShadowActivity.IntentForResult capture = nextForResult(phone, prompt);
        // An accepted prompt returns an empty Intent as data, a refused one returns null.
        shadowOf(phone).receiveResult(capture.intent, captureAnswer, captureAnswer == Activity.RESULT_OK ? new Intent() : null);
        return phone;
    }

    // Returns the first recorded request with that RTSP method, or null if none has arrived yet.
    private RtspReceiver.Request request(String method) {
        for (RtspReceiver.Request r : receiver.requests()) {
            if (r.method.equals(method)) return r;
        }
        return null;
    }

    private FragmentActivity connected() throws Exception {
        lecture = openLecture();
        FragmentActivity phone = (FragmentActivity) lecture.get();
        ourPc(phone, ROOM).performClick();
        // The app asks to enter with its deviceId; the PC's answer must carry that id as uid, with
        // benter set to 1.
        String deviceId = JsonParser.parseString(awaitCommand("reqenter")).getAsJsonObject().get("deviceId").getAsString();
        pc.sendCommand("m_tea", "{\"sortid\":\"pleaseenter\",\"uid\":\"" + deviceId + "\",\"benter\":1}", "all", false);
        awaitCommand("start");
        // After the app's start command, the PC replies with its own start and a 1920×1080 screen,
        // and the function list appears.
        pc.sendCommand("m_tea", "{\"sortid\":\"start\",\"os\":\"pc\",\"width\":1920,\"height\":1080}", "all", false);
        waitFor(() -> shown(phone, FunctionSelectFragment.class) != null);
        return phone;
    }

    private static void tapFunction(FragmentActivity phone, int position) {
        RecyclerView list = shown(phone, FunctionSelectFragment.class).requireView().findViewById(R.id.rv_connect_function);
        // Lays the list out so it has child views to click.
        layout(list);
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapTool(SameScreenFragment mirror, int position) {
        // a tap within a second of the last one is taken as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
        RecyclerView grid = mirror.requireView().findViewById(R.id.rl_mirror_function);
        layout(grid);
        grid.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that {@code from} started for its result with that class name. */
    private static ShadowActivity.IntentForResult nextForResult(Activity from, String className) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Drains the queue of activities started for a result, dropping the ones that do not
            // match, until the class is found; waitFor repeats this until a match arrives.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null
                        && className.equals(next.intent.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Intent nextStarted(Activity from, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // The application's queue is searched first, then the activity's, because the activity
            // may be started from either context.
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume; the controller is kept in opened for teardown.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** The teacher picks the given pictures, in that order, in the gallery that {@code from} opened. */
    private static void pick(Activity from, int... pictures) throws Exception {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                String action = next.intent.getAction();
                // The gallery request may come directly as GET_CONTENT or wrapped in a chooser, so
                // both actions are accepted.
                if (Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_CHOOSER.equals(action)) found[0] = next;
            }
            return found[0] != null;
        });
        ShadowActivity.IntentForResult gallery = found[0];
        ClipData picked = null;
        for (int i : pictures) {
            Uri uri = Uri.parse("content://samescreen.gallery/images/" + i);
            // The first URI creates the ClipData with an empty label, and the rest are added in
            // order, so pick order is kept; with no pictures, no ClipData is set.
            if (picked == null) picked = ClipData.newRawUri("", uri); else picked.addItem(new ClipData.Item(uri));
        }
        Intent data = new Intent();
        data.setClipData(picked);
        // Delivers the picks as an OK result to the activity that asked, then idles so the
        // activity handles them.
        shadowOf(from).receiveResult(gallery.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> shownPictures(CompareActivity compare) throws Exception {
        CompareListFragment list = compare.findFragment(CompareListFragment.class);
        RecyclerView grid = list.requireView().findViewById(R.id.gv_compare);
        List<String> paths = new ArrayList<>();
        for (Object page : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) paths.add(((PageModel) page).getPagePicPath());
        return paths;
    }

    private static void confirm(String button) throws Exception {
        TextView[] ok = new TextView[1];
        // Polls until the latest dialog holds a TextView with exactly that text, then clicks it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && (ok[0] = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button)) != null);
        ok[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Depth-first search in child order that returns the first TextView whose whole text equals
    // the given text, or null.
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

    private static String awaitCommand(String sortid) throws Exception {
        // Polls for up to 20 seconds, idling the main looper between polls so the app's
        // main-thread work can produce the command.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            List<String> commands = pc.commands();
            // Scans only commands not yet consumed. On a match, seen moves past it, which also
            // drops the unmatched commands before it: with seen 1 and commands [reqenter, x,
            // start], awaiting start leaves seen at 3.
            for (int i = seen; i < commands.size(); i++) {
                JsonObject o = JsonParser.parseString(commands.get(i)).getAsJsonObject();
                if (o.has("sortid") && sortid.equals(o.get("sortid").getAsString())) {
                    seen = i + 1;
                    return commands.get(i);
                }
            }
            // On timeout the failure message includes the latest toast text.
            assertTrue("no " + sortid + " from the app; toast: " + ShadowToast.getTextOfLatestToast(),
                    System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String path(int picture) {
        return Gallery.files.get(picture).getAbsolutePath();
    }

    private static File picture(int i) throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // Each picture is filled with a different solid colour, with a red channel of 40 * i.
        b.eraseColor(0xff000000 | (40 * i) << 16);
        // Saved as a PNG in a temporary file, whose path the gallery provider and path() use.
        File f = File.createTempFile("samescreen" + i, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

}
