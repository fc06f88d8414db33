/*
 * Builds the JSON body that submits a student's correction for one question.
 * createCorrectSubmitBean reads a HomeWorkQuesSection and copies its score, evaluation and
 * revision states into a BigQuesBean. It turns each student resource into a SourcesBean. For a
 * small question the states and resources go into one nested SmallQuesBean; for a big question
 * they stay on the BigQuesBean. The body wraps that single big question in the ques list and is
 * serialized with GsonUtil.
 */
package com.brasavia.classroom.interaction.homework.model;

import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：作业纠错子项提交实体
 */
public class HomeWorkCorrectSubmitBean {

    /**
     * evastate	评价
     * iscorrect	是否纠错
     * isrevise	是否补充
     * score：	变更后分值
     * isright	是否答对(比如填空题，有一个空答错了，这个字段就表示不正确)
     * sources	资源list
     * resId	资源id
     * resType	资源类型
     * source	资源内容
     */

    private List<BigQuesBean> ques;

    /**
     * Entry for a small question, keyed by opid; it is nested in BigQuesBean.smallques.
     */
    public static class SmallQuesBean {
        /**
         * Filled from the section's current id, which is the small question's smallId.
         */
        private String opid;
        /**
         * 变更后分值
         */
        private String score;
        /*
         *  评价
         * */
        private int evastate;
        /**
         * 是否有补充
         */
        private int isrevise;
        /**
         * 是否有纠错，一直传0
         */
        private int iscorrect;
        /**
         * 是否有正确
         */
        private int isright;
        private List<SourcesBean> sources;

        public String getOpid() {
            return opid;
        }

        public void setOpid(String opid) {
            this.opid = opid;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getEvastate() {
            return evastate;
        }

        public void setEvastate(int evastate) {
            this.evastate = evastate;
        }

        public int getIsrevise() {
            return isrevise;
        }

        public void setIsrevise(int isrevise) {
            this.isrevise = isrevise;
        }

        public int getIscorrect() {
            return iscorrect;
        }

        public void setIscorrect(int iscorrect) {
            this.iscorrect = iscorrect;
        }

        public int getIsright() {
            return isright;
        }

        public void setIsright(int isright) {
            this.isright = isright;
        }

        public List<SourcesBean> getSources() {
            return sources;
        }

        public void setSources(List<SourcesBean> sources) {
            this.sources = sources;
        }
    }

    /**
     * Returns an empty string instead of JSON when the section is null or has no student
     * resources, so callers have to check the result before submitting.
     */
    public static String createCorrectSubmitBean(HomeWorkQuesSection quesInfo) {
        if (quesInfo == null || quesInfo.getStuResList().isEmpty()) {
            return "";
        }
        HomeWorkCorrectSubmitBean correctBean = new HomeWorkCorrectSubmitBean();
        BigQuesBean bigQuesBean = new BigQuesBean();
        bigQuesBean.setMainid(quesInfo.getBigQesId());
        // A provisional value: each branch below sets iscorrect again, to 0 for a small question
        // and 1 for a big one.
        bigQuesBean.setIscorrect(1);
        bigQuesBean.setScore(quesInfo.getStuScore());
        //保存当前题目做对与否用当前totalScore与stuScore对比生成
        bigQuesBean.setIsright(equalsFloat(quesInfo.getStuScore(), quesInfo.getTotalScore()) ? 1 : 0);
        bigQuesBean.setIsrevise(quesInfo.getReviseState());
        //保证当前题目evaluateState与服务端同步
        bigQuesBean.setEvastate(quesInfo.getEvaluateState());
        // Built once and attached either to the small entry or to the big entry, depending on the
        // branch.
        List<SourcesBean> listSource = new ArrayList<>();
        List<StuResListBean> listStuRes = quesInfo.getStuResList();
        for (StuResListBean stuResBean : listStuRes) {
            SourcesBean source = new SourcesBean();
            source.setResId(stuResBean.getResId());
            source.setResType(stuResBean.getResType());
            // The resource's url travels in the source field.
            source.setSource(stuResBean.getUrl());
            source.setDuration(stuResBean.getDuration());
            listSource.add(source);
        }
        // For a small question the score and states appear at both levels. The big entry keeps
        // null sources, and the resources sit only on the small entry.
        if (!quesInfo.isBigQues()) {
            bigQuesBean.setIscorrect(0);
            SmallQuesBean smallQuesBean = new SmallQuesBean();
            smallQuesBean.setOpid(quesInfo.getCurrentQesId());
            smallQuesBean.setIscorrect(0);
            smallQuesBean.setScore(quesInfo.getStuScore());
            smallQuesBean.setIsright(equalsFloat(quesInfo.getStuScore(), quesInfo.getTotalScore()) ? 1 : 0);
            smallQuesBean.setIsrevise(quesInfo.getReviseState());
            smallQuesBean.setEvastate(quesInfo.getEvaluateState());
            smallQuesBean.setSources(listSource);
            List<SmallQuesBean> listSmall = new ArrayList<>();
            listSmall.add(smallQuesBean);
            bigQuesBean.setSmallques(listSmall);
        } else {
            bigQuesBean.setIscorrect(1);
            bigQuesBean.setSources(listSource);
        }
        List<BigQuesBean> listBig = new ArrayList<>();
        listBig.add(bigQuesBean);
        correctBean.setQues(listBig);
        String jsonStr = GsonUtil.jsonCreate(correctBean);
        LogUtils.d("HomeWorkCorrectSubmitBean", jsonStr);
        return jsonStr;
    }

