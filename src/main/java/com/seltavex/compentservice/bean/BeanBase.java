package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * 职教云接口的通用返回：code 为 1 表示成功，msg 是提示信息。
 */
public class BeanBase implements Serializable {
    private int code;
    private String msg;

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
