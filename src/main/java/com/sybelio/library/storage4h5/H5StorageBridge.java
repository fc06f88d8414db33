/*
 * Serves the JavaScript localStorage calls. Each method parses the JSON argument into H5Data and
 * builds a row id from category + "_" + key, or uses the bare category for clear. It then calls
 * the cache-mode H5WebViewDataHelper and returns a JSON string with success, errCode, errMsg and
 * value. Every failure uses code 30400 and only the message differs.
 */
package com.sybelio.library.storage4h5;

import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.Utils;

import org.json.JSONObject;

public class H5StorageBridge implements IH5BridgeInterface {

	@Override
	public String localStorageSet(String param) {
		boolean success = false;
		String errCode = "";
		String errMsg = "";
		String values = "";

		H5Data data = GsonUtils.getGsson().fromJson(param, H5Data.class);
		if (data != null) {
			// For category "user" and key "token" the stored id is "user_token". Clearing by
			// category depends on this underscore separator.
			String id = data.getCategory() + "_" + data.getKey();
			success = H5WebViewDataHelper.getInstance(H5MyOpenHelper.CACHE_DB_MODE).insertOrReplace(id, data.getValue());
		}
		if (!success) {
			errCode = "30400";
			errMsg = "保存数据失败";
		}
		return buildReturnJsValue("", success, errCode, errMsg, values);
	}

	@Override
	public String localStorageGet(String param) {

		// Starts true, so a null parse result or a missing row (the helper returns "") still
		// reports success with an empty value. Only the "null" marker, returned when the query
		// throws, counts as failure.
		boolean success = true;
		String errCode = "";
		String errMsg = "";
		String values = "";

		H5Data data = GsonUtils.getGsson().fromJson(param, H5Data.class);
		if (data != null) {
			String id = data.getCategory() + "_" + data.getKey();
			values = H5WebViewDataHelper.getInstance(H5MyOpenHelper.CACHE_DB_MODE).queryH5Data(id);
		}

		if (Utils.isStringEquals(values, H5WebViewDataHelper.NULL_STR)) {
			errCode = "30400";
			errMsg = "读取数据失败";
			values = "";
			success = false;
		}

		return buildReturnJsValue("", success, errCode, errMsg, values);
	}

	@Override
	public String localStorageRemove(String param) {
		boolean success = false;
		String errCode = "";
		String errMsg = "";
		String values = "";

		H5Data data = GsonUtils.getGsson().fromJson(param, H5Data.class);
		if (data != null) {
			String id = data.getCategory() + "_" + data.getKey();
			// The helper counts any delete that does not throw as success, even one that matched
			// no row.
			success = H5WebViewDataHelper.getInstance(H5MyOpenHelper.CACHE_DB_MODE).removeDatabyId(id);
		}
		
		if (!success) {
			errCode = "30400";
			errMsg = "删除数据失败";
		}

		return buildReturnJsValue("", success, errCode, errMsg, values);
	}

	@Override
	public String localStorageClear(String param) {
		boolean success = false;
		String errCode = "";
		String errMsg = "";
		String values = "";

		H5Data data = GsonUtils.getGsson().fromJson(param, H5Data.class);
		if (data != null) {
			String id = data.getCategory();
			success = H5WebViewDataHelper.getInstance(H5MyOpenHelper.CACHE_DB_MODE).clearDatabyCatagory(id);
		}
		
		if (!success) {
			errCode = "30400";
			errMsg = "清除数据失败";
		}

		return buildReturnJsValue("", success, errCode, errMsg, values);
	}

	private String buildReturnJsValue(String id, boolean success, String errCode, String errMsg, String value) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("success", success);
			jsonObject.put("errCode", errCode);
			jsonObject.put("errMsg", errMsg);
			jsonObject.put("value", value);
			// Every caller here passes an empty id, so no "id" key is written. If a put throws,
			// the error is swallowed and the JSON built so far is returned.
			if (!Utils.isStringEmpty(id)) {
				jsonObject.put("id", id);
			}
		} catch (Exception e) {
		}
		return jsonObject.toString();
	}

}
