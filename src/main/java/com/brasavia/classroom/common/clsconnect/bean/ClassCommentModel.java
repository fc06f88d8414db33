/*
 * Holds one student's comment or score entry: name, avatar, score as text, the comment type's id,
 * name and image, a show-default flag, and a list of student ids. It contains only fields with
 * getters and setters and no logic.
 */
package com.brasavia.classroom.common.clsconnect.bean;

import java.util.List;

public class ClassCommentModel {
    private String stuname;
    private String stuavatar;
    private String score;
    private String typename;
    private String typeimage;
    private String typeid;
    private boolean isshowdefault;
    /**
     * setStuids stores the given list itself, so later changes by the caller show through
     * getStuids.
     */
    private List<String> stuids;


    public String getStuname() {
        return stuname;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }

    public String getStuavatar() {
        return stuavatar;
    }

    public void setStuavatar(String stuavatar) {
        this.stuavatar = stuavatar;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTypeimage() {
        return typeimage;
    }

    public void setTypeimage(String typeimage) {
        this.typeimage = typeimage;
    }

    public List<String> getStuids() {
        return stuids;
    }

    public void setStuids(List<String> stuids) {
        this.stuids = stuids;
    }

    /**
     * The getter name repeats "is" because the field itself starts with "is".
     */
    public boolean isIsshowdefault() {
        return isshowdefault;
    }

    public void setIsshowdefault(boolean isshowdefault) {
        this.isshowdefault = isshowdefault;
    }

}
