/*
 * Records which page-side functions want which named native events, as a map from event name to a
 * set of function names. Register, unregister, notify and clear all lock the same map.
 * notifyCallBack delivers nothing itself: it passes each registered function name to the caller's
 * listener, which sends the event to the page.
 */
package com.sybelio.library.framgent.trigger;

import com.google.gson.annotations.SerializedName;
import com.sybelio.utils.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * jsCallBack 管理类
 */
public class JsCallBackManager {

    /**
     * These names are the event keys used as functionName when registering and notifying.
     */
    public static final String PLAY_RECORD_COMPLETE = "onPlaybackComplete";//回放录音完毕
    public static final String SCORE_COMPLETE = "onScoreComplete";//录音评测结果
    public static final String RECORD_START = "onRecordStart";//录音开始
    public static final String RECORD_VOLUME_CALLBACK = "onVolume";//录音音量
    public static final String REFRESH_DATA = "refreshData";//刷新APP
    public static final String SHARE_RESULT_CALLBACK = "shareResultCallBack";//分享回调
    public static final String PLAY_CALLBACK = "playcallBack";//视频播放回调
    public static final String UPLOAD_VOICE_CALLBACK = "uploadVoiceCallback";//选择录音回调
    public static final String UPLOAD_PHOTO_CALLBACK = "uploadPhotoCallback";//选择照片回调
    public static final String APP_ACTIVITY = "pauseActivity";//音视频播放时消失事件

    /**
     * 业务CallBack方法类
     */
    private Map<String, Set<String>> sCallBackFuncationMap = new HashMap<String, Set<String>>();

    /**
     * js 注册 事件与业务方法
     *
     * @param funcName
     */
    public void registerFunction(String functionName, String funcName) {
        // An empty event name or function name is ignored, so no empty key or entry ever enters
        // the map.
        if (Utils.isStringEmpty(functionName) || Utils.isStringEmpty(funcName)) {
            return;
        }
        synchronized (sCallBackFuncationMap) {
            Set<String> set = sCallBackFuncationMap.get(functionName);
            // A set is created the first time an event name is registered. Because it is a set,
            // registering the same function twice keeps one entry.
            if (set == null) {
                set = new HashSet<String>();
                sCallBackFuncationMap.put(functionName, set);
            }
            set.add(funcName);
        }
    }

    /**
     * 取消注册
     */
    public void unregisterFunction(String functionName, String funcName) {
        // Removing the last function leaves an empty set under the event name, and later
        // notifications then find nothing to call.
        synchronized (sCallBackFuncationMap) {
            Set<String> set = sCallBackFuncationMap.get(functionName);
            if (set != null) {
                set.remove(funcName);
            }
        }
    }

    /**
     * The listener is invoked once per registered function, still inside the lock, in HashSet
     * order, which is unspecified. With a null listener or an unknown event nothing happens.
     */
    public void notifyCallBack(String functionName, Object[] params, onCallBackFunctionListener callBackListener) {
        synchronized (sCallBackFuncationMap) {
            Set<String> set = sCallBackFuncationMap.get(functionName);
            if (set != null) {
                for (String item : set) {
                    if (callBackListener != null) {
                        callBackListener.onCallBack(functionName, item, params);
                    }
                }
            }
        }
    }

    public void clear() {
        synchronized (sCallBackFuncationMap) {
            sCallBackFuncationMap.clear();
        }
    }

    /**
     * Gson maps the JSON fields "name" and "type" onto these fields.
     */
    public class CallBackFunctionEvent {

        @SerializedName("name")
        public String name;
        @SerializedName("type")
        public String type;//回调方法.js和java交互的方法名，比如"onPlaybackComplete"

    }

    /**
     * The implementor decides how each (event, function, params) triple reaches the page.
     */
    public interface onCallBackFunctionListener {
        public void onCallBack(String functionName, String funcName, Object[] params);
    }

}
