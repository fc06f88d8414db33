/*
 * Holds one small question of a homework item together with the student's score, answer entries
 * and marking states. It can nest further sub-questions of the same type. It is a plain data
 * holder read and written through getters and setters, apart from isObjQues, which classifies the
 * question from typeId.
 */
package com.brasavia.lib_mutral_correct.mark.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A new instance has correctMethod 0 and an empty, non-null smallSubQuesList. Every other field
 * keeps Java's default of null or 0 until its setter is called.
 */
public class SmallQuesListBean {
    /**
     * 题目ID
     */
    private String questionId;

    /**
     * 子题ID
     */
    private String smallSubId;
    /**
     * Identifier of this small question; HomeWorkQuesSection falls back to it whenever smallSubId
     * is null or empty.
     */
    private String smallId;
    /**
     * 所属大题ID
     */
    private String bigId;
    /**
     * 题序
     */
    private int sort;
    /**
     * 题目满分分值
     */
    private String score;
    /**
     * 题型名称
     */
    private String typeName;
    /**
     * 题型ID  题型(8)=判断 (1)=单选 (2)=多选 (3)=解答 (4)=填空 (5)=综合题  (6)=作文  (7)= 填空点击选择 (11)英语口语  (12)实物题 (13)英语听力
     */
    private int typeId;
    /**
     * 纠错状态 1已修改 0未修改 订正题此值由答题结束后决定
     */
    private int reviseState;
    /**
     * 学生纠错 错题锁定 1 0（默认） -1纠错选择不锁定
     */
    private int stuCorrectState;
    /**
     * 学生是否拍照  1拍照 0 未拍照
     */
    private int isPhoto;
    /**
     * 学生对应的成绩
     */
    private String stuScore;

    /**
     * Returned as the section title whenever a HomeWorkQuesSection wraps this bean.
     */
    private String title;
    /**
     * 大题易错题成绩 （全对(1);全错(0); 半对(-1)）
     */
    private int evaluateState;

    /**
     * 小题批阅方式 0 任意批阅 1按要点批阅 (此字段暂时后台不支持，默认0，本地使用需手动赋值)
     */
    private int correctMethod = 0;
    /**
     * 是否正确 1  正确 0 不正确
     */
    private int isCorrect;

    /**
     * 学生答案的key value列表
     */
    private List<StuResListBean> stuResList;
    /**
     * 一些类型的题目，子题 ，例如歌舞题，判断里面可以有对勾叉号
     */
    private List<SmallQuesListBean> smallSubQuesList = new ArrayList<>();

    /**
     * A non-empty value makes HomeWorkQuesSection report this as the current question ID instead
     * of smallId.
     */
    public String getSmallSubId() {
        return smallSubId;
    }

    public void setSmallSubId(String smallSubId) {
        this.smallSubId = smallSubId;
    }

    /**
     * Returns the list itself rather than a copy, so changes through it alter this bean. It starts
     * empty, but the setter accepts null.
     */
    public List<SmallQuesListBean> getSmallSubQuesList() {
        return smallSubQuesList;
    }

    public void setSmallSubQuesList(List<SmallQuesListBean> smallSubQuesList) {
        this.smallSubQuesList = smallSubQuesList;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    /**
     * Stays 0 unless setCorrectMethod is called, because the field is initialised to 0.
     */
    public int getCorrectMethod() {
        return correctMethod;
    }

    public void setCorrectMethod(int correctMethod) {
        this.correctMethod = correctMethod;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The full score is kept as a String, so any arithmetic on it needs parsing by the caller.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getStuCorrectState() {
        return stuCorrectState;
    }

    public void setStuCorrectState(int stuCorrectState) {
        this.stuCorrectState = stuCorrectState;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public String getStuScore() {
        return stuScore;
    }

    public void setStuScore(String stuScore) {
        this.stuScore = stuScore;
    }

    /**
     * Can be null, because this list has no initial value and is assigned only through
     * setStuResList.
     */
    public List<StuResListBean> getStuResList() {
        return stuResList;
    }

    public void setStuResList(List<StuResListBean> stuResList) {
        this.stuResList = stuResList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEvaluateState() {
        return evaluateState;
    }

    public void setEvaluateState(int evaluateState) {
        this.evaluateState = evaluateState;
    }

    public int getReviseState() {
        return reviseState;
    }

    public void setReviseState(int reviseState) {
        this.reviseState = reviseState;
    }

    public String getBigId() {
        return bigId;
    }

    public void setBigId(String bigId) {
        this.bigId = bigId;
    }

    /**
     * Objective types per the typeId codes are 8 true/false, 1 single choice, 2 multiple choice
     * and 7 fill-in by click selection. Every other value, including the default 0, counts as
     * non-objective.
     */
    public boolean isObjQues() {
        return getTypeId() == 8 ||
                getTypeId() == 1 ||
                getTypeId() == 2 ||
                getTypeId() == 7;
    }
}
