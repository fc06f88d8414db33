/*
 * Runs one control command by reading questype from the parsed JSONObject and switching on it.
 * CommandDispatcher calls execute() on the UI thread. Most branches update shared flags in
 * BackStateManger and then tell the rest of the app through EventBus. Screen lock also drives
 * PhoneLockManager, and broadcast drives the RTSP player. Nested payloads under "data" or "danmu"
 * are read as strings and mapped with Gson; one that does not map is ignored. CommandDispatcher
 * also calls the static powerManagerBrightScreen() when a student is asked on screen.
 */
package com.brasavia.classroom.common.clsconnect.command;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.brasavia.classroom.common.clsconnect.bean.ClassCommentModel;
import com.brasavia.classroom.common.clsconnect.bean.PlayerModel;
import com.brasavia.classroom.common.clsconnect.event.ControlEvent;
import com.brasavia.classroom.common.clsconnect.helper.BackStateManger;
import com.brasavia.classroom.common.clsconnect.helper.PenToolLiveData;
import com.brasavia.classroom.common.phone.lock.PhoneLockManager;
import com.brasavia.classroom.interaction.helper.StuStatisticsHelper;
import com.brasavia.classroom.interaction.view.answergroup.danmu.model.DanmuAgreeMsg;
import com.brasavia.classroom.interaction.view.answergroup.danmu.model.DanmuModel;
import com.brasavia.classroom.interaction.view.question.ClassCommentHelper;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.brasavia.rtsp.PlayerActivity;
import com.brasavia.rtsp.event.RecorderEvent;
import com.brasavia.rtsp.utils.RtspModelManager;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.List;

/**
 * 控制指令: sortid "control" (old servers) or "cmd" (new servers); "questype" says what to do
 * (lock/unlock, broadcast, class begin, pen, comment, danmu, statistics refresh, on-screen stop).
 */
public class ControlCommand extends BaseCommand {
    private static final String TAG = "ControlCommand";
    /**
     * The whole command is kept, so execute() and topicId() read fields only when run.
     */
    private final JSONObject json;

    public ControlCommand(String sortid, JSONObject json) {
        this.sortid = sortid;
        this.json = json;
    }

    @Override
    public void execute() {
        // A missing questype reads as empty and reaches the default branch, which only logs.
        String questype = json.optString("questype");
        LogUtils.iTag(TAG, "执行控制指令 " + questype);
        switch (questype) {
            case "lockscreen":
                //锁屏
                lockScreen();
                break;
            case "unlockscreen":
                //解锁
                unlockScreen();
                break;
            case "screenbroad":
                //广播 open 1开启 0关闭
                screenBroad(json.optString("data"));
                break;
            case "classbegin":
                //上课
                EventBus.getDefault().post(new ControlEvent(ControlEvent.START_CLASS));
                break;
            case "openpen":
                //允许/禁止画笔
                PenToolLiveData.INSTANCE.postValue(json.optInt("bopen") == 1);
                break;
            case "stu_on_screen":
                //老师取消上屏
                BackStateManger.getInstance().setScreen(false);
                EventBus.getDefault().post(new RecorderEvent(RecorderEvent.Event.stop_by_pc));
                break;
            case "classcomment":
                //课堂评价
                showClassComment(json.optString("data"));
                break;
            case "send_danmu": {
                // A value Gson cannot map is skipped without posting anything.
                DanmuModel danmu = GsonUtil.json2Bean(json.optString("danmu"), DanmuModel.class);
                if (danmu != null) {
                    EventBus.getDefault().post(danmu);
                }
                break;
            }
            case "agree_danmu": {
                String danmuId = json.optString("danmu_id");
                // isDigitsOnly alone accepts an empty string, so the empty check is also needed.
                // For example, "12" posts id 12, while "-3" or a missing id is ignored. A digit
                // string too long for an int makes parseInt throw, which CommandDispatcher logs.
                if (TextUtils.isDigitsOnly(danmuId) && !TextUtils.isEmpty(danmuId)) {
                    EventBus.getDefault().post(new DanmuAgreeMsg(Integer.parseInt(danmuId), topicId()));
                }
                break;
            }
            // action and jsonpath are passed on as strings, empty when missing.
            case "refresh_stu_list":
                //答题情况变化
                StuStatisticsHelper.getInstance().onStudentListChange(topicId(),
                        json.optString("action"), json.optString("jsonpath"));
                break;
            default:
                LogUtils.iTag(TAG, "未处理控制指令 " + json);
                break;
        }
    }

