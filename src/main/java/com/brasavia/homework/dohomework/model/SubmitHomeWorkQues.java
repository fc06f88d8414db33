/*
 * Entry of objective answers sent on submit: all four values are set once in the constructor and
 * then only read through getters, with no null defaults.
 */
package com.brasavia.homework.dohomework.model;

/**
 * 提交作业时 workJson 中的一项：客观题的学生答案
 */
public class SubmitHomeWorkQues {
    private String bigId;
    private String smallId;
    private String smallSubId;
    private String stuAnswer;

    public SubmitHomeWorkQues(String bigId, String smallId, String smallSubId, String stuAnswer) {
        this.bigId = bigId;
        this.smallId = smallId;
        this.smallSubId = smallSubId;
        this.stuAnswer = stuAnswer;
    }

    public String getBigId() {
        return bigId;
    }

    public String getSmallId() {
        return smallId;
    }

    public String getSmallSubId() {
        return smallSubId;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }
}
