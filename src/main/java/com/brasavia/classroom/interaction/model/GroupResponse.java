/*
 * Holds a topic id and a list of groups, each naming a group and its list of string entries, plus
 * a GroupImage type that pairs a group with image paths. The list getters never return null: a
 * null field gives a new empty list that is not stored, so items added to that returned list are
 * lost while the field stays null.
 */
package com.brasavia.classroom.interaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupResponse {

    /**
     * Binds from workid or topicid and is written back as workid.
     */
    @SerializedName(value = "workid", alternate = {"topicid"})
    private String topicid;
    private List<GrouplistBean> grouplist;

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public List<GrouplistBean> getGrouplist() {
        return grouplist == null ? new ArrayList<GrouplistBean>() : grouplist;
    }

    public void setGrouplist(List<GrouplistBean> grouplist) {
        this.grouplist = grouplist;
    }

    public static class GrouplistBean {

        private String group;
        private List<String> stulist;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        /**
         * Unlike the corrected_paths getter in AnswerStatistics, the empty list is not saved, so
         * each call on a null field returns a different list.
         */
        public List<String> getStulist() {
            return stulist == null ? new ArrayList<String>() : stulist;
        }

        public void setStulist(List<String> stulist) {
            this.stulist = stulist;
        }
    }

    public static class GroupImage {

        private String group;
        private List<String> imgpaths;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public List<String> getImgpaths() {
            return imgpaths == null ? new ArrayList<String>() : imgpaths;
        }

        public void setImgpaths(List<String> imgpaths) {
            this.imgpaths = imgpaths;
        }
    }
}
