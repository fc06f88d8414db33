/*
 * Builds the text of a JavaScript CustomEvent constructor call for dispatch into a page. The event
 * type gets the "_17m." prefix unless it already starts with "_17m". The payload always goes under
 * "detail". buildTriggerEvent turns an array of arguments into such a message.
 */
package com.sybelio.library.framgent.trigger;

import com.sybelio.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsCustomEventMessage {

    /**
     * This prefix namespaces event types. For example, "onVolume" becomes "_17m.onVolume".
     */
    public static final String TYPE_PREFIX = "_17m.";
    public static final String TYPE_ONSCORECOMPLETE = "onScoreComplete";
    public static final String TYPE_ONPLAYBACKCOMPLETE = "onPlaybackComplete";
    public static final String TYPE_HANDWRITINGPANELCALLBACK = "handWritingPanelCallBack";
    public static final String TYPE_LOADAUDIOPROGRESS = "loadAudioProgress";
    public static final String TYPE_LOAD_AUDIO2_PROGRESS = "audio_loadProgress";
    public static final String TYPE_AUDIO_PLAY2_PROGRESS = "audio_playProgress";
    public static final String TYPE_AUDIO_BUFFER_PROGRESS = "audio_bufferProgress";
    public static final String TYPE_SETIMAGETOHTML = "setImageToHtml";
    public static final String TYPE_UPLOADVOICECALLBACK = "uploadVoiceCallback";
    public static final String TYPE_UPLOADPHOTOCALLBACK = "uploadPhotoCallback";
    public static final String TYPE_SEND_TO_CLIENT = "send2Client";//发送到客户端
    public static final String TYPE_VIDEO_PLAY_CALLBACK = "playVideoProgress";//播放视频回调
    public static final String TYPE_PAUSEHTML = "pauseHTML";//音视频播放时消失事件
    public static final String TYPE_SETTOPBARINFOCALLBACK = "setTopBarInfoCallBack";//服务器推送改YunPageHeader状态
    public static final String TYPE_VIDEOHEADERBTNCALLBACK = "videoHeaderBtnCallBack";//视频端框架推送YunPageHeader右侧按钮点击
    public static final String TYPE_VIDEOLISTCALLBACK = "videoListCallBack";//视频端框架推送视频列表数据
    public static final String TYPE_PLAYAUDIOPROGRESS = "playAudioProgress";//音频播放进度回调
    public static final String TYPE_NETWORK_CHANGE = "networkChange";
    public static final String TYPE_EVENT_LOAD = "load";
    public static final String TYPE_EVENT_UNLOAD = "unload";
    public static final String TYPE_SETLOCATION = "setLocation";//设置当前定位位置


    private String type = "";
    private JSONArray array = null;

    public JsCustomEventMessage(String type) {
        // The check omits the dot, so a type such as "_17mfoo" keeps its name unchanged. A null
        // type throws here.
        if (!type.startsWith("_17m")) {
            this.type = TYPE_PREFIX + type;
        } else {
            this.type = type;
        }
        array = new JSONArray();
    }

    /**
     * The array is kept as given and may be null. toString handles that case.
     */
    public JsCustomEventMessage(String type, JSONArray array) {
        if (!type.startsWith("_17m")) {
            this.type = TYPE_PREFIX + type;
        } else {
            this.type = type;
        }
        this.array = array;
    }

    @Override
    public String toString() {
        // A trace: for type "_17m.load" with array [1,"a"], the result is new CustomEvent, then
        // the type quoted by Utils.quote, a comma, and {"detail":[1,"a"]}, then ")".
        StringBuffer sb = new StringBuffer();
        sb.append("new CustomEvent");
        sb.append("(");
        sb.append(Utils.quote(type));
        sb.append(",");
        try {
            JSONObject object = new JSONObject();
            // Without an array, a bare Object is put under "detail" instead.
            if (array != null) {
                object.put("detail", array);
            } else {
                object.put("detail", new Object());
            }
            sb.append("");
            sb.append(object);
            sb.append(")");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Parameters are appended in their given order. Null or empty params give an empty detail
     * array. Any exception falls back to a pauseHTML event with an empty array rather than
     * returning null.
     */
    public static JsCustomEventMessage buildTriggerEvent(String type, Object[] params) {
        try {
            if (params == null || params.length == 0) {
                JSONArray array = new JSONArray();
                return new JsCustomEventMessage(type, array);
            }

            JSONArray array = new JSONArray();
            for (Object obj : params) {
                array.put(obj);
            }
            return new JsCustomEventMessage(type, array);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsCustomEventMessage(TYPE_PAUSEHTML, new JSONArray());
        }
    }

}
