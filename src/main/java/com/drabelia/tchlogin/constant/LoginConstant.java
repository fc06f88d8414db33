/*
 * Holds shared values for the login and registration screens: three int codes for register steps,
 * string constants (most equal to their own names) for values such as city, school, subject and
 * password, and two action strings for teacher login and logout.
 */
package com.drabelia.tchlogin.constant;

public class LoginConstant {
    /**
     * The step codes 1, 2 and 3 must stay distinct, since they can only be told apart by value.
     */
    public static final int REGISTER_CITY = 1;
    public static final int REGISTER_SUBJECT = 2;
    public static final int REGISTER_SEARCH = 3;
    public static final String SAFE_CODE = "SAFE_CODE_PLACEHOLDER";
    public static final String SAFE_ID = "SAFE_ID";
    public static final String TITLE = "TITLE";
    public static final String CITY_ID = "CITY_ID";
    public static final String SCHOOL_ID = "SCHOOL_ID";
    public static final String SUBJECT_ID = "SUBJECT_ID";
    public static final String PASSWORD = "PASSWORD";
    public static final String PHONE_NAME = "PHONE_NAME";
    public static final String CITY_NAME = "CITY_NAME";
    public static final String SUBJECT_NAME = "SUBJECT_NAME";
    public static final String SCHOOL_NAME = "SCHOOL_NAME";
    public static final String SCHOOL_LIST = "SCHOOL_LIST";
    public static final String OPEN_FROM_DIALOG = "OPEN_FROM_DIALOG";
    public static final String LOGIN_CHANNEL ="LOGIN_CHANNEL";
    public static final String DISTRICT_NAME ="DISTRICT_NAME";
    public static final String DISTRICT_ID ="DISTRICT_ID";
    public static final String REGIONAL_LIST ="REGIONAL_LIST";
    public static final String PHASE="PHASE";
    public static final String OVERWRITE_NAME="OVERWRITE_NAME";
    public static final String SCHOOL_ENTITY ="SCHOOL_ENTITY";
    public static final String SUBJECT_ENTITY ="SUBJECT_ENTITY";
    public static final String INTENT_TO_MAINACTIVITY="INTENT_TO_MAINACTIVITY";
    //平台登录退出操作
    public static final String DATEDU_TEACHER_LOGIN_ACTION = "com.brasavia.launcher.teacher.login";
    /**
     * The two action strings differ only in their last segment, so sender and receiver must use
     * the exact same constant for each.
     */
    public static final String TEACHER_LAUNCHER_LOGOUT_ACTION = "com.brasavia.launcher.teacher.logout";

}
