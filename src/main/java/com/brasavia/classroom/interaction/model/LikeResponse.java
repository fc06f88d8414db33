/*
 * Holds, for one topic, two lists of like records. Active entries map an agreeruid to the ids in
 * agreeds, and passive entries map an agreeduid to the ids in agreers. getActiveList and
 * getPassiveList look up one uid in their list and return a new list holding a copy of the matched
 * ids, which is empty when nothing matches or the list is null.
 */
package com.brasavia.classroom.interaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LikeResponse {

    @SerializedName(value = "workid", alternate = {"topicid"})
    private String topicid;
    private List<ActivelikedsBean> activelikeds;
    /**
     * With no SerializedName, Gson binds these by field name, so passiveliekds and activelikeds
     * must match the payload keys exactly.
     */
    private List<PassiveliekdsBean> passiveliekds;

    public List<PassiveliekdsBean> getPassiveliekds() {
        return passiveliekds;
    }

    public void setPassiveliekds(List<PassiveliekdsBean> passiveliekds) {
        this.passiveliekds = passiveliekds;
    }

    public List<ActivelikedsBean> getActivelikeds() {
        return activelikeds;
    }

    public void setActivelikeds(List<ActivelikedsBean> activelikeds) {
        this.activelikeds = activelikeds;
    }

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public static class ActivelikedsBean {
        private String agreeruid;
        private List<String> agreeds;

        public String getAgreeruid() {
            return agreeruid;
        }

        public void setAgreeruid(String agreeruid) {
            this.agreeruid = agreeruid;
        }

        public List<String> getAgreeds() {
            return agreeds;
        }

        public void setAgreeds(List<String> agreeds) {
            this.agreeds = agreeds;
        }
    }

    // 取第一个匹配且名单不为空的条目
    public List<String> getActiveList(String uid) {
        List<String> agress = new ArrayList<>();
        if (activelikeds != null) {
            for (ActivelikedsBean liked : activelikeds) {
                // Calls equals on the stored id, so each entry reached needs a non-null agreeruid,
                // while a null uid never matches. For example, entries (a, null) then (a, [x, y])
                // give [x, y] for uid a.
                if (liked.getAgreeruid().equals(uid) && liked.getAgreeds() != null) {
                    // The ids are copied into the new list, so callers can change the result
                    // without altering the response; break stops at the first usable entry.
                    agress.addAll(liked.getAgreeds());
                    break;
                }
            }
        }
        return agress;
    }

    // 取第一个匹配且名单不为空的条目
    public List<String> getPassiveList(String uid) {
        List<String> agress = new ArrayList<>();
        if (passiveliekds != null) {
            for (PassiveliekdsBean liked : passiveliekds) {
                // Same rule as getActiveList, on agreeduid and agreers: each entry reached needs a
                // non-null agreeduid, and an entry with a null agreers list is skipped.
                if (liked.getAgreeduid().equals(uid) && liked.getAgreers() != null) {
                    agress.addAll(liked.getAgreers());
                    break;
                }
            }
        }
        return agress;
    }

    public static class PassiveliekdsBean {

        private String agreeduid;
        private List<String> agreers;

        public String getAgreeduid() {
            return agreeduid;
        }

        public void setAgreeduid(String agreeduid) {
            this.agreeduid = agreeduid;
        }

        public List<String> getAgreers() {
            return agreers;
        }

        public void setAgreers(List<String> agreers) {
            this.agreers = agreers;
        }
    }
}
