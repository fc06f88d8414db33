/*
 * Builds the app's file-storage subpaths and HTTP user-agent string from an app name that defaults
 * to "homeworkapp". init can replace the name and must run before sUserAngent is read, since that
 * field stays empty until then. Every log-directory getter puts the company folder, the app name
 * and a fixed subfolder together in that order.
 */
package com.sybelio.config;

import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.Utils;

/**
 * 保存 YR 库配置常量
 */
public final class YrConfig {
	/** log目录 **/
	public static final String YR_FILE_LOGGER_PATH = "/log/";
	/** 崩溃log目录 **/
	public static final String YR_CRASH_PATH = "/crash_report/";
	/** 行为log目录 **/
	public static final String YR_BEHAVIOUR_PATH = "/behaviour_report/";
	/** 远程调试log目录 **/
	public static final String YR_REMOTE_PATH = "/remote_report/";

	/** 应用图片下载目录 **/
	public static final String YR_DOWNLOAD_PICTURE_PATH = "/Pictures/";
	/** 公司目录 **/
	private static final String COMPANY_PATH = "/homework-app/";
	/** 获取<应用名>属性 **/
	public static String sAppName = "homeworkapp";
	/** userangent **/
	public static String sUserAngent = "";
	/** userangent **/
	public static final String USER_ANGENT_STR = "/(android)";

	/**
	 * An empty name returns early, so the default name is kept and sUserAngent stays "".
	 */
	public static void init(String appName) {
		if (Utils.isStringEmpty(appName) == true) {
			return;
		}
		sAppName = appName;
		// For example, name "demo" and version name "2.0" give "demo/(android) 2.0".
		sUserAngent = sAppName + USER_ANGENT_STR + " "
				+ Utils.getVersionName(ContextProvider.getApplicationContext());
	}

	/**
	 * 获取log目录
	 * 
	 * @return
	 */
	public static String getFileLoggerPath() {
		// Example with the default name: "/homework-app/" + "/" + "homeworkapp" + "/" + "/log/"
		// gives "/homework-app//homeworkapp//log/". The other getters differ only in the last
		// segment.
		return COMPANY_PATH + "/" + sAppName + "/" + YR_FILE_LOGGER_PATH;
	}

	/**
	 * 获取崩溃log目录
	 * 
	 * @return
	 */
	public static String getCrashLogPath() {
		return COMPANY_PATH + "/" + sAppName + "/" + YR_CRASH_PATH;
	}

	/**
	 * 获取行为log目录
	 * 
	 * @return
	 */
	public static String getBehaviourLogPath() {
		return COMPANY_PATH + "/" + sAppName + "/" + YR_BEHAVIOUR_PATH;
	}

	/**
	 * 获取远程调试文件log目
	 */
	public static String getRemoteLogPath() {
		return COMPANY_PATH + "/" + sAppName + "/" + YR_REMOTE_PATH;
	}

	/** 行为（YrLogger）日志后缀 **/
	public static final String YR_BEHAVIOUR_SUFFIX = ".behaviour";
	/** 错误（logger）日志后缀 **/
	public static final String YR_FILE_LOGGER_SUFFIX = ".log";
	/** 崩溃（datalogger）日志后缀 **/
	public static final String YR_CRASH_LOGGER_SUFFIX = ".crash";
	/** 远程调试（remoteLogger）后缀 **/
	public static final String YR_REMOTE_SUFFIX = ".remote";
	/** 上传log到服务器接口 **/
	public static final String YR_UP_LOAD_LOG_URL = "http://log.homework-app.example/log?_l=alert&_type=2";

	/**
	 * Private constructor, so the class holds only static members and is never instantiated.
	 */
	private YrConfig() {

	}
}
