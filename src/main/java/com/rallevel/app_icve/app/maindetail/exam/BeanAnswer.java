/*
 * Holds one question's chosen answer under the question id.
 */
package com.rallevel.app_icve.app.maindetail.exam;

/**
 * 一道题的作答：题目 id 与所选答案（未作答为 null）。同一题目只保留一条，因此按 id 判等。
 */
public class BeanAnswer {

    private String id;
    private String answer;

    public BeanAnswer(String id, String answer) {
        this.id = id;
        this.answer = answer;
    }

    public String getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    /**
     * answer is ignored, so two entries for the same question with different answers are equal. In
     * a HashSet, adding new BeanAnswer("q1", "B") while ("q1", "A") is present returns false and
     * keeps "A"; to replace it, remove first, then add.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeanAnswer)) {
            return false;
        }
        String other = ((BeanAnswer) o).id;
        return id == null ? other == null : id.equals(other);
    }

    /**
     * The hash depends only on id, matching equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
