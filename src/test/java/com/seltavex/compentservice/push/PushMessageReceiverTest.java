package com.seltavex.compentservice.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.os.Looper;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.rallevel.app_icve.IcveTestSupport;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.bean.PushNotifyBean;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.BackendServer;

/**
 * The course framework's Aliyun push receiver: a notification or a pass-through message that the push channel
 * delivers (the push stand-in broadcasts it to the receivers the manifest declares) reaches the course screens as
 * EventBus events.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {

    private static BackendServer server;
    /**
     * JUnit builds a fresh instance for each test, so each test gets a new subscriber. Together
     * with the unregister after the test, this keeps events from one test out of another's list.
     */
    private final Events events = new Events();

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        // the login's start sets up the push channel (AppInitHelper.initCloudChannel)
        IcveTestSupport.logIn("student01", "study123", "u1001");
        EventBus.getDefault().register(events);
    }

    @After
    public void forgetTheLogin() {
        EventBus.getDefault().unregister(events);
        IcveTestSupport.forgetTheLogin();
    }

    @Test
    public void aHomeworkNotificationRefreshesTheListAndIsShown() {
        PushServiceFactory.getCloudPushService().deliverNotification("作业提醒", "机械制图有新作业", Map.of("type", "3"));
        shadowOf(Looper.getMainLooper()).idle();

        // A notification of type 3 first asks for the homework list to refresh and is then shown,
        // in that order; the shown bean is carried by the second event.
        assertEquals(List.of("notify_come_refresh_hw_list", "show_notify"), events.keys());
        PushNotifyBean shown = (PushNotifyBean) events.received.get(1).getObj();
        assertEquals("作业提醒", shown.getTitle());
        assertEquals("机械制图有新作业", shown.getContent());
    }

    @Test
    public void aNotificationWithoutATypeIsOnlyShown() {
        // With an empty extras map, no list refresh is requested.
        PushServiceFactory.getCloudPushService().deliverNotification("学校通知", "明天停课", Map.of());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show_notify"), events.keys());
        assertEquals("明天停课", ((PushNotifyBean) events.received.get(0).getObj()).getContent());
    }

    @Test
    public void aNotificationLeavesTheLockScreenOn() {
        PushServiceFactory.getCloudPushService().deliverNotification("学校通知", "明天停课", Map.of());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show_notify"), events.keys());
        KeyguardManager keyguard = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class);
        // The lock obtained under the tag unLock must still be enabled, meaning the notification
        // left the keyguard in place.
        assertTrue(shadowOf(keyguard.newKeyguardLock("unLock")).isEnabled());
    }

    @Test
    public void aNotificationWhoseExtraHasACommaIsShownAsAPlainOneIs() {
        // an extra value with ", " in it no longer breaks the notification
        PushServiceFactory.getCloudPushService().deliverNotification("作业提醒", "机械制图有新作业",
                Map.of("type", "3", "detail", "9:00, 教室 A"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("notify_come_refresh_hw_list", "show_notify"), events.keys());
        PushNotifyBean shown = (PushNotifyBean) events.received.get(1).getObj();
        assertEquals("作业提醒", shown.getTitle());
        assertEquals("机械制图有新作业", shown.getContent());
    }

    @Test
    public void aMessageGoesToTheActivityOrTheGeneralListByItsRole() {
        PushServiceFactory.getCloudPushService().deliverMessage("课堂活动", "{\"role\":1}");
        PushServiceFactory.getCloudPushService().deliverMessage("学校通知", "{\"role\":2}");
        shadowOf(Looper.getMainLooper()).idle();

        // Role 1 goes to ykt_active_info and role 2 to key_push_Success; the keys follow delivery
        // order.
        assertEquals(List.of("ykt_active_info", "key_push_Success"), events.keys());
        // only a general message takes the title of the push
        assertEquals(null, ((PushEntity) events.received.get(0).getObj()).getTitle());
        assertEquals("学校通知", ((PushEntity) events.received.get(1).getObj()).getTitle());
    }

    /** The key of each event as it was delivered (the receiver posts one event object under two keys). */
    public static class Events {
        /**
         * Events in arrival order; keys holds their keys at the same positions.
         */
        final List<MessageEvent> received = new ArrayList<>();
        private final List<String> keys = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            received.add(event);
            keys.add(event.getKey());
        }

        List<String> keys() {
            return keys;
        }
    }
}
