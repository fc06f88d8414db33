/*
 * Static wrappers that read and write app settings as string, number and boolean entries, mostly
 * through SPUtils named stores, plus one plain Android SharedPreferences file named after the
 * package. Beans are stored as JSON through GsonUtil. Several keys include UserHelper.getUserId(),
 * so those values are kept per user. A user must be loaded when saving and when reading for both
 * to use the same key; with no user the id part is an empty string.
 */
package com.brasavia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brasavia.common.user.tchuser.LoginUserBean;
import com.brasavia.common.user.tchuser.UserBean;
import com.brasavia.common.user.tchuser.UserHelper;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkbase.utils.Utils;

public class PreferenceHelper {
    private static final String DEVICE_CONNECT_TIME = "DeviceConnectTime";
    public static final String SP_NAME_TEACHER = "PPT_ASSISTANT";
    private static final String PICS_PATH_TEMP = "PicsPathTemp";//已拍照需要缓存的图片

    /**
     * Evaluated at class load from Utils.getApp(), so the app must be initialised before this
     * class is first touched.
     */
    public static final String SP_NAME_PACKAGENAME = Utils.getApp().getPackageName();

    /*提交的作业id*/
    private static final String HOMEWORK="HOMEWORK";
    /*保存请求时间*/
    private static final String REQUEST_TIME="REQUEST_TIME";
    /*保存学校设置*/
    public static final String VIEW_MODEL="VIEW_MODEL";
    /*自定义隐藏设置*/
    public static final String SCHOOL_CONFIG="SCHOOL_CONFIG";

    /*画板页码记录*/
    private static final String WB_PAGE = "WB_PAGE";
    /*画板当前页码记录*/
    private static final String WB_PAGE_INDEX ="WB_PAGE_INDEX";
    /*随机调用学生*/
    private static final String RANDOM_STUDENTS ="RANDOM_STUDENTS";

    /**
     * 缓存设备连接时间
     */
    public static void saveOrUpdateDeviceLastConnectTime(String deviceName, String lastConnectTime) {
        // One entry per device name in its own store; saving again for the same name replaces the
        // time.
        SPUtils.getInstance(DEVICE_CONNECT_TIME).put(deviceName, lastConnectTime);
    }

    /**
     * 获取设备上次连接的时间
     */
    public static String getLastConnectTime(String deviceName) {
        // Returns null when this device name was never saved.
        return SPUtils.getInstance(DEVICE_CONNECT_TIME).getString(deviceName, null);
    }

    /*获取最后检测公告时间*/
    public static long getLastCheckNotificationTime() {
        // Returns 0 when no check time has been saved yet.
        return SPUtils.getInstance(SP_NAME_TEACHER).getLong("LastCheckNotificationTime", 0);
    }

    /*保存公告检测时间*/
    public static void saveLastCheckNotificationTime(long lastCheckNotificationTime) {
        SPUtils.getInstance(SP_NAME_TEACHER).put("LastCheckNotificationTime", lastCheckNotificationTime);
    }

    /*保存已拍照需要缓存的图片*/
    public static void savePicsPath(String picsPath) {
        // The whole path list is one string under a single key, so each save replaces the previous
        // list; reading returns an empty string when nothing is saved.
        SPUtils.getInstance(PICS_PATH_TEMP).put("picPathJson",picsPath);
    }


    /*获取需要缓存的图片*/
    public static String getPicsPath() {
        return SPUtils.getInstance(PICS_PATH_TEMP).getString("picPathJson","");
    }

    /*保存用户登录信息*/
    public static void saveLoginUserBean(LoginUserBean loginUserBean) {
        // Stored as JSON under "user_login"; teacherAccount.isLogin reads it back through
        // getLoginUserBean.
        SPUtils.getInstance(SP_NAME_TEACHER).put("user_login", GsonUtil.jsonCreate(loginUserBean));
    }

    /*获取用户登录信息*/
    public static LoginUserBean getLoginUserBean() {
        // Uses getString without a default, so what a missing key parses to depends on SPUtils and
        // GsonUtil; callers here check for null.
        return GsonUtil.json2Bean(SPUtils.getInstance(SP_NAME_TEACHER).getString("user_login"), LoginUserBean.class);
    }

    /*保存用户信息*/
    public static void saveUserBean(UserBean userBean) {
        // Stored as JSON under "user"; UserHelper.setUserBean calls this, and
        // UserHelper.getUserBean loads it on first use.
        SPUtils.getInstance(SP_NAME_TEACHER).put("user", GsonUtil.jsonCreate(userBean));
    }

    /*获取用户信息*/
    public static UserBean getUserBean() {
        return GsonUtil.json2Bean(SPUtils.getInstance(SP_NAME_TEACHER).getString("user"), UserBean.class);
    }

    /*保存推送的广播信息*/
    public static void savePushBroadModel(String pushModel) {
        SPUtils.getInstance(SP_NAME_TEACHER).put("PushBroadModel",pushModel);
    }

