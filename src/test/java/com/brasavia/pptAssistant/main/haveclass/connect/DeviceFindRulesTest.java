package com.brasavia.pptAssistant.main.haveclass.connect;

import static com.brasavia.pptAssistant.LectureTeacher.freePort;
import static com.brasavia.pptAssistant.LectureTeacher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brasavia.pptAssistant.main.haveclass.connect.devicefind.MultiCastHelper;
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ClassroomPc;

/** The rules the lecture assistant's PC list and QR connect rest on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFindRulesTest {

    @Test
    public void theListDropsPcsNotHeardForFiveSecondsAndPutsTheLastConnectedFirst() {
        // a helper of its own: the app's one is process-wide, and a post that an earlier test's discovery left
        // pending when its looper was cleared would hold back every later postValue of its LiveData
        MultiCastHelper helper = new MultiCastHelper();
        long now = System.currentTimeMillis();
        Map<String, DeviceFindModel> batch = new HashMap<>();
        for (DeviceFindModel m : new DeviceFindModel[]{
                pc("pc-a", now, null), pc("pc-b", now, String.valueOf(now - 60_000)), pc("pc-c", now - 6_000, null)}) {
            batch.put(m.signature(), m);
        }
        helper.update(batch);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        for (DeviceFindModel m : helper.modelLiveData.getValue()) shown.add(m.device);
        assertEquals(List.of("pc-b", "pc-a"), shown);
    }

    @Test
    public void aStartRightAfterAStopKeepsFindingThePc() throws Exception {
        // the stopped thread still waits in its receive when the next one starts; it ends at the PC's next
        // announcement and must leave the new discovery running (the list is read from the models, not the LiveData)
        ClassroomPc pc = ClassroomPc.start(freePort(), freePort());
        pc.deviceId = "restart-pc";
        pc.startAnnouncing();
        MultiCastHelper helper = MultiCastHelper.getInstance();
        long started = System.currentTimeMillis();
        helper.startMultiCast();
        try {
            waitFor(() -> heardSince(helper, started));
            helper.stopMultiCast();
            helper.startMultiCast();
            Thread.sleep(3000);
            assertFalse(helper.isQuit());
            long restarted = System.currentTimeMillis();
            waitFor(() -> heardSince(helper, restarted));
        } finally {
            helper.stopMultiCast();
            pc.stop();
        }
    }

    private static boolean heardSince(MultiCastHelper helper, long time) {
        return helper.getModels().stream().anyMatch(m -> "restart-pc".equals(m.device) && m.timeFind > time);
    }

    @Test
    public void aQrCodeGivesTheConnectTarget() {
        Map<String, String> qr = new HashMap<>();
        qr.put("c", "[\"198.51.100.7\"]");
        qr.put("g", "8001");
        qr.put("i", "8002");
        qr.put("type", "1.0");
        qr.put("r", "556");
        DeviceFindModel model = DeviceConnectManger.INSTANCE.decodeQrCodeUri(qr);
        assertEquals("智能大屏", model.classname);
        assertEquals("198.51.100.7", model.ip);
        assertEquals(Integer.valueOf(1), model.qrCodeType);
        assertEquals("556", model.rtspport);
        assertEquals("ws://198.51.100.7:8001/chat", model.getRealUrl());
        assertEquals("m_tea", model.getRealClassId());
    }

    private static DeviceFindModel pc(String device, long heard, String lastConnect) {
        DeviceFindModel m = new DeviceFindModel();
        m.device = device;
        m.ip = "198.51.100.1";
        m.timeFind = heard;
        m.timestamp = lastConnect;
        return m;
    }
}
