/*
 * Holds shared string keys and one integer request code for the login module. Every field is a
 * static final literal, so the values are compile-time constants that get copied into the classes
 * that use them.
 */
package com.brasavia.login.constant;

public class LoginConstant {

    public final static String USER_HEAD = "USER_HEAD";

    public final static String USER_NAME = "USER_NAME";

    public final static String REAL_NAME = "REAL_NAME";

    public final static String PASSWORD = "PASSWORD";

    public final static String PHONE_NAME = "PHONE_NAME";

    public final static String SAFE_ID = "SAFE_ID";

    public final static String SAFE_CODE = "YOUR_SAFE_CODE";

    public final static String LOGIN_CHANNEL = "LOGIN_CHANNEL";

    public static final String OPEN_FROM_DIALOG = "isOpenStart";

    public static final int REQUEST_RESET_PASSWORD = 4387;


}
