/*
 * Holds one response as a message, a numeric code and five lists of BeanProfession entries, where
 * each entry carries an id, a project name and an image string. Getters and setters pass values
 * straight through with no copy or default, so every list stays null until its setter runs. Both
 * classes implement Serializable, and every field is a String, an int or a List of the nested
 * type.
 */
package com.rallevel.app_icve.app.maindetail.profession.bean;

import com.prinono.widget.recyclerview.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class BeanProfessionBase implements Serializable {
    private String msg;
    private int code;

    private List<BeanProfession> govList;
    private List<BeanProfession> schoolList;
    private List<BeanProfession> xhList;
    private List<BeanProfession> qyList;
    private List<BeanProfession> sjList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BeanProfession> getGovList() {
        return govList;
    }

    public void setGovList(List<BeanProfession> govList) {
        this.govList = govList;
    }

    public List<BeanProfession> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<BeanProfession> schoolList) {
        this.schoolList = schoolList;
    }

    public List<BeanProfession> getXhList() {
        return xhList;
    }

    public void setXhList(List<BeanProfession> xhList) {
        this.xhList = xhList;
    }

    public List<BeanProfession> getQyList() {
        return qyList;
    }

    public void setQyList(List<BeanProfession> qyList) {
        this.qyList = qyList;
    }

    public List<BeanProfession> getSjList() {
        return sjList;
    }

    public void setSjList(List<BeanProfession> sjList) {
        this.sjList = sjList;
    }

    /**
     * Every instance reports item type 1 through MultiItemEntity, so an adapter that picks a
     * layout by item type gives all entries the same kind of row.
     */
    public static class BeanProfession implements Serializable, MultiItemEntity {
        public static final String TAG = "BeanProfession";
        private String Id;
        private String ProjectName;
        private String ProImg;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public void setProjectName(String projectName) {
            ProjectName = projectName;
        }

        public String getProImg() {
            return ProImg;
        }

        public void setProImg(String proImg) {
            ProImg = proImg;
        }

        /**
         * Each field is wrapped in single quotes, so a null Id prints as Id='null', the same text
         * as an Id that holds the string "null".
         */
        @Override
        public String toString() {
            return "BeanProfession{" +
                    "Id='" + Id + '\'' +
                    ", ProjectName='" + ProjectName + '\'' +
                    ", ProImg='" + ProImg + '\'' +
                    '}';
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
