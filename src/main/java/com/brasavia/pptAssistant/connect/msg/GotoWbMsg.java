/*
 * Holds an index and a count, both public ints set together by the constructor.
 */
package com.brasavia.pptAssistant.connect.msg;

/**
 * 电子版跳转消息
 */
public class GotoWbMsg {

    public int index;
    public int count;

    public GotoWbMsg(int index, int count) {
        this.index = index;
        this.count = count;
    }
}
