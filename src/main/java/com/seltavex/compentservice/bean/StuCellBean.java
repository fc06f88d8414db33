/*
 * Mutable holder of one cell's viewing progress, stored per cell id in Constant's static map.
 * Fields read 0 until set, and the setters take any value, so nothing here keeps currentPage
 * within maxPage.
 */
package com.seltavex.compentservice.bean;

/**
 * 学生查看某个课件（cell）的进度：当前页、看到的最大页、学习时长（秒）。
 */
public class StuCellBean {
    private int currentPage;
    private int maxPage;
    private long studyTime;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }
}