    /**
     * Compares the parsed floats exactly: "2" and "2.0" are equal, so isright is 1, while "1.5"
     * against "2.0" gives 0. A null, empty or non-numeric value also gives false.
     */
    private static boolean equalsFloat(String stuScoreStr, String totalScoreStr) {
        if (stuScoreStr == null || totalScoreStr == null) {
            return false;
        }
        try {
            float stuScore = Float.parseFloat(stuScoreStr);
            float totalScore = Float.parseFloat(totalScoreStr);
            return stuScore == totalScore;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public List<BigQuesBean> getQues() {
        return ques;
    }

    public void setQues(List<BigQuesBean> ques) {
        this.ques = ques;
    }

    /**
     * Top-level entry keyed by mainid, the big question id. Its own sources are filled for big
     * questions and smallques for small ones.
     */
    public static class BigQuesBean {
        private String mainid;
        /**
         * 变更后分值
         */
        private String score;
        /*
         *  评价
         * */
        private int evastate;
        /**
         * 是否有补充
         */
        private int isrevise;
        /**
         * 是否有纠错
         */
        private int iscorrect;
        /**
         * 是否有正确
         */
        private int isright;
        /**
         * Null for a small question, whose resources go into its SmallQuesBean.
         */
        private List<SourcesBean> sources;
        /**
         * Null for a big question and a one-element list for a small one.
         */
        private List<SmallQuesBean> smallques;

        public String getMainid() {
            return mainid;
        }

        public void setMainid(String mainid) {
            this.mainid = mainid;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getEvastate() {
            return evastate;
        }

        public void setEvastate(int evastate) {
            this.evastate = evastate;
        }

        public int getIsrevise() {
            return isrevise;
        }

        public void setIsrevise(int isrevise) {
            this.isrevise = isrevise;
        }

        public int getIscorrect() {
            return iscorrect;
        }

        public void setIscorrect(int iscorrect) {
            this.iscorrect = iscorrect;
        }

        public int getIsright() {
            return isright;
        }

        public void setIsright(int isright) {
            this.isright = isright;
        }

        public List<SourcesBean> getSources() {
            return sources;
        }

        public void setSources(List<SourcesBean> sources) {
            this.sources = sources;
        }

        public List<SmallQuesBean> getSmallques() {
            return smallques;
        }

        public void setSmallques(List<SmallQuesBean> smallques) {
            this.smallques = smallques;
        }
    }

    /**
     * One attached resource, copied field by field from a StuResListBean: id, type code, content
     * url and duration.
     */
    public static class SourcesBean {
        private String resId;
        private int resType;
        private String source;
        private int duration;

        public String getResId() {
            return resId;
        }

        public void setResId(String resId) {
            this.resId = resId;
        }

        public int getResType() {
            return resType;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
