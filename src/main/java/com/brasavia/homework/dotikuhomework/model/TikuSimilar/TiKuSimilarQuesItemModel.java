/*
 * Wraps one similar question that comes from one of two sources. If jyeooSimilarQues is set, that
 * model is used; otherwise stuSimilarQues is used. Type id, type name, the objective and fill-eval
 * checks, and the homework type code all branch on isJYQues in this way. The student's answer
 * record is created empty on first read, and the item also carries an index and a list of
 * web-loaded resources.
 */
package com.brasavia.homework.dotikuhomework.model.TikuSimilar;

import com.brasavia.homework.dotikuhomework.model.JYTikuModel.JYTiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.TikuWebObjQuesModel;

import java.util.List;

public class TiKuSimilarQuesItemModel {

    private String queId; //布置作业id ,
    private TiKuQuesModel stuSimilarQues;//学生作业存储题库题目
    /**
     * Public field whose nullness alone selects the data source for every branching method below.
     */
    public JYTiKuQuesModel jyeooSimilarQues;//菁优题目

    public boolean isJYQues() {
        return jyeooSimilarQues != null;
    }

    /**
     * When jyeooSimilarQues is null this reads stuSimilarQues, so one of the two must be set
     * before any branching method is called.
     */
    public int getTypeid() {
        return isJYQues() ? jyeooSimilarQues.getTypeId() : stuSimilarQues.getTypeid();
    }

    /**
     * For this model the name comes from CateName, not from the lazily derived typename.
     */
    public String getTypename() {
        return isJYQues() ? jyeooSimilarQues.getCateName() : stuSimilarQues.getTypename();
    }

    private TikuSimilarQuesCard stuSimilarRecords;//学生作答记录

    private int microCount = 0;//微课数量

    private List<TikuWebObjQuesModel> questionWebModelList; //题库网页加载的资源

    public String getQueId() {
        return queId;
    }

    public void setQueId(String queId) {
        this.queId = queId;
    }

    public TiKuQuesModel getStuSimilarQues() {
        return stuSimilarQues;
    }

    public void setStuSimilarQues(TiKuQuesModel stuSimilarQues) {
        this.stuSimilarQues = stuSimilarQues;
    }

    public JYTiKuQuesModel getJyeooSimilarQues() {
        return jyeooSimilarQues;
    }

    public void setJyeooSimilarQues(JYTiKuQuesModel jyeooSimilarQues) {
        this.jyeooSimilarQues = jyeooSimilarQues;
    }

    public TikuSimilarQuesCard getStuSimilarRecords() {
        // Never returns null, because an empty card is created and stored on first access.
        if (stuSimilarRecords == null) {//new一个防止报错
            stuSimilarRecords = new TikuSimilarQuesCard();
        }
        return stuSimilarRecords;
    }

    public void setStuSimilarRecords(TikuSimilarQuesCard stuSimilarRecord) {
        this.stuSimilarRecords = stuSimilarRecord;
    }

    /**
     * Type ids 1, 2, 7 and 8 count as objective for both sources.
     */
    public boolean isObjQues() {
        return isJYQues() ? (jyeooSimilarQues.getTypeId() == 8 || jyeooSimilarQues.getTypeId() == 1 || jyeooSimilarQues.getTypeId() == 2 || jyeooSimilarQues.getTypeId() == 7)
                : (stuSimilarQues.getTypeid() == 8 || stuSimilarQues.getTypeid() == 1 || stuSimilarQues.getTypeid() == 2 || stuSimilarQues.getTypeid() == 7);
    }

    /**
     * Checks id 7 only, so every fill-eval question is also objective under isObjQues.
     */
    public boolean isFillEva() {
        return isJYQues() ? jyeooSimilarQues.getTypeId() == 7 : stuSimilarQues.getTypeid() == 7;
    }

    /**
     * Position of this item; it is set and read only through its getter and setter.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<TikuWebObjQuesModel> getQuestionWebModelList() {
        return questionWebModelList;
    }

    public void setQuestionWebModelList(List<TikuWebObjQuesModel> questionWebModelList) {
        this.questionWebModelList = questionWebModelList;
    }

    /**
     * Returns "103" for the model-backed question and "101" for the stored one.
     */
    public String getHwTypeCode() {
        return isJYQues() ? "103" : "101";
    }
}
