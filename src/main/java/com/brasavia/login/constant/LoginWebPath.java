/*
 * Builds endpoint URLs for registration, SMS codes, password reset, ticket validation and refresh,
 * and user lookups by appending a fixed path to WebPath.getUrl(). Each method calls getUrl()
 * again, so nothing is cached here and a base URL changed at runtime appears in the next URL
 * built.
 */
package com.brasavia.login.constant;

import com.brasavia.common.config.WebPath;

public class LoginWebPath {
    /**
     * Uses the same final segment as getsafetyid() but under /base/register instead of
     * /userMgr/register, so the two methods reach different server routes and are not
     * interchangeable.
     */
    public static String getSafeId() {
        return WebPath.getUrl() + "/base/register/getsafetyid";
    }

    public static String getsafetyid() {
        return WebPath.getUrl() + "/userMgr/register/getsafetyid";
    }

    /**
     * Pairs with getCheckCode(), which builds a differently named SMS route under the
     * /base/register prefix.
     */
    public static String findsmscodebymobile() {
        return WebPath.getUrl() + "/userMgr/register/getNewSMSCodeByMobile";
    }

    public static String getCheckCode() {
        return WebPath.getUrl() + "/base/register/getNewSMSCodeByMobileNumber";
    }

    public static String validateCheckCode() {
        return WebPath.getUrl() + "/base/register/checkMobileCodeRetunUserInfo";
    }

    public static String editPassword() {
        return WebPath.getUrl() + "/base/register/resetPassWordByMobile";
    }

    /**
     * Validation and refresh come in two pairs on separate routes: validateTgt with refreshTgt,
     * and validateShenmuTgt with refreshShenmuTgt.
     */
    public static String validateTgt() {
        return WebPath.getUrl() + "/userMgr/baselogin/validateTgt";
    }

    public static String validateShenmuTgt() {
        return WebPath.getUrl() + "/userMgr/baselogin/validateShenMuTgt";
    }


    public static String refreshTgt() {
        return WebPath.getUrl() + "/userMgr/baselogin/refreshTgt";
    }

    public static String refreshShenmuTgt() {
        return WebPath.getUrl() + "/userMgr/baselogin/refreshShenmuTgt";
    }

    public static String getUserInfoByJiangBeiTokenId() {
        return WebPath.getUrl() + "/userMgr/baselogin/getUserInfoByJiangBeiTokenId";
    }
    public static String getUserInfoByJlwxTokenId() {
        return WebPath.getUrl() + "/userMgr/baselogin/getUserInfoByJlwxTokenId";
    }

    public static String getUserInfo() {
        return WebPath.getUrl() + "/userMgr/baselogin/getUserInfo";
    }

    public static String getLoginUserInfo() {
        return WebPath.getUrl() + "/userMgr/baselogin/getLoginUserInfo";
    }

    public static String getClassProductEnable() {
        return WebPath.getUrl() + "/userMgr/baseclass/getClassProductEnable";
    }

    public static String checkUserEnabled() {
        return WebPath.getUrl() + "/userMgr/baselogin/checkUserEnabled";
    }

    public static String xhwlLogin() {
        return WebPath.getUrl() + "/userMgr/baselogin/xhwlLogin";
    }

}
