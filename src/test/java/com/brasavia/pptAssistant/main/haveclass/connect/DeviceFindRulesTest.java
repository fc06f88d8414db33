package com.brasavia.pptAssistant.main.haveclass.connect;

import static org.junit.Assert.assertEquals;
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

/** The rules the lecture assistant's PC list and QR connect rest on. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFindRulesTest {

    @Test
    public void theListDropsPcsNotHeardForFiveSecondsAndPutsTheLastConnectedFirst() throws InterruptedException {
        // the helper is process-wide: a discovery that an earlier test started would post its own list
        MultiCastHelper.getInstance().stopMultiCast();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().endsWith("devicefind.MultiCastThread")) t.join(10_000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        long now = System.currentTimeMillis();
        Map<String, DeviceFindModel> batch = new HashMap<>();
        for (DeviceFindModel m : new DeviceFindModel[]{
                pc("pc-a", now, null), pc("pc-b", now, String.valueOf(now - 60_000)), pc("pc-c", now - 6_000, null)}) {
            batch.put(m.signature(), m);
        }
        MultiCastHelper.getInstance().update(batch);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> shown = new ArrayList<>();
        for (DeviceFindModel m : MultiCastHelper.getInstance().modelLiveData.getValue()) {
            if (m.device.startsWith("pc-")) shown.add(m.device); // the helper is process-wide; only this test's PCs
        }
        assertEquals(List.of("pc-b", "pc-a"), shown);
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
