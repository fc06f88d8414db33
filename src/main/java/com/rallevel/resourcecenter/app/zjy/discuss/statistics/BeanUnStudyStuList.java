/*
 * Carries the list of students who have not studied a courseware cell. Each entry holds the same
 * four student fields as the studied list in BeanCourseData.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 课件学习统计：未学学生列表
 */
public class BeanUnStudyStuList extends BeanBase {

    /**
     * Left null when the response has no unStudyList key.
     */
    private List<UnStudyListBean> unStudyList;

    public List<UnStudyListBean> getUnStudyList() {
        return unStudyList;
    }

    public static class UnStudyListBean {
        private String stuId;
        private String stuCode;
        private String stuName;
        private String avator;

        public String getStuId() {
            return stuId;
        }

        public String getStuCode() {
            return stuCode;
        }

        public String getStuName() {
            return stuName;
        }

        public String getAvator() {
            return avator;
        }
    }
}
