/*
 * Plain holder for answer counts and for the position of an unanswered question; the public fields
 * and the setters write the same values.
 */
package com.brasavia.homework.dohomework.model;

/**
 * 作业作答情况：未作答题数、已作答题数，以及（最后一个）未作答题目的位置。
 */
public class HomeWorkSubmitInfo {
    public int unDoNum;
    public int haveDownNum;
    public int unDoBigQuesIndex;
    public int unDoSmallQuesIndex;
    public int unDoSubQuesIndex;

    /**
     * 至少作答了一题才允许提交
     */
    public boolean canSubmit() {
        // A count of zero, or any negative value, returns false.
        return haveDownNum > 0;
    }

    public void setUnDoBigQuesIndex(int unDoBigQuesIndex) {
        this.unDoBigQuesIndex = unDoBigQuesIndex;
    }

    public void setUnDoSmallQuesIndex(int unDoSmallQuesIndex) {
        this.unDoSmallQuesIndex = unDoSmallQuesIndex;
    }

    public void setUnDoSubQuesIndex(int unDoSubQuesIndex) {
        this.unDoSubQuesIndex = unDoSubQuesIndex;
    }
}
