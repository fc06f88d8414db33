/*
 * Builds full request URLs for login, registration, password, push-binding and lookup calls by
 * appending a fixed endpoint path to a base URL. The methods above getUrl use WebPath.getUrl() as
 * the base, while the ones below go through this class's getUrl, which reads
 * EnvironmentSwitcher.getBaseUrl(). Each method rebuilds its string per call, so a change to
 * either base shows up in the next URL built.
 */
package com.drabelia.tchlogin.constant;

import com.brasavia.common.config.WebPath;
import com.brasavia.common.config.environment.EnvironmentSwitcher;

public class LoginWebPath {

    /**
     * 7 注册相关
     */

    //获取安全码
    public static String getSafeId() {
        // Registration's safe id lives under /base; getsafetyid below requests the same endpoint
        // name under /userMgr, so the two paths are not interchangeable.
        return WebPath.getUrl() + "/base/register/getsafetyid";
    }

    /**
     *  发送验证码请求
     */
    public static String getCheckCode() {
        return WebPath.getUrl() + "/base/register/getNewSMSCodeByMobileNumber";
    }

    /**
     * 获取腾讯验证码
     */
    public static String getTencentAuthId() {
        return WebPath.getUrl() + "/base/verificationCode/getAppId";
    }

    /**
     * 登录获取安全码
     */
    public static String getsafetyid() {
        return WebPath.getUrl() + "/userMgr/register/getsafetyid";
    }


    /**
     *  登录发送验证码请求
     */
    public static String findsmscodebymobile() {
        return WebPath.getUrl()  + "/userMgr/register/getNewSMSCodeByMobile";
    }
    /**
     * 注册
     */
    public static String registerbymobile() {
        return WebPath.getUrl() + "/base/register/registByMobile";
    }
    /**
     * 查询密码登录手机验证码
     */
    public static String validateCheckCode() {
        return WebPath.getUrl() + "/base/register/checkMobileCode";
    }

    /**
     * 编辑密码接口
     */
    public static String editPassword() {
        return WebPath.getUrl() + "/base/register/resetPassWordByMobile";
    }

    /**
     * 8 登录相关
     */
//登陆
    public static String getLogin() {
        // Plain and leZhiLogin logins sit under /base/baselogin, while the token validation and
        // refresh calls that follow use /userMgr/baselogin.
        return WebPath.getUrl()+"/base/baselogin/login";
    }

//享学登陆
    public static String leZhiLogin() {
        return WebPath.getUrl()+"/base/baselogin/leZhiLogin";
    }
    //获取用户ID
    public static String getLoginUserInfo() {
        return WebPath.getUrl() + "/userMgr/baselogin/getLoginUserInfo";
    }

    //验证本机的登录状态
    public static String validateTgt() {
        return WebPath.getUrl() + "/userMgr/baselogin/validateTgt";
    }

    //验证神目的登录状态
    public static String validateShenmuTgt() {
        return WebPath.getUrl() + "/userMgr/baselogin/validateShenMuTgt";
    }

    //刷新本机token
    public static String refreshTgt() {
        return WebPath.getUrl() + "/userMgr/baselogin/refreshTgt";
    }

    //刷新神目token
    public static String refreshShenmuTgt() {
        return WebPath.getUrl() + "/userMgr/baselogin/refreshShenmuTgt";
    }

    //根据江北tokenId获取用户信息
    public static String getUserInfoByJiangBeiTokenId() {
        return WebPath.getUrl() + "/userMgr/baselogin/getUserInfoByJiangBeiTokenId";
    }

    //根据Jlwx tokenId获取用户信息
    public static String getUserInfoByJlwxTokenId() {
        return WebPath.getUrl() + "/userMgr/baselogin/getUserInfoByJlwxTokenId";
    }

    //获取获取17m token
    public static String get17TokenByUserId(){
        return WebPath.getUrl()+"/base/baselogin/get17TokenByUserId";
    }

    /**
     * 绑定接口
     */

    public static String getBindPushId(){
        // Push device binding and unbinding use the /screen/Msg prefix instead of the login
        // prefixes.
        return WebPath.getUrl() + "/screen/Msg/bindDevice";
    }
    public static String getUnBindPushId(){
        return WebPath.getUrl() + "/screen/Msg/unBindDevice";
    }

    /**
     * Has no path suffix of its own: it is the base that the demo-account, region, support-phone,
     * school and subject URLs below are built on.
     */
    public static String getUrl()
    {
        return EnvironmentSwitcher.getBaseUrl();
    }

    /**
     *检查是否为演示账号
     */
    public static String checkIsDemoAccount(){
        return getUrl()+"/public/commonPublic/newJudgeDemoAccount";
    }

    //获取地区
    public static String getRegion() {
        return getUrl()+"/userMgr/baseregion/getRegion";
    }

    //获取电话
    public static String getSupportPhone() {
        return getUrl()+"/public/commonPublic/getTechnicalSupport";
    }

    // 根据地区编码获取中学数据
    public static String getZySchool(){
        // The URL carries no query string, so the region code has to be sent with the request
        // itself.
        return getUrl() + "/base/baseschool/getZySchoolsByRegionCode";
    }

   //根据学习阶段获取学科列表(新)
   public static String getSubjectList(){
       return getUrl() + "/base/basesubject/getSubjectListByPhase";
   }

    //获取手机号状态 检查用户是否存在
    public static String checkUserEnabled(){
        return getUrl()+"/userMgr/baselogin/checkUserEnabled";
    }
    //新短信登录
    public static String xhwlLogin(){
        return getUrl()+"/userMgr/baselogin/xhwlLogin";
    }
}
