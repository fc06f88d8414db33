package com.sybelio.library.recordengine.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Error codes of the record engines: the text shown for a code (sErrorMap) and the codes of the
 * scoring engine that are reported under an app code (sErrorCodeMap).
 */
public class Constant {

	public static final Map<Integer, String> sErrorMap = new HashMap<Integer, String>();
	public static final Map<Integer, Integer> sErrorCodeMap = new HashMap<Integer, Integer>();

	static {
		sErrorMap.put(-101, "网络连接失败，请检查网络后重试");
		sErrorMap.put(-104, "录音时间太短");
		sErrorMap.put(30402, "上传文件不存在");
		sErrorMap.put(30403, "没有录音权限，请在设置中开启录音权限");
		sErrorMap.put(33002, "评测文本为空");
		sErrorMap.put(33010, "正在录音，请稍后再试");

		// The scoring engine's "already recording" and "empty text" keep their own codes.
		sErrorCodeMap.put(33010, 33010);
		sErrorCodeMap.put(33002, 33002);
	}
}
