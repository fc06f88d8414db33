/*
 * Holds one school year's name and its start and end times as the strings the API returned, so
 * they can be passed back unchanged as query parameters. The class has plain getters and setters
 * only.
 */
package com.brasavia.homework.stuhomeworklist.model;

/**
 * 学年：名称及起止时间（接口原样返回的时间字符串，作为查询参数回传）
 */
public class SchoolYearModel {
    private String schoolYear;
    private String startTime;
    private String endTime;

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
