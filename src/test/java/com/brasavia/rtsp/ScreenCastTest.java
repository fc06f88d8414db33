/*
 * Runs the student app end to end under Robolectric. A scripted classroom PC sends teacher
 * commands, and the app's player activity and recorder service are built from the intents the app
 * itself starts. An RTSP receiver on loopback records the requests and RTP packets that
 * NativeRtspShadows sends. Connecting happens on background threads, so checks poll with waitFor
 * rather than asserting at once. One backend serves the whole class; each test joins a fresh room,
 * and leave() resets the UI, the singletons' state, the receiver and the PC so the next test
 * starts clean.
 */
package com.brasavia.rtsp;

import static com.brasavia.classroom.ClassroomStart.joinGivenRoom;
import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import com.brasavia.classroom.ClassroomStart;
import com.brasavia.classroom.common.clsconnect.helper.BackStateManger;
import com.brasavia.classroom.interaction.AnswerActivity;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.brasavia.rtsp.utils.RtspModelManager;
import com.brasavia.screenrecorder.ScreenCaptureShadows;
import com.drabelia.mkbase.utils.SPUtils;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendServer;
import standin.ClassroomPc;
import standin.RtspReceiver;

/**
 * The teacher's broadcast screen is played from the address and port of its "screenbroad" command, and the
 * student's own screen is pushed to the big screen when the teacher's "stuonscreen" command names the student; the
 * RTSP traffic reaches the stand-in's receiver on loopback, and the teacher's stop ends each session.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ScreenCaptureShadows.Manager.class, ScreenCaptureShadows.Projection.class,
        ScreenCaptureShadows.Screen.class, ScreenCaptureShadows.ReaderImage.class,
        NativeRtspShadows.Recorder.class, NativeRtspShadows.Player.class})
public class ScreenCastTest {

    // Static because one backend is started before all tests and stopped after them.
    private static BackendServer server;
    private ClassroomPc pc;
    private AnswerActivity answer;
    // Stays null in the test where nothing listens on the board's port.
    private RtspReceiver receiver;
    // Null unless a test builds the player activity.
    private ActivityController<PlayerActivity> player;
    private ServiceController<RecorderService> recorder;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Before
    public void joinTheClass() throws Exception {
        ClassroomStart.startAsStudent();
        pc = ClassroomStart.pcOfTheClass();
        // The activity that starts the capture prompt, which grant() and the refusal test answer.
        answer = joinGivenRoom(pc);
    }

    @After
    public void leave() throws Exception {
        // Skipped when the test already destroyed the activity itself.
        if (player != null && !player.get().isDestroyed()) player.pause().stop().destroy();
        // Skipped when the test already destroyed the service itself.
        if (recorder != null && !recorder.get().getLifecycle().getCurrentState().equals(
                androidx.lifecycle.Lifecycle.State.DESTROYED)) recorder.destroy();
        // Clears the static recording and screen state that would otherwise leak into the next
        // test.
        MediaRecorder.release();
        RtspModelManager.INSTANCE.clearRtspStatus();
        BackStateManger.getInstance().setScreen(false);
        BackStateManger.getInstance().setBroad(false);
        if (receiver != null) receiver.stop();
        ClsConnectManger.getInstance().destroy();
        pc.stop();
        ClassroomStart.forgetTheSavedState();
    }

    @Test
    public void theTeachersBroadcastPlaysFromTheAddressOfTheCommandUntilItIsClosed() throws Exception {
        // The same port the screenbroad command names below.
        receiver = RtspReceiver.start(45554);
        // Gives the receiver a 1280 by 720 screen and three frames to answer a player with.
        receiver.teacherScreen(1280, 720, new byte[]{0, 0, 0, 1, 0x67, 0x42}, new byte[]{0, 0, 0, 1, 0x65, 0x11},
                new byte[]{0, 0, 0, 1, 0x41, 0x22});
        pc.sendCommand("m_c1", "{\"sortid\":\"control\",\"questype\":\"screenbroad\",\"data\":{\"open\":\"1\","
                + "\"type\":\"tcp\",\"ip\":\"127.0.0.1\",\"port\":\"45554\",\"streamid\":\"tea1\"}}", "all", false);
        // Built from the intent the app started in answer to the command, not from a hand-made
        // one.
        player = Robolectric.buildActivity(PlayerActivity.class, startedActivity(PlayerActivity.class)).setup();
        // Hands the texture view its surface by hand, so the player's surface listener runs.
        surfaceReady((TextureView) player.get().findViewById(com.brasavia.classroom.lib.R.id.rfb_surface));

        waitFor(() -> find("PLAY") != null);
        // The URL is built from the command's ip, port and streamid.
        assertEquals("rtsp://127.0.0.1:45554/tea1.sdp", find("OPTIONS").uri);
        // The shadow sends the uid the app set as User-Agent, so this checks the student's id
        // reached the native layer.
        assertEquals("u1001", find("PLAY").headers.get("User-Agent"));
        // the teacher's frames reach the decoder, whose first shown frame hides the loading view
        View loading = ReflectionHelpers.getField(player.get(), "mLoadView");
        waitFor(() -> loading.getVisibility() == View.GONE);

        // open "0" ends the broadcast.
        pc.sendCommand("m_c1", "{\"sortid\":\"control\",\"questype\":\"screenbroad\",\"data\":{\"open\":\"0\"}}", "all", false);
        waitFor(player.get()::isFinishing);
        assertNull(RtspModelManager.INSTANCE.getPlayerModel());
        // The TEARDOWN is awaited only after the activity has been destroyed.
        player.pause().stop().destroy();
        waitFor(() -> find("TEARDOWN") != null);
        assertTrue(receiver.awaitClosed(5000));
    }

    @Test
    public void theStudentsScreenIsPushedToTheBoardWhenTheTeacherAsksUntilTheTeacherEndsIt() throws Exception {
        // The port the stuonscreen command names in teacherAsksForThePush.
        receiver = RtspReceiver.start(555);
        teacherAsksForThePush();
        ScreenCaptureShadows.grant(answer);

        // RTP packets mean frames of the virtual display went through the recorder to the
        // receiver.
        waitFor(() -> find("RECORD") != null && receiver.rtpPackets() > 0);
        assertEquals("rtsp://127.0.0.1:555/stu1.sdp", find("ANNOUNCE").uri);
        assertTrue(find("SET_PARAMETER").body, find("SET_PARAMETER").body.contains("\"sort\": \"start_cast\""));
        // the teacher hears of the push and, once the board took it, of the confirmation
        JSONObject push = new JSONObject(pc.awaitCommand("stuonscreen", 10_000));
        assertEquals("rtsp://127.0.0.1:555/stu1.sdp", push.getString("url"));
        waitFor(() -> pc.commands().stream().anyMatch(c -> c.contains("confirmOnScreen")));

        // isstart "0" ends the push.
        pc.sendCommand("m_c1", "{\"sortid\":\"stuonscreen\",\"userid\":\"u1001\",\"isstart\":\"0\",\"streamid\":\"stu1\"}",
                "all", false);
        // The service stops itself; the test then destroys it, so leave() skips it.
        waitFor(() -> shadowOf(recorder.get()).isStoppedBySelf());
        recorder.destroy();
        waitFor(() -> find("TEARDOWN") != null);
        assertTrue(receiver.awaitClosed(5000));
        // No recording session remains once the push has ended.
        assertNull(MediaRecorder.getSession());
    }

    @Test
    public void aRefusedCapturePromptIsReportedToTheTeacherAndEndsThePush() throws Exception {
        receiver = RtspReceiver.start(555);
        teacherAsksForThePush();
        ShadowActivity.IntentForResult prompt = shadowOf(answer).getNextStartedActivityForResult();
        // The user refuses the prompt.
        shadowOf(answer).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);

        waitFor(() -> pc.commands().stream().anyMatch(c -> c.contains("refuseOnScreen")));
        waitFor(() -> shadowOf(recorder.get()).isStoppedBySelf());
        // Capture never started, so no RTSP request was ever sent.
        assertTrue(receiver.requests().isEmpty());
    }

    @Test
    public void aBoardThatDoesNotAnswerEndsThePushWithoutConfirming() throws Exception {
        // nothing listens on the board's RTSP port
        teacherAsksForThePush();
        ScreenCaptureShadows.grant(answer);

        waitFor(() -> shadowOf(recorder.get()).isStoppedBySelf());
        // The exact text of the connection-failure toast.
        assertEquals("连接服务器失败，请重启大屏后重试", ShadowToast.getTextOfLatestToast());
        assertNull(MediaRecorder.getSession());
        assertTrue(pc.commands().stream().noneMatch(c -> c.contains("confirmOnScreen")));
    }

    @Test
    public void whenTheTeacherEndsThePushDuringABroadcastTheBroadcastComesBack() throws Exception {
        // Opens a broadcast whose port has no receiver; only the started intent matters here.
        pc.sendCommand("m_c1", "{\"sortid\":\"control\",\"questype\":\"screenbroad\",\"data\":{\"open\":\"1\","
                + "\"type\":\"tcp\",\"ip\":\"127.0.0.1\",\"port\":\"45554\",\"streamid\":\"tea1\"}}", "all", false);
        // Drains the PlayerActivity intent, so the loop below sees only activities started later.
        startedActivity(PlayerActivity.class);
        receiver = RtspReceiver.start(555);
        teacherAsksForThePush();
        ScreenCaptureShadows.grant(answer);
        waitFor(() -> receiver.rtpPackets() > 0);
        Application app = RuntimeEnvironment.getApplication();
        // No player may be reopened while the push runs.
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            assertTrue(i.toString(), !PlayerActivity.class.getName().equals(i.getComponent().getClassName()));
        }

        pc.sendCommand("m_c1", "{\"sortid\":\"stuonscreen\",\"userid\":\"u1001\",\"isstart\":\"0\",\"streamid\":\"stu1\"}",
                "all", false);
        // Ending the push starts the player again.
        Intent reopened = startedActivity(PlayerActivity.class);
        assertTrue(shadowOf(recorder.get()).isStoppedBySelf());
        // The broadcast's model, with its port, outlived the push.
        assertEquals("45554", RtspModelManager.INSTANCE.getPlayerModel().port);
        assertTrue((reopened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The teacher invites this student to the big screen; the push service starts and shows the capture prompt. */
    private void teacherAsksForThePush() throws Exception {
        // the student's setting: encode on the CPU (the GPU way needs a hardware codec's input surface)
        SPUtils.getInstance().put(MediaRecordSession.ENCODING, true);
        // Grants the overlay permission the push flow reads.
        ShadowSettings.setCanDrawOverlays(true);
        pc.sendCommand("m_c1", "{\"sortid\":\"stuonscreen\",\"userid\":\"u1001\",\"isstart\":\"1\",\"streamid\":\"stu1\","
                + "\"port\":\"555\",\"imgurl\":\"\",\"group\":\"\"}", "all", false);
        // startCommand(0, 1) delivers the app's own intent with flags 0 and start id 1.
        recorder = Robolectric.buildService(RecorderService.class, startedService(RecorderService.class)).create()
                .startCommand(0, 1);
        // The push has begun once the capture prompt is waiting for a result.
        waitFor(() -> shadowOf(answer).peekNextStartedActivityForResult() != null);
    }

    // Returns the first request of that method in the order the receiver recorded them, or null if
    // there is none.
    private RtspReceiver.Request find(String method) {
        for (RtspReceiver.Request r : receiver.requests()) {
            if (r.method.equals(method)) return r;
        }
        return null;
    }

    /** The display gives the texture view its surface, as a drawn TextureView gets it from the system. */
    private static void surfaceReady(TextureView view) {
        SurfaceTexture surface = new SurfaceTexture(false);
        // Stored in the view's own field, as a drawn view holds its surface, before the listener
        // is told of it.
        ReflectionHelpers.setField(view, "mSurface", surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
    }

    // Drains every started intent and keeps the last one of the type. Drained intents are
    // consumed, so later calls don't see them. The one-slot array lets the lambda store its
    // result.
    private static Intent startedActivity(Class<?> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    // Works like startedActivity, but for started services.
    private static Intent startedService(Class<?> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
                if (type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
