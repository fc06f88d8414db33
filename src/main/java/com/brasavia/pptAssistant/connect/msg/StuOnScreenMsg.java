/*
 * Wraps one public boolean, stuOnScreen, which the constructor sets and which stays writable
 * afterwards.
 */
package com.brasavia.pptAssistant.connect.msg;

/**
 * （教师）推送学生到大屏消息
 */
public class StuOnScreenMsg {
    public boolean stuOnScreen;

    public StuOnScreenMsg(boolean stuOnScreen) {
        this.stuOnScreen = stuOnScreen;
    }

}
