/*
 * Turns command JSON from the connection into BaseCommand objects and runs them on the UI thread,
 * keeping them in a first-in, first-out queue while paused. putCommand() parses on the caller's
 * thread, then hands the command to a UI-thread runnable. mPaused and mQueue are only read and
 * written inside such runnables, so they need no lock. Malformed commands, unknown ones and ones
 * meant for another student become null, are logged, and are never queued.
 */
package com.brasavia.classroom.common.clsconnect.command;

import android.content.Context;
import android.text.TextUtils;

import com.brasavia.classroom.common.clsconnect.bean.StuOnScreenModel;
import com.brasavia.classroom.common.clsconnect.event.ControlEvent;
import com.brasavia.classroom.common.clsconnect.event.StuCorrectEvent;
import com.brasavia.classroom.common.clsconnect.helper.BackStateManger;
import com.brasavia.classroom.dictation.DictationActivity;
import com.brasavia.classroom.dictation.model.WorkDataModel;
import com.brasavia.classroom.interaction.PhotoExplainActivity;
import com.brasavia.classroom.interaction.dialog.StuCorrectionDialog;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.brasavia.rtsp.event.RecorderEvent;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Turns each command string from the class connection (a JSON object with "sortid", see
 * ClsReceiver) into a BaseCommand and runs it on the main thread, in arrival order. While paused
 * (the classroom home is in front, AnswerActivity not yet shown) the commands are queued, and
 * resume() runs the queued ones.
 */
public class CommandDispatcher {
    private static final String TAG = "CommandDispatcher";
    /**
     * Created lazily. instance() is synchronized, so callers on different threads at the same time
     * get the same object.
     */
    private static CommandDispatcher mInstance;

    /**
     * Commands that arrived while paused, oldest first. They are only touched on the UI thread.
     */
    private final LinkedList<BaseCommand> mQueue = new LinkedList<>();
    // Starts paused, so nothing runs before the answer screen is up to receive it.
    private boolean mPaused = true;

    public static synchronized CommandDispatcher instance() {
        if (mInstance == null) mInstance = new CommandDispatcher();
        return mInstance;
    }

    /**
     * Called from the connection's thread with one command JSON.
     */
    public void putCommand(String content) {
        // Parsing runs here on the caller's thread, so the JSON and Gson work stays off the main
        // thread. A null result means the command is dropped.
        BaseCommand command = parseCommand(content);
        if (command == null) {
            return;
        }
        Utils.runOnUiThread(() -> {
            // The flag is checked when the runnable runs, not when the command arrived. A pause()
            // whose runnable ran first therefore still sends this command to the queue.
            if (mPaused) {
                mQueue.add(command);
            } else {
                runCommand(command);
            }
        });
    }

    public void pause() {
        // This only holds back commands that run later. Commands already queued stay queued until
        // resume().
        Utils.runOnUiThread(() -> mPaused = true);
    }

    public void resume() {
        Utils.runOnUiThread(() -> {
            mPaused = false;
            // mPaused is checked again before each poll. If the flag turns true while draining,
            // the remaining commands stay queued for the next resume().
            while (!mQueue.isEmpty() && !mPaused) {
                runCommand(mQueue.poll());
            }
        });
    }

    private void runCommand(BaseCommand command) {
        try {
            // A throwing command is logged and skipped, so the drain loop and later commands keep
            // running.
            command.execute();
        } catch (Exception e) {
            LogUtils.eTag(TAG, "执行指令失败 " + command.getSortid(), e);
        }
    }

