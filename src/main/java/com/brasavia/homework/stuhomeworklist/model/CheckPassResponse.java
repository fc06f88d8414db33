/*
 * Parses the registration check reply, exposing responsetime, the server time, through a getter
 * and setter beside the public code and msg.
 */
package com.brasavia.homework.stuhomeworklist.model;

/**
 * 注册校验接口返回，只关心服务器时间
 */
public class CheckPassResponse {
    public int code;
    public String msg;
    public long responsetime; //服务器时间

    public long getResponsetime() {
        return responsetime;
    }

    public void setResponsetime(long responsetime) {
        this.responsetime = responsetime;
    }
}
