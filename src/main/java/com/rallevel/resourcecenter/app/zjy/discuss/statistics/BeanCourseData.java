/*
 * Carries the study-statistics response for one courseware cell: two counts plus the list of
 * students who have studied it. Gson reads each field under its name as written. There are no
 * setters, so Gson fills the fields directly.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 课件学习统计：已学/未学人数和已学学生列表
 */
public class BeanCourseData extends BeanBase {

    private int hasStudyCount;

    private int unStudyCount;

    /**
     * Null when the response has no hasStudyList key; in that case the counts are 0.
     */
    private List<HasStudyListBean> hasStudyList;

    public int getHasStudyCount() {
        return hasStudyCount;
    }

    public int getUnStudyCount() {
        return unStudyCount;
    }

    public List<HasStudyListBean> getHasStudyList() {
        return hasStudyList;
    }

    public static class HasStudyListBean {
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