    private BaseCommand parseCommand(String content) {
        final JSONObject json;
        try {
            json = new JSONObject(content);
        } catch (JSONException e) {
            LogUtils.eTag(TAG, "指令解析失败 " + content);
            // putCommand() drops the command when this returns null.
            return null;
        }
        // A command with no sortid matches no case below and goes on to the correction check.
        final String sortid = json.optString("sortid");
        switch (sortid) {
            // These four sortids share one handler. QuestionCommand gets the raw string, not the
            // parsed object.
            case "cls.save_topic":
            case "ra.savework":
            case "cls.set_topic":
            case "ra.setwork":
                //题目指令
                return new QuestionCommand(sortid, content);
            // ControlCommand reads questype from the JSONObject already parsed here.
            case "control":
            case "cmd":
                //控制指令
                return new ControlCommand(sortid, json);
            // Gson maps the whole body onto SpecialCommand. If it cannot, the result is null and
            // the command is dropped.
            case "switchns":
                //切换连接（二教）
                return GsonUtil.json2Bean(content, SpecialCommand.class);
            // The event is posted when the command runs, not at parse time, so while paused it
            // waits in the queue.
            case "endClass":
                //下课
                return new SimpleCommand(sortid, () ->
                        EventBus.getDefault().post(new ControlEvent(ControlEvent.END_CLASS)));
            case "stuonscreen": {
                //老师邀请/结束上屏
                final StuOnScreenModel model = GsonUtil.json2Bean(content, StuOnScreenModel.class);
                // A command for another student, or one with an empty userid, is dropped here
                // before queuing.
                if (model == null || !isMe(model.userid)) {
                    return null;
                }
                return new SimpleCommand(sortid, () -> {
                    // Only the string "1" starts the session. Any other value, including a missing
                    // isstart, stops it.
                    boolean start = TextUtils.equals(model.isstart, "1");
                    BackStateManger.getInstance().setScreen(start);
                    if (start) {
                        ControlCommand.powerManagerBrightScreen();
                        EventBus.getDefault().post(new RecorderEvent(RecorderEvent.Event.command, model));
                    } else {
                        EventBus.getDefault().post(new RecorderEvent(RecorderEvent.Event.stop_by_pc, model));
                    }
                });
            }
            case "word_dictation": {
                //听写: the PC's word_dictation to the students carries the work and its WorkDataModel
                final WorkDataModel work = GsonUtil.json2Bean(content, WorkDataModel.class);
                // A body Gson cannot map is dropped, so no dictation opens without its
                // WorkDataModel.
                if (work == null) {
                    return null;
                }
                return new SimpleCommand(sortid, () -> {
                    // The top activity is looked up when the command runs. A queued command
                    // therefore opens over whatever is in front after resume(). Nothing opens when
                    // no activity is on top.
                    Context top = ActivityUtils.getTopActivity();
                    if (top != null) {
                        DictationActivity.Companion.start(top, workId(json), work);
                    }
                });
            }
            // This case needs no activity lookup, because start() takes only the work id read from
            // the JSON captured at parse time.
            case "submit_photoexplain":
                //拍照讲解: the PC's submit_photoexplain to the students asks for photos of the work
                return new SimpleCommand(sortid, () -> PhotoExplainActivity.Companion.start(workId(json)));
            default:
                break;
        }
        // 互评: a command naming this student as corrector opens the correction dialog.
        if (json.has("correction_stuid") && isMe(json.optString("correction_stuid"))) {
            // This is reached only for sortids matched by no case above. If Gson cannot map the
            // body, it falls through to the log and is dropped.
            final StuCorrectEvent event = GsonUtil.json2Bean(content, StuCorrectEvent.class);
            if (event != null) {
                return new SimpleCommand(sortid, () -> StuCorrectionDialog.Companion.show(event));
            }
        }
        // Every other command ends here and is dropped.
        LogUtils.iTag(TAG, "未处理指令 " + content);
        return null;
    }

    private static String workId(JSONObject json) {
        // In old-version mode the work is keyed by workid, otherwise by topicid.
        // ControlCommand.topicId() applies the same rule.
        return ClassRoomUtils.isOldVersion() ? json.optString("workid") : json.optString("topicid");
    }

    private static boolean isMe(String userId) {
        // An empty id never matches, even if the connection's own user id is empty too.
        return !TextUtils.isEmpty(userId)
                && TextUtils.equals(userId, ClsConnectManger.getInstance().getUserId());
    }

    /**
     * A command whose whole work is one action.
     */
    private static class SimpleCommand extends BaseCommand {
        /**
         * Runs on the UI thread with whatever the lambda captured at parse time.
         */
        private final Runnable action;

        SimpleCommand(String sortid, Runnable action) {
            this.sortid = sortid;
            this.action = action;
        }

        @Override
        public void execute() {
            action.run();
        }
    }
}
