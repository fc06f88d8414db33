/*
 * Holds websocket-module values: a develop flag and send-role strings, plus the mutable static
 * USER_EMAIL and WS_CLOSEED fields.
 */
package com.brasavia.lib_websocket;

public class ConstDef {
    public static final boolean IS_DEVELOP = false;

    public static String SEND_ROLE_ALL = "all";
    public static final String SEND_ROLE_STUDENT = "student";
    public static String SEND_ROLE_TEACHER = "teacher";
    public static String SEND_ROLE_WB = "wb";

    public static String USER_EMAIL;
    public static boolean WS_CLOSEED;
}