    /*获取推送的广播信息*/
    public static String getPushBroadModel() {
        return SPUtils.getInstance(SP_NAME_TEACHER).getString("PushBroadModel");
    }

    /*保存推送的公告信息*/
    public static void saveNoticeContentModel(String noticeContentModel) {
        // The key is the user id with "notice" appended and no separator, for example user 42
        // gives "42notice".
        SPUtils.getInstance(SP_NAME_TEACHER).put(UserHelper.getUserId()+"notice",noticeContentModel);
    }

    /*获取推送的公告信息*/
    public static String getNoticeContentModel() {
        return SPUtils.getInstance(SP_NAME_TEACHER).getString(UserHelper.getUserId()+"notice");
    }

    /*是否第一次登录确定了隐私协议*/
    public static void saveAgreementConfirm(boolean value) {
        SPUtils.getInstance(SP_NAME_TEACHER).put("AgreementConfirm",value);
    }

    public static boolean getAgreementConfirm() {
        // Defaults to false until saveAgreementConfirm(true) is called.
        return SPUtils.getInstance(SP_NAME_TEACHER).getBoolean("AgreementConfirm",false);
    }

    /*保存今日日期*/
    public static void saveTodayDateStrng(String value) {
        // Key "TodayDateStrng" is a separate entry from the version-scoped "TodayDateString" keys
        // further down.
        SPUtils.getInstance(SP_NAME_TEACHER).put("TodayDateStrng",value);
    }

    public static String getTodayDateStrng() {
        return SPUtils.getInstance(SP_NAME_TEACHER).getString("TodayDateStrng");
    }

    /*保存是否需要清理 加载用户 相关表*/
    public static void saveLoadWorkSpaceCleandb(Context ctx, boolean value) {
        // Uses its own store and fixed key, unrelated to the other entries; the context argument
        // is not used.
        SPUtils.getInstance("NAMW").put("LOAD_WORKSPACE_CLEANDB_20200824",value);
    }

    public static boolean getLoadWorkSpaceCleandb(Context ctx) {
        // Defaults to true, so it reads true until false is saved.
        return SPUtils.getInstance("NAMW").getBoolean("LOAD_WORKSPACE_CLEANDB_20200824",true);
    }

    /*替换外网请求参数：唯一识别码*/
    public static void saveDeviceId(String deviceId) {
        SPUtils.getInstance(SP_NAME_TEACHER).put("deviceId",deviceId);
    }

    public static String getDeviceId() {
        return SPUtils.getInstance(SP_NAME_TEACHER).getString("deviceId");
    }
    /*替换外网请求参数：AndroidId*/
    public static void saveAndroidId(String AndroidId) {
        SPUtils.getInstance(SP_NAME_TEACHER).put("AndroidId",AndroidId);
    }

    public static String getAndroidId() {
        return SPUtils.getInstance(SP_NAME_TEACHER).getString("AndroidId");
    }





    //===============================start缓存学生评语Start===============================
    /*保存评语*/
    public static void saveComment(String commentKey, String commentValue) {
        // Comment keys are chosen by the caller and share the teacher store with the fixed keys
        // used above, such as "user" and "deviceId".
        SPUtils.getInstance(SP_NAME_TEACHER).put(commentKey, commentValue);
    }

    /**
     * @param commentKey 获取评语key
     * @return value
     */
    public static String getComment(String commentKey) {
        // Returns an empty string when no comment is stored for the key.
        return SPUtils.getInstance(SP_NAME_TEACHER).getString(commentKey,"");
    }

    /*删除评语*/
    public static void removeComment(String commentKey) {
        SPUtils.getInstance(SP_NAME_TEACHER).remove(commentKey);
    }
    //===============================end缓存学生评语End===============================


    /*保存请求时间*/
    public static void saveLastRequestTime(String key,long time){
        // The key is user id, underscore, key; for example user 42 and key "list" give "42_list".
        SPUtils.getInstance(REQUEST_TIME).put(UserHelper.getUserId()+"_"+key, time);
    }

    public static long getLastRequestTime(String key){
        // Returns 0 when no request time was saved for this user and key.
        return SPUtils.getInstance(REQUEST_TIME).getLong(UserHelper.getUserId()+"_"+key,0);
    }

    //===============================start设置校管理员设置Start===============================
    /*保存校设置,模块显隐*/
    public static void saveRegister(String key, String value) {
        SPUtils.getInstance(VIEW_MODEL).put(key, value);
    }

    /**
     * @param key 模块key
     * @return value
     */
    public static String getRegister(String key) {
        // Returns an empty string when the module key has no saved value.
        return SPUtils.getInstance(VIEW_MODEL).getString(key,"");
    }

    /*删除校设置*/
    public static void removeRegister(String key) {
        SPUtils.getInstance(VIEW_MODEL).remove(key);
    }
    //===============================end设置校管理员设置End===============================


