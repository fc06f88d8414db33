/*
 * Carries one public msg string, which its only constructor stores unchanged.
 */
package com.brasavia.pptAssistant.connect.msg;

public class EndClassMsg {
    public String msg;

    public EndClassMsg(String msg) {
        this.msg = msg;
    }
}
