// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this project's callers.
package com.github.lzyzsd.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One bridge message, as exchanged with the page in JSON:
 * {"handlerName", "data", "callbackId"} for a request, {"responseId", "responseData"} for a reply.
 */
public class Message {

    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            putIfSet(json, CALLBACK_ID, callbackId);
            putIfSet(json, DATA, data);
            putIfSet(json, HANDLER_NAME, handlerName);
            putIfSet(json, RESPONSE_DATA, responseData);
            putIfSet(json, RESPONSE_ID, responseId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private static void putIfSet(JSONObject json, String key, String value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    public static Message toObject(String jsonStr) {
        try {
            return fromJson(new JSONObject(jsonStr));
        } catch (JSONException e) {
            // Text that is not a JSON object throws IllegalArgumentException in this stub, whereas
            // JsBridge's Message.toObject prints the parse error and returns an empty Message.
            throw new IllegalArgumentException("Not a bridge message: " + jsonStr, e);
        }
    }

    /** Parses the page's message queue, a JSON array of messages. */
    public static List<Message> toArrayList(String jsonStr) {
        List<Message> list = new ArrayList<>();
        if (jsonStr == null || jsonStr.length() == 0) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(fromJson(item));
                }
            }
        } catch (JSONException e) {
            // Text that is not a JSON array throws IllegalArgumentException in this stub, whereas
            // JsBridge's toArrayList prints the parse error and returns the list it has so far.
            throw new IllegalArgumentException("Not a bridge message queue: " + jsonStr, e);
        }
        return list;
    }

    private static Message fromJson(JSONObject json) {
        Message m = new Message();
        m.callbackId = text(json, CALLBACK_ID);
        m.responseId = text(json, RESPONSE_ID);
        m.responseData = text(json, RESPONSE_DATA);
        m.data = text(json, DATA);
        m.handlerName = text(json, HANDLER_NAME);
        return m;
    }

    /** Strings stay as they are; objects, arrays and numbers the page sent are kept as JSON text. */
    private static String text(JSONObject json, String key) {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        Object value = json.opt(key);
        return value instanceof String ? (String) value : String.valueOf(value);
    }
}
