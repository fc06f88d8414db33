/*
 * Builds the model a web page uses to show answers for one blank: a correctness int and a list of
 * display entries holding only text and a formula flag. Each constructor takes a different source
 * (an answer-key entry, a list of accepted answers, a raw student string, or a student
 * AnswerBean), and any address in the source is dropped.
 */
package com.brasavia.homework.dohomework.filleva.bean;

import java.util.ArrayList;
import java.util.List;

public class FillEvaShowAnswerBean {

    private int isRightAnswer;
    private List<DetailAnswerBean> detailAnswer;

    /**
     * Copies every DetailAnswerBean in order; bean and its detail list must be non-null, and
     * isCorrect maps to 1 or 0.
     */
    public FillEvaShowAnswerBean(FillEvaRightAnswerBean.AnswerBean bean, boolean isCorrect) {
        isRightAnswer = isCorrect ? 1 : 0;
        detailAnswer = new ArrayList<>();
        for (FillEvaRightAnswerBean.AnswerBean.DetailAnswerBean answer : bean.getDetailAnswer()) {
            DetailAnswerBean detailAnswerBean = new DetailAnswerBean();
            detailAnswerBean.setBlankAnswer(answer.getBlankAnswer());
            detailAnswerBean.setContainFormula(answer.isContainFormula());
            detailAnswer.add(detailAnswerBean);
        }
    }
    /**
     * Always sets isRightAnswer to 1 and copies each accepted answer in list order; an empty list
     * gives no entries.
     */
    public FillEvaShowAnswerBean(List<FillEvaComAnswerBean.ComAnswerBean.RightAnswerBean> answerBeanList) {
        isRightAnswer = 1;
        detailAnswer = new ArrayList<>();
        for (FillEvaComAnswerBean.ComAnswerBean.RightAnswerBean answer : answerBeanList) {
            DetailAnswerBean detailAnswerBean = new DetailAnswerBean();
            detailAnswerBean.setBlankAnswer(answer.getRightAnswer());
            detailAnswerBean.setContainFormula(answer.isContainFormula());
            detailAnswer.add(detailAnswerBean);
        }
    }

    /**
     * Wraps the student text as a single entry, with isRightAnswer 0 and the formula flag set,
     * whatever the text contains.
     */
    public FillEvaShowAnswerBean(String studentAsr) {
        isRightAnswer = 0;
        detailAnswer = new ArrayList<>();
        DetailAnswerBean detailAnswerBean=new DetailAnswerBean();
        detailAnswerBean.setBlankAnswer(studentAsr);
        detailAnswerBean.setContainFormula(true);
        detailAnswer.add(detailAnswerBean);
    }

    /**
     * Same as the string constructor but reads stu.getStuAnswer(), so stu must be non-null.
     */
    public FillEvaShowAnswerBean(FillEvaStuAnswerBean.AnswerBean stu) {
        isRightAnswer = 0;
        detailAnswer = new ArrayList<>();
        DetailAnswerBean detailAnswerBean=new DetailAnswerBean();
        detailAnswerBean.setBlankAnswer(stu.getStuAnswer());
        detailAnswerBean.setContainFormula(true);
        detailAnswer.add(detailAnswerBean);
    }

    public int getIsRightAnswer() {
        return isRightAnswer;
    }

    public void setIsRightAnswer(int isRightAnswer) {
        this.isRightAnswer = isRightAnswer;
    }

    public List<DetailAnswerBean> getDetailAnswer() {
        return detailAnswer;
    }

    public void setDetailAnswer(List<DetailAnswerBean> detailAnswer) {
        this.detailAnswer = detailAnswer;
    }

    /**
     * Plain holder that, unlike the beans it is copied from, is not Parcelable.
     */
    public static class DetailAnswerBean {

        private String blankAnswer;
        private boolean containFormula;

        public String getBlankAnswer() {
            return blankAnswer;
        }

        public void setBlankAnswer(String blankAnswer) {
            this.blankAnswer = blankAnswer;
        }

        public boolean isContainFormula() {
            return containFormula;
        }

        public void setContainFormula(boolean containFormula) {
            this.containFormula = containFormula;
        }
    }
}