    private String topicId() {
        return ClassRoomUtils.isOldVersion() ? json.optString("workid") : json.optString("topicid");
    }

    private void lockScreen() {
        // The screen is woken first. The lock flag, the lock manager and the black lock activity
        // are then set up before LOCK_SCREEN is posted.
        powerManagerBrightScreen();
        BackStateManger.getInstance().setLock(true);
        PhoneLockManager.instance().postBeginLock();
        PhoneLockManager.postStartBlackLockActivity();
        EventBus.getDefault().post(new ControlEvent(ControlEvent.LOCK_SCREEN));
    }

    private void unlockScreen() {
        // Same steps as lockScreen() in the same order, without waking the screen.
        BackStateManger.getInstance().setLock(false);
        PhoneLockManager.instance().postEndLock();
        PhoneLockManager.postEndBlackLockActivity();
        EventBus.getDefault().post(new ControlEvent(ControlEvent.UNLOCK_SCREEN));
    }

    private void screenBroad(String data) {
        PlayerModel model = GsonUtil.json2Bean(data, PlayerModel.class);
        if (model == null) {
            return;
        }
        // Only "1" opens and only "0" closes. Any other or missing open value leaves the broadcast
        // as it is.
        if (TextUtils.equals(model.open, "1")) {
            //开启广播
            powerManagerBrightScreen();
            BackStateManger.getInstance().setBroad(true);
            // The model is stored before the player starts, and tryOpenPlayer() later relies on it
            // being there.
            RtspModelManager.INSTANCE.setPlayerModel(model);
            PlayerActivity.Companion.startPlayerActivity(Utils.getApp());
            EventBus.getDefault().post(new ControlEvent(ControlEvent.OPEN_CAST));
        } else if (TextUtils.equals(model.open, "0")) {
            //关闭广播
            BackStateManger.getInstance().setBroad(false);
            PlayerActivity.Companion.closePlayer();
            EventBus.getDefault().post(new ControlEvent(ControlEvent.CLOSE_CAST));
        }
    }

    private void showClassComment(String data) {
        ClassCommentModel model = GsonUtil.json2Bean(data, ClassCommentModel.class);
        if (model == null) {
            return;
        }
        // The comment is shown only on the devices of the students it names.
        List<String> stuids = model.getStuids();
        // A null or empty stuids list means the comment is for everyone. For example, stuids
        // ["a","b"] with user id "c" shows nothing.
        String userId = ClsConnectManger.getInstance().getUserId();
        if (stuids != null && !stuids.isEmpty() && !stuids.contains(userId)) {
            return;
        }
        // The dialog needs an activity context. With no activity on top, the comment is dropped.
        Context context = ActivityUtils.getTopActivity();
        if (context == null) {
            return;
        }
        new ClassCommentHelper(context).showDialog(model);
    }

    /**
     * 点亮屏幕: wakes the screen for a few seconds so the student sees the new command.
     */
    public static void powerManagerBrightScreen() {
        PowerManager pm = (PowerManager) Utils.getApp().getSystemService(Context.POWER_SERVICE);
        // Nothing is done when the screen is already on, or when the power service is unavailable.
        if (pm == null || pm.isInteractive()) {
            return;
        }
        @SuppressWarnings("deprecation")
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "classroom:bright");
        // The timed acquire releases itself after 5000 ms, so no release() call is needed.
        // ACQUIRE_CAUSES_WAKEUP is the flag that turns the screen on.
        wakeLock.acquire(5000);
    }

    /**
     * 重新打开广播画面: while the teacher's broadcast is on (a player model is saved), the player
     * screen comes back to the front.
     */
    public static void tryOpenPlayer() {
        // Only the stored player model is checked here, not BackStateManger's broadcast flag.
        if (RtspModelManager.INSTANCE.getPlayerModel() != null) {
            PlayerActivity.Companion.startPlayerActivity(Utils.getApp());
        }
    }
}
