/*
 * Receives callbacks from the Alibaba push SDK and turns them into EventBus MessageEvents that
 * other screens pick up by key. A notification is mapped by its numeric "type" extra to a
 * list-refresh key, then wakes the screen; on API 26 and above it is also forwarded under
 * "show_notify" with its title, summary and extras. A pass-through message carries a JSON body
 * that is parsed into PushEntity and posted under one of two keys, chosen by role. Opening a
 * notification routes through ARouter to a detail screen with the raw extras string, and the other
 * callbacks only log.
 */
package com.seltavex.compentservice.push;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.Gson;
import com.seltavex.compentservice.bean.PushEntity;
import com.seltavex.compentservice.bean.PushNotifyBean;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields, so each callback works only from the arguments the SDK passes in.
 */
public class PushMessageReceiver extends MessageReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passing the intent to the base class keeps its handling of the broadcast; without this
        // call that handling would not run.
        super.onReceive(context, intent);
    }

    @Override
    public void onNotification(Context context, String s, String s1, Map<String, String> map) {
        KLog.e("MyMessageReceiver", "Receive notification, title: " + s + ", summary: " + s1
                + ", extraMap: " + map);
        // This one event object is posted again below under "show_notify", so its key is
        // overwritten after the refresh post.
        MessageEvent messageEvent = new MessageEvent();
        // a notification sent without the "type" extra refreshes no list
        int type = map.containsKey("type") ? Integer.parseInt(map.get("type")) : 0;
        // Example: extras {"type":"3"} parse to 3 and post "notify_come_refresh_hw_list"; 0, 1 or
        // anything above 5 falls to default and posts nothing. A non-numeric value makes parseInt
        // throw NumberFormatException, which ends the callback before the wake-up.
        switch (type) {
            case 2: {
                messageEvent.setKey("notify_come_refresh_notice_list");
                EventBus.getDefault().post(messageEvent);
                break;
            }
            case 3: {
                messageEvent.setKey("notify_come_refresh_hw_list");
                EventBus.getDefault().post(messageEvent);
                break;
            }
            case 4: {
                messageEvent.setKey("notify_come_refresh_exam_list");
                EventBus.getDefault().post(messageEvent);
                break;
            }
            case 5: {
                messageEvent.setKey("notify_come_refresh_stu_statistics");
                EventBus.getDefault().post(messageEvent);
                break;
            }
            default:
                break;
        }

        // Runs for every notification, whatever its type.
        wakeUpAndUnlock(context);

        // API level 26 is Android 8.0; older devices get only the refresh post above.
        if (Build.VERSION.SDK_INT >= 26) {
            Gson gson = new Gson();
            // Round-tripping the extras map through JSON fills PushNotifyBean fields whose names
            // match map keys; keys with no matching field are dropped, and the title and summary
            // set next come from the callback arguments.
            PushNotifyBean pushNotifyBean = gson.fromJson(gson.toJson(map), PushNotifyBean.class);
            pushNotifyBean.setTitle(s);
            pushNotifyBean.setContent(s1);
            messageEvent.setKey("show_notify");
            messageEvent.setObj(pushNotifyBean);
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * 唤醒屏幕
     */
    public void wakeUpAndUnlock(Context context) {
        // 屏锁管理器
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // requireNonNull throws straight away if the system service is unavailable, rather than
        // failing later on a null.
        KeyguardManager.KeyguardLock kl = Objects.requireNonNull(km).newKeyguardLock("unLock");
        kl.disableKeyguard();
        // 获取电源管理器对象
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, and
        // SCREEN_DIM_WAKE_LOCK keeps it at least dimly lit; the 10-minute figure only caps how
        // long the lock could be held.
        PowerManager.WakeLock wl = Objects.requireNonNull(pm).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
        wl.acquire(10 * 60 * 1000L /*10 minutes*/);
        wl.release();
        kl.reenableKeyguard();
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        KLog.e("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + "\n"
                + ", title: " + cPushMessage.getTitle() + "\n"
                + ", content:" + cPushMessage.getContent());
        // A null or empty body is ignored and nothing is posted.
        if (!TextUtils.isEmpty(cPushMessage.getContent())) {
            PushEntity pushEntity = new Gson().fromJson(cPushMessage.getContent(), PushEntity.class);
            MessageEvent messageEvent = new MessageEvent();
            // Gson returns null for a body such as the JSON literal null; a malformed body throws
            // JsonSyntaxException instead.
            if (pushEntity == null) {
                return;
            }
            // Role 1 posts the entity unchanged; every other role first copies the push title into
            // it and posts under "key_push_Success".
            if (pushEntity.getRole() == 1) {
                messageEvent.setKey("ykt_active_info");
                messageEvent.setObj(pushEntity);
                EventBus.getDefault().post(messageEvent);
            } else {
                pushEntity.setTitle(cPushMessage.getTitle());
                //将消息分发出去
                messageEvent.setKey("key_push_Success");
                messageEvent.setObj(pushEntity);
                EventBus.getDefault().post(messageEvent);
            }
        }
    }

    @Override
    public void onNotificationOpened(Context context, String s, String s1, String s2) {
        KLog.e("MyMessageReceiver", "onNotificationOpened, title: " + s + ", summary: " + s1 + ", extraMap:" + s2);
        // The extras arrive as one unparsed string and go unchanged to the detail screen, so every
        // opened notification lands on the same route whatever its type.
        ARouter.getInstance().build("/zjy/StuCheckDetailActivity").withString("ykt_bundle_data", s2).navigation();
    }

    /**
     * This callback and the two below only log; none of them posts an event.
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        KLog.e("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + s + ", summary: " + s1 + ", extraMap:" + s2);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        KLog.e("MyMessageReceiver", "onNotificationReceivedInApp, title: " + s + ", summary: " + s1 + ", extraMap:" + map + ", openType:" + i + ", openActivity:" + s2 + ", openUrl:" + s3);
    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {
        KLog.e("MyMessageReceiver", "onNotificationRemoved");
    }
}
