/*
 * Holds a single public int index, set once by the constructor.
 */
package com.brasavia.pptAssistant.connect.msg;

public class AddMsg {
    public int index;

    public AddMsg(int index) {
        this.index = index;
    }
}
