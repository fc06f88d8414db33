/*
 * Holds the like relations for one topic, parsed with Gson. Passive entries map a liked user to
 * the users who liked them, and active entries map a user to the users they liked. getActiveList
 * and getPassiveList each find one user in these lists and return the matching ids copied into a
 * new list, which is empty when no match is found.
 */
package com.brasavia.launcher.theinteraction.analysis.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LikeResponse {
    /**
     * passiveliekds : [{"agreeduid":"2","agreers":["1","3"]}]
     * activelikeds : [{"agreeruid":"2","agreeds":["4"]}]
     * topicid : classdiscuss:1007_discuss1562749587266:1_1
     */

    @SerializedName(value = "workid", alternate = "topicid")
    private String topicid;
    /**
     * These field names match the JSON keys exactly, and renaming either field stops Gson from
     * filling it.
     */
    private List<PassiveliekdsBean> passiveliekds;
    private List<ActivelikedsBean> activelikeds;

    /**
     * Unlike the lookup helpers below, these getters return null when the key was absent.
     */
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

    /**
     * Only the first entry whose agreeruid equals userId and whose agreeds list is present gets
     * copied, and then the loop stops. For example, with activelikeds [{agreeruid "2", agreeds
     * ["4"]}], getActiveList("2") gives ["4"] and getActiveList("5") gives an empty list.
     */
    public List<String> getActiveList(String userId) {
        List<String> list = new ArrayList<>();
        if (activelikeds != null) {
            for (ActivelikedsBean activelikedsBean : activelikeds) {
                if (activelikedsBean.getAgreeruid().equals(userId) && activelikedsBean.getAgreeds() != null) {
                    list.addAll(activelikedsBean.getAgreeds());
                    break;
                }
            }
        }
        return list;
    }

    /**
     * Same lookup on the passive side. With passiveliekds [{agreeduid "2", agreers ["1","3"]}],
     * getPassiveList("2") returns ["1","3"], the users who liked user 2.
     */
    public List<String> getPassiveList(String userId) {
        List<String> list = new ArrayList<>();
        if (passiveliekds != null) {
            for (PassiveliekdsBean passiveliekdsBean : passiveliekds) {
                if (passiveliekdsBean.getAgreeduid().equals(userId) && passiveliekdsBean.getAgreers() != null) {
                    list.addAll(passiveliekdsBean.getAgreers());
                    break;
                }
            }
        }
        return list;
    }

    /**
     * One passive entry: a liked user's id and the ids of the users who liked them.
     */
    public static class PassiveliekdsBean {
        /**
         * agreeduid : 2
         * agreers : ["1","3"]
         */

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

    /**
     * One active entry: a user's id and the ids of the users they liked.
     */
    public static class ActivelikedsBean {
        /**
         * agreeruid : 2
         * agreeds : ["4"]
         */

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
}
