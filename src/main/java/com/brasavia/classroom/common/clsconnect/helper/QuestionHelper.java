/*
 * Keeps the current question set in memory and as JSON in per-user shared preferences, and records
 * its submission state and position. setLocalQuestionInfo with isNewSet true reloads the stored
 * copy. Only when the topic id changes does it stamp a creation time, replace the stored copy and
 * wipe cached images and picture folders in the background. The save methods act only when the
 * topic id matches the in-memory one, and then rewrite the stored copy. updateCurrentInfo copies
 * local progress onto a matching incoming bean. A separate token is cached for one hour.
 */
package com.brasavia.classroom.common.clsconnect.helper;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.brasavia.common.config.DirManager;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkbase.utils.Utils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

/**
 * @className: QuestionHelper
 * @packageName: com.brasavia.classroom.common.clsconnect.helper
 * @description: 题目辅助类
 */
public class QuestionHelper {
    private static QuestionHelper instance;
    private static final String TAG = "QuestionHelper";

    /**
     * 当前作业对象
     */
    private QuestionCmdBean localQuestionInfo = new QuestionCmdBean();

    public static QuestionHelper getInstance() {
        if (instance == null) {
            synchronized (QuestionHelper.class) {
                if (instance == null) {
                    instance = new QuestionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取本地缓存的作业信息
     */
    private QuestionCmdBean getLocalQuestionInfo() {
        // Overwrites the in-memory copy with the stored one; when parsing yields null, a fresh
        // empty bean takes its place, so callers never see null.
        localQuestionInfo = GsonUtil.json2Bean(getLocalWorkString(), QuestionCmdBean.class);
        if (localQuestionInfo == null) {
            localQuestionInfo = new QuestionCmdBean();
        }
        return localQuestionInfo;
    }

    /**
     * 保存作业信息
     *
     * @param questionCmdBean 作业实体
     * @param isNewSet        是否是新的作业
     */
    public void setLocalQuestionInfo(QuestionCmdBean questionCmdBean, boolean isNewSet) {
        // Only a new set reloads from storage; with false the bean is written as given, which is
        // how the save methods below persist their changes.
        if (isNewSet) {
            QuestionCmdBean beforeQuestionItem = getLocalQuestionInfo();
            // 两次答题不相同
            if (TextUtils.isEmpty(beforeQuestionItem.getTopicid()) || !beforeQuestionItem.getTopicid().equals(questionCmdBean.getTopicid())) {
                //新作业时间戳
                questionCmdBean.createdLocalTime = System.currentTimeMillis();
                saveLocalWorkString(GsonUtil.jsonCreate(questionCmdBean));
                localQuestionInfo = questionCmdBean;
                // The cleanup runs on an io thread and is not awaited, so files may still be
                // deleted after this method returns.
                ObservableCreate.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    // 清除缓存的图片
                    Glide.get(Utils.getApp()).clearDiskCache();
                    PreferenceHelper.savePicsPath("");
                    // 清除保存的图片
                    FileUtils.deleteDir(DirManager.getSavePicturesDir());
                    FileUtils.deleteDir(DirManager.getSaveHandWriteTargetDir());
                    LogUtils.iTag(TAG, "删除文件夹 SavePicturesDir");
                }).subscribeOn(Schedulers.io()).subscribe();
            }
        } else {
            saveLocalWorkString(GsonUtil.jsonCreate(questionCmdBean));
            localQuestionInfo = questionCmdBean;
        }
    }

    /**
     * 保存强制交卷状态
     */
    public void saveEndSubmit(String topicid) {
        // The in-memory copy is loaded from storage only by setLocalQuestionInfo with true, so
        // calls made before that find no matching topic and return.
        if (TextUtils.isEmpty(topicid) || !topicid.equals(localQuestionInfo.getTopicid())) {
            return;
        }
        localQuestionInfo.setEndSubmit(true);
        // 未记录提交时间时补上当前时间
        if (localQuestionInfo.getSubmitAnswerTime() <= 0) {
            localQuestionInfo.setSubmitAnswerTime(System.currentTimeMillis());
        }
        setLocalQuestionInfo(localQuestionInfo, false);
    }

    public void saveSubmitted(QuestionCmdBean questionCmdBean) {
        if (TextUtils.isEmpty(questionCmdBean.getTopicid()) || !questionCmdBean.getTopicid().equals(localQuestionInfo.getTopicid())) {
            return;
        }
        localQuestionInfo.setSubmitted(true);
        // 未记录提交时间时补上当前时间
        if (localQuestionInfo.getSubmitAnswerTime() <= 0) {
            localQuestionInfo.setSubmitAnswerTime(System.currentTimeMillis());
        }
        setLocalQuestionInfo(localQuestionInfo, false);
        // 同步更新传入的对象
        questionCmdBean.setSubmitted(true);
        // The caller's bean gets the same flag but keeps its own time when that time is already
        // positive, so it can differ from the stored time.
        if (questionCmdBean.getSubmitAnswerTime() <= 0) {
            questionCmdBean.setSubmitAnswerTime(System.currentTimeMillis());
        }
    }

    /**
     * 自动保存答题的当前题目索引
     */
    public void saveQuestionsAnswer(QuestionCmdBean questionCmdBean) {
        if (TextUtils.isEmpty(questionCmdBean.getTopicid()) || !questionCmdBean.getTopicid().equals(localQuestionInfo.getTopicid())) {
            return;
        }
        // Only groupIndex is taken from the caller; the other stored fields stay as they were.
        localQuestionInfo.groupIndex = questionCmdBean.groupIndex;
        setLocalQuestionInfo(localQuestionInfo, false);
    }

    public void updateCurrentInfo(QuestionCmdBean questionCmdBean) {
        // On a matching topic, the caller's submission state, times, question list and groupIndex
        // are replaced by the local values, so local progress wins over the incoming command.
        if (isSameToLocal(questionCmdBean)) {
            questionCmdBean.setSubmitted(localQuestionInfo.isSubmitted());
            questionCmdBean.setEndSubmit(localQuestionInfo.isEndSubmit());
            questionCmdBean.setSubmitAnswerTime(localQuestionInfo.getSubmitAnswerTime());
            questionCmdBean.setQues(localQuestionInfo.getQues());
            questionCmdBean.groupIndex = localQuestionInfo.groupIndex;
            questionCmdBean.createdLocalTime = localQuestionInfo.createdLocalTime;
        }
    }

    public boolean isSameToLocal(QuestionCmdBean questionCmdBean) {
        return localQuestionInfo != null
                && !TextUtils.isEmpty(localQuestionInfo.getTopicid())
                && localQuestionInfo.getTopicid().equals(questionCmdBean.getTopicid());
    }

    public static void saveLocalWorkString(String saveLocalWorkString) {
        String localWorkStringTag = "localWorkString";
        // The key includes the user id, so each user has a separate entry, for example
        // localWorkString_42 for user id 42, in the preferences file named after the app.
        localWorkStringTag += ("_" + UserInfoHelper.getUserId());
        SPUtils.getInstance(AppUtils.getAppName()).put(localWorkStringTag, saveLocalWorkString);
    }

    public static String getLocalWorkString() {
        String localWorkStringTag = "localWorkString";
        localWorkStringTag += ("_" + UserInfoHelper.getUserId());
        return SPUtils.getInstance(AppUtils.getAppName()).getString(localWorkStringTag, "");
    }

    /**
     * 获取上次缓存的火花token，缓存1小时内有效，过期返回空串
     */
    public String getHuoHuaToken() {
        // With no stored time the default 0 makes the difference far larger than an hour, so an
        // empty string is returned.
        long lastTime = SPUtils.getInstance("huohua").getLong("time", 0);
        long currentTime = System.currentTimeMillis();
        // 1000 * 60 * 60 is 3,600,000 ms, one hour: a token saved 59 minutes ago is returned, one
        // saved 61 minutes ago is not.
        if (currentTime - lastTime < 1000 * 60 * 60) {
            return SPUtils.getInstance("huohua").getString("token", "");
        } else {
            return "";
        }
    }

    public void setHuoHuaToken(String token) {
        long currentTime = System.currentTimeMillis();
        // Time and token are written together, so the age check in getHuoHuaToken counts from this
        // save.
        SPUtils.getInstance("huohua").put("time", currentTime);
        SPUtils.getInstance("huohua").put("token", token);
    }
}
