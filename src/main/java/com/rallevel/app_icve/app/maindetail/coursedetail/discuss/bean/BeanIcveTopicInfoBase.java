/*
 * Holds one page of a discussion topic after Gson has mapped it. IcveTopicInfoPresenter.topicInfo
 * passes it whole to the view when code is 1. It carries the topic, that page's replies, the
 * praise summary, the current user's praise flag and the page number as text. Each reply holds a
 * commentList of short entries with only an id, a user name and the text. All nested types are
 * plain holders: missing keys leave references null, numbers 0 and flags false.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 讨论话题详情（分页）：list 的第一项是话题本身，reply 是本页回复，statPraise 为点赞统计，
 * currUser 表示当前用户已点赞，page 是本页页码（从 0 开始）。
 */
public class BeanIcveTopicInfoBase extends BeanBase {
    /**
     * The topic arrives wrapped in a list. Index 0 needs a null check and a size check before use.
     */
    private List<BeanIcveTopicInfo> list;
    /**
     * Holds only the requested page's replies. A caller that shows several pages must append each
     * page's list itself.
     */
    private List<BeanIcveTopicInfoReply> reply;
    private StatPraiseBean statPraise;
    /**
     * Praise and deletePraise answer with BeanIcvePraiseBase, which holds only a code and a
     * message. This flag and statPraise therefore stay as loaded until topicInfo is fetched again
     * or the view changes them itself.
     */
    private boolean currUser;
    /**
     * The page arrives as a String, although topicInfo sends an int. Comparing it with the
     * requested page needs parsing, and Integer.parseInt throws on null or non-numeric text.
     */
    private String page;

    public List<BeanIcveTopicInfo> getList() {
        return list;
    }

    public void setList(List<BeanIcveTopicInfo> list) {
        this.list = list;
    }

    public List<BeanIcveTopicInfoReply> getReply() {
        return reply;
    }

    public void setReply(List<BeanIcveTopicInfoReply> reply) {
        this.reply = reply;
    }

    public StatPraiseBean getStatPraise() {
        return statPraise;
    }

    public void setStatPraise(StatPraiseBean statPraise) {
        this.statPraise = statPraise;
    }

    public boolean isCurrUser() {
        return currUser;
    }

    public void setCurrUser(boolean currUser) {
        this.currUser = currUser;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /** 点赞统计：total 人，name 为展示的点赞人名 */
    public static class StatPraiseBean {
        /**
         * Defaults to 0 when the key is missing. A null statPraise object is a separate case,
         * which must be checked before this getter is reached.
         */
        private int total;
        private String name;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Shares the reply fields and adds a title, but has no delete flag and no nested comments.
     */
    public static class BeanIcveTopicInfo {
        private String id;
        private String title;
        private String content;
        private String username;
        private String avator;
        private String time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /** 话题下的一条回复；isdelete 为 true 时当前用户可删除，commentList 为对它的评论 */
    public static class BeanIcveTopicInfoReply {
        private String id;
        private String content;
        private String username;
        private String avator;
        private String time;
        /**
         * Defaults to false when the key is absent, which reads as "not deletable".
         */
        private boolean isdelete;
        /**
         * This field is named commentList here but comment in BeanIcveReplyBase. The two pages
         * therefore read different JSON keys for the comments under a reply.
         */
        private List<BeanIcveCommentList> commentList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvator() {
            return avator;
        }

        public void setAvator(String avator) {
            this.avator = avator;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public boolean isIsdelete() {
            return isdelete;
        }

        public void setIsdelete(boolean isdelete) {
            this.isdelete = isdelete;
        }

        public List<BeanIcveCommentList> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<BeanIcveCommentList> commentList) {
            this.commentList = commentList;
        }

        /**
         * Lighter than BeanIcveReplyBase.CommentBean: it has no avatar, no time and no delete
         * flag.
         */
        public static class BeanIcveCommentList {
            private String id;
            private String username;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
