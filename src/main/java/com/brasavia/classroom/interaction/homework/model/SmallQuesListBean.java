/*
 * Plain data holder for one small question: its own id and its parent's bigId, its type, scores
 * kept as strings, its evaluation, revision and correction states, and the student's attached
 * resources. HomeWorkQuesSection reads it when a section is built from a small question.
 */
package com.brasavia.classroom.interaction.homework.model;

import java.util.ArrayList;
import java.util.List;

/**
 * description：客观题json
 */
public class SmallQuesListBean {

    /**
     * questionId : 35850
     * smallId : 7e9ecd9a8dc44673bcc3218c2e3a9b49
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
     * Used as the section's current id and sent as opid in the correction body.
     */
    private String smallId;
    private String title;
    /**
     * Returned by getQuestionType ahead of any big-question type.
     */
    private int typeId;
    private String typeName;
    private int isPhoto;
    /**
     * Read and written through HomeWorkQuesSection whenever this small question is present.
     */
    private int stuCorrectState;
    /**
     * The student's score is text; it is compared with score as floats to set isright.
     */
    private String stuScore;
    /**
     * The full score for this small question, e.g. "2.0"; text that does not parse makes isright
     * 0.
     */
    private String score;
    /**
     * Copied into evastate on both the small and big entries of the submit body.
     */
    private int evaluateState;
    /**
     * Copied into isrevise on both levels of the submit body.
     */
    private int reviseState;
    /**
     * The parent big question's id, returned by getBigQesId for a small-question section and sent
     * as mainid.
     */
    private String bigId;
    /**
     * Starts as an empty list; an empty list makes createCorrectSubmitBean return an empty string.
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

}
