/*
 * Runs the network check screen under Robolectric. A BackendServer is started once for the class,
 * and a student login through ClassroomStart runs before each test. checkAddress opens the screen
 * from the intent its caller sends, types an address, presses the probe button and waits for the
 * verdict. The tests then read the label for each probe. With a ClassroomPc listening, all four
 * probes are expected to read 成功; without one, only the homework probe is.
 */
package com.brasavia.lib_connect.test;

import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.classroom.ClassroomStart;
import com.brasavia.lib_connect.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.BackendServer;
import standin.ClassroomPc;

/** The connection check probes the homework service and the class PC, and shows each as reached or not. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTestActivityTest {

    /**
     * Shared by every test in the class: startBackEnd starts it before the first test and
     * stopBackEnd stops it after the last.
     */
    private static BackendServer server;
    /**
     * The controller of the screen the current test opened, kept so that forget can take it
     * through pause, stop and destroy; it stays null when a test never opened the screen.
     */
    private ActivityController<ConnectTestActivity> opened;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Before
    public void start() throws Exception {
        ClassroomStart.startAsStudent();
    }

    @After
    public void forget() {
        // its discovery thread ends with the screen
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
        // Drops the saved state, so the next test begins only from the login done in start.
        ClassroomStart.forgetTheSavedState();
    }

    /** MainActivity's "test the network" opens the check; the address typed in is probed. */
    private ConnectTestActivity checkAddress(String ip) throws Exception {
        // the caller's screen (connroom.MainActivity) sends the intent
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // openTest only sends an intent, so the intent is taken from the caller's next started
        // activity and the screen is built from it with its extras.
        ConnectTestActivity.Companion.openTest(caller);
        Intent sent = shadowOf(caller).getNextStartedActivity();
        // setup runs create, start and resume, so the edit field and button exist before the
        // address is typed.
        opened = Robolectric.buildActivity(ConnectTestActivity.class, sent).setup();
        ConnectTestActivity activity = opened.get();
        ((EditText) activity.findViewById(R.id.edt_ping)).setText(ip);
        activity.findViewById(R.id.btn_ping).performClick();
        TextView verdict = activity.findViewById(R.id.tv_test_result);
        // Polls until the verdict contains 网络, a word both verdicts checked below share; the probe
        // labels are read only after this wait.
        waitFor(() -> verdict.getText().toString().contains("网络"));
        return activity;
    }

    private static String text(ConnectTestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void everyProbeOfARunningPcIsReached() throws Exception {
        // Listens on the two given local ports. It is stopped in finally, so a failed assertion
        // does not leave the ports bound for the next test.
        ClassroomPc pc = ClassroomPc.start(19560, 9022);
        try {
            ConnectTestActivity activity = checkAddress("127.0.0.1");
            // the devices found are rows of a list that lays them out
            assertNotNull(((RecyclerView) activity.findViewById(R.id.rv_device_list)).getLayoutManager());
            assertEquals("成功", text(activity, R.id.tv_test_homework_result));
            assertEquals("成功", text(activity, R.id.tv_test_nginx_result));
            assertEquals("成功", text(activity, R.id.tv_test_ns_result));
            assertEquals("成功", text(activity, R.id.tv_test_socket_result));
            assertEquals("太棒了，网络畅通，赶快加入班级和老师探索新知识吧", text(activity, R.id.tv_test_result));
        } finally {
            pc.stop();
        }
    }

    @Test
    public void anAddressWithoutAPcFailsItsProbesButTheHomeworkService() throws Exception {
        // No ClassroomPc runs here, so only the homework probe, answered by the class-wide
        // BackendServer, is expected to succeed.
        ConnectTestActivity activity = checkAddress("127.0.0.1");
        assertEquals("成功", text(activity, R.id.tv_test_homework_result));
        assertEquals("失败", text(activity, R.id.tv_test_nginx_result));
        assertEquals("失败", text(activity, R.id.tv_test_ns_result));
        assertEquals("失败", text(activity, R.id.tv_test_socket_result));
        assertEquals("有点遗憾，网络异常，请联系老师或者学校技术人员解决", text(activity, R.id.tv_test_result));
    }
}
