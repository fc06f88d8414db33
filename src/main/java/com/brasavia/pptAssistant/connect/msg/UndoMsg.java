/*
 * Wraps one public target string, which the single constructor assigns unchanged.
 */
package com.brasavia.pptAssistant.connect.msg;

public class UndoMsg {
    public String target;


    public UndoMsg(String target) {
        this.target = target;
    }
}
