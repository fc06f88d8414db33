package com.brasavia.pptAssistant.main.lecture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.media.projection.MediaProjectionManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.utils.ToolUtils;
import com.brasavia.pptAssistant.LectureTeacher;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.connect.NsConnectHelper;
import com.brasavia.pptAssistant.main.haveclass.function.FunctionSelectFragment;
import com.brasavia.pptAssistant.main.haveclass.samescreen.SameScreenFragment;
import com.brasavia.rtsp.service.RealCastService;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

import standin.ClassroomPc;

/**
 * Mirroring towards the classroom PC ("镜像同屏", the way into SameScreenFragment's photo and gallery tools):
 * the cast service asks for the screen capture before it streams. The stream itself (RTSP through the native
 * x264encoder library) can't run on the JVM, so SameScreenFragment, which opens only on its success, isn't
 * reached here; what is checked is the service's side towards the PC when the capture is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MirrorCastTest {

    private static final String ROOM = "Mirror room 205";
    private static ClassroomPc pc;
    private ServiceController<RealCastService> cast;
    private static org.robolectric.android.controller.ActivityController<LectureActivity> opened;

    @BeforeClass
    public static void startThePc() throws Exception {
        pc = ClassroomPc.start(freePort(), freePort());
        pc.classname = ROOM;
        pc.deviceId = "mirror-pc-205";
        pc.startAnnouncing();
    }

    @AfterClass
    public static void stopThePc() throws Exception {
        pc.stop();
    }

    @Before
    public void aTeacherWhoAgreedInAnEarlierRun() throws Exception {
        LectureTeacher.startAfterTheAgreement();
        java.lang.reflect.Field last = ToolUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void disconnectAndForget() {
        if (cast != null) cast.destroy();
        // its fragments leave the process-wide EventBus only when their views go
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
        NsConnectHelper.INSTANCE.destroyConnect(false, true);
        LectureTeacher.forget();
    }

    @Test
    public void aRefusedScreenCaptureEndsThePushTowardsThePc() throws Exception {
        FragmentActivity lecture = connected();
        ShadowSettings.setCanDrawOverlays(true);
        clickFunction(lecture, 2); // "镜像同屏"
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !RealCastService.class.getName().equals(started.getComponent().getClassName())) {
            // the other services the lecture assistant starts
        }
        assertNotNull("the cast service was not started", started);
        cast = Robolectric.buildService(RealCastService.class, started).create().startCommand(0, 1);

        // the service asks the system for the screen capture, from the screen on top
        android.content.ComponentName prompt = ((MediaProjectionManager) lecture.getSystemService(
                Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent().getComponent();
        Intent[] capture = new Intent[1];
        LectureJobsTest.waitFor(() -> {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(lecture).getNextStartedActivityForResult()) != null) {
                if (prompt.equals(next.intent.getComponent())) capture[0] = next.intent;
            }
            return capture[0] != null;
        });
        // the teacher refuses it
        shadowOf(lecture).receiveResult(capture[0], Activity.RESULT_CANCELED, null);

        LectureJobsTest.waitFor(() -> shadowOf(cast.get()).isStoppedBySelf());
        cast.destroy(); // what the system does after stopSelf
        cast = null;
        // the phone tells the PC that its push has ended
        JsonObject end = JsonParser.parseString(awaitCommand("pushEnd")).getAsJsonObject();
        assertEquals("ps", end.get("type").getAsString());
        assertEquals("android", end.get("os").getAsString());
        assertNull(LectureJobsTest.shown(lecture, SameScreenFragment.class));
        assertNotNull(LectureJobsTest.shown(lecture, FunctionSelectFragment.class));
    }

    private static FragmentActivity connected() throws Exception {
        FragmentActivity lecture = openLecture();
        ourPc(lecture).performClick();
        String deviceId = JsonParser.parseString(awaitCommand("reqenter")).getAsJsonObject().get("deviceId").getAsString();
        pc.sendCommand("m_tea", "{\"sortid\":\"pleaseenter\",\"uid\":\"" + deviceId + "\",\"benter\":1}", "all", false);
        awaitCommand("start");
        pc.sendCommand("m_tea", "{\"sortid\":\"start\",\"os\":\"pc\",\"width\":1920,\"height\":1080}", "all", false);
        LectureJobsTest.waitFor(() -> LectureJobsTest.shown(lecture, FunctionSelectFragment.class) != null);
        return lecture;
    }

    private static FragmentActivity openLecture() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        Activity shell = Robolectric.buildActivity(Activity.class).setup().get();
        LectureActivity.Companion.start(shell);
        opened = Robolectric.buildActivity(LectureActivity.class, shadowOf(shell).getNextStartedActivity()).setup();
        return opened.get();
    }

    private static View ourPc(FragmentActivity lecture) throws Exception {
        RecyclerView list = lecture.findViewById(R.id.rv_device_list);
        View[] row = new View[1];
        LectureJobsTest.waitFor(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_ResourceName);
                if (ROOM.equals(name.getText().toString())) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static void clickFunction(FragmentActivity lecture, int position) {
        RecyclerView list = LectureJobsTest.shown(lecture, FunctionSelectFragment.class).requireView()
                .findViewById(R.id.rv_connect_function);
        layout(list);
        list.getChildAt(position).performClick();
    }

    private static int seen;

    private static String awaitCommand(String sortid) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            List<String> commands = pc.commands();
            for (int i = seen; i < commands.size(); i++) {
                JsonObject o = JsonParser.parseString(commands.get(i)).getAsJsonObject();
                if (o.has("sortid") && sortid.equals(o.get("sortid").getAsString())) {
                    seen = i + 1;
                    return commands.get(i);
                }
            }
            assertTrue("no " + sortid + " from the app; toast: " + ShadowToast.getTextOfLatestToast(),
                    System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
