/*
 * Builds statistics events for the photo and recording screens and hands them to
 * LogHandlerManager. Each public method fills a fresh map with level, extra info and sometimes an
 * error code or server type, then calls one LogHandlerManager entry point: normal, by-info,
 * real-time, JavaScript real-time, or page timing. The module and operation constants are the
 * names callers pass in. No state is kept between calls.
 */
package com.sybelio.library.takephoto.statistics;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的日志统计manager
 * 
 */
public class TakePhotoStatisticsManager {

	/**
	 * 录音页面
	 */
	public static final String MODULE_RECORD = "recording_component";
	/**
	 * 自拍文件不在
	 */
	public static final String OPERATION_FILE_MISSING = "file_missing";

	/**
	 * 日志等级
	 */
	private static final int ALERT_LEVEL = 1;
	/**
	 * Levels run from 0 (EMERG) to 7 (DEBUG), with lower numbers more severe, as in syslog
	 * severity numbering; the value is stored under the "_lv" key.
	 */
	private static final int CRIT_LEVEL = 2;
	private static final int ERR_LEVEL = 3;
	private static final int WARNING_LEVEL = 4;
	private static final int NOTICE_LEVEL = 5;
	private static final int INFO_LEVEL = 6;
	private static final int EMERG_LEVEL = 0;
	private static final int DEBUG_LEVEL = 7;
	/**
	 * 日志参数名称
	 */
	private static final String LEVEL = "_lv";
	private static final String KTWELVE = "ktwelve";
	private static final String INFO = "info";
	private static final String ETC = "etc";
	private static final String SERVER_TYPE = "server_type";

	private static final String ERROR_CODE = "err_code";

	/********************** 拍照调起相机模块 ********************************/
	public static final String MODULE_CAMERA = "camera_component"; // 相机模块
	public static final String OPERATION_PIC_DEL_CONFIRM = "pic_del_confirm"; // 删除图片确认
	public static final String OPERATION_ADD_PICTURE_BEGIN = "pic_add_begin"; // 添加图片（开始）
	public static final String OPERATION_RECORD_ADD_CANCEL = "record_add_concel"; // 录音（取消）
	public static final String OPERATION_ADD_RECORD_BEGIN = "record_add_begin"; // 添加录音（开始）
	public static final String OPERATION_ADD_PICTURE_SUCCESS = "pic_add_sucess"; // 添加图片成功
	public static final String OPERATION_PLAY_FAILURE = "play_failure"; // 播放失败
	public static final String OPERATION_CANCEL_RECORD = "cancel_record"; // 取消录音
	public static final String OPERATION_NO_RECORD_RIGHT = "no_record_right"; // 没有录音权限
	public static final String OPERATION_UPLOAD_RECORD_SUBMIT = "record_submit_begin"; // 录音提交（开始）
	public static final String OPERATION_UPLOAD_RECORD_FAIL = "record_submit_fail"; // 录音提交失败
	public static final String OPERATION_UPLOAD_PICTURE_SUBMIT = "pic_submit_begin"; // 图片提交（开始）
	public static final String OPERATION_UPLOAD_PICTURE_FAIL = "pic_submit_fail"; // 图片提交失败

    public static final String OPERATION_SERVER_RETURNS_EX = "server_returns_exception";
    public static final String OPERATION_NETWORK_NOT_CONNECT = "network_not_connected";
    public static final String OPERATION_NETWORK_ANOMALY = "network_anomaly";

    //native log
    public static final String OPERATION_NATIVE_REQUEST_API_INFO = "navite_request_api_info";
    public static final String OPERATION_NATIVE_REQUEST_UPLOAD_INFO = "native_request_upload_info";
    public static final String OPERATION_NATIVE_REQUEST_ERROR_INFO = "native_request_error_info";
    public static final String OPERATION_NATIVE_LOAD_URL_TIMEOUT = "native_load_url_timeout";
    public static final String OPERATION_NATIVE_LOAD_URL_INFO = "native_load_url_info";

	/**
	 * Keys for the five positional extras of onEventInfo: the i-th varargs value goes under the
	 * i-th key here.
	 */
	public static final String[] ETC_S = { "s0", "s1", "s2", "s3", "s4" };

	/**
	 * 简易事件统计
	 * 
	 * @param moduleName
	 *            模块名称
	 * @param stateName
	 *            状态
	 */
	public static void onEvent(String moduleName, String stateName) {
		// Sends an empty string as the extra info, so the event carries an empty "etc" at INFO
		// level.
		onEvent(moduleName, stateName, "");

	}

