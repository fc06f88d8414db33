/*
 * Holds the response for a single reply's detail page after Gson has mapped it.
 * IcveReplyInfoPresenter checks its inherited code before passing it to the view. The list wraps
 * BeanIcveReply items, and each reply has its author and text plus its own list of CommentBean
 * entries. Both levels are plain field holders: missing keys leave strings and lists null, and
 * leave isdelete false.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 一条回复的详情：list 的第一项是回复本身，comment 是对它的评论。
 */
public class BeanIcveReplyBase extends BeanBase {
    /**
     * Null or empty when the response lacks the reply, so index 0 needs a guard before it is read.
     */
    private List<BeanIcveReply> list;

    public List<BeanIcveReply> getList() {
        return list;
    }

    public void setList(List<BeanIcveReply> list) {
        this.list = list;
    }

    public static class BeanIcveReply {
        private String id;
        private String content;
        private String username;
        private String avator;
        /**
         * The server's text is kept as given, with no parsing or time-zone handling here.
         */
        private String time;
        /**
         * Null when the comment key is absent, but an empty list when the key is present with no
         * items. Callers must treat both cases.
         */
        private List<CommentBean> comment;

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

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /** isdelete 为 true 时当前用户可删除这条评论 */
        public static class CommentBean {
            private String id;
            private String content;
            private String username;
            private String avator;
            private String time;
            /**
             * Defaults to false when the key is absent, so a missing flag reads the same as "not
             * deletable".
             */
            private boolean isdelete;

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

            /**
             * The getter is named isIsdelete because the field itself begins with "is". Gson
             * ignores the getter and maps the key isdelete.
             */
            public boolean isIsdelete() {
                return isdelete;
            }

            public void setIsdelete(boolean isdelete) {
                this.isdelete = isdelete;
            }
        }
    }
}
