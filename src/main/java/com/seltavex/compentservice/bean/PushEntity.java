/*
 * Plain holder with no logic: the getters and setters store and return role and title unchanged.
 */
package com.seltavex.compentservice.bean;

/**
 * 透传消息内容：role 为 1 时是课堂活动通知，其余为普通推送（标题取自消息标题）。
 */
public class PushEntity {

    private int role;
    private String title;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
