/*
 * Mutable holder for submission JSON and three counts; mSubmitJson starts null and mNotAnswerCount
 * starts at -1.
 */
package com.brasavia.classroom.interaction.model;

import org.json.JSONObject;

public class SubmitInfo {
    public JSONObject mSubmitJson = null;
    public int mNotAnswerCount = -1;

    public int mVoteAnswerCount;
    public int mQuestionTotalNum;
}
