/*
 * Keeps a private target string set at construction and exposes it only through getTarget.
 */
package com.brasavia.pptAssistant.connect.msg;

/**
 * 失控消息
 */
public class OutOfControlMsg {
    private String target;

    public OutOfControlMsg(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

}
