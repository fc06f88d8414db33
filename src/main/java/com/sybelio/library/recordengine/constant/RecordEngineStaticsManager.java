/*
 * Every method puts its arguments into a fresh HashMap and forwards it to LogHandlerManager. The
 * short forms store free values under the ETC_S slot keys. recordLog uses named keys and sends in
 * real time under the module "record". onEvent and onEventInfo differ only in which
 * LogHandlerManager entry point they call.
 */
package com.sybelio.library.recordengine.constant;

import com.sybelio.logger.upload.LogHandlerManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics of the record engines, sent through LogHandlerManager.
 */
public class RecordEngineStaticsManager {

	public static void onEvent(String module, String op) {
		LogHandlerManager.onEvent(module, op);
	}

	public static void onEvent(String module, String op, String s0) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Slot 0 of ETC_S holds the first free value; the two-value onEventInfo adds slot 1.
		map.put(LogHandlerManager.ETC_S[0], s0);
		LogHandlerManager.onEvent(module, op, map);
	}

	public static void onEventInfo(String module, String op, String s0) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(LogHandlerManager.ETC_S[0], s0);
		LogHandlerManager.onEventByInfo(module, op, map);
	}

	public static void onEventInfo(String module, String op, String s0, String s1) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(LogHandlerManager.ETC_S[0], s0);
		map.put(LogHandlerManager.ETC_S[1], s1);
		LogHandlerManager.onEventByInfo(module, op, map);
	}

	/** One scoring result (success or failure) with the engine's tcp/http log and timings. */
	public static void recordLog(String op, String engine, String voiceType, String id, long useTime,
			JSONObject tcpLog, JSONObject httpLog, int textLength, JSONObject recordTime, JSONObject tryHttp) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("engine", engine);
		map.put("voice_type", voiceType);
		map.put("id", id);
		map.put("use_time", useTime);
		map.put("text_length", textLength);
		// Null logs and timings are left out of the map rather than stored as null values, so the
		// event carries only the parts the engine produced.
		if (tcpLog != null) {
			map.put("tcp", tcpLog);
		}
		if (httpLog != null) {
			map.put("http", httpLog);
		}
		if (recordTime != null) {
			map.put("record_time", recordTime);
		}
		if (tryHttp != null) {
			map.put("try_http", tryHttp);
		}
		LogHandlerManager.onEventRealTime("record", op, map);
	}
}
