/*
 * Holds the data of one large question: its ids, title, type, scores kept as strings, several int
 * flags, its small questions and student resources. Every int flag reads 0 until set.
 * smallQuesList starts as an empty list, while stuResList starts null, so the two lists differ in
 * what a caller sees before any setter runs.
 */
package com.brasavia.lib_mutral_correct.mark.model;

import java.util.ArrayList;
import java.util.List;

public class BigQuesListBean {
    /**
     * Both score and stuScore are stored as text, so any numeric comparison or sum has to parse
     * them first and must handle text that does not parse.
     */
    private String score;
    private String questionId;
    private String typeName;
    private String bigId;//大题Id
    private String mergeName;//混合批改跳转到哪个大题
    private String stuScore;
    private String title;//大题名称
    /**
     * Created eagerly so callers can iterate without a null check; only setSmallQuesList(null)
     * would make the getter return null.
     */
    private List<SmallQuesListBean> smallQuesList = new ArrayList<>();
    private List<StuResListBean> stuResList;
    private int typeId;//题型
    private int stuCorrectState;//学生作业状态 默认等于0
    private int isPhoto;//是否有拍照答题的小题
    private int isCorrect;//是否按大题
    private int evaluateState;//是否评语
    private int reviseState;//是否修订
    private int correctMethod = 0;//批改方式0标准批改 1批量批改 2语音批改

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getMergeName() {
        return mergeName;
    }

    public void setMergeName(String mergeName) {
        this.mergeName = mergeName;
    }

    public int getCorrectMethod() {
        return correctMethod;
    }

    public void setCorrectMethod(int correctMethod) {
        this.correctMethod = correctMethod;
    }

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

    /**
     * Stores the given reference as it is, replacing the empty default list, so later changes to
     * the caller's list show up here too.
     */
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

    public List<StuResListBean> getStuResList() {
        return stuResList;
    }

    /**
     * Until this is called, getStuResList returns null, unlike getSmallQuesList.
     */
    public void setStuResList(List<StuResListBean> stuResList) {
        this.stuResList = stuResList;
    }
}
