/*
 * Builds the answer submission for one question set. getSubmitJson takes the current map of answer
 * views, turns each view's result into JSON text through a template, and joins them into an array.
 * While doing so it counts unanswered items and answers of "1", then wraps the array in a payload
 * with user details. Key names switch between two schemas on ClassRoomUtils.isOldVersion(). A
 * single SubmitInfo is reused and overwritten on each call.
 */
package com.brasavia.classroom.interaction.controller;

import android.text.TextUtils;

import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean;
import com.brasavia.classroom.interaction.model.AnswerResultInfo;
import com.brasavia.classroom.interaction.model.SubmitInfo;
import com.brasavia.classroom.interaction.view.answer.BaseRespondView;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.StringUtils;
import com.drabelia.mkbase.utils.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题目管理器 获取json
 */

public class QuestionController {
	private String TAG = "QuestionController";
	private QuestionCmdBean questionCmdBean;
	/**
	 * Replaced as a whole by each getSubmitJson call. The map's insertion order sets the order of
	 * the answer array.
	 */
	private Map<String, BaseRespondView> mBaseAnswerMap=new LinkedHashMap<>();
	/**
	 * Fixed from the question list size at construction, and used as the starting point for the
	 * unanswered count.
	 */
	private int mQuestionTotalNum = 0;
	private int mNotAnswerCount = 0;
	private SubmitInfo submitInfo;
	private int mVoteAnswerCount = 0;

	public QuestionController(QuestionCmdBean questionCmdBean) {
		this.questionCmdBean = questionCmdBean;
		mQuestionTotalNum = questionCmdBean.getQues().size();
	}

	/**
	 * Both templates take the same seven arguments in the same order: answer, raise-hands as 0 or
	 * 1, question id, type, sort, an image list that is already JSON and goes in unquoted, and
	 * group. Only the answer and sort keys differ.
	 */
	private String getJsontemplate() {
		String jsontemplate;
		if (ClassRoomUtils.isOldVersion()) {
			jsontemplate = "{\"answer\":\"%s\",\"raiseHands\":%d,\"quesid\":\"%s\",\"questype\":\"%s\",\"order\":%d,\"imgpaths\":%s,\"quesgroup\":%d}";
		} else {
			jsontemplate = "{\"ans\":\"%s\",\"raiseHands\":%d,\"quesid\":\"%s\",\"questype\":\"%s\",\"sort\":%d,\"imgpaths\":%s,\"quesgroup\":%d" +
					"}";
		}
		return jsontemplate;
	}

	/**
	 * User data is read fresh from stored user info on each call, and the real name is
	 * URL-encoded. A JSONException is only logged, so the returned object may be partly filled.
	 */
	public JSONObject getDraftSubmitJson(String ansId,String workId,Object ansObj,String endTime,int quesTotals) {
		UserInfoModel.UserInfoBean userInfoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
		String username = StringUtils.urlEncode(userInfoBean.getRealname());
		String userId = userInfoBean.getId();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("avatar", userInfoBean.getAvatar());
			jsonObject.put("createdtime", System.currentTimeMillis());
			jsonObject.put("answerid", ansId);
			jsonObject.put("endtime", endTime);
			jsonObject.put("type", "cls");
			jsonObject.put("groupindex", quesTotals);
			jsonObject.put("questionType", questionCmdBean.questionTypeBean.toString());
			if (ClassRoomUtils.isOldVersion()) {
				//课堂提交版本
				jsonObject.put("username", username);
				jsonObject.put("workid", workId);
				jsonObject.put("sortid", "ra.saveworkanswer");
				jsonObject.put("userid", userId);
				jsonObject.put("answers", ansObj);
			} else {
				jsonObject.put("uname", username);
				jsonObject.put("topicid", workId);
				jsonObject.put("sortid", "cls.save_topic_ans");
				jsonObject.put("uid", userId);
				jsonObject.put("anss", ansObj);
			}
		} catch (JSONException e) {
			LogUtils.eTag(TAG, "待提交的json拼接失败 error: " + e);
		}
		LogUtils.iTag(TAG, "待提交的json :" + jsonObject);
		return jsonObject;
	}

	/**
	 * getDraftAnswerResultJson runs as an argument before the counts are copied, so SubmitInfo
	 * always gets counts from this same pass.
	 */
	public SubmitInfo getSubmitJson(Map<String, BaseRespondView> mBaseAnswerMap,String ansId,String workId,String endTime,int quesTotal) {
		this.mBaseAnswerMap = mBaseAnswerMap;
		if (submitInfo == null) {
			submitInfo = new SubmitInfo();
		}
		submitInfo.mSubmitJson = getDraftSubmitJson(ansId,workId,getDraftAnswerResultJson(),endTime,quesTotal);
		submitInfo.mNotAnswerCount = mNotAnswerCount;
		submitInfo.mQuestionTotalNum = mQuestionTotalNum;
		submitInfo.mVoteAnswerCount = mVoteAnswerCount;
		return submitInfo;
	}

	private Object getDraftAnswerResultJson() {
		// Counts reset on every pass. Unanswered starts at the total and drops by one for each
		// result with an answer, so 5 questions with 3 answered leaves 2.
		mNotAnswerCount = mQuestionTotalNum;
		mVoteAnswerCount = 0;
		StringBuilder stringBuilder = new StringBuilder();
		if(mBaseAnswerMap!=null){
			stringBuilder.append("[");
			int index = 0;
			for (BaseRespondView baseRespondView : mBaseAnswerMap.values()) {
				AnswerResultInfo respondResult = baseRespondView.getRespondResult();
				String jsonString = String.format(getJsontemplate(), respondResult.getAns(), respondResult.raiseHands ? 1 : 0, respondResult
						.questionId, respondResult.type, respondResult.getSort(), respondResult.getPhotoJsonString(), respondResult.quesgroup);
				// A comma goes before every element but the first, so three results give
				// "[a,b,c]".
				stringBuilder.append(index == 0 ? "" : ",");
				stringBuilder.append(jsonString);
				index++;
				mNotAnswerCount = mNotAnswerCount - (respondResult.hasAns() ? 1 : 0);
				// A vote is counted only when the set's type is vote and the answer text is
				// exactly "1".
				if (questionCmdBean.questionTypeBean == QuestionTypeBean.vote && TextUtils.equals(respondResult.getAns(), "1")) {
					mVoteAnswerCount++;
				}
			}
			stringBuilder.append("]");
		}
		// With a null map the builder stays empty and parsing "" throws. Null is then returned
		// after logging, with unanswered left at the total and votes at zero.
		try {
			return new JSONArray(stringBuilder.toString());
		} catch (JSONException e) {
			LogUtils.eTag(TAG, "答案json解析失败 error: " + e);
			return null;
		}
	}
}
