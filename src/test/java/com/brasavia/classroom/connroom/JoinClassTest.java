/*
 * Drives the student side of joining a class under Robolectric. A BackendServer is shared by the
 * whole class, and each test gets a fresh ClassroomPc. Each test reaches the class in a different
 * way: multicast discovery, a typed class code, or a room handed straight to the service. It then
 * waits for the PC to see the join and checks the answer screen's state icon or the class name
 * held by ClsConnectManger. Teardown destroys the connection manager before stopping the PC and
 * only then forgets the saved state. The last test exercises the WebSocket client alone against a
 * raw ServerSocket.
 */
package com.brasavia.classroom.connroom;

import static com.brasavia.classroom.ClassroomStart.openStartedByApp;
import static com.brasavia.classroom.ClassroomStart.runStartedClassRoomService;
import static com.brasavia.classroom.ClassroomStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;


import com.brasavia.classroom.ClassroomStart;
import com.brasavia.classroom.connroom.dialog.ClassCodeDialog;
import com.brasavia.classroom.interaction.AnswerActivity;
import com.brasavia.classroom.lib.R;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.brasavia.lib_websocket.WebSocketConnection;
import com.brasavia.lib_websocket.WebSocketOptions;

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

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;


import com.brasavia.lib_connect.multicast.ClassRoomModel;
import com.brasavia.lib_connect.multicast.MultiCastHelper;

import standin.BackendServer;
import standin.ClassroomPc;

/** The student finds the teacher's PC and joins its class; a dropped connection shows and reconnects. */
@RunWith(RobolectricTestRunner.class)
public class JoinClassTest {

    private static BackendServer server;
    private ClassroomPc pc;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    @Before
    public void startThePc() throws Exception {
        ClassroomStart.startAsStudent();
        pc = ClassroomStart.pcOfTheClass();
    }

    @After
    public void stopThePc() throws Exception {
        ClsConnectManger.getInstance().destroy();
        pc.stop();
        ClassroomStart.forgetTheSavedState();
    }

    @Test
    public void theAnnouncedClassIsFoundAndJoined() throws Exception {
        // MainActivity.onResume listens for the PC's announcements; its row click calls connectLightClass
        pc.startAnnouncing();
        // The listener is stopped in the finally block, so a failed wait does not leave multicast
        // running into the next test.
        MultiCastHelper.INSTANCE.startMultiCast();
        try {
            waitFor(() -> MultiCastHelper.INSTANCE.getModelFow().getValue().stream()
                    .anyMatch(m -> m.getClsname().equals("三年级二班")));
        } finally {
            MultiCastHelper.INSTANCE.stopMultiCast();
        }
        // Takes the first model with the class name from the discovered list; the wait above has
        // already seen one there.
        ClassRoomModel found = MultiCastHelper.INSTANCE.getModelFow().getValue().stream()
                .filter(m -> m.getClsname().equals("三年级二班")).findFirst().get();
        ClsConnectManger.getInstance().connectLightClass(RuntimeEnvironment.getApplication(), found);

        // Robolectric only records a started service, so this runs the ClassRoomService that
        // connecting asked for.
        runStartedClassRoomService();
        ClassroomStart.awaitJoin(pc);
        AnswerActivity answer = openStartedByApp(AnswerActivity.class);
        ImageView state = answer.findViewById(R.id.iv_StateImg);
        // getCreatedFromResId gives the resource the drawable came from; home_wifi_blue is the
        // connected icon, and title_disconnect_wifi is the dropped one checked further down.
        assertEquals(R.mipmap.home_wifi_blue, shadowOf(state.getDrawable()).getCreatedFromResId());
        assertEquals("三年级二班", ClsConnectManger.getInstance().getClassName());
    }

    @Test
    public void aStartRightAfterAStopKeepsFindingTheClass() throws Exception {
        // the stopped thread still waits in its receive when the next one starts; it ends at the PC's next
        // announcement and must leave the new listening running
        pc.startAnnouncing();
        // Taken before listening starts; heardSince counts only announcements found after it, so
        // models left from earlier tests cannot pass the wait.
        long started = System.currentTimeMillis();
        MultiCastHelper.INSTANCE.startMultiCast();
        try {
            waitFor(() -> heardSince(started));
            MultiCastHelper.INSTANCE.stopMultiCast();
            MultiCastHelper.INSTANCE.startMultiCast();
            // The pause gives the old thread time to receive the PC's next announcement and end;
            // isQuit must still be false afterwards, so its ending did not stop the new listening.
            Thread.sleep(3000);
            assertFalse(MultiCastHelper.INSTANCE.isQuit());
            // A fresh baseline, so the wait below needs an announcement heard by the restarted
            // listening, not one from before the stop.
            long restarted = System.currentTimeMillis();
            waitFor(() -> heardSince(restarted));
        } finally {
            MultiCastHelper.INSTANCE.stopMultiCast();
        }
    }

