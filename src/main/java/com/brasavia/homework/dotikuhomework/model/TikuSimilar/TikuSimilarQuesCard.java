/*
 * Holds one student's answer record for a similar question: ids, type, the reference and student
 * answers, scores and the submit flag. Two views are derived lazily and cached. The first is a
 * resource list built from the comma-separated stureslist. The second is a fill-in answer map
 * parsed from the JSON string stuAnswerList. Both resource-list getters share the same cached
 * list, so whichever is called first decides how its entries are built. Neither cache is rebuilt
 * when its source string changes later.
 */
package com.brasavia.homework.dotikuhomework.model.TikuSimilar;

import android.text.TextUtils;

import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.drabelia.mkbase.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TikuSimilarQuesCard {

    private String typeId;
    private String typeName;
    private String teaId;
    private String stuId;
    private String questionId;
    private String oldQuestionId;
    private String subjectId;
    private String answer;
    private String stuAnswer;
    private String score;
    private boolean isSubmit;
    private String stuScore;
    private String workId;
    /**
     * Comma-separated resource URLs; read only when answerResList is still null.
     */
    private String stureslist;

    /**
     * Shared cache for both resource-list getters; null means it has not been built yet.
     */
    private List<HomeWorkAnswerResBean> answerResList;
    /**
     * Starts empty, and is filled from stuAnswerList on the first read while it is still empty.
     */
    private Map<String, String> stuAnswerMap = new HashMap<>();//填空题答案map
    private String stuAnswerList;//填空题答案

    /**
     * Builds the list from stureslist if needed, leaving resId unset, then makes sure it ends with
     * one add-button entry. For example, "a.jpg,b.jpg" gives [a.jpg, b.jpg, add], and a second
     * call sees the add entry last and appends nothing. The add entry stays in the shared list, so
     * a later getAnswerResList also returns it.
     */
    public List<HomeWorkAnswerResBean> getAnswerResListWithAdd() {
        if (answerResList == null) {
            answerResList = new ArrayList<>();
            if (stureslist != null) {
                // An empty stureslist yields no entries, which leaves only the add button.
                for (String s : TextUtils.split(stureslist, ",")) {
                    HomeWorkAnswerResBean answerResBean = new HomeWorkAnswerResBean(false);
                    answerResBean.setUrl(s);
                    answerResList.add(answerResBean);
                }
            }
        }
        // The size test comes first so that get(size - 1) is never reached on an empty list.
        if (answerResList.size() <= 0 || !answerResList.get(answerResList.size() - 1).isAddButton()) {
            answerResList.add(new HomeWorkAnswerResBean(true));
        }
        return answerResList;
    }

    /**
     * Builds the same list but tags each entry with resId "100" and appends no add button. If
     * getAnswerResListWithAdd ran first, the cached entries lack that resId and keep their add
     * entry.
     */
    public List<HomeWorkAnswerResBean> getAnswerResList() {
        if (answerResList == null) {
            answerResList = new ArrayList<>();
            if (stureslist != null) {
                for (String s : TextUtils.split(stureslist, ",")) {
                    HomeWorkAnswerResBean answerResBean = new HomeWorkAnswerResBean(false);
                    answerResBean.setUrl(s);
                    answerResBean.setResId("100");
                    answerResList.add(answerResBean);
                }
            }
        }
        return answerResList;
    }

    /**
     * Replacing the list bypasses stureslist; it is parsed again only if this is set to null.
     */
    public void setAnswerResList(List<HomeWorkAnswerResBean> answerResList) {
        this.answerResList = answerResList;
    }

    public String getStuAnswerList() {
        return stuAnswerList;
    }

    public void setStuAnswerList(String stuAnswerList) {
        this.stuAnswerList = stuAnswerList;
    }

    public Map<String, String> getStuAnswerMap() {
        if (stuAnswerMap.isEmpty() && !TextUtils.isEmpty(stuAnswerList)) {
            // The parse runs only while the map is empty and stuAnswerList has text. A null result
            // leaves the map empty, so the parse is tried again on the next call.
            Map<String, Object> linkedTreeMap = GsonUtil.json2Map(stuAnswerList);
            if (linkedTreeMap != null) {
                Map<String, String> answerMap = new HashMap<>();
                for (Map.Entry<String, Object> entry : linkedTreeMap.entrySet()) {
                    // Each value is cast to String, so every parsed value must be a string. For
                    // example, {"1":"x","2":"y"} maps 1 to x and 2 to y.
                    answerMap.put(entry.getKey(), (String) entry.getValue());
                }
                stuAnswerMap = answerMap;
            }
        }
        return stuAnswerMap;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public String getStuAnswer() {
        // Null is stored as an empty string, so this getter never returns null.
        if (stuAnswer == null) {
            stuAnswer = "";
        }
        return stuAnswer;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getOldQuestionId() {
        return oldQuestionId;
    }

    public void setOldQuestionId(String oldQuestionId) {
        this.oldQuestionId = oldQuestionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuScore() {
        return stuScore;
    }

    public void setStuScore(String stuScore) {
        this.stuScore = stuScore;
    }

    public String getStureslist() {
        return stureslist;
    }

    public void setStureslist(String stureslist) {
        this.stureslist = stureslist;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTeaId() {
        return teaId;
    }

    public void setTeaId(String teaId) {
        this.teaId = teaId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
}