	/**
	 * 简易事件统计（包含5个说明参数）
	 * 
	 * @param moduleName
	 *            模块名称
	 * @param stateName
	 *            状态
	 * @param etcs
	 *            说明参数
	 */
	public static void onEventInfo(String moduleName, String stateName, String... etcs) {
		JSONObject obj = new JSONObject();
		try {
			// Stops at the shorter of the two arrays, so any extras after the fifth are dropped;
			// empty values are written as "".
			for (int i = 0, l = etcs.length, k = ETC_S.length; i < l && i < k; i++) {
				obj.put(ETC_S[i], Utils.isStringEmpty(etcs[i]) ? "" : etcs[i]);
			}

			// Pads the keys that got no value with "", so the JSON always has s0 to s4. Example:
			// two extras fill s0 and s1, and this loop sets s2, s3 and s4 to "". With five or more
			// extras it does not run.
			for (int i = etcs.length, k = ETC_S.length; i < k; i++) {
				obj.put(ETC_S[i], "");
			}

			Map<String, Object> eventMap = new HashMap<String, Object>();
			eventMap.put(SERVER_TYPE, BaseAppInfoConfig.getAppServerType());
			// The extras go in as a JSON string, not as a nested object.
			eventMap.put(ETC, obj.toString());
			eventMap.put(LEVEL, INFO_LEVEL);

			LogHandlerManager.onEvent(moduleName, stateName, eventMap);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 简易事件统计
	 * 
	 * @param moduleName
	 *            模块名称
	 * @param stateName
	 *            状态
	 * @param info
	 *            信息
	 */
	public static void onEvent(String moduleName, String stateName, String info) {
		// Unlike onEventInfo, this variant adds no server type and stores info as given.
		Map<String, Object> eventMap = new HashMap<String, Object>();
		eventMap.put(ETC, info);
		eventMap.put(LEVEL, INFO_LEVEL);
		LogHandlerManager.onEvent(moduleName, stateName, eventMap);
	}

	/**
	 * 简易事件统计
	 * 
	 * @param module
	 *            模块名称等同于页面
	 * @param state
	 *            状态
	 * @param errorCode
	 *            错误码
	 * @param info
	 *            信息
	 */
	public static void onEvent(String module, String state, int errorCode, String info) {
		// The error variant logs at ERR_LEVEL and adds the numeric error code under "err_code".
		Map<String, Object> eventMap = new HashMap<String, Object>();
		eventMap.put(ERROR_CODE, errorCode);
		eventMap.put(ETC, info);
		eventMap.put(LEVEL, ERR_LEVEL);
		LogHandlerManager.onEvent(module, state, eventMap);
	}

	/**
	 * 附加信息
	 */
	public static void onEventByInfo(String moduleName, String stateName, String info) {
		// Passes a null map, so only the info entry is sent.
		onEventByInfo(moduleName, stateName, info, null);
	}

	public static void onEventByInfo(String moduleName, String stateName, String info, Map<String, Object> map) {
		Map<String, Object> eventMap = new HashMap<String, Object>();

		// Copies the caller's entries into a new map, so putting "info" below leaves the caller's
		// map unchanged; a null or empty map adds nothing.
		if (map != null && map.size() > 0) {
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				eventMap.put(entry.getKey(), entry.getValue());
			}
		}

		// Written after the copy, so it replaces any "info" entry the caller supplied.
		eventMap.put(INFO, info);
		// No level entry is added on this path.
		LogHandlerManager.onEventByInfo(moduleName, stateName, eventMap);
	}

	/**
	 * 实时日志
	 */
	public static void onEventRealTime(String moduleName, String stateName, String info) {
		// Builds the same map as the three-argument onEvent but routes it to the real-time
		// channel.
		Map<String, Object> eventMap = new HashMap<String, Object>();
		eventMap.put(ETC, info);
		eventMap.put(LEVEL, INFO_LEVEL);
		LogHandlerManager.onEventRealTime(moduleName, stateName, eventMap);
	}

	/**
	 * js实时日志
	 * @param info
	 */
	public static void onEventRealTimeByJs(String info) {
		try {
		// Parsing first means only text that forms a JSON object is forwarded, re-serialized by
		// JSONObject; any parse error is caught and nothing is sent.
		JSONObject jb = new JSONObject(info);
		LogHandlerManager.onEventRealTimeByJs(jb.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * @param pageFrom
	 *            页面来源
	 * @param currentPage
	 *            当前页面
	 * @param pageDesc
	 *            页面描述
	 */
	public static void onEventTimeStart(String pageFrom, String currentPage, String pageDesc) {
		// Only the level goes with the start mark; the three page strings go to LogHandlerManager
		// as separate arguments.
		Map<String, Object> eventMap = new HashMap<String, Object>();
		eventMap.put(LEVEL, INFO_LEVEL);
		LogHandlerManager.onPageTimeStart(pageFrom, currentPage, pageDesc, eventMap);

	}

	/**
	 * 
	 * @param pageFrom
	 *            页面来源
	 * @param currentPage
	 *            当前页面
	 * @param pageDesc
	 *            页面描述
	 */
	public static void onEventTimeEnd(String pageFrom, String currentPage, String pageDesc) {

		// Ends the timing begun by onEventTimeStart for the given pages; no extra map is sent.
		LogHandlerManager.onPageTimeEnd(pageFrom, currentPage, pageDesc);
	}
}
