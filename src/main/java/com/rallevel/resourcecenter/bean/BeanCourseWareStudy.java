/*
 * A mutable holder for one student in courseware statistics. It has four string fields, each with
 * a getter and setter, all null until set; no field is checked or derived from another.
 */
package com.rallevel.resourcecenter.bean;

/**
 * 课件学习统计中的一名学生
 */
public class BeanCourseWareStudy {

    private String stuId;
    private String stuCode;
    private String name;
    private String avatar;

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuCode() {
        return stuCode;
    }

    public void setStuCode(String stuCode) {
        this.stuCode = stuCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
