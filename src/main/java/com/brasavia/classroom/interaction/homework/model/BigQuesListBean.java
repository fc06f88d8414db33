/*
 * Plain data holder for one big question of a homework: its ids, type, scores kept as strings, its
 * correction, evaluation and revision states, its small questions and the student's attached
 * resources. HomeWorkQuesSection reads it when a section is built from a big question.
 */
package com.brasavia.classroom.interaction.homework.model;

import java.util.ArrayList;
import java.util.List;

/**
 * description：主观题json
 */
public class BigQuesListBean {

    /**
     * questionId : 35263
     * bigId : 7c6f53c177714c13bac4dfe9880f16aa
     * title : title-null
     * typeId : 6
     * typeName : 连线
     * isPhoto : 1
     * stuCorrectState : 1
     * stuScore : 0
     * score : 2.0
     */

    private String questionId;
    /**
     * Read by HomeWorkQuesSection as the question id and as the main id sent in the correction
     * submit body.
     */
    private String bigId;
    private String title;
    /**
     * Returned by HomeWorkQuesSection.getQuestionType for a big-question section.
     */
    private int typeId;
    private String typeName;
    private int isPhoto;
    /**
     * Read and written through HomeWorkQuesSection's correct-state accessors when the section has
     * no small question.
     */
    private int stuCorrectState;
    /**
     * The student's score is text; HomeWorkCorrectSubmitBean parses it as a float and compares it
     * with score to set isright.
     */
    private String stuScore;
    /**
     * The full score for the question, also text, e.g. "2.0"; text that does not parse makes the
     * comparison false.
     */
    private String score;
    /**
     * Has no initializer, so it stays null unless it is set.
     */
    private List<SmallQuesListBean> smallQuesList;
    /**
     * Copied into evastate when the correction body is built.
     */
    private int evaluateState;
    /**
     * Copied into isrevise when the correction body is built.
     */
    private int reviseState;
    /**
     * Starts as an empty list. createCorrectSubmitBean returns an empty string when this list is
     * empty, so at least one resource is needed to build a body.
     */
    private List<StuResListBean> stuResList = new ArrayList<>();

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBigId() {
        return bigId;
    }

    public void setBigId(String bigId) {
        this.bigId = bigId;
    }

    public String getStuScore() {
        return stuScore;
    }

    public void setStuScore(String stuScore) {
        this.stuScore = stuScore;
    }

    public List<SmallQuesListBean> getSmallQuesList() {
        return smallQuesList;
    }

    public void setSmallQuesList(List<SmallQuesListBean> smallQuesList) {
        this.smallQuesList = smallQuesList;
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

    /**
     * Returns the held list itself, so items added through it appear in later submit bodies.
     */
    public List<StuResListBean> getStuResList() {
        return stuResList;
    }

    /**
     * Replaces the list reference without copying it.
     */
    public void setStuResList(List<StuResListBean> stuResList) {
        this.stuResList = stuResList;
    }

}
