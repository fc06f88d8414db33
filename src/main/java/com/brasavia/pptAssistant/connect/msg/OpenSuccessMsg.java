/*
 * Holds one public int count, set by the only constructor.
 */
package com.brasavia.pptAssistant.connect.msg;

public class OpenSuccessMsg {
    public int count;

    public OpenSuccessMsg(int count) {
        this.count = count;
    }
}
