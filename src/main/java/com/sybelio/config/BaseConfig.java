/*
 * Shared library constants: the preference file and key names used across the library, plus a
 * mutable URL scheme. The scheme is loaded from stored preferences when the class is first
 * initialised, and changeScheme can replace it at runtime. The prod/test key pairs keep values for
 * the two server environments in separate slots.
 */
package com.sybelio.config;

import com.sybelio.utils.SharedPreferencesManager;

public class BaseConfig {

    public static final String BASE_LIBRARY_VERSION = "1.5.1";

    /**
     * YR小流量协议相关:默认的扩展名
     */
    public static final String YR_DEFAULT_SCHEME = "https";
    /**
     * Read once during class initialisation from the SHARED_PREFERENCES_SET file, falling back to
     * "https" when nothing is stored. Reading only the static final String literals is inlined by
     * the compiler and does not trigger this read, but the first access to this field does.
     */
    public static String YR_SMBLOG_SCHEME = SharedPreferencesManager.getString(
            BaseConfig.SHARED_PREFERENCES_SET, BaseConfig.SHARED_PREFERENCES_HTTP_SCHEME_VALUE,
            YR_DEFAULT_SCHEME); // 扩展名自定义，读取已保存的协议

    /**
     * 协议相关：自由切换
     */
    public static void changeScheme(String sheme) {
        // Changes only the in-memory value and is not written back. The next process start
        // re-reads the stored scheme through the initialiser above.
        BaseConfig.YR_SMBLOG_SCHEME = sheme;
    }

    /** CDN资源路径 **/
    public static final String CDN_LIST_PATH = "cdn_list_path";
    /** 最佳CDN资源路径 **/
    public static final String CDN_BEST_PATH = "cdn_best_path";
    /** 图片域名路径 **/
    public static final String IMG_DOMAIN_PATH = "img_domain_path";

    /**
     * Preference name only. The stored value's format is defined by whoever reads or writes it.
     */
    public static final String SHARED_PERFERENCES_SETTING_SERVER = "setting_server";

    /** 保存服务器协议的 shared_preferences表 **/
    public static final String SHARED_PREFERENCES_SET = "shared_preferences_set";
    /**
     * Key inside SHARED_PREFERENCES_SET whose value seeds YR_SMBLOG_SCHEME; renaming it makes
     * previously saved schemes unreachable.
     */
    public static final String SHARED_PREFERENCES_HTTP_SCHEME_VALUE = "shared_preferences_http_scheme";

    /** 保存应用程序版本信息的 shared_preferences名称 **/
    public static final String SHARED_PREFERENCES_APP_UPDATE_VERSION = "shared_preferences_app_update_version";
    /** 记录APK更新时间的 shared_preferences名称 **/
    public static final String SHARED_PREFERENCES_UPDATE_TIME = "shared_preferences_update_time";
    /** 记录APK更新用户取消的次数的 shared_preferences名称 **/
    public static final String SHARED_PREFERENCES_UPDATE_CANCLE_NUM = "shared_preferences_update_cancle_num";
    /** 记录用户登录id的 shared_preferences名称 **/
    public static final String SHARED_PREFERENCES_LOGIN_USER_ID = "login_user_id";
    /** 记录用户登录sessionkey的 shared_preferences名称 **/
    public static final String SHARED_PREFERENCES_LOGIN_USER_SESSION_KEY = "login_session_key";

    /** 记录用户apk版本号文件 **/
    public static final String SHARED_PREFERENCES_APK_VERSION_NAME = "apk_version_name";
    /** 记录上一次apk更新时间 **/
    public static final String SHARED_PREFERENCES_LAST_TIME_UPDATE_APK = "last_time_update_apk";

    /** 代理白名单设置 **/
    // 是否使用代理
    public static final String SHARED_PREFERENCES_PROXY_POLICY_IS_USE_PROXY_SERVER_PROD = "is_use_proxy_server_prod";
    /**
     * Every proxy-policy setting below has a _PROD and a _TEST key, so a value saved under one
     * server type never overwrites the other.
     */
    public static final String SHARED_PREFERENCES_PROXY_POLICY_IS_USE_PROXY_SERVER_TEST = "is_use_proxy_server_test";
    // KCP IP列表
    public static final String SHARED_PREFERENCES_PROXY_POLICY_KCP_IPS_PROD = "proxy_kcp_ips_prod";
    public static final String SHARED_PREFERENCES_PROXY_POLICY_KCP_IPS_TEST = "proxy_kcp_ips_test";
    // TCP DNS 服务器列表
    public static final String SHARED_PREFERENCES_PROXY_POLICY_DNS_TCP_PROD = "dns_tcp_prod";
    public static final String SHARED_PREFERENCES_PROXY_POLICY_DNS_TCP_TEST = "dns_tcp_test";
    // UDP DNS 服务器列表
    public static final String SHARED_PREFERENCES_PROXY_POLICY_DNS_UDP_PROD = "dns_udp_prod";
    public static final String SHARED_PREFERENCES_PROXY_POLICY_DNS_UDP_TEST = "dns_udp_test";
    // 域名IP的映射列表
    public static final String SHARED_PREFERENCES_PROXY_POLICY_DOMAIN_IPS_PROD = "domain_ips_prod";
    public static final String SHARED_PREFERENCES_PROXY_POLICY_DOMAIN_IPS_TEST = "domain_ips_test";
    // 是否使用本地的代理列表（通过版本更新）
    public static final String SHARED_PREFERENCES_PROXY_POLICY_IS_USE_PROXY_LOCAL = "is_use_proxy_local";
    /**
     * Unlike the pairs above, these two flags have a single key shared by both environments.
     */
    public static final String SHARED_PREFERENCES_PROXY_POLICY_IS_USE_PROXY_KCP = "is_use_proxy_kcp";

    /** 保存关闭硬件加速的列表 **/
    public static final String SHARED_PREFERENCES_CLOSE_HARDWAREACCELERATION_LIST = "closeHardwareAccelerationList";

    /** 保存用户Cookies **/
    public static final String SHARED_PREFERENCE_USER_COOKIES = "shared_user_cookies";
    /**
     * Two separate keys, so the two crosswalk lists are stored and cleared independently.
     */
    public static final String SHARED_PREFERENCE_USER_CROSSWALKLIST = "shared_user_crosswalk_list";
    public static final String SHARED_PREFERENCE_USER_CROSSWALKLIST_WONDER = "shared_user_crosswalk_list_wonder";
}
