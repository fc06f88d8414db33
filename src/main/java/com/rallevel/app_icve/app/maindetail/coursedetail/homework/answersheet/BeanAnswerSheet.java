/*
 * Holds one answer-sheet cell: a fixed question id plus a mutable answered flag that starts false.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet;

/**
 * 答题卡上的一题：题目 id 与是否已作答。两个对象 id 相同即相等（AnswerSheet 靠它查找）。
 */
public class BeanAnswerSheet {
    /**
     * id is final, so the hash of an instance cannot change while it sits in a hash-based
     * collection, even when isDo is toggled.
     */
    private final String id;
    private boolean isDo;

    public BeanAnswerSheet(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isDo() {
        return isDo;
    }

    public void setDo(boolean isDo) {
        this.isDo = isDo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeanAnswerSheet)) {
            return false;
        }
        // isDo takes no part in equality, so a probe built with new BeanAnswerSheet(id) matches
        // the stored entry whatever its answered state; two null ids compare equal.
        String other = ((BeanAnswerSheet) o).id;
        return id == null ? other == null : id.equals(other);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps this consistent with equals treating two null ids as
        // equal.
        return id == null ? 0 : id.hashCode();
    }
}
