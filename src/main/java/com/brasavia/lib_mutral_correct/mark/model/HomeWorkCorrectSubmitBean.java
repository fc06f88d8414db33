/*
 * Builds the JSON body for a correction submission from a list of HomeWorkCorrectEntity items.
 * createCorrectSubmitBean reads the question section of the first item and turns every item's
 * resource into a SourcesBean. It then hangs that list at exactly one place in a tree with a
 * single BigQuesBean at the root: on the big entry, on one SmallQuesBean, or on one nested entry
 * in that SmallQuesBean's qs list. Which place is chosen depends on whether the section is a big
 * question and whether it is photo correction by small question. The static nested classes are the
 * plain shapes that GsonUtil turns into JSON, and equalsFloat sets the isright flags by comparing
 * scores as numbers.
 */
package com.brasavia.lib_mutral_correct.mark.model;

import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkCorrectSubmitBean {
    private List<BigQuesBean> ques;

    /**
     * 拼装批改结果
     * @param list 资源集合
     * @param photoCorrectPosition 如果是拍照批改，批改的下标
     * @return json
     */
    public static String createCorrectSubmitBean(List<HomeWorkCorrectEntity> list, int photoCorrectPosition) {
        // A null or empty list returns at once without building any structure, so callers have to
        // check for this result before sending it.
        if (list == null || list.isEmpty()) {
            return "";
        }
        // Only the first element's question section is read, so all items are expected to share
        // one question; the other items add only their resources.
        HomeWorkQuesSection quesSection = list.get(0).question;
        HomeWorkCorrectSubmitBean submitBean = new HomeWorkCorrectSubmitBean();
        // True only when isCorrect is 0 and isPhoto is 1. For example, isCorrect 1 with isPhoto 1
        // gives false, and the whole-question paths below are taken.
        boolean isPhoto = quesSection.getIsCorrect() == 0 && quesSection.getIsPhoto() == 1;//是否拍照(按小题)
        List<BigQuesBean> listBigQuesBean = new ArrayList<>();
        BigQuesBean bigQuesBean = new BigQuesBean();
        // These values assume whole-question correction; the branches below overwrite iscorrect,
        // score and isright where they need to.
        bigQuesBean.setMainid(quesSection.getBigQesId());
        //题目批改数据
        bigQuesBean.setIscorrect(1); // 描述按大题还是按小题批改
        bigQuesBean.setScore(quesSection.getStuScore());
        // The flag is 1 when both strings parse to the same float. For example, "5" and "5.0" give
        // 1, while "5" and "4.5" give 0.
        bigQuesBean.setIsright(equalsFloat(quesSection.getStuScore(), quesSection.getTotalScore()) ? 1 : 0);
        bigQuesBean.setIsrevise(quesSection.getReviseState());
        bigQuesBean.setEvastate(quesSection.getEvaluateState());
        bigQuesBean.setCorrectMethod(quesSection.getCorrectMethod());

        //批改的资源数据（大题）
        List<SourcesBean> sourcesBeans = new ArrayList<>();
        // Makes one SourcesBean per entity, in list order. This single list object is attached to
        // exactly one node on each path below.
        for (HomeWorkCorrectEntity hwcEntity : list) {
            SourcesBean sourcesBean = new SourcesBean();
            sourcesBean.setResId(hwcEntity.resource.getResId());
            sourcesBean.setResType(hwcEntity.resource.getResType());
            sourcesBean.setSource(hwcEntity.resource.getUrl());
            sourcesBean.setDuration(hwcEntity.resource.getDuration());
            sourcesBeans.add(sourcesBean);
        }
        if (quesSection.isBigQues()) {
            if (isPhoto) {
                SmallQuesListBean currentSmallBean ; //拍照时的批改数据
                // Level 1 picks from the big question's small list and any other level picks from
                // smallQues's sub list. photoCorrectPosition must be a valid index into the list
                // chosen, or get throws IndexOutOfBoundsException.
                if (quesSection.quesLevel == 1) {
                    currentSmallBean = quesSection.bigQues.getSmallQuesList().get(photoCorrectPosition);
                }else {
                    currentSmallBean = quesSection.smallQues.getSmallSubQuesList().get(photoCorrectPosition);
                }
                bigQuesBean.setIscorrect(0);
                bigQuesBean.setScore(currentSmallBean.getStuScore());
                bigQuesBean.setIsright(0); // 大题都不做，更不用说是否全对
                SmallQuesBean smallQuesBean = new SmallQuesBean();
                // A null or zero-length smallId on the chosen item falls back to the id of
                // quesSection.smallQues.
                if (currentSmallBean.getSmallId() == null || currentSmallBean.getSmallId().isEmpty()) {
                    smallQuesBean.setOpid(quesSection.smallQues.getSmallId());
                }else {
                    smallQuesBean.setOpid(currentSmallBean.getSmallId());
                }
                smallQuesBean.setIscorrect(0);//小题批改
                smallQuesBean.setScore(currentSmallBean.getStuScore());
                smallQuesBean.setIsright(equalsFloat(currentSmallBean.getStuScore(), currentSmallBean.getScore()) ? 1 : 0);
                smallQuesBean.setIsrevise(currentSmallBean.getReviseState());
                smallQuesBean.setEvastate(currentSmallBean.getEvaluateState());
                // On this path the outgoing smallques list always holds exactly one entry.
                List<SmallQuesBean> smallQuesBeans = new ArrayList<>();//题一定要传一个
                smallQuesBean.qs = new ArrayList<>();
                // A non-empty sub id puts the resources into one nested qs entry, scored from the
                // section's own score and total. Otherwise the small entry itself is switched to
                // iscorrect 1 and carries the resources, and qs stays an empty list.
                if (quesSection.smallQues != null && quesSection.smallQues.getSmallSubId() != null && !quesSection.smallQues.getSmallSubId().isEmpty()) {//新批改，理论上拍照批改的小题都是小小题
                    SmallQuesBean smallBean = new SmallQuesBean();//新增qs，此为小小题
                    smallBean.setOpid(quesSection.smallQues.getSmallSubId());
                    smallBean.setIscorrect(1);//按小小题批改
                    smallBean.setScore(quesSection.getStuScore());
                    smallBean.setIsright(equalsFloat(quesSection.getStuScore(), quesSection.getTotalScore()) ? 1 : 0);
                    smallBean.setIsrevise(quesSection.getReviseState());
                    smallBean.setEvastate(quesSection.getEvaluateState());
                    smallBean.setSources(sourcesBeans);
                    smallQuesBean.qs.add(smallBean);
                } else {//为老格式的拍照批改
                    smallQuesBean.setIscorrect(1);//按小题批改
                    smallQuesBean.setSources(sourcesBeans);
                }
                smallQuesBeans.add(smallQuesBean);
                bigQuesBean.setSmallques(smallQuesBeans);
            }else {//按大题批
                bigQuesBean.setIscorrect(1);//按大题批改
                bigQuesBean.setSources(sourcesBeans);
            }
        } else {//小题拍照或者直接批改小题(新格式)或者拍照批改
            // Outside a big question the big entry is always sent with iscorrect 0 and exactly one
            // small entry.
            bigQuesBean.setIscorrect(0); //大题都不做，更不用说是否全对
            SmallQuesBean smallQuesBean = new SmallQuesBean();
            if (isPhoto) {//拍照批改
                SmallQuesListBean currentSmallBean; //拍照时的批改数据
                // Levels 1 and 2 index into a list with photoCorrectPosition; any other level uses
                // smallQues directly and ignores the position.
                if (quesSection.quesLevel == 1) {
                    currentSmallBean = quesSection.bigQues.getSmallQuesList().get(photoCorrectPosition);
                } else if (quesSection.quesLevel == 2) {
                    currentSmallBean = quesSection.smallQues.getSmallSubQuesList().get(photoCorrectPosition);
                } else {//理论上没走进来
                    currentSmallBean = quesSection.smallQues;
                }
                // The big entry takes the chosen item's student score, but isright is forced to 0
                // whatever that score is.
                bigQuesBean.setScore(currentSmallBean.getStuScore());
                bigQuesBean.setIsright(0);
                if (currentSmallBean.getSmallId() == null || currentSmallBean.getSmallId().isEmpty()) {
                    smallQuesBean.setOpid(quesSection.smallQues.getSmallId());
                }else {
                    smallQuesBean.setOpid(currentSmallBean.getSmallId());
                }
                smallQuesBean.setIscorrect(0);//小题批改
                smallQuesBean.setScore(currentSmallBean.getStuScore());
                smallQuesBean.setIsright(equalsFloat(currentSmallBean.getStuScore(), currentSmallBean.getScore()) ? 1 : 0);
                smallQuesBean.setIsrevise(currentSmallBean.getReviseState());
                smallQuesBean.setEvastate(currentSmallBean.getEvaluateState());
                smallQuesBean.qs = new ArrayList<>();
                SmallQuesBean smallBean = new SmallQuesBean();//新增qs，此为小小题
                // Unlike the big-question photo path, this nested entry takes its id and scores
                // from the chosen item, not from the section totals.
                smallBean.setOpid(currentSmallBean.getSmallSubId());
                smallBean.setIscorrect(1);//按小小题批改
                smallBean.setScore(currentSmallBean.getStuScore());
                smallBean.setIsright(equalsFloat(currentSmallBean.getStuScore(), currentSmallBean.getScore()) ? 1 : 0);
                smallBean.setIsrevise(currentSmallBean.getReviseState());
                smallBean.setEvastate(currentSmallBean.getEvaluateState());
                smallBean.setSources(sourcesBeans);
                smallQuesBean.qs.add(smallBean);
            }else {
                // Without photo correction the small entry uses the section's current question id
                // and scores, carries the resources itself, and leaves qs null.
                smallQuesBean.setOpid(quesSection.getCurrentQesId()); // 不是拍照，包含新老格式
                smallQuesBean.setIscorrect(0); // 小题批改
                smallQuesBean.setScore(quesSection.getStuScore());
                smallQuesBean.setIsright(equalsFloat(quesSection.getStuScore(), quesSection.getTotalScore()) ? 1 : 0);
                smallQuesBean.setIsrevise(quesSection.getReviseState());
                smallQuesBean.setEvastate(quesSection.getEvaluateState());
                smallQuesBean.setSources(sourcesBeans);
            }
            List<SmallQuesBean> smallQuesBeans = new ArrayList<>();//题一定要传一个
            smallQuesBeans.add(smallQuesBean);
            bigQuesBean.setSmallques(smallQuesBeans);
        }
        listBigQuesBean.add(bigQuesBean);
        submitBean.setQues(listBigQuesBean);

        // Serializes the whole tree and logs the full JSON at debug level before returning it.
        String json = GsonUtil.jsonCreate(submitBean);
        LogUtils.d("HomeWorkCorrectSubmitBean", json);
        return json;
    }

    /**
     * 比较两个字符串的值是否相等
     */
    private static boolean equalsFloat(String value1, String value2) {
        try {
            return Float.valueOf(value1).floatValue() == Float.valueOf(value2).floatValue();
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
     * One big-question node. On every path of createCorrectSubmitBean exactly one of sources and
     * smallques is set and the other stays null.
     */
    public static class BigQuesBean {
        private String mainid;
        private String score;
        private int evastate;
        private int correctMethod;//批改方式0标准批改 1批量批改 2语音批改
        private int isrevise;
        private int iscorrect;
        private int isright;
        private List<SourcesBean> sources;
        private List<SmallQuesBean> smallques;

        public int getCorrectMethod() {
            return correctMethod;
        }

        public void setCorrectMethod(int correctMethod) {
            this.correctMethod = correctMethod;
        }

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
     * Carries one resource's id, type and duration, with the resource URL stored in the source
     * field.
     */
    public static class SourcesBean {
        private String resId;
        private int resType;
        private int duration;
        private String source;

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

    /**
     * One small-question node. qs nests nodes of the same type; createCorrectSubmitBean puts at
     * most one entry in it, leaves it empty on the old photo format and null when there is no
     * photo correction.
     */
    public static class SmallQuesBean {
        private String opid;
        private String score;
        private int evastate;
        private int isrevise;
        private int iscorrect;
        private int isright;
        private List<SourcesBean> sources;

        private List<SmallQuesBean> qs;//带编辑的小小题数据

        public List<SmallQuesBean> getQs() {
            return qs;
        }

        public void setQs(List<SmallQuesBean> qs) {
            this.qs = qs;
        }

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
}
