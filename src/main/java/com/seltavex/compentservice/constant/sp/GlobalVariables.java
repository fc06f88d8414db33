/*
 * Static facade over the IniUtils key-value store for the logged-in user's profile, tokens and
 * app-wide switches. Each setting has a string key constant and a get/set pair, and every getter
 * supplies a default when the key is absent. setLocalUserInfo writes most fields of a UserEntity
 * at once, and getLocalUserInfo rebuilds a new entity from the stored values. removeUnnecessary
 * wipes every stored key except a fixed keep-list. All state lives in the shared store, so any
 * class, such as the presenters writing ALL_STATE and ALL_NONE, sees the same values.
 */
package com.seltavex.compentservice.constant.sp;

import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.IniUtils;
import com.seltavex.library_utils.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GlobalVariables {

    /**
     * Key for the flag behind setRememberSecert. It is on the keep-list in removeUnnecessary, so
     * the flag survives that cleanup.
     */
    private static String REMEMBER_SERCERT = "rememberSecert";

    public final static String USER_NAME = "ykt_user_name"; // 用户账户

    /**
     * Read with a default of true, so the warning counts as needed until it is explicitly turned
     * off. The key survives removeUnnecessary.
     */
    private static String NEED_WARING = "zjy_need_waring";// 是否需要myCourse页面的警告

    public final static String USER_PASSWORD = "ykt_user_password"; // 用户密码

    public final static String USER_ID = "ykt_user_id";  //用户唯一标示

    public final static String DISPLAY_NAME = "ykt_display_name";  //用户名

    public final static String USER_TYPE = "ykt_user_type";  // 用户类型

    public final static String USER_ROLE = "ykt_user_role"; // 当前登录角色

    public final static String DEFAULT_PASSWORD = "ykt_default_password"; // 是否是默认密码

    public final static String SCHOOL_ID = "ykt_school_id"; // 学校Id

    public final static String SCHOOL_NAME = "ykt_school_name"; // 学校名称

    public final static String AVATAR_PATH = "ykt_avatar_path"; // 用户头像

    public final static String NEED_HINT = "ykt_need_hint"; // 是否需要隐藏提示

    public final static String COURSE_WARE_HD = "ykt_course_ware_hd"; // 是否需要隐藏课件左右

    public final static String IS_UP_TO_DATE = "ykt_is_up_to_date"; // 是否需要检查APP更新

    public final static String BIRTH = "ykt_user_birth"; // 生日

    public final static String EMAIL = "ykt_user_email"; // 邮箱

    public final static String PHONE = "ykt_user_phone"; // 手机号

    public final static String SEX = "ykt_user_sex"; // 性别

    public final static String TOKEN_USER = "ykt_token_user";  //userToken

    public final static String TOKEN_C30 = "TOKEN_C30";  //c30的token

    public final static String BASE_URL_C30 = "BASE_URL_C30";  //c30的baseurl

    public final static String USER_LOGIN_ROLE= "loginRole"; //登录时的角色

    public final static String QQ = "ykt_user_QQ"; // QQ

    public final static String VALID = "ykt_user_valid";  //用户是否妙字登录的

    public final static String ISGAMEUSER = "ykt_user_gameuser";  //是否是新注册的用户

    public final static String USER_NEWTOKEN = "ykt_user_token";  //user的token

    public final static String NEED_RESTART_APP = "ykt_need_restart_app";  //是否需要重启app

    public final static String IS_OPEN_ZJY = "ykt_is_open_zjy";  //是否开通妙字，true，为妙字用户，其余为普通用户

    /**
     * Private, so this value is only reachable through setPwdMsg and getPwdMsg.
     */
    private final static String YKT_PWDMSG = "ykt_pwd_msg";  //修改密码提示，当第一次修改密码时，显示

    public final static String Sms_Code_Cookie = "ykt_sms_code_cookie";   // 短信code的cookie

    /**
     * Key for the first-login flag. It is on the keep-list in removeUnnecessary, so clearing user
     * data does not reset it.
     */
    private static String isFirstLoginStr = "ykt_app_isfirst_login";

    /**
     * 保存本地存储的用户信息
     * @param bean
     */
    public static void setLocalUserInfo(UserEntity bean) {
        // Each field is written with its own put call, so bean must be non-null. The fields are
        // stored one after another rather than as a single unit.
        setUserType(bean.getUserType());
        setToken(bean.getToken());
        setUserName(bean.getUserName());
        setUserPassword(bean.getPassword());
        setUserAvatar(bean.getUrl());
        setSchoolName(bean.getSchoolName());
        setUserId(bean.getUserId());
        setDisplayName(bean.getDisplayName());
        setSchoolId(bean.getSchoolId());
        setBirth(bean.getBirthday());
        setEmail(bean.getEmail());
        setPhone(bean.getMobile());
        setQQ(bean.getQQ());
        setSex(bean.getSex());
        setValid(bean.getIsValid());
        setGameUser(bean.getIsGameUser());
        setPwdMsg(bean.getPwdMsg());
        setNewToken(bean.getNewToken());
        // Only an exact 1 counts as true: a value of 0 or 2 stores false.
        setIsOpenZjy(bean.getIsZjyUser() == 1);
        // The bean's loginId is stored under the wxLoginId key and read back by getWxLoginId.
        setWxLoginId(bean.getLoginId());
        setEmployeeNumber(bean.getEmployeeNumber());
    }

    /**
     * 获取本地存储的用户信息
     *
     * @return
     */
    public static UserEntity getLocalUserInfo() {
        // Missing keys come back as defaults: empty strings, user type 0, game user 0 and valid 1.
        // The isZjyUser and employee number fields written by setLocalUserInfo are not copied back
        // here; they must be read with isOpenZjy and getEmployeeNumber.
        UserEntity bean = new UserEntity();
        bean.setUserType(getUserType());
        bean.setToken(getToken());
        bean.setUserId(getUserId());
        bean.setDisplayName(getDisplayName());
        bean.setUserName(getUserName());
        bean.setPassword(getUserPassword());
        bean.setUrl(getUserAvatar());
        bean.setSchoolName(getSchoolName());
        bean.setSchoolId(getSchoolId());
        bean.setIsValid(getValid());
        bean.setSex(getSex());
        bean.setBirthday(getBirth());
        bean.setEmail(getEmail());
        bean.setMobile(getPhone());
        bean.setQQ(getQQ());
        bean.setIsGameUser(getGameUser());
        bean.setPwdMsg(getPwdMsg());
        bean.setNewToken(getNewToken());
        bean.setLoginId(getWxLoginId());
        return bean;
    }

    /**
     * 设置是否已修改简单密码
     *
     * @param pwdMsg
     */
    public static void setPwdMsg(String pwdMsg) {
        IniUtils.putString(YKT_PWDMSG, pwdMsg);
    }

    /**
     * 获取是否已修改简单密码
     *
     * @return
     */
    public static String getPwdMsg() {
        return IniUtils.getString(YKT_PWDMSG, "");
    }

    /**
     * 是否是新注册的用户
     *
     * @param isgameuser
     */
    public static void setGameUser(int isgameuser) {
        IniUtils.putInt(ISGAMEUSER, isgameuser);
    }

    /**
     * 得到是否是新注册的用户
     *
     * @return
     */
    public static int getGameUser() {
        return IniUtils.getInt(ISGAMEUSER, 0);
    }

    /**
     * 设置用户是否妙字账户
     *
     * @param valid
     */
    public static void setValid(int valid) {
        IniUtils.putInt(VALID, valid);
    }

    /**
     * 得到用户是否妙字账户
     *
     * @return
     */
    public static int getValid() {
        // Unlike the other int getters, the default is 1, so an absent key reads as 1 rather than
        // 0.
        return IniUtils.getInt(VALID, 1);
    }

    /**
     * 设置用户生日
     * @param birth
     */
    public static void setBirth(String birth){
        IniUtils.putString(BIRTH,birth);
    }

    /**
     * 得到用户生日
     * @return
     */
    public static String getBirth(){
        return IniUtils.getString(BIRTH,"");
    }

    /**
     * 得到用户邮箱
     * @return
     */
    public static String getEmail(){
        return IniUtils.getString(EMAIL,"");
    }

    /**
     * 设置用户邮箱
     * @param email
     */
    public static void setEmail(String email){
        IniUtils.putString(EMAIL,email);
    }

    /**
     * 设置用户手机号
     * @param phone
     */
    public static void setPhone(String phone){
        IniUtils.putString(PHONE,phone);
    }

    /**
     * 得到用户手机号
     * @return
     */
    public static String getPhone(){
        return IniUtils.getString(PHONE,"");
    }

    /**
     * 设置用户QQ
     * @param qq
     */
    public static void setQQ(String qq){
        IniUtils.putString(QQ,qq);
    }


    /**
     * 获取用户QQ
     * @return
     */
    public static String getQQ(){
        return IniUtils.getString(QQ,"");
    }

    /**
     * 设置用户性别
     * @param sex
     */
    public static void setSex(String sex){
        IniUtils.putString(SEX,sex);
    }

    /**
     * 获取用户性别
     * @return
     */
    public static String getSex(){
        return IniUtils.getString(SEX,"");
    }

    /**
     * 得到保存的Token
     *
     * @return
     */
    public static String getToken() {
        return IniUtils.getString(TOKEN_USER, "");
    }

    /**
     * 保存token
     *
     * @param token
     */
    public static void setToken(String token) {
        IniUtils.putString(TOKEN_USER, token);
    }

    /**
     * 得到c30的保存的Token
     *
     * @return
     */
    public static String getC30Token() {
        return IniUtils.getString(TOKEN_C30, "");
    }

    /**
     * 保存c30的token
     *
     * @param token
     */
    public static void setC30Token(String token) {
        IniUtils.putString(TOKEN_C30, token);
    }

    /**
     * 得到c30的保存的baseurl
     *
     * @return
     */
    public static String get30BaseUrl() {
        return IniUtils.getString(BASE_URL_C30, "");
    }

    /**
     * 保存c30的baseurl
     *
     * @param url
     */
    public static void setC30BaseUrl(String url) {
        IniUtils.putString(BASE_URL_C30, url);
    }

    /**
     * 移除用户token
     *
     */
    public static void removeToken() {
        // Only TOKEN_USER is removed; the values under USER_NEWTOKEN and TOKEN_C30 stay stored.
        IniUtils.clear(TOKEN_USER);
    }

    /**
     * 获取用户类型 1 老师 2 学生 3 机构(学校) 0默认
     *
     * @return
     */
    public static int getUserType() {
        return IniUtils.getInt(USER_TYPE, 0);
    }

    /**
     * ALL_NONE is not on the removeUnnecessary keep-list, while ALL_STATE and ALL_LIST are. After
     * that cleanup getAllNoe therefore reads false.
     */
    public static final String ALL_NONE = "ALL_NONE";

    public static final String ALL_STATE = "ALL_STATE";

    public static final String ALL_LIST = "ALL_LIST";

    public static Boolean getAllNoe() {
        return IniUtils.getBoolean(ALL_NONE, false);
    }

    public static void setAllNoe(Boolean value) {
        IniUtils.putBoolean(ALL_NONE, value);
    }

    public static Boolean getAllState() {
        return IniUtils.getBoolean(ALL_STATE, false);
    }

    public static void setAllState(Boolean value) {
        IniUtils.putBoolean(ALL_STATE, value);
    }

    public static List<String> getList() {
        List<String> datas = new ArrayList<>();
        // Only an ArrayList instance is accepted; null or any other type yields an empty list.
        // Each element goes through String.class.cast, so a non-String element throws
        // ClassCastException while a null element is added as null. A new list is returned on each
        // call, so changing it does not alter storage until setList is called.
        Object o = IniUtils.getBean(ALL_LIST);
        if (o instanceof ArrayList) {
            for (Object o1 : (List<?>) o) {
                datas.add(String.class.cast(o1));
            }
        }
        return datas;
    }

    public static void setList(List<String> value) {
        IniUtils.putBean(ALL_LIST, value);
    }

    /**
     * 设置用户类型 1 老师 2 学生 3 机构(学校) 0默认
     *
     * @param userType
     */
    public static void setUserType(int userType) {
        IniUtils.putInt(USER_TYPE, userType);
    }

    /**
     * 获取当前用户角色  1---老师 2---学生 3---机构
     *
     * @return
     */
    public static int getRole() {
        // The default of -1 means no role stored, which is distinct from getUserType's default of
        // 0.
        return IniUtils.getInt(USER_ROLE, -1);
    }

    /**
     * 设置当前用户角色  1---老师 2---学生 3---机构
     */
    public static void setRole(int role) {
        // Every role change is logged before it is stored.
        KLog.i("######", "setRole is " + role);
        IniUtils.putInt(USER_ROLE, role);
    }

    public static void setLoginRole(int role) {
        IniUtils.putInt(USER_LOGIN_ROLE, role);
    }

    /**
     * 密码登录时的角色  1---老师 2---学生 3---机构
     *
     * @return
     */
    public static int getLoginRole() {
        return IniUtils.getInt(USER_LOGIN_ROLE, -1);
    }


    /**
     * 获取用户Id
     *
     * @return
     */
    public static String getUserId() {
        return IniUtils.getString(USER_ID, "");
    }

    /**
     * 获取control中的用户Id
     * @return
     */
    public static String getControlUserId(){
        // The stored login role is compared with Constant.getRole(). For example, with user id
        // abc, login role 1 and current role 2, the result is stu_abc. With equal roles it is just
        // abc. If no login role was saved (-1), the id is prefixed unless Constant.getRole() is
        // also -1.
        if(GlobalVariables.getLoginRole() == Constant.getRole()){
            return GlobalVariables.getUserId();
        }
        return "stu_" + GlobalVariables.getUserId();
    }

    /**
     * 保存用户Id
     *
     * @param userId
     */
    public static void setUserId(String userId) {
        IniUtils.putString(USER_ID, userId);
    }

    /**
     * 获取用户账户
     *
     * @return
     */
    public static String getUserName() {
        return IniUtils.getString(USER_NAME, "");
    }

    /**
     * 保存用户账户
     *
     * @param userName
     */
    public static void setUserName(String userName) {
        IniUtils.putString(USER_NAME, userName);
    }

    /**
     * 获取用户名
     *
     * @return
     */
    public static String getDisplayName() {
        return IniUtils.getString(DISPLAY_NAME, "");
    }

    /**
     * 设置用户名
     *
     * @param displayName
     */
    public static void setDisplayName(String displayName) {
        IniUtils.putString(DISPLAY_NAME, displayName);
    }

    /**
     * 获取用户密码
     *
     * @return
     */
    public static String getUserPassword() {
        return IniUtils.getString(USER_PASSWORD, "");
    }

    /**
     * 保存用户密码
     *
     * @param userPassword
     */
    public static void setUserPassword(String userPassword) {
        IniUtils.putString(USER_PASSWORD, userPassword);
    }

    /**
     * 移除用户密码
     *
     */
    public static void removeUserPassword() {
        // Only the password key is cleared; the user name and the remember-password flag are left
        // in place.
        IniUtils.clear(USER_PASSWORD);
    }

    /**
     * 获取学校Id
     *
     * @return
     */
    public static String getSchoolId() {
        return IniUtils.getString(SCHOOL_ID, "");
    }

    /**
     * 设置学校Id
     *
     * @param schoolId
     */
    public static void setSchoolId(String schoolId) {
        IniUtils.putString(SCHOOL_ID, schoolId);
    }

    /**
     * 获取学校名称
     *
     * @return
     */
    public static String getSchoolName() {
        return IniUtils.getString(SCHOOL_NAME, "");
    }

    /**
     * 设置学校名称
     *
     * @param schoolName
     */
    public static void setSchoolName(String schoolName) {
        IniUtils.putString(SCHOOL_NAME, schoolName);
    }

    /**
     * 设置是否是默认密码
     *
     *
     */
    public static void setDefaultPassword(boolean userPassword) {
        IniUtils.putBoolean(DEFAULT_PASSWORD, userPassword);
    }

    /**
     * 获取是否是默认密码
     *
     * @return
     */
    public static Boolean getDefaultPassword() {
        return IniUtils.getBoolean(DEFAULT_PASSWORD, false);
    }

    /**
     * 设置用户头像
     *
     * @param avatarPath
     */
    public static void setUserAvatar(String avatarPath) {
        IniUtils.putString(AVATAR_PATH, avatarPath);
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public static String getUserAvatar() {
        return IniUtils.getString(AVATAR_PATH, "");
    }

    public static void setIsNeedShowWaring(boolean isNeedFirstWarings) {
        IniUtils.putBoolean(NEED_WARING, isNeedFirstWarings);
    }

    public static boolean isNeedWaring() {
        return IniUtils.getBoolean(NEED_WARING, true);
    }

    /**
     * 移除不需要保留的数据
     */
    public static void removeUnnecessary() {
        // Keeps the user name, the password, both remember flags, the warning and first-login
        // flags, ALL_LIST and ALL_STATE. Everything else is cleared, including tokens, user id,
        // profile fields, role and ALL_NONE.
        removeDataExcept(USER_NAME,USER_PASSWORD, REMEMBER_PASSWORD,NEED_WARING, REMEMBER_SERCERT, isFirstLoginStr, ALL_LIST, ALL_STATE);
    }

    /**
     * 除了某些数据，其他都删除
     *
     * @param args
     */
    public static void removeDataExcept(String... args) {
        // Clears every key returned by getAllKey that does not equal one of the arguments. An
        // empty argument list therefore clears all keys, and the match is exact and
        // case-sensitive.
        Map<String, ?> prefDatas = IniUtils.getAllKey();
        List<String> keyList = Arrays.asList(args);
        for (String key : prefDatas.keySet()) {
            if (keyList.contains(key)) {
                continue;
            }
            IniUtils.clear(key);
        }
    }


    public final static String REMEMBER_PASSWORD = "YKT_REMEMBER_PASSWORD";

    /**
     * 设置记住密码
     *
     * @param rememberPassword
     */
    public static void setRememberPwd(boolean rememberPassword) {
        IniUtils.putBoolean(REMEMBER_PASSWORD, rememberPassword);
    }

    /**
     * 获取记住密码
     *
     * @return
     */
    public static boolean getRememberPwd() {
        return IniUtils.getBoolean(REMEMBER_PASSWORD, false);
    }

    /**
     * 设置记住密码
     *
     * @param rememberPassword
     */
    public static void setRememberSecert(boolean rememberPassword) {
        // This flag is stored under a separate key from REMEMBER_PASSWORD, even though both are
        // documented alike, so each one must be set on its own.
        IniUtils.putBoolean(REMEMBER_SERCERT, rememberPassword);
    }

    /**
     * 获取记住密码
     *
     * @return
     */
    public static boolean getRememberSecert() {
        return IniUtils.getBoolean(REMEMBER_SERCERT, false);
    }

    /**
     * 是否是妙字用户
     *
     * @return
     */
    public static boolean isOpenZjy() {
        return IniUtils.getBoolean(IS_OPEN_ZJY, false);
    }

    /**
     * 设置妙字用户
     *
     * @param
     */
    public static void setIsOpenZjy(boolean value) {
        IniUtils.putBoolean(IS_OPEN_ZJY, value);
    }

    /**
     * 设置是否水印
     *
     * @param noHint
     */
    public static void setDoHint(boolean noHint) {
        // The argument is stored as given with no inversion. getDoHint reads it back with a
        // default of true.
        IniUtils.putBoolean(NEED_HINT, noHint);
    }

    /**
     * 获取是否水印
     *
     * @return
     */
    public static boolean getDoHint() {
        return IniUtils.getBoolean(NEED_HINT, true);
    }

    /**
     *  设置左右反转状态
     * @param isFilp
     */
    public static void setFlip(boolean isFilp){
        IniUtils.putBoolean(COURSE_WARE_HD,isFilp);
    }

    /**
     * 获取左右反转状态
     * @return
     */
    public static boolean getFlip(){
       // An absent key reads as true, so the flip is on until it is explicitly stored as false.
       return IniUtils.getBoolean(COURSE_WARE_HD,true);

    }

    /**
     * 设置是否需要检查app跟新
     * @param isUpTodate
     */
    public static void setUpToDate(boolean isUpTodate){
        IniUtils.putBoolean(IS_UP_TO_DATE,isUpTodate);
    }

    /**
     * 获取是否需要检查app跟新
     * @return
     */
    public static boolean isUpToDate(){
        return IniUtils.getBoolean(IS_UP_TO_DATE,false);
    }

    /**
     * 设置是否需要重启app
     * @param isRestartApp
     */
    public static void setNeedRestartApp(boolean isRestartApp){
        IniUtils.putBoolean(NEED_RESTART_APP,isRestartApp);
    }

    /**
     * 获取是否需要重启app
     *
     * @return
     */
    public static boolean isNeedRestartApp(){
        return IniUtils.getBoolean(NEED_RESTART_APP,false);
    }

    /**
     * This token is separate from TOKEN_USER, even though setLocalUserInfo writes both.
     * removeToken leaves it alone, but removeUnnecessary clears it.
     */
    public static void setNewToken(String token){
        IniUtils.putString(USER_NEWTOKEN,token);
    }

    public static String getNewToken(){
        return IniUtils.getString(USER_NEWTOKEN,"");
    }

    public static void setSmsCookie(String token){
        IniUtils.putString(Sms_Code_Cookie,token);
    }

    public static String getSmsCookie(){
        return IniUtils.getString(Sms_Code_Cookie,"");
    }

    public static void removeSmsCookie(){
        IniUtils.clear(Sms_Code_Cookie);
    }

    /**
     * This key is written by setLocalUserInfo but not read back by getLocalUserInfo, and it is not
     * on the removeUnnecessary keep-list.
     */
    private static String Employee_Number= "ykt_employeeNumber";

    public static void setEmployeeNumber(String employee){
        IniUtils.putString(Employee_Number,employee);
    }

    public static String getEmployeeNumber(){
        return IniUtils.getString(Employee_Number,"");
    }


    private static String wxLoginId = "ykt_wx_loginId";

    public static void setWxLoginId(String loginId){
        IniUtils.putString(wxLoginId,loginId);
    }

    public static String getWxLoginId(){
        return IniUtils.getString(wxLoginId,"");
    }

    public static void setIsFirstLogin(boolean isFirstLogin){
        IniUtils.putBoolean(isFirstLoginStr,isFirstLogin);
    }

    public static boolean getIsFirstLogin(){
        // The flag reads true until it is stored, and it stays set across removeUnnecessary
        // because its key is kept.
        return IniUtils.getBoolean(isFirstLoginStr,true);
    }

}
