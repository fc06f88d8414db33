/*
 * Carries one public target string; the constructor keeps it unchanged, even when null.
 */
package com.brasavia.pptAssistant.connect.msg;

public class CloseMsg {
    public String target;

    public CloseMsg(String target) {
        this.target = target;
    }
}
