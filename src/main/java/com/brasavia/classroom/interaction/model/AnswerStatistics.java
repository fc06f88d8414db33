/*
 * Models a statistics payload for one topic: a topic id, a list of CalcBean entries that each pair
 * an AnswerinfoBean with an optional CorrectinfoBean, and a count. Gson SerializedName alternates
 * let a field bind from either of two keys, such as workid or topicid and calc or result, and the
 * value name is written on output. The query methods scan result and compare ids with
 * UserInfoHelper.getUserId(), so their answers depend on which user is signed in at call time.
 * getGroupCalc and isStuSubmitted expect result to be non-null; the two find methods return null
 * when result is null or nothing matches.
 */
package com.brasavia.classroom.interaction.model;

import android.text.TextUtils;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnswerStatistics {

    @SerializedName(value = "workid", alternate = {"topicid"})
    private String topicid;
    @SerializedName(value = "calc", alternate = {"result"})
    private List<CalcBean> result;
    /**
     * stuCount has no SerializedName, so it binds only to the key stuCount; it is not derived from
     * result and need not equal its size.
     */
    private int stuCount;

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public int getStuCount() {
        return stuCount;
    }

    public void setStuCount(int stuCount) {
        this.stuCount = stuCount;
    }

    public List<CalcBean> getResult() {
        return result;
    }

    public void setResult(List<CalcBean> result) {
        this.result = result;
    }

    /**
     * Collects, in list order, the entries whose answer info has groupindex equal to groupIndex;
     * for example, entries with indexes 0, 2, 2 and groupIndex 2 give a list of the last two. Each
     * entry needs a non-null answerinfo, and the returned list is new, so adding to it leaves
     * result unchanged.
     */
    public List<CalcBean> getGroupCalc(int groupIndex) {
        List<CalcBean> groupCalcList = new ArrayList<>();
        for (CalcBean calcBean : getResult()) {
            if (calcBean.getAnswerinfo().getGroupindex() == groupIndex) {
                groupCalcList.add(calcBean);
            }
        }
        return groupCalcList;
    }

    /**
     * Returns true at the first entry whose answer uid equals the current user id;
     * TextUtils.equals treats two nulls as equal, so a null uid matches when getUserId also
     * returns null.
     */
    public boolean isStuSubmitted() {
        for (CalcBean calcBean : getResult()) {
            if (TextUtils.equals(calcBean.getAnswerinfo().getUid(), UserInfoHelper.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the correction info of the first entry for which isCurrentUserCorrect holds, so an
     * entry whose correction_stuid matches but whose level is empty is passed over.
     */
    public CalcBean.CorrectinfoBean findCurrentCorrectInfo() {
        if (result != null) {
            for (CalcBean calcBean : result) {
                if (calcBean.isCurrentUserCorrect()) {
                    return calcBean.correctinfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first correction info whose accept_stuid equals the current user id, without the
     * level check that findCurrentCorrectInfo applies; entries with no correction info are skipped
     * before their field is read.
     */
    public CalcBean.CorrectinfoBean findAcceptCorrectInfo() {
        if (result != null) {
            for (CalcBean calcBean : result) {
                if (calcBean.correctinfo != null
                        && TextUtils.equals(calcBean.correctinfo.accept_stuid, UserInfoHelper.getUserId())) {
                    return calcBean.correctinfo;
                }
            }
        }
        return null;
    }

    /**
     * One answer record paired with correction info; correctinfo stays null when the payload has
     * none, and the helper methods check it before use.
     */
    public static class CalcBean {
        private AnswerinfoBean answerinfo;
        private CorrectinfoBean correctinfo;

        public AnswerinfoBean getAnswerinfo() {
            return answerinfo;
        }

        public void setAnswerinfo(AnswerinfoBean answerinfo) {
            this.answerinfo = answerinfo;
        }

        public CorrectinfoBean getCorrectinfo() {
            return correctinfo;
        }

        public void setCorrectinfo(CorrectinfoBean correctinfo) {
            this.correctinfo = correctinfo;
        }

        /**
         * True only when correction info exists, its correction_stuid equals the current user id,
         * and its level is neither null nor empty; for example, a level of "" gives false even
         * when the id matches.
         */
        public boolean isCurrentUserCorrect() {
            String userId = UserInfoHelper.getUserId();
            return correctinfo != null
                    && TextUtils.equals(correctinfo.correction_stuid, userId)
                    && !TextUtils.isEmpty(correctinfo.getLevel());
        }

        /**
         * The two path lists start as empty lists, but the setters accept null, so each getter
         * puts a new empty list back before returning it.
         */
        public static class CorrectinfoBean {
            private String correction_stuid;
            private String accept_stuid;
            private String level;
            private List<String> corrected_paths = new ArrayList<>();
            private List<String> uncorrect_paths = new ArrayList<>();

            public String getCorrection_stuid() {
                return correction_stuid;
            }

            public void setCorrection_stuid(String correction_stuid) {
                this.correction_stuid = correction_stuid;
            }

            public String getAccept_stuid() {
                return accept_stuid;
            }

            public void setAccept_stuid(String accept_stuid) {
                this.accept_stuid = accept_stuid;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            /**
             * Stores the replacement list in the field, so anything a caller adds to the returned
             * list is kept.
             */
            public List<String> getCorrected_paths() {
                if (corrected_paths == null)
                    corrected_paths = new ArrayList<>();
                return corrected_paths;
            }

            public void setCorrected_paths(List<String> corrected_paths) {
                this.corrected_paths = corrected_paths;
            }

            public List<String> getUncorrect_paths() {
                if (uncorrect_paths == null)
                    uncorrect_paths = new ArrayList<>();
                return uncorrect_paths;
            }

            public void setUncorrect_paths(List<String> uncorrect_paths) {
                this.uncorrect_paths = uncorrect_paths;
            }
        }

        /**
         * The SerializedName alternates accept the long or short key for topic, user, name and
         * answer fields; on output the value name is written, for example userid rather than uid.
         */
        public static class AnswerinfoBean {
            @SerializedName(value = "workid", alternate = {"topicid"})
            private String topicid;
            private String sortid;
            @SerializedName(value = "userid", alternate = {"uid"})
            private String uid;
            private long createdtime;
            private String answerid;
            private String endtime;
            @SerializedName(value = "username", alternate = {"uname"})
            private String uname;
            private String avatar;
            @SerializedName(value = "answers", alternate = {"anss"})
            private List<AnswersBean> anss;
            private String type;
            /**
             * Defaults to 0 when absent, so getGroupCalc(0) also returns entries that carry no
             * group index.
             */
            private int groupindex;
            private String shwId;

            public List<AnswersBean> getAnss() {
                return anss;
            }

            public void setAnss(List<AnswersBean> anss) {
                this.anss = anss;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTopicid() {
                return topicid;
            }

            public void setTopicid(String topicid) {
                this.topicid = topicid;
            }

            public String getSortid() {
                return sortid;
            }

            public void setSortid(String sortid) {
                this.sortid = sortid;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public long getCreatedtime() {
                return createdtime;
            }

            public void setCreatedtime(long createdtime) {
                this.createdtime = createdtime;
            }

            public String getAnswerid() {
                return answerid;
            }

            public void setAnswerid(String answerid) {
                this.answerid = answerid;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getGroupindex() {
                return groupindex;
            }

            public void setGroupindex(int groupindex) {
                this.groupindex = groupindex;
            }

            public String getShwId() {
                return shwId;
            }

            public void setShwId(String shwId) {
                this.shwId = shwId;
            }

            /**
             * One answer inside a record; ans binds from answer or ans, and sort from order or
             * sort. Fields missing from the payload stay null or 0, and getImgpaths returns the
             * stored list, which can be null.
             */
            public static class AnswersBean {
                @SerializedName(value = "answer", alternate = {"ans"})
                private String ans;
                @SerializedName(value = "order", alternate = {"sort"})
                private int sort;
                private int quesgroup;
                private String quesid;
                private String questype;
                private int raiseHands;
                private List<String> imgpaths;

                public String getAns() {
                    return ans;
                }

                public void setAns(String ans) {
                    this.ans = ans;
                }

                public int getRaiseHands() {
                    return raiseHands;
                }

                public void setRaiseHands(int raiseHands) {
                    this.raiseHands = raiseHands;
                }

                public String getQuesid() {
                    return quesid;
                }

                public void setQuesid(String quesid) {
                    this.quesid = quesid;
                }

                public String getQuestype() {
                    return questype;
                }

                public void setQuestype(String questype) {
                    this.questype = questype;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public int getQuesgroup() {
                    return quesgroup;
                }

                public void setQuesgroup(int quesgroup) {
                    this.quesgroup = quesgroup;
                }

                public List<String> getImgpaths() {
                    return imgpaths;
                }

                public void setImgpaths(List<String> imgpaths) {
                    this.imgpaths = imgpaths;
                }
            }
        }
    }
}
