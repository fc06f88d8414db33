/*
 * Stores workid from the constructor; stuId stays null until it is assigned directly.
 */
package com.brasavia.pptAssistant.connect.msg;

public class StuSubmitMsg {
    public String workid;
    public String stuId;
    public StuSubmitMsg(String workid) {
        this.workid = workid;
    }

}
