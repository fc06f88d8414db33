/*
 * Response bean for an attachment-style assignment. Code and message come from BeanBase, and
 * DataBean carries the assignment text, the score and two separate document lists.
 * AnnexHomeworkPresenter passes the whole object to the view when code is 1.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 附件作业：题目说明与老师附件（assignmentDocs），以及学生已填的答案与已传附件（studentDocs）。
 */
public class AnnexHomework extends BeanBase {
    /**
     * Stays null until set; callers must check it before reading nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the teacher's side (title, content, total score, attached documents) with the
     * student's side (written answer and uploaded documents).
     */
    public static class DataBean {
        private String assignmentTitle;
        private String assignmentConten;
        /**
         * totalScore is kept as a String, so any arithmetic on it requires parsing first.
         */
        private String totalScore;
        /**
         * Holds the student's written answer; AnnexHomeworkPresenter.saveAssignmentInfo sends the
         * answer text back under the same name.
         */
        private String studentAnswer;
        private List<AssignmentDocsBean> assignmentDocs;
        private List<StudentDocsBean> studentDocs;

        public String getAssignmentTitle() {
            return assignmentTitle;
        }

        public void setAssignmentTitle(String assignmentTitle) {
            this.assignmentTitle = assignmentTitle;
        }

        public String getAssignmentConten() {
            return assignmentConten;
        }

        public void setAssignmentConten(String assignmentConten) {
            this.assignmentConten = assignmentConten;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getStudentAnswer() {
            return studentAnswer;
        }

        public void setStudentAnswer(String studentAnswer) {
            this.studentAnswer = studentAnswer;
        }

        /**
         * Returns the stored list as is, which may be null; unlike BeanIcveExam.getList, there is
         * no empty-list fallback here.
         */
        public List<AssignmentDocsBean> getAssignmentDocs() {
            return assignmentDocs;
        }

        public void setAssignmentDocs(List<AssignmentDocsBean> assignmentDocs) {
            this.assignmentDocs = assignmentDocs;
        }

        /**
         * Also returned as is and possibly null.
         */
        public List<StudentDocsBean> getStudentDocs() {
            return studentDocs;
        }

        public void setStudentDocs(List<StudentDocsBean> studentDocs) {
            this.studentDocs = studentDocs;
        }

        /**
         * A teacher-provided document has only a title and a URL.
         */
        public static class AssignmentDocsBean {
            private String docTitle;
            private String docUrl;

            public String getDocTitle() {
                return docTitle;
            }

            public void setDocTitle(String docTitle) {
                this.docTitle = docTitle;
            }

            public String getDocUrl() {
                return docUrl;
            }

            public void setDocUrl(String docUrl) {
                this.docUrl = docUrl;
            }
        }

        /**
         * A student-uploaded document carries more than a teacher document: a type, a separate
         * preview URL and an MD5 value. AnnexEntity carries matching title, type, url and md5
         * values when attachments are submitted.
         */
        public static class StudentDocsBean {
            private String docTitle;
            private String docType;
            private String url;
            private String previewUrl;
            private String MD5;

            public String getDocTitle() {
                return docTitle;
            }

            public void setDocTitle(String docTitle) {
                this.docTitle = docTitle;
            }

            public String getDocType() {
                return docType;
            }

            public void setDocType(String docType) {
                this.docType = docType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPreviewUrl() {
                return previewUrl;
            }

            public void setPreviewUrl(String previewUrl) {
                this.previewUrl = previewUrl;
            }

            public String getMD5() {
                return MD5;
            }

            public void setMD5(String MD5) {
                this.MD5 = MD5;
            }
        }
    }
}
