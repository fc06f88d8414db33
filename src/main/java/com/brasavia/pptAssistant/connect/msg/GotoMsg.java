/*
 * Pairs a target string with an int index; both are public and set by the constructor.
 */
package com.brasavia.pptAssistant.connect.msg;

public class GotoMsg {
    public String target;
    public int index;

    public GotoMsg(String target, int index) {
        this.target = target;
        this.index = index;
    }
}