    /**
     * The comparison is strict: with time 1000, a model found at 1200 passes, but one found at
     * 1000 does not.
     */
    private static boolean heardSince(long time) {
        return MultiCastHelper.INSTANCE.getModelFow().getValue().stream()
                .anyMatch(m -> m.getClsname().equals("三年级二班") && m.getTimeFind() > time);
    }

    @Test
    public void theClassOfACodeIsFoundAndJoined() throws Exception {
        // MainActivity's class-code item shows the dialog; an unknown code is refused
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The dialog is hosted by a plain Activity; only the dialog's own views are exercised.
        ClassCodeDialog dialog = new ClassCodeDialog(home);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("100000");
        dialog.findViewById(R.id.stv_start_connect).performClick();
        // The refusal arrives asynchronously after the code is looked up, so the toast is waited
        // for rather than read at once.
        waitFor(() -> "班级码错误或未连接到同一网络".equals(ShadowToast.getTextOfLatestToast()));

        // The same dialog is shown again for a second code; this one is expected to lead to a
        // join.
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("472913");
        dialog.findViewById(R.id.stv_start_connect).performClick();
        runStartedClassRoomService();
        ClassroomStart.awaitJoin(pc);
        openStartedByApp(AnswerActivity.class);
        assertEquals("三年级二班", ClsConnectManger.getInstance().getClassName());
    }

    @Test
    public void theGivenRoomIsJoinedAndADroppedConnectionShowsAndReconnects() throws Exception {
        // the launcher hands the room to the bound ClassRoomService
        AnswerActivity answer = ClassroomStart.joinGivenRoom(pc);
        ImageView state = answer.findViewById(R.id.iv_StateImg);
        assertEquals(R.mipmap.home_wifi_blue, shadowOf(state.getDrawable()).getCreatedFromResId());

        // Stopping the PC drops the connection, and the state icon must switch to the disconnected
        // one.
        pc.stop();
        waitFor(() -> shadowOf(state.getDrawable()).getCreatedFromResId() == R.mipmap.title_disconnect_wifi);
        // No connect call follows; the client reconnects on its own, and the test only waits for
        // the join and for the icon to return.
        pc = ClassroomPc.start(45165, 9022);
        pc.clsid = "c1";
        ClassroomStart.awaitJoin(pc);
        waitFor(() -> shadowOf(state.getDrawable()).getCreatedFromResId() == R.mipmap.home_wifi_blue);
    }

    @Test
    public void aDisconnectSendsTheServerACloseFrame() throws Exception {
        // Port 0 lets the system pick a free port, which is then put into the ws URL.
        try (ServerSocket server = new ServerSocket(0)) {
            // The timeouts make a missing connect or frame fail the test instead of hanging it.
            server.setSoTimeout(10_000);
            WebSocketConnection connection = new WebSocketConnection();
            // The request reaches the server on accept below, so connect must not wait for the
            // handshake reply.
            connection.connect("ws://127.0.0.1:" + server.getLocalPort() + "/", null, new WebSocketOptions());
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(10_000);
                InputStream in = socket.getInputStream();
                // skips the opening request up to its blank line
                for (int last = 0; last != 0x0d0a0d0a; ) {
                    int b = in.read();
                    // A -1 would shift in all ones and could loop forever, so end of stream fails
                    // the test here.
                    assertTrue(b >= 0);
                    last = (last << 8) | b;
                }
                // A bare 101 reply without an accept key; the isConnected wait below shows the
                // client takes it as an open connection.
                socket.getOutputStream().write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n\r\n"
                        .getBytes(StandardCharsets.UTF_8));
                waitFor(connection::isConnected);

                connection.disconnect();
                // 0x88 is the FIN bit 0x80 together with opcode 0x8 (Close); -1 here would mean
                // the socket closed with no frame.
                assertEquals(0x88, in.read()); // a final Close frame, not the end of the stream
            }
        }
    }
}
