/*
 * Holds the SDK's static settings: fixed app identity values and a server host that setEnv
 * rewrites at runtime. setEnv records the environment string, picks the test, staging or
 * production host, and rebuilds the authority and base URL from it, so YR_HOST always reflects the
 * last call. The log upload URL is built once from its own fixed path, and no environment switch
 * changes it.
 */
package com.sybelio.library.thirdhome;

import com.sybelio.config.BaseConfig;
import com.sybelio.utils.Utils;

public class HomeworkConfig extends BaseConfig {

	
	/** 服务器配置 */
	private static final String YR_UP_LOAD_LOG_PATH = "log.homework.example/log?_l=alert&_type=2"; // 发送日志URL请求。
	// 服务器设置
	public static String YR_SMBLOG_PORT = "";
	public static String YR_SMBLOG_HOST = "api.homework.example";
	public static String YR_UP_LOAD_LOG_URL = "http://" + YR_UP_LOAD_LOG_PATH;
	public static String YR_SMBLOG_AUTHORITY = YR_SMBLOG_PORT.length() == 0 ? YR_SMBLOG_HOST : YR_SMBLOG_HOST + ":" + YR_SMBLOG_PORT;
	public static String YR_HOST = "https://" + YR_SMBLOG_AUTHORITY + "/";

	// 其他配置
	public static String APP_KEY = "17Student";  // 请求参数中的app_key
	public static final String APP_NAME = "17Student"; // 本App产品名
	public static final String APP_NAME_CHINESE = "一起小学学生"; // 本App产品中文名
    public static final String APP_PRODUCT_NAME = APP_NAME;	// App产品名
	public static final String APP_PRODUCT_ID = "100";
	public static final String LOG_DB_NAME = "app_17homework_android";	//上传日志项目名称
	public static final String UPDATE_APP_REQUEST_URL = "";
	public static String sServerType = HomeworkSDK.PRODUCT_ENV;   //用户标识当前服务器类型

	public static void setEnv(final String env) {
		sServerType = env;
		if (Utils.isStringEquals(env, HomeworkSDK.TEST_ENV)) {
			YR_SMBLOG_HOST = "api.test.homework.example";
			YR_SMBLOG_PORT = "";
		} else if (Utils.isStringEquals(env, HomeworkSDK.STAGING_ENV)) {
			YR_SMBLOG_HOST = "api.staging.homework.example";
			YR_SMBLOG_PORT = "";
		} else {
			YR_SMBLOG_HOST = "api.homework.example";
			YR_SMBLOG_PORT = "";
		}
		YR_SMBLOG_AUTHORITY = YR_SMBLOG_PORT.length() == 0 ? YR_SMBLOG_HOST : YR_SMBLOG_HOST + ":" + YR_SMBLOG_PORT;
		YR_HOST = "https://" + YR_SMBLOG_AUTHORITY + "/";
	}


}
