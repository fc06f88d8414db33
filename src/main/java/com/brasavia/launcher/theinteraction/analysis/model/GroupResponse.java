/*
 * Maps a grouping result, read with Gson, to an id and a list of groups. Each group has a name and
 * the ids of its students.
 */
package com.brasavia.launcher.theinteraction.analysis.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupResponse {
    /**
     * Gson fills this field from either a workid or a topicid key.
     */
    @SerializedName(value = "workid", alternate = "topicid")
    private String topicid;
    private List<GrouplistBean> grouplist;

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public List<GrouplistBean> getGrouplist() {
        // Returns a new empty list when the field is absent, so callers can iterate without null
        // checks. Items added to that empty list are not stored.
        return grouplist == null ? new ArrayList<>() : grouplist;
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

        public List<String> getStulist() {
            // Same empty-list fallback as getGrouplist.
            return stulist == null ? new ArrayList<>() : stulist;
        }

        public void setStulist(List<String> stulist) {
            this.stulist = stulist;
        }
    }
}
