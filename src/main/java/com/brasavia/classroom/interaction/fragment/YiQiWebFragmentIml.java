/*
 * Shows a classroom question's web page and submits an empty draft answer when event 301 arrives.
 * newInstance parses the command JSON to pass its h5Url as "load_url", and stores the raw command
 * along with the container id and close-button flag. onViewCreated parses the same JSON into
 * mQuestionCmdBean and registers mSubmitListener for event 301; onDestroyView removes it. On each
 * event the listener builds a submission with getYiqiHomeDraftSubmitJson, sends it through
 * ClsConnectManger and shows a success toast.
 */
package com.brasavia.classroom.interaction.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.StringUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.sybelio.library.framgent.AbstractJsBridgeWebViewFragment;
import com.sybelio.manager.EventCenterManager;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YiQiWebFragmentIml extends YiQiBaseWebViewFragmentFix {

    private static final String TAG = "YiQiWebFragmentIml";

    public static final String KEY_QUESTION_DATA = "KEY_QUESTION_DATA";

    private QuestionCmdBean mQuestionCmdBean;
    /**
     * Kept so that exactly this instance can be removed in onDestroyView.
     */
    private EventCenterManager.OnHandleEventListener mSubmitListener;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // Runs only when arguments exist. Without them the header keeps the base setting and no
        // listener is registered.
        mHeadView.setVisibility(View.GONE);
        String commandStr = arguments.getString(KEY_QUESTION_DATA);
        // If parsing yields null, the listener is still registered but does nothing when the event
        // fires.
        mQuestionCmdBean = GsonUtil.json2Bean(commandStr, QuestionCmdBean.class);
        mSubmitListener = eventMessage -> {
            if (mQuestionCmdBean != null) {
                LogUtils.iTag(TAG, "OnHandleEventListener = " + eventMessage.mObject.toString());
                // Each event gets a fresh random answer id, so repeated events send separate
                // submissions. The end time is "0" and the group index is -1.
                JSONObject mAnswerResult = getYiqiHomeDraftSubmitJson(UUID.randomUUID().toString(), mQuestionCmdBean.getTopicid(), "0", -1);
                ClsConnectManger.getInstance().sendStuSaveWorkCommand(mAnswerResult.toString());
                ToastUtil.showToast("作业提交成功");
            }
        };
        EventCenterManager.addEventListener(301, mSubmitListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes only the listener this page added in onViewCreated; other listeners stay.
        EventCenterManager.deleteEventListener(301, mSubmitListener);
    }

    @Override
    protected int getBindFragmentId() {
        // Ignores mFragmentGroupId and always binds into the wrapper's container.
        return R.id.fl_yiqi_container;
    }

    @Override
    protected AbstractJsBridgeWebViewFragment choiceFragment(String url) {
        // Pages opened from here are new instances with no arguments, so their onViewCreated stops
        // after the base setup without registering a listener.
        return new YiQiWebFragmentIml();
    }

    @Override
    public void setTopBarInfo(String commandStr) {

    }


    /**
     * Builds the save-work payload for the current user: the real name is URL-encoded, createdtime
     * is epoch milliseconds, answers is an empty array, and the sort id and type are fixed
     * strings.
     */
    public JSONObject getYiqiHomeDraftSubmitJson(String mAnswerId, String mWorkId, String mAnswerTime, int userGroupId) {
        String mUserName;
        String mUserId;
        JSONObject detailJson = new JSONObject();
        UserInfoModel.UserInfoBean userInfoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
        mUserName = StringUtils.urlEncode(userInfoBean.getRealname());
        mUserId = userInfoBean.getId();

        JSONArray mAnswerContentJsonArray = null;
        try {
            //空jsonarray数组
            mAnswerContentJsonArray = new JSONArray("[]");
            detailJson.put("username", mUserName);
            detailJson.put("avatar", userInfoBean.getAvatar());
            detailJson.put("workid", mWorkId);
            detailJson.put("sortid", "ra.saveworkanswer");
            detailJson.put("userid", mUserId);
            detailJson.put("createdtime", System.currentTimeMillis());
            detailJson.put("answerid", mAnswerId);
            detailJson.put("endtime", mAnswerTime);
            detailJson.put("type", "cls");
            detailJson.put("answers", mAnswerContentJsonArray);
            detailJson.put("groupindex", userGroupId);
        } catch (JSONException e) {
            LogUtils.eTag(TAG, "待提交的json拼接失败 error: " + e);
        }
        LogUtils.iTag(TAG, "待提交的json :" + detailJson);
        return detailJson;
    }

    @Override
    public void pageQueueQuit() {
    }

    public static YiQiWebFragmentIml newInstance(String commandStr) {
        // The command is parsed here only for h5Url. When parsing yields null, no "load_url" is
        // stored but the raw command still is.
        QuestionCmdBean questionCmdBean = GsonUtil.json2Bean(commandStr, QuestionCmdBean.class);
        Bundle mGtWbViewArgument = new Bundle();
        if (questionCmdBean != null) {
            mGtWbViewArgument.putString("load_url", questionCmdBean.h5Url);
        }
        mGtWbViewArgument.putString(KEY_QUESTION_DATA, commandStr);
        mGtWbViewArgument.putInt("bind_fragment_id", R.id.fl_yiqi_container);
        mGtWbViewArgument.putBoolean("show_close_bt", true);
        YiQiWebFragmentIml mWebView = new YiQiWebFragmentIml();
        mWebView.setArguments(mGtWbViewArgument);
        return mWebView;
    }
}
