/*
 * Integer codes for push message types, numbered 1 through 12 with no gaps, so a received code can
 * be compared against these distinct values.
 */
package com.drabelia.c30Online.main.push;

/**
 * 推送消息类型
 */
public class PushType {
    public static final int SIGN = 1;
    public static final int DISCUSS = 2;
    public static final int VOTE = 3;
    public static final int BRIAN_STORM = 4;
    public static final int ASK = 5;
    public static final int RECOMMEND = 6;
    public static final int BEFORE_REQUIRE = 7;
    public static final int AFTER_REQUIRE = 8;
    public static final int SIGN_OUT = 9;
    public static final int TEST = 10;
    public static final int QUESTIONNAIRE = 11;
    public static final int BARRAGE = 12;
}
