/*
 * Keeps one process-wide map of values that pages can write and read back as JSON. Writes either
 * store a single key or copy every top-level key of a JSON object, and reads wrap one key in a new
 * JSON object.
 */
package com.sybelio.library.framgent.trigger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 公共内存管理类,用于共享数据
 */
public enum H5ShareMemoryManager {
    /**
     * Being the only enum constant, INSTANCE is the single holder of the shared map.
     */
    INSTANCE;

    private Map<String, Object> data;

    H5ShareMemoryManager() {
        if (data == null) {
            data = new HashMap<String, Object>();
        }
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * 数据保存方法
     */
    public void memorySet(String key, Object value) {
        data.put(key, value);
    }

    /**
     * Each top-level key is copied in, overwriting any existing entry with that name. Malformed
     * JSON throws in the constructor before any put, so nothing is stored.
     */
    public void memorySet(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator ite = jsonObject.keys();
            while (ite.hasNext()) {
                String key = ite.next().toString();
                Object value = jsonObject.get(key);
                data.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据获取方法
     */
    public String memoryGet(String key) {
        // For a missing key the value is null, and org.json's put with a null value stores
        // nothing, so the answer is "{}".
        Object value = data.get(key);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 数据清除方法
     */
    public void clear() {
        data.clear();
    }

}
