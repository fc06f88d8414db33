/*
 * Models one module's chapter tree. A ChapterList pairs a chapter with its resources, and each
 * resource may hold knowledge points. ChapterBean, SourselistBean and KnowledgeBean are expandable
 * MultiItemEntity nodes, each with a fixed adapter view type and level: chapter CHILD_CELL at 1,
 * resource LEAF_CELL at 2, knowledge point LEAF2_CELL at 3. Together with the level-0 module rows
 * in BeanIcveCourseDetailBase, they form one four-level tree in the directory adapter.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.DirectoryIcveItemAdapter;
import com.seltavex.compentservice.bean.BeanBase;

import java.util.List;

/**
 * 一个课程模块下的章节树：每个 ChapterList 是一章（chapter）及其资源（sourselist），
 * 资源下还可有知识点（knowledgeList）。各层都可展开，在目录列表里各占一种视图类型。
 */
public class BeanDirectoryBase extends BeanBase {
    /**
     * Null when never set; one entry per chapter, in list order.
     */
    private List<ChapterList> list;

    public List<ChapterList> getList() {
        return list;
    }

    public void setList(List<ChapterList> list) {
        this.list = list;
    }

    /**
     * A plain grouping holder that is not a tree node itself; the adapter rows are its chapter and
     * the resources inside it.
     */
    public static class ChapterList {
        /**
         * The chapter row; for a chapterType of 2, it stands for an assignment rather than a plain
         * chapter.
         */
        private ChapterBean chapter;
        /**
         * Resources under this chapter; may be null or empty when the chapter has none.
         */
        private List<SourselistBean> sourselist;

        public ChapterBean getChapter() {
            return chapter;
        }

        public void setChapter(ChapterBean chapter) {
            this.chapter = chapter;
        }

        public List<SourselistBean> getSourselist() {
            return sourselist;
        }

        public void setSourselist(List<SourselistBean> sourselist) {
            this.sourselist = sourselist;
        }

        /**
         * 章。chapterType 2 是作业行（resId 为作业 id，assignmentType 2 为附件作业，
         * assignmentStatus 为 未开始 / 进行中 / 已结束，status -1/0 为未提交）。
         */
        public static class ChapterBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
            private String id;
            private String title;
            /**
             * An int, so a missing value reads as 0, which is not the assignment case of 2.
             */
            private int chapterType;
            /**
             * Set for assignment rows, where it holds the assignment id, not a file or video id.
             */
            private String resId;
            private int assignmentType;
            private String assignmentStatus;
            /**
             * An int, so a missing value reads as 0, which belongs to the not-submitted group.
             */
            private int status;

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

            public int getChapterType() {
                return chapterType;
            }

            public void setChapterType(int chapterType) {
                this.chapterType = chapterType;
            }

            public String getResId() {
                return resId;
            }

            public void setResId(String resId) {
                this.resId = resId;
            }

            public int getAssignmentType() {
                return assignmentType;
            }

            public void setAssignmentType(int assignmentType) {
                this.assignmentType = assignmentType;
            }

            public String getAssignmentStatus() {
                return assignmentStatus;
            }

            public void setAssignmentStatus(String assignmentStatus) {
                this.assignmentStatus = assignmentStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Every chapter row uses CHILD_CELL, assignment rows included, so the view holder must
             * branch on chapterType itself.
             */
            @Override
            public int getItemType() {
                return DirectoryIcveItemAdapter.CHILD_CELL;
            }

            /**
             * Level 1 puts chapters right under the level-0 modules.
             */
            @Override
            public int getLevel() {
                return 1;
            }
        }

        /**
         * 章下的资源。resType：1 视频，2 测验，3 讨论，4 文件（cellType 为扩展名），
         * 5 富文本，6 知识点分组（可展开）。status "1" 表示已学过。
         */
        public static class SourselistBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
            private String id;
            private String title;
            /**
             * An int, so a missing value reads as 0, which matches none of the listed types 1 to
             * 6.
             */
            private int resType;
            /**
             * For a file resource (resType 4), this holds the file extension; other types use it
             * as the server sends it.
             */
            private String cellType;
            /**
             * Compared as a string, so only "1" counts as studied; null or "0" do not.
             */
            private String status;
            /**
             * Filled for grouping resources; may be null for a plain resource with no knowledge
             * points.
             */
            private List<KnowledgeBean> knowledgeList;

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

            public int getResType() {
                return resType;
            }

            public void setResType(int resType) {
                this.resType = resType;
            }

            public String getCellType() {
                return cellType;
            }

            public void setCellType(String cellType) {
                this.cellType = cellType;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<KnowledgeBean> getKnowledgeList() {
                return knowledgeList;
            }

            public void setKnowledgeList(List<KnowledgeBean> knowledgeList) {
                this.knowledgeList = knowledgeList;
            }

            /**
             * All resources share LEAF_CELL, whatever their resType, so the adapter tells videos,
             * tests and files apart through resType.
             */
            @Override
            public int getItemType() {
                return DirectoryIcveItemAdapter.LEAF_CELL;
            }

            /**
             * Level 2 places resources under the level-1 chapters.
             */
            @Override
            public int getLevel() {
                return 2;
            }

            /**
             * 资源下的知识点，字段含义同资源。resType 6 的知识点也当分组展开，所以同样可展开。
             */
            public static class KnowledgeBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
                private String id;
                private String title;
                /**
                 * Uses the same codes as the resource resType, including 6 for a group that can
                 * expand further.
                 */
                private int resType;
                private String cellType;
                /**
                 * Compared as a string, like the resource status: "1" means studied.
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

                public int getResType() {
                    return resType;
                }

                public void setResType(int resType) {
                    this.resType = resType;
                }

                public String getCellType() {
                    return cellType;
                }

                public void setCellType(String cellType) {
                    this.cellType = cellType;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                /**
                 * Knowledge points get their own view type, LEAF2_CELL, so they can be laid out
                 * apart from resources.
                 */
                @Override
                public int getItemType() {
                    return DirectoryIcveItemAdapter.LEAF2_CELL;
                }

                /**
                 * Level 3 is the deepest level used by these beans, one below resources.
                 */
                @Override
                public int getLevel() {
                    return 3;
                }
            }
        }
    }
}
