/*
 * Checks which class-record details reach the local BackendServer, started once for the class. The
 * test sets up the app as LauncherScreensTest does and gives UserHelper that test's teacher. It
 * then drives ClassRecordHelper's static calls in order: a step before any record is open, opening
 * "rec-1", an unknown step, and then step "0033". Only the last may produce a detail at the
 * insertDetail path, and the count is checked again after a pause.
 */
package com.brasavia.launcher.classRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.brasavia.common.user.tchuser.UserBean;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.launcher.LauncherScreensTest;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.c30Online.screen.socket.SocketIOService;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.BackendServer;

/**
 * The class record the launcher's screens write to: a record opened for the lesson, then one detail per step,
 * its text filled with the resource's name; nothing is written without an open record or for an unknown step.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassRecordHelperTest {

    /**
     * The path whose request bodies server.records returns.
     */
    private static final String DETAIL = "/screen/classrecord/insertDetail";
    private static BackendServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Test
    public void aStepOfTheLessonIsRecordedOnlyInAnOpenRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.saveAgreementConfirm(true);
        LauncherScreensTest.bindTheRealService(MqttService.class);
        LauncherScreensTest.bindTheRealService(SocketIOService.class);
        app.onCreate();
        UserHelper.setUserBean(GsonUtil.json2Bean(LauncherScreensTest.USER, UserBean.class));

        // no record open yet, then an unknown step: nothing is sent
        ClassRecordHelper.sendPoint("0033", "Unit 1", "v9");
        Object[] opened = {null};
        // Either the value or the error lands in the one-slot array, since a lambda can only
        // change an effectively final array's element. An error would make the assertion below
        // fail.
        ClassRecordHelper.startNewClassRecord("rec-1").subscribe(any -> opened[0] = any, e -> opened[0] = e);
        waitFor(() -> opened[0] != null);
        assertEquals("rec-1", opened[0]);
        // The opened id is not applied by the call itself, so the test sets it before sending
        // steps.
        ClassRecordHelper.setClassRecordId("rec-1");
        ClassRecordHelper.sendPoint("9999", "Unit 1", "v9");

        ClassRecordHelper.sendPoint("0033", "Unit 1", "v9");
        // Exactly one body is expected, so neither the earlier unopened send nor step "9999" may
        // have posted.
        waitFor(() -> server.records(DETAIL).size() == 1);
        JsonObject detail = JsonParser.parseString(server.records(DETAIL).get(0)).getAsJsonObject();
        // Module name and operate type come from step "0033"; the description wraps the name
        // passed to sendPoint, and operateId is the id passed.
        assertEquals("3 打开微课", detail.get("moduleName").getAsString());
        assertEquals("打开微课《Unit 1》", detail.get("description").getAsString());
        assertEquals("v9", detail.get("operateId").getAsString());
        assertEquals("microlesson", detail.get("operateType").getAsString());
        // The pause lets any late post from the earlier calls arrive; a second body would fail the
        // count.
        Thread.sleep(300);
        List<String> all = server.records(DETAIL);
        assertEquals(1, all.size());
    }

    @After
    public void forgetTheSavedState() {
        // SPUtils keeps its preferences (the record id, the agreement) across the tests of one run
        for (String name : new String[]{"spUtils", PreferenceHelper.SP_NAME_TEACHER}) {
            SPUtils saved = SPUtils.getInstance(name);
            for (String key : new ArrayList<>(saved.getAll().keySet())) {
                saved.remove(key);
            }
        }
        UserHelper.setUserBean(null);
    }

    /**
     * Allows 20 s, polling every 20 ms with the main looper idled each round.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
