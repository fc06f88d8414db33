/*
 * Thin wrappers that store and read string and int settings in SharedPreferences, with each getter
 * paired with a saver under the same key. Three preference files are used: one named
 * DeviceConnectTime keyed by device, one named PicsPathTemp holding a single JSON string, and one
 * named after the application package for the remaining values. Some methods take a Context, while
 * others use the application instance captured when the class loads. baseUrl and the on-screen
 * model go through SPUtils instead of direct SharedPreferences calls.
 */
package com.brasavia.imageselectors.utils;

import android.content.Context;

import com.drabelia.mkbase.utils.SPUtils;
import com.seltavex.libraryframework.BaseApplication;

public class PreferenceHelper {

    /**
     * SP_NAME and the static context field are both read from BaseApplication.getInstance() when
     * the class is first loaded, so that instance must already exist before any member here is
     * used.
     */
    private static final String SP_NAME = BaseApplication.getInstance().getPackageName();
    private static final String PICS_PATH_TEMP="PicsPathTemp"; //用于存储当前正在处理的图片的savePath列表
    private static final String DEVICE_CONNECT_TIME = "DeviceConnectTime"; //用于存储最近连接的设备

    /**
     * device_连接时间
     */
    public static void saveOrUpdateDeviceLastConnectTime(Context context,String device, String connectTime) {
        // The device string itself is the key, so each device keeps one entry and a later save
        // replaces its time. apply() updates the in-memory value at once and writes to disk in the
        // background.
        context.getSharedPreferences(DEVICE_CONNECT_TIME, Context.MODE_PRIVATE).edit().putString(device, connectTime).apply();
    }
    public static String getLastConnectTime(Context context,String device) {
        // Returns null for a device that was never saved.
        return context.getSharedPreferences(DEVICE_CONNECT_TIME, Context.MODE_PRIVATE).getString(device, null);
    }

    /**
     * 图片path
     * @param context 上下文
     * @param picsPath 图片的json列表
     */
    public static void savePicsPath(Context context,String picsPath) {
        context.getSharedPreferences(PICS_PATH_TEMP, Context.MODE_PRIVATE).edit().putString("picPathJson", picsPath).apply();
    }

    public static String getPicsPath(Context context) {
        // Defaults to an empty string rather than null when nothing was saved.
        return context.getSharedPreferences(PICS_PATH_TEMP, Context.MODE_PRIVATE).getString("picPathJson", "");
    }

    /**
     * 用户信息
     */
    private static Context context = BaseApplication.getInstance();

    /**
     * Methods without a Context parameter use the application instance held in the static field,
     * so they can be called without a caller's context.
     */
    public static void saveTeacherName(String teacherName) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("teacherName", teacherName).apply();
    }

    public static String getTeacherName() {
        // Like the other teacher, subject and class getters, this returns null when the value is
        // unset.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("teacherName", null);
    }


    public static void saveTeacherId(String teacherId) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("teacherId", teacherId).apply();
    }

    public static String getTeacherId() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("teacherId", null);
    }


    public static void saveSubjectId(String subjectId) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("subjectId", subjectId).apply();
    }

    public static String getSubjectId() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("subjectId", null);
    }


    public static void saveSubjectName(String subjectName) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("subjectName", subjectName).apply();
    }

    public static String getSubjectName() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("subjectName", null);
    }

    public static void saveClassName(String className) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("className", className).apply();
    }

    public static String getClassName() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("className", null);
    }


    /**
     * 校验码
     *
     * @param context
     * @param userInfo
     */

    public static void saveUserInfo(Context context, String userInfo) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("userInfo", userInfo).apply();
    }

    public static String getUserInfo(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("userInfo", null);
    }

    public static void deleUserInfo(Context context) {
        // Clearing writes an empty string instead of removing the key, so getUserInfo afterwards
        // returns "" and not null.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("userInfo", "").apply();
    }

    /**
     * 与投屏端的画板比例
     *
     * @param context
     * @param pcWidth
     */
    public static void savePcWidth(Context context, int pcWidth) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt("pcWidth", pcWidth).apply();
    }

    public static int getPcWidth(Context context) {
        // Returns 0 for a width that was never saved; getPcHeight behaves the same way.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt("pcWidth", 0);
    }


    public static void savePcHeight(Context context, int pcHeight) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt("pcHeight", pcHeight).apply();
    }

    public static int getPcHeight(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt("pcHeight", 0);
    }

    /**
     * 设备型号
     *
     * @param context
     * @param deviceModel
     */
    public static void saveDeviceModel(Context context, String deviceModel) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("deviceModel", deviceModel).apply();
    }

    public static String getDeviceModel(Context context) {
        // deviceModel, like localWorkString, defaults to "" rather than null.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("deviceModel", "");
    }

    /**
     * 本地作业string
     *
     * @param context
     * @param localWorkString
     */
    public static void saveLocalWorkString(Context context, String localWorkString) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString("localWorkString", localWorkString).apply();
    }

    public static String getLocalWorkString(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString("localWorkString", "");
    }


    public static void saveBaseUrl(String baseUrl) {
        // Goes through SPUtils with the same name instead of the context calls used elsewhere, and
        // getBaseUrl reads back through the same path.
        SPUtils.getInstance(SP_NAME).put("baseUrl", baseUrl);
    }

    public static String getBaseUrl() {
        return SPUtils.getInstance(SP_NAME).getString("baseUrl");
    }

    /**
     * 学生端同屏图标控制
     */
    public static void saveStuOnScreenModel(String json) {
        SPUtils.getInstance(SP_NAME).put("StuOnScreenModel", json);
    }

    public static String getStuOnScreenModel() {
        return SPUtils.getInstance(SP_NAME).getString("StuOnScreenModel");
    }

}
