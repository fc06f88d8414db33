/*
 * Response of the similar-question submit call: code and msg plus the grading result, whose four
 * fields are all strings with plain getters and setters and no null defaults.
 */
package com.brasavia.homework.dotikuhomework.model;

/**
 * 提交同类题（举一反三）作答的接口返回
 */
public class SubmitTikuSimilarResponse {
    public int code;
    public String msg;
    public SubmitResult data;

    /**
     * 判分结果：满分、得分、学生答案及各小题答案（json）
     */
    public static class SubmitResult {
        private String score;
        private String stuScore;
        private String stuAnswer;
        /**
         * Kept as raw json text and not parsed here, so callers must decode it themselves.
         */
        private String stuAnswerList;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getStuScore() {
            return stuScore;
        }

        public void setStuScore(String stuScore) {
            this.stuScore = stuScore;
        }

        public String getStuAnswer() {
            return stuAnswer;
        }

        public void setStuAnswer(String stuAnswer) {
            this.stuAnswer = stuAnswer;
        }

        public String getStuAnswerList() {
            return stuAnswerList;
        }

        public void setStuAnswerList(String stuAnswerList) {
            this.stuAnswerList = stuAnswerList;
        }
    }
}
