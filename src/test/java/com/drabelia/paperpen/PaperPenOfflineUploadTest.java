package com.drabelia.paperpen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.drabelia.paperpen.PaperPenBindTest.waitFor;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.drabelia.paperpen.data.ConnectSuccess;
import com.drabelia.paperpen.data.PaperPenHelper;
import com.drabelia.paperpen.viewmodel.PaperPenVM;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tqltech.tqlpencomm.PenCommAgent;
import com.tqltech.tqlpencomm.bean.Dot;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

/**
 * Offline data: strokes written while the bound pen was away are kept in the pen; once it is connected
 * the teacher opens the offline data from the pen settings, the strokes come over, are grouped by the student
 * code and the paper page they were written on (both looked up at the back-end stand-in), and each student's
 * strokes are uploaded and handed in as a correction.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperPenOfflineUploadTest {

    private static final String WORK = "/homework/teaPersonalWork/sendPenPaperWorkMessage";
    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void before() {
        PaperPenBindTest.aTeacherWithBluetooth();
    }

    @After
    public void after() {
        // the pen's stored strokes cleared, as the upload screen offers, then the pen let go
        PenCommAgent.GetInstance(RuntimeEnvironment.getApplication()).RemoveOfflineData();
        PaperPenHelper.INSTANCE.disconnect();
        // the reports still queued are delivered (a LiveData whose posted value never lands takes no more posts)
        shadowOf(Looper.getMainLooper()).idle();
        PaperPenBindTest.forget();
    }

    @Test
    public void offlineStrokesAreGroupedByStudentAndHandedInAsACorrection() throws Exception {
        PaperPenBindTest.Host host = Robolectric.buildActivity(PaperPenBindTest.Host.class).setup().get();
        PaperPenSettingFragment settings = PaperPenBindTest.bindAPen(host, "C0:FF:EE:00:00:07", "TQL-Pen 07");

        // written away from the phone: the student's code area, then a stroke on page 200 of book 3
        PenCommAgent pen = PenCommAgent.GetInstance(RuntimeEnvironment.getApplication());
        pen.feedDot(dot(5, 10, 10, Dot.DotType.PEN_DOWN));
        pen.feedDot(dot(5, 10, 10, Dot.DotType.PEN_UP));
        for (int i = 0; i < 60; i++) {
            pen.feedDot(dot(200, 30 + i, 40 + i / 2, i == 0 ? Dot.DotType.PEN_DOWN : i == 59 ? Dot.DotType.PEN_UP : Dot.DotType.PEN_MOVE));
        }

        new ViewModelProvider(host).get(PaperPenVM.class).autoConnect();
        waitFor(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:07"))
                .getBluetoothGatts().isEmpty());
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("C0:FF:EE:00:00:07"))
                .simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        waitFor(() -> PaperPenHelper.INSTANCE.getConnectStateLiveData().getValue() instanceof ConnectSuccess);

        settings.requireView().findViewById(R.id.tv_pen_memory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PaperPenOffLineDataUploadFragment.class, host.getTopFragment().getClass());
        waitFor(() -> server.records(WORK).size() == 1);

        JsonObject work = JsonParser.parseString(server.records(WORK).get(0)).getAsJsonObject();
        assertEquals("u2001", work.get("teaId").getAsString());
        assertEquals("u1001", work.get("stuId").getAsString());
        assertEquals("c301", work.get("classId").getAsString());
        assertEquals("r-book3", work.get("tbId").getAsString());
        assertEquals("3", work.get("bookId").getAsString());
        assertEquals("1_2_3_200", JsonParser.parseString(work.get("imageList").getAsString()).getAsJsonArray()
                .get(0).getAsJsonObject().get("codeKey").getAsString());
        String zip = work.get("url").getAsString();
        assertEquals(true, zip.startsWith("homework/penPaper/note/") && zip.contains("/s01/u1001/correct_"));
    }

    private static Dot dot(int page, int x, int y, Dot.DotType type) {
        Dot dot = new Dot();
        dot.SectionID = 1;
        dot.OwnerID = 2;
        dot.BookID = 3;
        dot.PageID = page;
        dot.x = x;
        dot.y = y;
        dot.type = type;
        dot.force = 300;
        dot.timelong = System.currentTimeMillis();
        return dot;
    }
}
