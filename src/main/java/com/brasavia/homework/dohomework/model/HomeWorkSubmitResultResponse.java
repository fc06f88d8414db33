/*
 * Shape of the homework submit response: code and msg, plus a data object with the submission id,
 * score and level.
 */
package com.brasavia.homework.dohomework.model;

/**
 * 提交作业接口返回
 */
public class HomeWorkSubmitResultResponse {
    public int code;
    public String msg;
    public HomeWorkSubmitResult data;

    /**
     * 提交结果：客观题自动批改后的得分和完成等级
     */
    public static class HomeWorkSubmitResult {
        public String shwId;
        private String stuScore;
        private String stuScoreLeave;

        public String getStuScore() {
            // A missing score reads as "0" so callers need no null check; stuScoreLeave has no
            // such default.
            return stuScore == null ? "0" : stuScore;
        }

        public void setStuScore(String stuScore) {
            this.stuScore = stuScore;
        }

        public String getStuScoreLeave() {
            return stuScoreLeave;
        }

        public void setStuScoreLeave(String stuScoreLeave) {
            this.stuScoreLeave = stuScoreLeave;
        }
    }
}
