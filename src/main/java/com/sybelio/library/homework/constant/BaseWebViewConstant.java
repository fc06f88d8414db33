/*
 * Holds the take-photo request code 1214 and the string topLeft; the request code must not clash
 * with other request codes handled by the same activity.
 */
package com.sybelio.library.homework.constant;

public class BaseWebViewConstant {
    
    /*** 拍照请求码 */
    public static final int     ACTIVITY_TAKE_PHOTO_REQUEST     = 1214;                
    
    public static final String   CLOSE_BTN_POS_TOPLEFT    = "topLeft";
    
}
