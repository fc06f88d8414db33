/*
 * Reply envelope for a single question: a status code, a message, the response time as a long, and
 * one JYTiKuQuesModel in data.
 */
package com.brasavia.homework.dotikuhomework.model.JYTikuModel;

public class JYTiKuQuesModelResponse {

    private int code;
    /**
     * The question record itself; it may be null when no question is returned.
     */
    private JYTiKuQuesModel data;
    private String msg;
    private long responsetime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public JYTiKuQuesModel getData() {
        return data;
    }

    public void setData(JYTiKuQuesModel data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getResponsetime() {
        return responsetime;
    }

    public void setResponsetime(long responsetime) {
        this.responsetime = responsetime;
    }
}
