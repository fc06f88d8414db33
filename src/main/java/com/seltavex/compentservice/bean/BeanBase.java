/*
 * Plain serializable response holder with no logic: each getter returns and each setter stores its
 * field unchanged, so any check of code or parsing of url happens in the caller.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * 职教云接口的通用返回：code 为 1 表示成功，msg 是提示信息；查文件信息的接口在 url 中带回文件信息（JSON）。
 */
public class BeanBase implements Serializable {
    private int code;
    private String msg;
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
