/*
 * Builds JSON log events, fills each with shared user, session, device and network fields, and
 * either writes them to the local YrLogger or uploads them through UploadLogRequest. Most event
 * methods first call handleBaseLogData and then handleNativeLogData, add their own module, op and
 * extra keys, and end in YrLogger.b or requestLog. The user-defined path fills its own smaller
 * field set and ends in requestLogUserDefine. The init methods set static fields for the database
 * name, table name and upload URL, and every call reads them, so init should run before any
 * upload. Page timing keeps each page's start time in a shared map between its start call and its
 * end call.
 */
package com.sybelio.logger.upload;

import android.os.SystemClock;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.config.YrConfig;
import com.sybelio.logger.YrLogger;
import com.sybelio.manager.ApplicationAppManager;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.network.HttpUtils;
import com.sybelio.network.NetConnSwitchManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.DeviceInfo;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogHandlerManager {

	// ETC参数子参
	public static final String[] ETC_S = { "s0", "s1", "s2", "s3", "s4" };

	/**
	 * Module and op identifiers under which page-timing results are logged through onEvent.
	 */
	private static final String OP_TIMER = "o_Hjh0m69B";
	private static final String MODULE_TIMER = "m_EXxXlXbF";
	/**
	 * Compared with the request index. Every caller starts at index 1, so index >= MAX_TRY_NUM
	 * already holds on the first error, and the error handler takes the fallback branch instead of
	 * resending.
	 */
	private static final int MAX_TRY_NUM = 1;

	public static final String MODULE_NATIVE_LOAD_URL = "native_load_url";
	public static final String OPERATION_NATIVE_LOAD_URL_INFO = "native_load_url_info";
	public static final String KEY_REQ_URL = "url";
	public static final String KEY_REQ_RESULT = "result";
	public static final String KEY_ERROR_MESSAGE = "msg";

	public static final String MODULE_LOG_ERROR = "log_error";
	public static final String OP_LOG_NOT_ARRAY = "log_no_jsonArray";

	public static final String KEY_IMG_DOMAIN = "imgDomain";
	private static String sVersion = "1";

	/**
	 * Pending page timings keyed by "productId_pageId". Each value holds the event fields, with
	 * the start time stored under "duration" until the matching end call replaces it with the
	 * elapsed time.
	 */
	private static Map<String, Map<String, Object>> sPageIdAndTimeMap = new ConcurrentHashMap<String, Map<String, Object>>();

	/**
	 * Optional hook that handleBaseLogData calls first. Base fields written after it replace any
	 * keys it set with the same names.
	 */
	public static CommonLogExtendCallBack sCallBack;

	private static final int TIMER_WHAT = 1;

	// 设备信息
	public static DeviceInfo sDeviceInfo;

	/**
	 * Default database name and upload URL; requestLog also uses the database name when a caller
	 * passes an empty one.
	 */
	public static String sLogDbName = "";
	public static String sLogUrl = "";
	/**
	 * Table used by the three-argument requestLog; among the init methods, only the three-argument
	 * one changes it.
	 */
	public static String sLogTabName = "normal";

	@Deprecated
	public static void init(DeviceInfo info, String dbName, String logUrl) {
		sDeviceInfo = info;
		sLogDbName = dbName;
		sLogUrl = logUrl;
	}

	/**
	 * Leaves sLogTabName as it is, unlike the three-argument overload.
	 */
	public static void init(String dbName, String logUrl) {
		sLogDbName = dbName;
		sLogUrl = logUrl;
	}

	/***
	 * 初始化方法 可以当做日志的前缀 由业务层决定
	 * 
	 * @param dbName
	 *            数据库的前缀
	 * @param logUrl
	 *            日子的url
	 */

	public static void init(String dbName, String tableName, String logUrl) {
		sLogDbName = dbName;
		sLogTabName = tableName;
		sLogUrl = logUrl;
	}

	public static void setLogUrl(String logUrl) {
		sLogUrl = logUrl;
	}

	public static void onEvent(String module, String op) {
		onEvent(module, op, null);
	}

	/**
	 * 记录程序的运行状态
	 * 
	 * @param module
	 *            模块标识
	 * @param op
	 *            行为标识
	 * @param other
	 *            行为属性
	 */
	public static void onEvent(String module, String op, Map<String, Object> other) {
		// Writes the event to the local logger rather than uploading it. Entries of other with a
		// null value are skipped, and the rest are put after the base fields, so they override
		// base keys with the same names.
		try {
			JSONObject jsonObject = new JSONObject();
			handleBaseLogData(jsonObject);
			handleNativeLogData(jsonObject);

			jsonObject.put("module", module);
			jsonObject.put("op", op);

			if (other != null) {
				Set<String> keySet = other.keySet();

				for (String key : keySet) {
					if (other.get(key) != null) {
						jsonObject.put(key, other.get(key));
					}
				}
			}

			YrLogger.b("", jsonObject.toString());

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void onEventByInfo(String module, String op, Map<String, Object> other) {
		try {
			JSONObject jsonObject = new JSONObject();
			handleBaseLogData(jsonObject);
			handleNativeLogData(jsonObject);

			jsonObject.put("module", module);
			jsonObject.put("op", op);
			// Marks info uploads with the version held in sVersion.
			jsonObject.put("en_version", sVersion);

			if (other != null) {
				Set<String> keySet = other.keySet();

				for (String key : keySet) {
					if (other.get(key) != null) {
						jsonObject.put(key, other.get(key));
					}
				}
			}

			// A failed info upload is dropped, because the error listener in requestLog only falls
			// back for UP_LOAD_LOG.
			requestLog(jsonObject.toString(), 1, UploadLogRequest.UpLoadType.UP_LOAD_INFO);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void onEventByInfo(String module, String op, Map<String, Object> other, String logDbName) {
		try {
			JSONObject jsonObject = new JSONObject();
			handleBaseLogData(jsonObject);
			handleNativeLogData(jsonObject);

			jsonObject.put("module", module);
			jsonObject.put("op", op);
			jsonObject.put("en_version", sVersion);

			if (other != null) {
				Set<String> keySet = other.keySet();

				for (String key : keySet) {
					if (other.get(key) != null) {
						jsonObject.put(key, other.get(key));
					}
				}
			}

			// Passes an empty table, so requestLog sends to "behaviour"; an empty logDbName is
			// replaced by sLogDbName.
			requestLog(jsonObject.toString(), 1, UploadLogRequest.UpLoadType.UP_LOAD_INFO, logDbName, "");

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void onEventRealTime(String module, String op, Map<String, Object> other) {
		try {
			JSONObject jsonObject = new JSONObject();
			handleBaseLogData(jsonObject);
			handleNativeLogData(jsonObject);

			jsonObject.put("module", module);
			jsonObject.put("op", op);

			if (other != null) {
				Set<String> keySet = other.keySet();

				for (String key : keySet) {
					if (other.get(key) != null) {
						jsonObject.put(key, other.get(key));
					}
				}
			}

			// Uploads at once to the default database and table; on failure the event is written
			// to the local logger instead.
			requestLog(jsonObject.toString(), 1, UploadLogRequest.UpLoadType.UP_LOAD_LOG);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// 实时传输
	public static void onEventRealTime(String module, String op) {

		onEventRealTime(module, op, null);

	}

	public static void onEventRealTimeByJs(String jsLogJson) {

		try {
			// The JS payload becomes the base object. Base fields overwrite keys of the same name
			// in it, but the app and user_agent values it supplies are kept.
			JSONObject jsonObject = new JSONObject(jsLogJson);
			handleBaseLogData(jsonObject);
			handleNativeLogData(jsonObject);

			String table = jsonObject.optString("table");

			if (!Utils.isStringEmpty(table)) {
				// The table is "db#table" or just "table". "a#b" uploads to database a, table b.
				// "b" uploads to sLogDbName, table b. "#b" gives an empty database name, which
				// requestLog replaces with sLogDbName.
				String[] tableNames = table.split("\\#");
				if (tableNames.length > 1) {
					requestLog(jsonObject.toString(), 1, UploadLogRequest.UpLoadType.UP_LOAD_LOG, tableNames[0],
							tableNames[1]);
				} else if (tableNames.length > 0) {
					requestLog(jsonObject.toString(), 1, UploadLogRequest.UpLoadType.UP_LOAD_LOG, sLogDbName,
							tableNames[0]);
				}

			} else {
				requestLog(jsonObject.toString(), 1, UploadLogRequest.UpLoadType.UP_LOAD_LOG);
			}

		} catch (JSONException e) {
			// Text that is not a JSON object is still reported: the raw text goes under etc in a
			// FromJSLog/NO_JSON event.
			e.printStackTrace();
			Map<String, Object> other = new HashMap<String, Object>();
			other.put("etc", jsLogJson);
			onEventRealTime("FromJSLog", "NO_JSON", other);
		}
	}

	/**
	 * Fills app and user_agent only when they are absent, so values already in the object stay.
	 */
	public static void handleNativeLogData(JSONObject jsonObject) throws JSONException {

		if (!jsonObject.has("app")) {
			jsonObject.put("app", YrConfig.sAppName);
		}
		if (!jsonObject.has("user_agent")) {
			jsonObject.put("user_agent", YrConfig.sUserAngent);

		}

	}

	public interface CommonLogExtendCallBack {
		/**
		 * 添加公共参数的接口
		 * 
		 * @param jsonObject
		 */
		void addParams(JSONObject jsonObject);
	}

	/**
	 * 设置相应的回调
	 * 
	 * @param callBack
	 */
	public static void setBaseLogExtendCallBack(CommonLogExtendCallBack callBack) {
		sCallBack = callBack;
	}

	/**
	 * Errors from the callback are printed and ignored, so the event is still built.
	 */
	public static void handleBaseLogData(JSONObject jsonObject) throws JSONException {
		try {
			if (sCallBack != null) {
				sCallBack.addParams(jsonObject);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String time = Utils.getTimeAsString();
		// userid is an empty string when no login id is stored.
		String userId = SharedPreferencesManager.getString("shared_preferences_set", "login_user_id", "");

		// server_type is added only when non-empty.
		if (!Utils.isStringEmpty(BaseAppInfoConfig.getAppServerType())) {
			jsonObject.put("server_type", BaseAppInfoConfig.getAppServerType());
		}
		jsonObject.put("userid", userId);
		jsonObject.put("os", "android");
		jsonObject.put("time", time);
		jsonObject.put("session_id", getOnEventSesstionId());

		// 添加设备信息
		String netType = NetworkUtils.getCurrentNetType(ContextProvider.getApplicationContext());
		jsonObject.put("network", netType);

		// wifi_info is added only when the network type is exactly "wifi".
		if ("wifi".equals(netType)) {
			jsonObject.put("wifi_info", Utils.getWifiInfo(ContextProvider.getApplicationContext()));
		}

		jsonObject.put("native_version", Utils.getVersionName(ContextProvider.getApplicationContext()));
		jsonObject.put("native_version_code", Utils.getVersionCode(ContextProvider.getApplicationContext()));
		jsonObject.put("channel", Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL"));

		DeviceInfo deviceInfo = DeviceInfoManager.getDeviceInfo();

		// The three device fields are left out when DeviceInfoManager returns null.
		if (deviceInfo != null) {
			jsonObject.put("system_version", deviceInfo.getAndroidVersion());
			jsonObject.put("model", deviceInfo.getDeviceName());
			jsonObject.put("uuid", deviceInfo.getDeviceId());

		}

		// A failure while reading CPU, memory or screen skips the rest of these fields without
		// logging; fields already put stay.
		try {
			// 设备的具体信息cpu memory screen
			String cpu = Utils.getCpuArchitecture() + "/" + Utils.getCpuNumCores() + "/" + Utils.getMinCpuFreq() + "/"
					+ Utils.getMaxCpuFreq();
			jsonObject.put("cpu", cpu);
			String memory = Utils.getAvailMemory(ContextProvider.getApplicationContext()) + "/"
					+ Utils.getTotalMemory(ContextProvider.getApplicationContext());
			jsonObject.put("memory", memory);
			String screen = DeviceInfo.getScreenWidth() + "/" + DeviceInfo.getScreenHeight();
			jsonObject.put("screen", screen);
		} catch (Exception e) {
		}

		// 代理和协议
		boolean useProxy = NetConnSwitchManager.getInstance().isUseProxy();
		jsonObject.put("use_proxy", useProxy);
		boolean useKcp = NetConnSwitchManager.getInstance().isUseKcp();
		// use_proxy is always written, but use_kcp only when both kcp and proxy are on.
		if (useKcp && useProxy) {
			jsonObject.put("use_kcp", useKcp);
		}

	}

	/**
	 * 上传LOG
	 * 
	 * @param log
	 * @param index
	 * @throws JSONException
	 */
	private static void requestLog(final String log, final int index, final UploadLogRequest.UpLoadType type)
			throws JSONException {
		// Uploads to the current sLogDbName and sLogTabName.
		requestLog(log, index, type, sLogDbName, sLogTabName);
	}

	/**
	 * 上传LOG
	 * 
	 * @param log
	 * @param index
	 * @throws JSONException
	 */
	private static void requestLog(final String log, final int index, final UploadLogRequest.UpLoadType type,
			final String logDbName, final String tableName) throws JSONException {
		// The single event is sent as a one-element JSON array. The log must be JSON object text,
		// or a JSONException reaches the caller.
		JSONArray jsonArray = new JSONArray();
		final JSONObject json = new JSONObject(log);
		jsonArray.put(json);

		ApiListener apiListener = new ApiListener() {

			@Override
			public void onApiError(int errorCode) {

				// With index 1 and MAX_TRY_NUM 1, this branch runs on the first error. Only
				// realtime uploads fall back: the event is tagged with a "db#table" string and
				// written to the local logger, and the logger is then flushed.
				if (index >= MAX_TRY_NUM) {
					if (type == UploadLogRequest.UpLoadType.UP_LOAD_LOG) {

						try {
							StringBuffer stringBuffer = new StringBuffer();
							// 写表前数据库的名字
							if (!Utils.isStringEmpty(logDbName)) {
								// The tag uses the arguments as passed, before the defaults below
								// are applied. Database "vox_logs" with table "nwerr" gives
								// "vox_logs#nwerr". An empty database with table "x" gives "#x".
								// If both are empty, the log is written unchanged.
								stringBuffer.append(logDbName);
							}

							// 写表前表的名字
							if (!Utils.isStringEmpty(tableName)) {
								stringBuffer.append("#");
								stringBuffer.append(tableName);
							}

							String table = stringBuffer.toString();
							if (!Utils.isStringEmpty(table)) {
								JSONObject jsonObject = new JSONObject(log);
								jsonObject.put("table", table);
								YrLogger.b("", jsonObject.toString());
							} else {
								YrLogger.b("", log);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

						YrLogger.flush(null);
					}

				} else {
					try {
						requestLog(log, index + 1, type);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onApiCompleted(ApiResponseData responseData) {

			}

		};

		// The defaults apply only to the request: an empty database becomes sLogDbName and an
		// empty table becomes "behaviour".
		String writeDbName = logDbName;
		String writeTableName = tableName;

		if (Utils.isStringEmpty(logDbName)) {
			writeDbName = sLogDbName;
		}

		// 动态默认使用这个表
		if (Utils.isStringEmpty(tableName)) {
			writeTableName = "behaviour";
		}

		// 上传日志请求
		UploadLogRequest<UpLoadLogApiParameter, ApiResponseData> req = new UploadLogRequest<UpLoadLogApiParameter, ApiResponseData>(
				new UpLoadLogApiDataParser<ApiResponseData>(), apiListener, type, writeDbName, writeTableName,
				sLogUrl);
		// The serialized one-element array is the whole request payload.
		UpLoadLogApiParameter mApiParameter = new UpLoadLogApiParameter(jsonArray.toString());

		req.request(mApiParameter, false, HttpUtils.HttpMethod.HTTP_METHOD_POST_COMPRESS);

	}

	/**
	 * 上传日志
	 * 
	 * @param log
	 * @param index
	 * @param uploadUrl
	 * @param moudel
	 * @param op
	 * @throws JSONException
	 */
	private static void requestLogUserDefine(final String log, final int index, final String uploadUrl,
			final String moudel, final String op) throws JSONException {
		JSONArray jsonArray = new JSONArray();
		final JSONObject json = new JSONObject(log);
		jsonArray.put(json);

		ApiListener apiListener = new ApiListener() {

			@Override
			public void onApiError(int errorCode) {

				// On failure the payload is logged locally through onEvent under the caller's
				// module and op, with the whole JSON as etc.
				if (index >= MAX_TRY_NUM) {

					Map<String, Object> etc = new HashMap<String, Object>();
					etc.put("etc", json.toString());
					onEvent(moudel, op, etc);

				} else {
					try {
						requestLogUserDefine(log, index + 1, uploadUrl, moudel, op);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

			}

			@Override
			public void onApiCompleted(ApiResponseData responseData) {

			}

		};

		// 上传日志请求
		UploadLogRequest<UpLoadLogApiParameter, ApiResponseData> req = new UploadLogRequest<UpLoadLogApiParameter, ApiResponseData>(
				new UpLoadLogApiDataParser<ApiResponseData>(), apiListener,
				UploadLogRequest.UpLoadType.UP_LOAD_USER_DEFINE, "", uploadUrl);
		UpLoadLogApiParameter mApiParameter = new UpLoadLogApiParameter(jsonArray.toString());

		req.request(mApiParameter, false, HttpUtils.HttpMethod.HTTP_METHOD_POST_COMPRESS);

	}

	/**
	 * 上传载体的log
	 * 
	 * @param other
	 * @param uploadUrl
	 * @param moudel
	 * @param op
	 */

	public static void onEventByUserDefine(Map<String, Object> other, String uploadUrl, String moudel, String op) {
		try {

			// Uses its own field names and time in seconds instead of handleBaseLogData. No
			// callback, network or hardware fields are added.
			String userId = SharedPreferencesManager.getString("shared_preferences_set", "login_user_id", "");
			String time = Utils.getTimeAsSecondString();

			JSONObject jsonObject = new JSONObject();

			jsonObject.put("user_id", userId);
			jsonObject.put("agent", YrConfig.sUserAngent);
			jsonObject.put("version", Utils.getVersionName(ContextProvider.getApplicationContext()));
			jsonObject.put("system", "android");

			DeviceInfo deviceInfo = DeviceInfoManager.getDeviceInfo();
			if (deviceInfo != null) {
				jsonObject.put("system_version", deviceInfo.getAndroidVersion());
			}

			jsonObject.put("time", time);

			if (other != null) {
				Set<String> keySet = other.keySet();

				for (String key : keySet) {
					if (other.get(key) != null) {
						jsonObject.put(key, other.get(key));
					}
				}
			}

			requestLogUserDefine(jsonObject.toString(), 1, uploadUrl, moudel, op);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Creates a session id when none exists, so each event built by handleBaseLogData carries one.
	 */
	public static String getOnEventSesstionId() {
		String sessionId = ApplicationAppManager.getInstance().getSessionId();
		if (Utils.isStringEmpty(sessionId)) {
			ApplicationAppManager.getInstance().setSessionId();
			sessionId = ApplicationAppManager.getInstance().getSessionId();
		}

		return sessionId;

	}

	/**
	 * 页面开始
	 * 
	 * @param productId
	 * @param pageId
	 */
	public static void onPageTimeStart(String productId, String pageId, String etc, Map<String, Object> other) {
		try {
			// Synchronizing on the map makes the check, update and removal steps of the start and
			// end calls atomic with respect to each other. The concurrent map alone does not
			// guarantee that for compound steps.
			synchronized (sPageIdAndTimeMap) {
				String id = productId + "_" + pageId;

				// A supplied other map is changed in place and stored, so the caller's map gains
				// table, etc, pageId, productId and duration.
				Map<String, Object> map = other;
				if (map == null) {
					map = new HashMap<String, Object>();
				}

				map.put("table", "time_statistics");

				try {
					// etc is stored as a JSON object when it parses, and as the raw string
					// otherwise.
					map.put("etc", new JSONObject(etc));
				} catch (Exception e) {
					map.put("etc", etc);
				}

				map.put("pageId", pageId);
				map.put("productId", productId);
				// The start time comes from elapsedRealtime, which wall-clock changes do not
				// affect. A second start for the same id replaces the first.
				map.put("duration", SystemClock.elapsedRealtime());
				sPageIdAndTimeMap.put(id, map);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 页面结束
	 * 
	 * @param productId
	 * @param pageId
	 */

	public static void onPageTimeEnd(String productId, String pageId, String etc) {
		try {
			synchronized (sPageIdAndTimeMap) {
				String id = productId + "_" + pageId;
				Map<String, Object> map = sPageIdAndTimeMap.get(id);
				// An end call with no matching start is ignored.
				if (map == null) {
					return;
				}

				// For example, a page started at 10000 ms and ended at 12500 ms logs a duration of
				// 2500 ms.
				long space = (Long) map.get("duration");
				map.put("duration", SystemClock.elapsedRealtime() - space);

				onEvent(MODULE_TIMER, OP_TIMER, map);
				// The entry is removed after logging, so a repeated end call does nothing.
				sPageIdAndTimeMap.remove(id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ends every pending page at once, each with its own elapsed time, then empties the map.
	 */
	public static void onPageTimeEnd() {
		try {
			synchronized (sPageIdAndTimeMap) {
				Collection<Map<String, Object>> collection = sPageIdAndTimeMap.values();
				if (collection.size() == 0) {
					return;
				}
				for (Map<String, Object> map : collection) {
					long space = (Long) map.get("duration");
					map.put("duration", SystemClock.elapsedRealtime() - space);
					onEvent(MODULE_TIMER, OP_TIMER, map);
				}
				sPageIdAndTimeMap.clear();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Etc传递参数格式
	 */
	public static void onEventInfo(String module, String op, String... etcArray) {
		JSONObject etcJson = new JSONObject();
		try {
			final int size = etcArray.length;
			final int etcSize = ETC_S.length;
			// For example, onEventInfo(m, o, "a", null) yields s0 "a" and s1 through s4 "". Values
			// past the fifth are dropped.
			for (int i = 0; i < size && i < etcSize; i++) {

				etcJson.put(ETC_S[i], Utils.isStringEmpty(etcArray[i]) ? "" : etcArray[i]);

			}

			// Pads the keys with no value given, so the etc object always has all five keys.
			for (int i = size; i < etcSize; i++) {
				etcJson.put(ETC_S[i], "");
			}
			handleEventInfo(module, op, etcJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 上传Json
	 * 
	 * @param moudel
	 * @param op
	 * @param etc
	 */
	public static void handleEventInfo(String moudel, String op, String etc) {

		Map<String, Object> other = new HashMap<String, Object>();

		// Always put here, though onEvent drops it if it is null. Because onEvent adds these
		// entries after the base fields, this value wins over the base one.
		other.put("server_type", BaseAppInfoConfig.getAppServerType());
		other.put("etc", etc);
		other.put("_lv", 6);
		onEvent(moudel, op, other);

	}

	public static void loadUrlLog(String url, String msg, boolean result) {

		// 网络不可用不上传数据
		if (!NetworkUtils.isNetworkAvailable()) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		try {
			map.put(LogHandlerManager.KEY_REQ_URL, url);
			map.put(LogHandlerManager.KEY_REQ_RESULT, result);
			map.put(LogHandlerManager.KEY_ERROR_MESSAGE, msg);
			LogHandlerManager.onEvent(LogHandlerManager.MODULE_NATIVE_LOAD_URL,
					LogHandlerManager.OPERATION_NATIVE_LOAD_URL_INFO, map);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void onProxyErrorRealTime(String errorIps) {

		try {
			JSONObject jsonObject = new JSONObject();
			handleBaseLogData(jsonObject);
			handleNativeLogData(jsonObject);

			// This tag matches the database and table passed to requestLog below.
			jsonObject.put("table", "vox_logs#nwerr");

			// errorIps must be JSON array text; otherwise the JSONException is printed and nothing
			// is sent.
			JSONArray jsonArray = new JSONArray(errorIps);
			jsonObject.put("errorips", jsonArray);

			requestLog(jsonObject.toString(), 1, UploadLogRequest.UpLoadType.UP_LOAD_LOG, "vox_logs", "nwerr");

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 广告平台添加实时运行日志(无耗时)
	 * 
	 * @param module
	 * @param op
	 * @param etcJson
	 */
	public static void onAdLogRealTime(String module, String op, JSONObject etcJson) {

		try {
			JSONObject jsonObject = new JSONObject();
			handleBaseLogData(jsonObject);
			handleNativeLogData(jsonObject);

			jsonObject.put("module", module);
			jsonObject.put("op", op);
			jsonObject.put("etc", etcJson);
			// Ad events go to database "ader_platform_user_log", table "normal".
			requestLog(jsonObject.toString(), 1, UploadLogRequest.UpLoadType.UP_LOAD_LOG, "ader_platform_user_log",
					"normal");

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 广告平台添加实时运行日志
	 * 
	 * @param module
	 * @param op
	 * @param etcJson
	 */
	public static void onAdLogRealTime(String module, String op, String etcJson) {

		try {
			JSONObject jsonObject = new JSONObject();
			handleBaseLogData(jsonObject);
			handleNativeLogData(jsonObject);

			jsonObject.put("module", module);
			jsonObject.put("op", op);
			try {
				// An empty or unparsable etc is left out, but the event is still sent.
				if (!Utils.isStringEmpty(etcJson)) {
					jsonObject.put("etc", new JSONObject(etcJson));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			requestLog(jsonObject.toString(), 1, UploadLogRequest.UpLoadType.UP_LOAD_LOG, "ader_platform_user_log",
					"normal");

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
