/*
 * Models the reply-list response of a discussion. The BeanBase part carries the code and msg that
 * the presenters test, and replyList holds one ReplyListBean per reply. Only id has an explicit
 * JSON name; Gson matches every other field under its own Java name.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.bean;

import com.google.gson.annotations.SerializedName;
import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * @Description: 讨论区-回复列表
 */
public class BeanCellBBSReplyBase extends BeanBase {

    /**
     * Stays null when the JSON has no replyList key; Gson does not create an empty list in its
     * place.
     */
    private List<ReplyListBean> replyList;

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    /**
     * A static nested class, so Gson can create it without an outer instance.
     */
    public static class ReplyListBean {
        // 与讨论列表项一样，服务器以大写的 Id 返回
        @SerializedName("Id")
        private String id;
        /**
         * Without annotations, these names must match the server's keys exactly; for example,
         * avatorUrl is read only from a key spelled avatorUrl.
         */
        private String userId;
        private String displayName;
        private String avatorUrl;
        private String content;
        /**
         * Kept as the raw string the server sends; it is not parsed here.
         */
        private String dateCreated;
        /**
         * Holds the server's int as sent, and is 0 when the key is missing.
         */
        private int replyType;
        private String replyToDisplayName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getReplyType() {
            return replyType;
        }

        public void setReplyType(int replyType) {
            this.replyType = replyType;
        }

        public String getReplyToDisplayName() {
            return replyToDisplayName;
        }

        public void setReplyToDisplayName(String replyToDisplayName) {
            this.replyToDisplayName = replyToDisplayName;
        }
    }
}
