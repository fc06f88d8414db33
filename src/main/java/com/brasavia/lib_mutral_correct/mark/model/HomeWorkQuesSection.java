/*
 * Wraps either one big question or one small question so that lists and adapters can treat both
 * the same way. The constructor used decides which bean is set. Nearly every accessor reads from
 * smallQues when it is present and otherwise falls back to bigQues, and the setters write to that
 * same bean. Whether a section counts as big depends on smallQues being null, not on quesLevel.
 */
package com.brasavia.lib_mutral_correct.mark.model;

/**
 * 描述 作业题目实体
 */

public class HomeWorkQuesSection {
    /**
     * 1为大题 0为小题
     */
    public int quesLevel;
    /**
     * Set only by the big-question constructor, so it can be null for small-question sections;
     * getQuestionType checks for that case.
     */
    public BigQuesListBean bigQues;
    public SmallQuesListBean smallQues;

    /**
     * 创建大题section
     *
     * @param bigQues
     */
    public HomeWorkQuesSection(BigQuesListBean bigQues) {
        this.bigQues = bigQues;
        // Big sections always get level 1, while small sections take whatever level the caller
        // passes.
        this.quesLevel = 1;
    }

    /**
     * 创建小题的section
     *
     * @param smallQues
     * @param quesLevel 为0
     */
    public HomeWorkQuesSection(SmallQuesListBean smallQues, int quesLevel) {
        this.smallQues = smallQues;
        this.quesLevel = quesLevel;
    }

    public String getQuesType() {
        // A big section yields "0" and a small one "1", the reverse of the quesLevel values.
        return isBigQues() ? "0" : "1";
    }

    public boolean isBigQues() {
        return smallQues == null;
    }

    public String getTitle() {
        return smallQues != null ? smallQues.getTitle() : bigQues.getTitle();
    }

    public int getCorrectMethod() {
        return smallQues != null ? smallQues.getCorrectMethod() : bigQues.getCorrectMethod();
    }

    /**
     * 获取当前题ID
     *
     * @return
     */
    public String getCurrentQesId() {
        // A small question with a non-empty smallSubId reports that sub-ID and otherwise its
        // smallId; for example, smallSubId "" with smallId "s3" gives "s3". Big sections report
        // bigId.
        return smallQues != null ?
                ((smallQues.getSmallSubId() == null || smallQues.getSmallSubId().isEmpty()) ?
                        smallQues.getSmallId() : smallQues.getSmallSubId())
                : bigQues.getBigId();
    }

    public String getTotalScore() {
        return smallQues != null ? smallQues.getScore() : bigQues.getScore();
    }

    public String getStuScore() {
        return smallQues != null ? smallQues.getStuScore() : bigQues.getStuScore();
    }

    public void setStuScore(String stuScore) {
        if (smallQues != null) {
            smallQues.setStuScore(stuScore);
        } else {
            bigQues.setStuScore(stuScore);
        }
    }

    /**
     * 获取大题id
     *
     * @return
     */
    public String getBigQesId() {
        // Checks the beans in the reverse order from the other accessors: a set bigQues wins, and
        // only a small section reads the parent ID stored in its own bean.
        return bigQues != null ? bigQues.getBigId() : smallQues.getBigId();
    }

    /**
     * 获取是否被修改 1已修改
     *
     * @return
     */
    public int getReviseState() {
        return smallQues != null ? smallQues.getReviseState() :
                bigQues.getReviseState();
    }

    /**
     * 考虑到主观题全对的情况，同时老师评阅过的，则状态为已批//-1未批 0已批 1半对
     *
     * @return
     */
    public int getEvaluateState() {
        return smallQues != null ? smallQues.getEvaluateState() :
                bigQues.getEvaluateState();
    }

    /**
     * 已提交 = 1
     * 未提交 = 0
     * 已阅 = 2
     *
     * @return
     */
    public int getStuCorrectState() {
        return smallQues != null ? smallQues.getStuCorrectState() : bigQues.getStuCorrectState();
    }

    public void setStuCorrectState(int state) {
        if (smallQues != null) {
            smallQues.setStuCorrectState(state);
        } else {
            bigQues.setStuCorrectState(state);
        }
    }

    /**
     * 获取题目ID
     *
     * @return
     */
    public String getQuestionId() {
        return smallQues != null ? ((smallQues.getSmallSubId() == null || smallQues.getSmallSubId().isEmpty()) ? smallQues.getQuestionId() : smallQues.getQuestionId()) : bigQues.getQuestionId();
    }

    public String getId() {
        // Computes the same ID as getCurrentQesId through the same sub-ID, small-ID and big-ID
        // fallback.
        return smallQues != null ? ((smallQues.getSmallSubId() == null || smallQues.getSmallSubId().isEmpty()) ? smallQues.getSmallId() : smallQues.getSmallSubId()) : bigQues.getBigId();
    }

    public int getIsCorrect() {
        return smallQues != null ? smallQues.getIsCorrect() : bigQues.getIsCorrect();
    }

    public int getIsPhoto() {
        return smallQues != null ? smallQues.getIsPhoto() : bigQues.getIsPhoto();
    }

    public int getQuestionType() {
        // The only accessor that tolerates both beans being null, returning 0 in that case.
        return smallQues != null ? smallQues.getTypeId() : bigQues != null ? bigQues.getTypeId() : 0;
    }
}
