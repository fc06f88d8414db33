/*
 * Holds an exam paper after Gson has mapped it from getExamPreview's response; DoIcveExamPresenter
 * checks the code from BeanBase. DataBean carries the exam's id, title, time, total score and
 * questions. Each QuestionsBean carries one question's id, type, title, answer and filled flag.
 * All types are plain holders, so missing keys leave strings and lists null, numbers 0 and flags
 * false.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 课程考试（答题 / 预览）：data 原样以 JSON 交给考试 H5 页面，examTime 为剩余作答秒数。
 * stuAnswer / questionType 记录最近一次提交的单题作答。
 */
public class IcveExamBean extends BeanBase {
    private DataBean data;
    /**
     * These two fields sit beside data, not inside it. Serializing data alone for the H5 page
     * leaves them out.
     */
    private String stuAnswer;
    private int questionType;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public static class DataBean {
        private String examId;
        private String examTitle;
        /**
         * A double keeps fractional seconds. Converting to whole seconds by a cast truncates:
         * 1799.6 becomes 1799.
         */
        private double examTime;
        /**
         * Held as text, so it is shown as sent, and any arithmetic on it needs parsing first.
         */
        private String totalScore;
        private List<QuestionsBean> questions;

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamTitle() {
            return examTitle;
        }

        public void setExamTitle(String examTitle) {
            this.examTitle = examTitle;
        }

        public double getExamTime() {
            return examTime;
        }

        public void setExamTime(double examTime) {
            this.examTime = examTime;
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
             * Defaults to 0 when the key is absent. It is the same kind of value that
             * saveQuestionAnswer sends as type.
             */
            private int questionType;
            private String title;
            /**
             * Shares its key name with the top-level stuAnswer, but each question keeps its own
             * value inside data.
             */
            private String stuAnswer;
            /**
             * Under Gson's default naming the JSON key is isFilled, while the getter is
             * isIsFilled. A missing key reads as "not filled".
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

            public String getStuAnswer() {
                return stuAnswer;
            }

            public void setStuAnswer(String stuAnswer) {
                this.stuAnswer = stuAnswer;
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
