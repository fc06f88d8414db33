/*
 * Turns a question command's JSON text into a QuestionCmdBean and routes it by the sortid set in
 * the constructor. execute() parses the data, logs and stops on a parse failure, and shows a toast
 * for unsupported question types. Save commands reset the answer screens and dialogs, then store
 * the question through QuestionHelper and post a SwitchTabEvent after a short delay on the UI
 * thread. Set commands post an AnswerEvent of type SETWORK that carries the bean.
 */
package com.brasavia.classroom.common.clsconnect.command;

import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean;
import com.brasavia.classroom.common.clsconnect.event.AnswerEvent;
import com.brasavia.classroom.common.clsconnect.event.SwitchTabEvent;
import com.brasavia.classroom.common.clsconnect.helper.QuestionHelper;
import com.brasavia.classroom.interaction.AnswerActivity;
import com.brasavia.classroom.interaction.helper.StuStatisticsHelper;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkbase.view.CommonDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题目指令
 */
public class QuestionCommand extends BaseCommand {
    private static final String TAG = "QuestionCmdBean";
    /**
     * Raw JSON text of the command; it is parsed only when execute() runs.
     */
    private String data;

    public QuestionCommand(String sortid, String data) {
        this.sortid = sortid;
        this.data = data;
    }

    /**
     * 问题命令json解析，失败时返回null
     */
    private QuestionCmdBean parseQuestionCmdJson(String msg) {
        QuestionCmdBean qcb;
        try {
            JSONObject json = new JSONObject(msg);
            qcb = QuestionCmdBean.parseNewCmd(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return qcb;
    }

    @Override
    public void execute() {
        QuestionCmdBean questionCmdBean = parseQuestionCmdJson(data);
        if (questionCmdBean == null) {
            LogUtils.iTag(TAG, "执行题目指令 异常：解析答题命令失败");
            return;
        }
        LogUtils.iTag(TAG, "执行指令 题目:" + data);
        // A command is accepted when it carries at least one question, or, whatever its question
        // list holds, when its type is one of those listed. Any other type only shows a toast.
        if ((questionCmdBean.getQues() != null && questionCmdBean.getQues().size() != 0)
                || questionCmdBean.questionTypeBean == QuestionTypeBean.share
                || questionCmdBean.questionTypeBean == QuestionTypeBean.quick
                || questionCmdBean.questionTypeBean == QuestionTypeBean.rand
                || questionCmdBean.questionTypeBean == QuestionTypeBean.randEnd
                || questionCmdBean.questionTypeBean == QuestionTypeBean.h5
                || questionCmdBean.questionTypeBean == QuestionTypeBean.homework
                || questionCmdBean.questionTypeBean == QuestionTypeBean.homework_tiku
                || questionCmdBean.questionTypeBean == QuestionTypeBean.discuss) {
            ControlCommand.powerManagerBrightScreen();
            // Accepted commands whose sortid is neither a save nor a set value do nothing beyond
            // the screen call above.
            if ("cls.save_topic".equals(sortid) || "ra.savework".equals(sortid)) {
                if (questionCmdBean.questionTypeBean != QuestionTypeBean.subject) {//主观题不清除
                    StuStatisticsHelper.getInstance().clearRequestInfo();
                }
                ActivityUtils.finishToActivity(AnswerActivity.class, false);
                CommonDialog.dismissAll();
                // Storing and the tab switch run on the UI thread 200 ms later, after the activity
                // stack and dialogs have been reset. Passing true clears cached pictures when the
                // topic id differs from the stored one.
                Utils.runOnUiThreadDelayed(() -> {
                    QuestionHelper.getInstance().setLocalQuestionInfo(questionCmdBean,true);
                    EventBus.getDefault().post(new SwitchTabEvent(questionCmdBean));
                }, 200);
            } else if ("cls.set_topic".equals(sortid) || "ra.setwork".equals(sortid)) {
                // The event's constructor already hands this instance to a LiveData; the bean is
                // attached to that same instance, which is then also posted on EventBus.
                AnswerEvent answerEvent = new AnswerEvent(AnswerEvent.SETWORK, questionCmdBean.getTopicid());
                answerEvent.setCmdBean(questionCmdBean);
                EventBus.getDefault().post(answerEvent);
            }
        } else {
            ToastUtil.showToast("不支持的题目类型");
        }
    }
}
