/*
 * Wraps either a big question or a small question so that list and submit code can read shared
 * fields without checking which one it holds. Most getters and setters use smallQues when it is
 * present and otherwise fall back to bigQues. isBigQues is true exactly when smallQues is null.
 * getBigQesId reverses that order, and getQuestionType alone checks both fields for null.
 */
package com.brasavia.classroom.interaction.homework.model;

import java.util.List;

/**
 * describe：答题数据ITEM
 */
public class HomeWorkQuesSection {
    /**
     * 大题
     */
    public BigQuesListBean bigQues;
    /**
     * 小题，为null时表示大题
     */
    public SmallQuesListBean smallQues;

    /**
     * Sets only bigQues, so the section counts as a big question.
     */
    public HomeWorkQuesSection(BigQuesListBean bigQuesListBean) {
        this.bigQues = bigQuesListBean;
    }

    /**
     * Sets only smallQues. bigQues stays null, but every fallback to it is skipped because
     * smallQues is present.
     */
    public HomeWorkQuesSection(SmallQuesListBean smallQuesListBean) {
        this.smallQues = smallQuesListBean;
    }

    /**
     * "0" for a big question and "1" for a small one; getQuestionLevel uses "1" and "2" for the
     * same two cases.
     */
    public String getQuesType() {
        return isBigQues() ? "0" : "1";
    }

    public boolean isBigQues() {
        return smallQues == null;
    }

    public String getTitle() {
        if (smallQues != null) {
            return smallQues.getTitle();
        }
        return bigQues.getTitle();
    }

    public String getCurrentQesId() {
        if (smallQues != null) {
            return smallQues.getSmallId();
        }
        return bigQues.getBigId();
    }

    public String getTotalScore() {
        if (smallQues != null) {
            return smallQues.getScore();
        }
        return bigQues.getScore();
    }

    public String getStuScore() {
        if (smallQues != null) {
            return smallQues.getStuScore();
        }
        return bigQues.getStuScore();
    }

    /**
     * Writes to the wrapped bean itself, so the change shows through every other reference to that
     * bean.
     */
    public void setStuScore(String stuScore) {
        if (smallQues != null) {
            smallQues.setStuScore(stuScore);
        } else {
            bigQues.setStuScore(stuScore);
        }
    }

    /**
     * Checks bigQues first, and for a small-question section returns the parent id held in that
     * small question.
     */
    public String getBigQesId() {
        if (bigQues != null) {
            return bigQues.getBigId();
        }
        return smallQues.getBigId();
    }

    public int getReviseState() {
        if (smallQues != null) {
            return smallQues.getReviseState();
        }
        return bigQues.getReviseState();
    }

    public int getEvaluateState() {
        if (smallQues != null) {
            return smallQues.getEvaluateState();
        }
        return bigQues.getEvaluateState();
    }

    public int getStuCorrectState() {
        if (smallQues != null) {
            return smallQues.getStuCorrectState();
        }
        return bigQues.getStuCorrectState();
    }

    public void setStuCorrectState(int stuCorrectState) {
        if (smallQues != null) {
            smallQues.setStuCorrectState(stuCorrectState);
        } else {
            bigQues.setStuCorrectState(stuCorrectState);
        }
    }

    public String getQuestionId() {
        if (smallQues != null) {
            return smallQues.getQuestionId();
        }
        return bigQues.getQuestionId();
    }

    /**
     * Gives 0 when neither question is set, where the other getters would throw a
     * NullPointerException.
     */
    public int getQuestionType() {
        if (smallQues != null) {
            return smallQues.getTypeId();
        }
        if (bigQues != null) {
            return bigQues.getTypeId();
        }
        return 0;
    }

    /**
     * Returns the wrapped bean's own list, so createCorrectSubmitBean sees whatever has been added
     * to it.
     */
    public List<StuResListBean> getStuResList() {
        if (smallQues != null) {
            return smallQues.getStuResList();
        }
        return bigQues.getStuResList();
    }

    public String getQuestionLevel() {
        return smallQues != null ? "2" : "1";
    }
}