    //===============================start学校自定义设置Start===============================
    /*保存学校自定义设置,模块显隐*/
    public static void saveSchoolConfig(String key, String value) {
        SPUtils.getInstance(SCHOOL_CONFIG).put(key, value);
    }

    /**
     * @param key 模块key
     * @return value
     */
    public static String getSchoolConfig(String key) {
        // Returns an empty string for unsaved keys, the same as getRegister but from a separate
        // store.
        return SPUtils.getInstance(SCHOOL_CONFIG).getString(key,"");
    }

    //===============================end学校自定义设置End===============================

    //===============================start画板记录上次打开的页Start===============================
    /*保存页*/
    public static void saveWBPage(String json) {
        // Key is "WB_PAGE_" followed by the user id, for example "WB_PAGE_42", so each user keeps
        // their own pages.
        SPUtils.getInstance(WB_PAGE).put(WB_PAGE+"_"+ UserHelper.getUserId(), json);
    }

    /*获取页*/
    public static String getWBPage() {
        // When nothing is saved, the default is the text of an empty JSON array.
        return SPUtils.getInstance(WB_PAGE).getString(WB_PAGE+"_"+UserHelper.getUserId(),"[]");
    }

    /*保存页位置*/
    public static void saveWBPageIndex(int pageIndex) {
        // Same store as the pages, but under the "WB_PAGE_INDEX_" prefix so it does not collide
        // with the page list.
        SPUtils.getInstance(WB_PAGE).put(WB_PAGE_INDEX+"_"+UserHelper.getUserId(), pageIndex);
    }

    /*获取页位置*/
    public static int getWBPageIndex() {
        // Returns 0 when no index is saved for the current user.
        return SPUtils.getInstance(WB_PAGE).getInt(WB_PAGE_INDEX+"_"+UserHelper.getUserId(), 0);
    }

    //===============================end画板记录上次打开的页End===============================

    //===============================start随机调用学生Start===============================
    /*保存随机缓存学生*/
    public static void saveRandomStudent(String classId, String json) {
        // One entry per class id, for example "RANDOM_STUDENTS_7"; this key does not include the
        // user id.
        SPUtils.getInstance(RANDOM_STUDENTS).put(RANDOM_STUDENTS+"_"+ classId, json);
    }

    /*获取随机缓存学生*/
    public static String getRandomStudent(String classId) {
        return SPUtils.getInstance(RANDOM_STUDENTS).getString(RANDOM_STUDENTS+"_"+classId,"");
    }
    //===============================end随机调用学生End===============================

    //===============================start剪裁图片的最终样式Start===============================
    /*保存剪裁图片样式*/
    public static void saveCropImageMode(String cropImageNode) {
        SPUtils.getInstance(SP_NAME_TEACHER).put("cropImageMode",cropImageNode);
    }

    /*获取剪裁图片样式，未保存时返回传入的默认值*/
    public static String getCropImageMode(String cropImageModeProtocol) {
        // Returns the caller's argument when no mode has been saved.
        return SPUtils.getInstance(SP_NAME_TEACHER).getString("cropImageMode", cropImageModeProtocol);
    }
    //===============================end剪裁图片的最终样式End===============================

    //===============================start是否不在提示Start===============================
    /*保存日期*/
    public static void saveTodayDateString(String dateStrng) {
        // The key includes the app version code, for example "TodayDateString_15", so after a
        // version change the previous value is not found.
        SPUtils.getInstance(SP_NAME_TEACHER).put("TodayDateString"+"_"+AppUtils.getAppVersionCode(), dateStrng);
    }

    public static String getTodayDateString() {
        return SPUtils.getInstance(SP_NAME_TEACHER).getString("TodayDateString"+"_"+AppUtils.getAppVersionCode());
    }
    //===============================end是否不在提示End===============================


    //===============================start保存用户信息Start===============================

    /**
     * 缓存用户信息 -- 集合屏
     *
     * @param info    用户信息
     */
    public static void saveUserInfo(Context context, String info) {
        // Bypasses SPUtils and writes to the package-named SharedPreferences file; apply() commits
        // asynchronously.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME_PACKAGENAME, Context.MODE_PRIVATE);
        preferences.edit().putString("userInfo", info).apply();
    }

    /**
     * 获取用户信息 -- 集合屏
     */
    public static String getUserInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME_PACKAGENAME, Context.MODE_PRIVATE);
        // Returns null only if userInfo was never saved.
        return preferences.getString("userInfo", null);
    }

    /**
     * 删除用户信息 -- 集合屏
     */
    public static void deleUserInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME_PACKAGENAME, Context.MODE_PRIVATE);
        // Writes an empty string instead of removing the key, so afterwards getUserInfo returns ""
        // rather than null.
        preferences.edit().putString("userInfo", "").apply();
    }

    //===============================end保存用户信息End===============================
}
