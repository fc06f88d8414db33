/*
 * Bundles a target string with an index and a count; all three are public and set together by the
 * constructor.
 */
package com.brasavia.pptAssistant.connect.msg;

public class FuncSyncMsg {
    public String target;
    public int index;
    public int count;


    public FuncSyncMsg(String target, int index, int count) {
        this.target = target;
        this.index = index;
        this.count = count;
    }
}
