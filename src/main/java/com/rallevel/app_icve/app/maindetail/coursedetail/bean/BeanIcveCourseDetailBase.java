/*
 * Models the course-detail reply: the course header, the ishas flag and the module list. The
 * modules are SlistBean nodes, expandable items that report type PARENT_CELL and level 0, so they
 * can be shown as the top rows of the directory adapter. The nodes beneath them come from
 * BeanDirectoryBase, with levels 1 to 3, so the whole tree shares one item hierarchy.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.DirectoryIcveItemAdapter;
import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 职教云课程详情：课程信息、是否已参加学习（ishas 非 0 为已参加）和模块列表 slist。
 * 模块是目录树的第一层（可展开），其下挂章节（BeanDirectoryBase.ChapterList.ChapterBean），
 * 章节下挂资源，资源下挂知识点，各层都是 MultiItemEntity。
 */
public class BeanIcveCourseDetailBase extends BeanBase {
    private CourseBean course;
    /**
     * An int, so a missing value reads as 0, which means not joined; any non-zero value means
     * joined.
     */
    private int ishas;
    /**
     * Can be null when never set. Each element is a top-level directory row.
     */
    private List<SlistBean> slist;

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public int getIshas() {
        return ishas;
    }

    public void setIshas(int ishas) {
        this.ishas = ishas;
    }

    public List<SlistBean> getSlist() {
        return slist;
    }

    public void setSlist(List<SlistBean> slist) {
        this.slist = slist;
    }

    /**
     * Header data for the course. It is a plain holder that takes no part in the expandable tree.
     */
    public static class CourseBean {
        private String id;
        private String title;
        private String cover;
        private String courseDes;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCourseDes() {
            return courseDes;
        }

        public void setCourseDes(String courseDes) {
            this.courseDes = courseDes;
        }
    }

    /**
     * 课程模块。cellType 为空时是目录容器（点开后按 id 取章节）；不为空时模块本身是一个资源，
     * resType：1 视频，2 测验，3 讨论，4 文件。status "1" 表示已学过，测验为已完成。
     */
    public static class SlistBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
        private String id;
        private String title;
        /**
         * A String rather than an int; the class comment separates modules by whether it is empty,
         * so null and "" should be handled alike.
         */
        private String cellType;
        private int resType;
        /**
         * Compared as a string, so "1" counts as studied and any other value, including null, does
         * not.
         */
        private String status;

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

        public String getCellType() {
            return cellType;
        }

        public void setCellType(String cellType) {
            this.cellType = cellType;
        }

        public int getResType() {
            return resType;
        }

        public void setResType(int resType) {
            this.resType = resType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Fixes the adapter view type for every module row, whatever its cellType or resType.
         */
        @Override
        public int getItemType() {
            return DirectoryIcveItemAdapter.PARENT_CELL;
        }

        /**
         * Level 0 marks the module as the root of the tree, above chapters (1), resources (2) and
         * knowledge points (3).
         */
        @Override
        public int getLevel() {
            return 0;
        }
    }
}
