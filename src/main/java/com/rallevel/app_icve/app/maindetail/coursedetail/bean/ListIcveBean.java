/*
 * Serves as the reply for both the homework list and the exam list of a course, with one page of
 * rows plus pagination data. Each ResultBean row carries both assignment* and exam* fields; only
 * the group that matches the list fills them, and the other group stays null, or 0 for ints.
 * Shared status and score fields apply to both kinds.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.bean;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 课程的作业列表与考试列表（分页）。作业行用 assignment* 字段，考试行用 exam* 字段；
 * status：-1/0 未提交，1 未批阅，2 已批阅（score 有效），3 未发布。
 */
public class ListIcveBean extends BeanBase {
    /**
     * Null when never set; holds the rows of the current page.
     */
    private List<ResultBean> result;
    /**
     * Page information for the current request.
     */
    private PaginationBean pagination;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class PaginationBean {
        /**
         * Index of the page that was returned, as the server reports it.
         */
        private int pageIndex;
        /**
         * Number of rows per page used for this reply.
         */
        private int pageSize;
        /**
         * Total number of rows across all pages. For example, totalCount 25 with pageSize 10 spans
         * three pages, the last holding 5 rows.
         */
        private int totalCount;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

    /**
     * One row of either list. Read the assignment* fields for homework and the exam* fields for
     * exams; startDate, endDate, status and score serve both.
     */
    public static class ResultBean {
        private String assignmentId;
        private String assignmentName;
        /** 未开始 / 进行中 / 已结束 */
        private String assignmentStatus;
        /** 2 为附件作业 */
        private int assignmentType;
        private String examId;
        private String examName;
        /** 未开始 / 进行中 / 已结束 */
        private String examStatus;
        /**
         * Dates are kept as the strings the server sends; no parsing happens here.
         */
        private String startDate;
        private String endDate;
        /**
         * An int, so a missing value reads as 0, which falls in the not-submitted group.
         */
        private int status;
        /**
         * A String; read it only when status is 2, because other states leave it empty or without
         * meaning.
         */
        private String score;

        public String getAssignmentId() {
            return assignmentId;
        }

        public void setAssignmentId(String assignmentId) {
            this.assignmentId = assignmentId;
        }

        public String getAssignmentName() {
            return assignmentName;
        }

        public void setAssignmentName(String assignmentName) {
            this.assignmentName = assignmentName;
        }

        public String getAssignmentStatus() {
            return assignmentStatus;
        }

        public void setAssignmentStatus(String assignmentStatus) {
            this.assignmentStatus = assignmentStatus;
        }

        public int getAssignmentType() {
            return assignmentType;
        }

        public void setAssignmentType(int assignmentType) {
            this.assignmentType = assignmentType;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getExamStatus() {
            return examStatus;
        }

        public void setExamStatus(String examStatus) {
            this.examStatus = examStatus;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
