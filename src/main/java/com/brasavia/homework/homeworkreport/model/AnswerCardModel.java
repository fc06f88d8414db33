/*
 * One answer-card cell for a multi-type list. typeId doubles as the item type, so each question
 * type maps to its own layout, and the cell keeps the homework info, its content, the correct
 * answer and the student's answer.
 */
package com.brasavia.homework.homeworkreport.model;

import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 答题卡上的一格：题型（即列表的 item type）、作业信息、本格内容（选项字母或填空答案 json）、
 * 正确答案和学生答案；判断题另带选项样式 optionType。
 */
public class AnswerCardModel implements MultiItemEntity {
    public int typeId;
    public HomeWorkInfoBean workInfo;
    public String content;
    public String answer;
    public String stuAnswer;
    /**
     * Not set by the constructor; stays null unless assigned after construction.
     */
    public String optionType;

    public AnswerCardModel(int typeId, HomeWorkInfoBean workInfo, String content, String answer, String stuAnswer) {
        this.typeId = typeId;
        this.workInfo = workInfo;
        this.content = content;
        this.answer = answer;
        this.stuAnswer = stuAnswer;
    }

    @Override
    public int getItemType() {
        return typeId;
    }
}
