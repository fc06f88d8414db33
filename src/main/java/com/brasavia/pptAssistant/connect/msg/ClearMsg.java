/*
 * Carries one public target string, which the constructor stores as given.
 */
package com.brasavia.pptAssistant.connect.msg;

public class ClearMsg {
    public String target;


    public ClearMsg(String target) {
        this.target = target;
    }
}
