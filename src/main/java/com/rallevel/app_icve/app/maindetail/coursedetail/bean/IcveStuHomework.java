/*
 * Wraps a student's homework reply. DataBean holds the assignment header and its list of
 * questions, each question carrying the student's answer and a filled flag. The bean mirrors the
 * JSON so that data can be passed on to the page as is.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.bean;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 学生作答的作业（题目 + 已作答情况）。data 原样以 JSON 交给作业 H5 页面。
 */
public class IcveStuHomework extends BeanBase {
    /**
     * Null when never set; everything about the homework lives under this one field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String assignmentId;
        private String title;
        /**
         * Kept as a String, as the server sends it; parse it before doing any arithmetic.
         */
        private String totalScore;
        /**
         * May be null or empty; questions appear in list order.
         */
        private List<QuestionsBean> questions;

        public String getAssignmentId() {
            return assignmentId;
        }

        public void setAssignmentId(String assignmentId) {
            this.assignmentId = assignmentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        public static class QuestionsBean {
            private String questionId;
            /**
             * An int code for the kind of question; its values are not interpreted in this class.
             */
            private int questionType;
            private String title;
            /**
             * Null when the student has not answered or the field is missing.
             */
            private String studentAnswer;
            /**
             * Defaults to false when never set.
             */
            private boolean isFilled;

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public void setStudentAnswer(String studentAnswer) {
                this.studentAnswer = studentAnswer;
            }

            public boolean isIsFilled() {
                return isFilled;
            }

            public void setIsFilled(boolean isFilled) {
                this.isFilled = isFilled;
            }
        }
    }
}
