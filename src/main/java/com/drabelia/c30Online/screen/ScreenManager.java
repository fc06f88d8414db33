/*
 * Builds JSON command messages for a remote screen and sends them through the ScreenUtil
 * singleton; the receiver is the current user as a teacher on "web" equipment. It also reacts to
 * the handshake messages that come back. Most public methods fill a Gson payload with an
 * actionType and pass it to sendMessageByUnified. That method wraps the payload in an envelope
 * naming receiver and sender, and sendMsg then picks the transport: the order topic in MQTT mode,
 * or rs_payload with the room id otherwise. The handshake runs login, startLink/order and
 * confirmLogin through parseReceiver, which posts a connection-state event. The socketId field is
 * shared by order and exit, and a small org.json subclass serves the two methods that forward raw
 * JSON text.
 */
package com.drabelia.c30Online.screen;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.drabelia.c30Online.main.util.C30Utils;
import com.drabelia.c30Online.screen.bean.BeanMemberInfo;
import com.drabelia.c30Online.screen.bean.MessageEvent;
import com.drabelia.c30Online.screen.bean.ScreenMsgEntity;
import com.drabelia.c30Online.screen.widge.ImagePaintView;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkbase.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenManager {
    /**
     * Socket id copied into the order and exit envelopes; whatever value it holds when they run is
     * sent, and Gson stores a null String as JSON null.
     */
    public static String socketId;

    /**
     * Message type and action names matched in parseReceiver and reused in outgoing messages;
     * TEACHER is also the userType of every receiver and login object built in this class.
     */
    public static final String LOGIN = "login";
    public static final String ORDER = "order";
    public static final String EXIT = "exit";
    public static final String TEACHER = "teacher";
    public static final String CONFIRM_LOGIN = "confirmLogin";

    /**
     * 开始连接 并发送命令
     */
    public static void startLink() {
        // Outside MQTT mode joinRoom is sent before the login order, so the join request precedes
        // it on the same channel; getInfo() must be non-null here or the room id lookup fails.
        // order(LOGIN) then goes through sendMsg and picks its own transport.
        if (!ScreenUtil.getInstance().isMqtt()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("roomId", ScreenUtil.getInstance().getInfo().getId());
            jsonObject.addProperty("uid", Constant.getUserId());
            ScreenUtil.getInstance().sendMessage("joinRoom", String.valueOf(jsonObject));
        }
        order(LOGIN);
    }

    /**
     * 登陆
     */
    public static void loginSocket() {
        // The sender identifies itself as a teacher on mobile equipment, while the outgoing
        // commands target the same user id on web equipment (see getReceiver).
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", Constant.getUserId());
        jsonObject.addProperty("userType", TEACHER);
        jsonObject.addProperty("equipment", "mobile");
        // MQTT mode sends the object under the login topic; otherwise the room is joined first and
        // the same object, with roomId added, goes out as rs_payload.
        if (ScreenUtil.getInstance().isMqtt()) {
            ScreenUtil.getInstance().sendMessage(LOGIN, String.valueOf(jsonObject));
        } else {
            JsonObject jsonJoin = new JsonObject();
            jsonJoin.addProperty("roomId", ScreenUtil.getInstance().getInfo().getId());
            jsonJoin.addProperty("uid", Constant.getUserId());
            ScreenUtil.getInstance().sendMessage("joinRoom", String.valueOf(jsonJoin));
            jsonObject.addProperty("roomId", ScreenUtil.getInstance().getInfo().getId());
            ScreenUtil.getInstance().sendMessage("rs_payload", String.valueOf(jsonObject));
        }
    }

    /**
     * 命令
     *
     * @param type
     */
    public static void order(String type) {
        // Session-control envelope: it addresses the receiver by client id under the literal name
        // webScreening, and its action holds only the type and the stored token. It is called with
        // LOGIN from startLink and with CONFIRM_LOGIN when that type arrives in parseReceiver.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sendId", Constant.getUserId());
        jsonObject.addProperty("socketId", socketId);
        jsonObject.addProperty("receiveType", "id");
        jsonObject.addProperty("receiverClientId", Constant.getClientId());
        jsonObject.addProperty("receiver", "webScreening");
        JsonObject action = new JsonObject();
        action.addProperty("actionType", type);
        // Token read from SPUtils under the key token; openResource takes its token from C30Utils
        // instead.
        action.addProperty("token", SPUtils.getInstance().getString("token"));
        jsonObject.add("action", action);
        sendMsg(jsonObject);
    }

    /**
     * 退出
     */
    public static void exit() {
        // Same envelope as order, except the receiver is the web teacher object from getReceiver
        // and no receiverClientId is set. An incoming exited action is handled in parseReceiver by
        // close(false).
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sendId", Constant.getUserId());
        jsonObject.addProperty("socketId", socketId);
        jsonObject.addProperty("receiveType", "id");
        jsonObject.add("receiver", getReceiver());
        JsonObject action = new JsonObject();
        action.addProperty("actionType", EXIT);
        action.addProperty("token", SPUtils.getInstance().getString("token"));
        jsonObject.add("action", action);
        sendMsg(jsonObject);
    }

    /**
     * 判断类型
     *
     * @param data
     */
    public static void parseReceiver(String data) {
        // Gson parse failures are printed and swallowed; a null or empty string also parses to
        // null, so bad input ends at the null check below.
        ScreenMsgEntity object = null;
        try {
            object = new Gson().fromJson(data, ScreenMsgEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (null == object) return;

        // Handshake messages carry a top-level type and no action. For example, {"type":"login"}
        // runs startLink, which sends joinRoom (non-MQTT) and then the login order.
        // {"type":"confirmLogin"} is echoed back through order("confirmLogin"), and
        // {"type":"connected"} only refreshes state. Unknown types fall through and still return,
        // so they never reach the action switch.
        if (null == object.getAction() && !TextUtils.isEmpty(object.getType())) {
            switch (object.getType()) {
                case "connected":
                    refreshConnectState();
                    break;

                case LOGIN:
                    startLink();
                    break;

                case CONFIRM_LOGIN:
                    order(object.getType());
                    break;
            }
            return;
        }
        // Messages with an action are dispatched on its actionType; a missing or unmatched type is
        // ignored. Here confirmLogin refreshes the state instead of echoing, and exited closes
        // with false, where closeLink passes true.
        if (null == object.getAction() || null == object.getAction().getActionType()) return;
        switch (object.getAction().getActionType()) {
            case "connected":
                refreshConnectState();
                break;

            case "exited":
                ScreenUtil.getInstance().close(false);
                break;
            case CONFIRM_LOGIN:
                refreshConnectState();
                break;
        }
    }

    /**
     * Posts a fresh MessageEvent that carries only the key socket_connect_state_change. Posting
     * happens on the UI thread, so EventBus subscribers in the default posting mode run on the
     * main thread.
     */
    private static void refreshConnectState() {
        Utils.runOnUiThread(() -> {
            MessageEvent event = new MessageEvent();
            event.setKey("socket_connect_state_change");
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Builds a new object on each call, so each envelope gets its own receiver; it targets the
     * current user id as a teacher on web equipment.
     */
    private static JsonObject getReceiver() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", Constant.getUserId());
        jsonObject.addProperty("userType", TEACHER);
        jsonObject.addProperty("equipment", "web");
        return jsonObject;
    }

    /**
     * 打开资源
     *
     * @param screenHeight
     * @param screeenWidth
     * @param paintWidth
     * @param page
     * @param hasZip
     * @param isAssignmentReport
     */
    public static void openResource(String cellId, int screenHeight, int screeenWidth, int paintWidth, int page, boolean hasZip, boolean isAssignmentReport, boolean fromRes) {
        // actionType comes from ScreenHelper.getOpenType(), so this one method sends whatever open
        // action that reports; dateCreated is the send time in epoch milliseconds.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", ScreenHelper.INSTANCE.getOpenType());
        jsonObject.addProperty("cellId", cellId);
        jsonObject.addProperty("hasZip", hasZip);
        jsonObject.addProperty("assignment", isAssignmentReport);
        jsonObject.addProperty("fromRes", fromRes);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("token", C30Utils.INSTANCE.getToken());
        jsonObject.addProperty("openCourseId", ScreenHelper.INSTANCE.getMOpenCourseId());
        // Screen size and paint width go in a nested screen object; openCourseResource and
        // openBoard build it the same way.
        JsonObject jsonScreenSize = new JsonObject();
        jsonScreenSize.addProperty("width", screenHeight);
        jsonScreenSize.addProperty("height", screeenWidth);
        jsonScreenSize.addProperty("paintWidth", paintWidth);
        jsonObject.add("screen", jsonScreenSize);
        Log.e("openResource", jsonObject.toString());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 打开课堂资源
     *
     * @param url
     * @param screenHeight
     * @param screenWidth
     */
    public static void openCourseResource(String url, int screenHeight, int screenWidth, int paintWidth, boolean isSave) {
        JsonObject jsonObject = new JsonObject();
        // Fixed openCR action with a URL instead of a cell id; isSave is passed through as given
        // rather than read from Constant.
        jsonObject.addProperty("actionType", "openCR");
        jsonObject.addProperty("url", url);
        jsonObject.addProperty("isSave", isSave);
        JsonObject jsonScreenSize = new JsonObject();
        jsonScreenSize.addProperty("width", screenHeight);
        jsonScreenSize.addProperty("height", screenWidth);
        jsonScreenSize.addProperty("paintWidth", paintWidth);
        jsonObject.add("screen", jsonScreenSize);
        Log.e("openResource", jsonObject.toString());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 关闭资源
     */
    public static void closeResource() {
        JsonObject jsonObject = new JsonObject();
        // Only the action type is sent, with no timestamp.
        jsonObject.addProperty("actionType", "close");
        sendMessageByUnified(jsonObject);
    }

    /**
     * 控制视频播放
     *
     * @param play
     */
    public static void videoControl(boolean play, int position) {
        JsonObject jsonObject = new JsonObject();
        // Play and pause share the control action and are told apart by operate; position is an
        // int here, while videoSeek sends a float.
        jsonObject.addProperty("actionType", "control");
        jsonObject.addProperty("operate", play ? "play" : "pause");
        jsonObject.addProperty("position", position);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 视频进度指定
     */
    public static void videoSeek(float seek) {
        JsonObject jsonObject = new JsonObject();
        // Same control action as videoControl with operate seek; Gson writes the float position as
        // a JSON number.
        jsonObject.addProperty("actionType", "control");
        jsonObject.addProperty("operate", "seek");
        jsonObject.addProperty("position", seek);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 切换PPT页面
     *
     * @param nextPage
     */
    public static void switchPPTPage(int nextPage) {
        // Jumps to an absolute page with operate to.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "control");
        jsonObject.addProperty("operate", "to");
        jsonObject.addProperty("page", nextPage);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * Steps one way with new_next or new_prev and sends page and animateIndex with it, unlike the
     * absolute overload above.
     */
    public static void switchPPTPage(boolean isNext, int page, int animateIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "control");
        jsonObject.addProperty("operate", isNext ? "new_next" : "new_prev");
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("animateIndex", animateIndex);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 清屏
     */
    public static void clearPaint() {
        // Clear, undo, pen, zoom, rotate and reload all share the imageOperate action and differ
        // only by operate.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "imageOperate");
        jsonObject.addProperty("operate", "empty");
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 撤销画笔
     */
    public static void cancelPaint() {
        // Carries no stroke identity: only the operate value cancel and a timestamp.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "imageOperate");
        jsonObject.addProperty("operate", "cancel");
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 画线
     *
     * @param paint
     */
    public static void drawLine(ImagePaintView.PaintPoints paint) {
        // Each point becomes an {x, y} object in list order, so the path array keeps the stroke's
        // drawing order; an empty points list sends an empty path.
        JsonArray jsonArray = new JsonArray();
        for (ImagePaintView.PointFo pointFo : paint.points) {
            JsonObject point = new JsonObject();
            point.addProperty("x", pointFo.x);
            point.addProperty("y", pointFo.y);
            jsonArray.add(point);
        }
        JsonObject paintWrap = new JsonObject();
        paintWrap.addProperty("type", "pen");
        // addProperty replaces an existing key, so a paint color of 0 (fully transparent) changes
        // the type to eraser; color2Hex still sends #000000 for it.
        if (paint.paintColor == 0) {
            paintWrap.addProperty("type", "eraser");
        }
        paintWrap.addProperty("color", color2Hex(paint.paintColor));
        paintWrap.addProperty("width", paint.paintWidth);
        paintWrap.add("path", jsonArray);
        // The stroke is wrapped under paint with operate pen, whatever its type.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "imageOperate");
        jsonObject.addProperty("operate", "pen");
        jsonObject.add("paint", paintWrap);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 缩放图片
     *
     * @param scale
     * @param left
     * @param top
     */
    public static void zoomImage(float scale, float left, float top) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "imageOperate");
        jsonObject.addProperty("operate", "zoom");
        jsonObject.addProperty("scale", scale);
        jsonObject.addProperty("left", left);
        jsonObject.addProperty("top", top);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 旋转图片
     *
     * @param angle
     * @param scale
     * @param left
     * @param top
     */
    public static void rotateImage(int angle, float scale, float left, float top) {
        // Rotation resends the current scale and offsets together with the angle, so one message
        // carries the whole transform.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "imageOperate");
        jsonObject.addProperty("operate", "rotate");
        jsonObject.addProperty("angle", angle);
        jsonObject.addProperty("scale", scale);
        jsonObject.addProperty("left", left);
        jsonObject.addProperty("top", top);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 开启活动
     *
     * @param type
     * @param numbers
     */
    public static void startActivities(int type, String signType, int screenHeight, int screeenWidth, String numbers, String activityId, boolean fromRes, String actiivtyTypeId) {
        // type selects the actionType and its extra fields: 1 is sign-in with signType, signId and
        // isSave; 10 is exam with examId and isSave; 5 is responding; 4 is brainstorming with
        // isSave. Any other type leaves actionType unset, but the shared fields below are still
        // added and the message is still sent.
        JsonObject jsonObject = new JsonObject();
        switch (type) {
            case 1://签到
                jsonObject.addProperty("actionType", "signing");
                jsonObject.addProperty("signType", signType);
                jsonObject.addProperty("signId", activityId);
                jsonObject.addProperty("isSave", Constant.getIsSave());
                break;
            case 10://考试
                jsonObject.addProperty("actionType", "examing");
                jsonObject.addProperty("examId", activityId);
                jsonObject.addProperty("isSave", Constant.getIsSave());
                break;
            case 5:
                jsonObject.addProperty("actionType", "responding");
                break;
            case 4:
                jsonObject.addProperty("actionType", "brainStorming");
                jsonObject.addProperty("isSave", Constant.getIsSave());
                break;
        }
        // actiivtyTypeId travels as activityId, while the activityId argument becomes signId or
        // examId above; the two int arguments are sent as studentNumber and studycount.
        jsonObject.addProperty("activityId", actiivtyTypeId);
        jsonObject.addProperty("studentNumber", screenHeight);
        jsonObject.addProperty("studycount", screeenWidth);
        jsonObject.addProperty("numbers", numbers);
        jsonObject.addProperty("fromRes", fromRes);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 开启活动
     *
     * @param activityType
     * @param numbers
     */
    public static void startSignActivities(int activityType, String signType, String code, int screenHeight, int screeenWidth, String numbers, String activityId, boolean fromRes, String actiivtyTypeId) {
        JsonObject jsonObject = new JsonObject();
        // Differs from startActivities in three ways: types 1 and 9 both map to signing and add
        // checkInCode from code, exam adds no isSave, and activityType itself is sent. An
        // unmatched type again sends the shared fields without an actionType.
        switch (activityType) {
            case 1://签到
            case 9:
                jsonObject.addProperty("actionType", "signing");
                jsonObject.addProperty("signType", signType);
                jsonObject.addProperty("signId", activityId);
                jsonObject.addProperty("isSave", Constant.getIsSave());
                jsonObject.addProperty("checkInCode", code);
                break;
            case 10://考试
                jsonObject.addProperty("actionType", "examing");
                jsonObject.addProperty("examId", activityId);
                break;
            case 5:
                jsonObject.addProperty("actionType", "responding");
                break;
            case 4:
                jsonObject.addProperty("actionType", "brainStorming");
                jsonObject.addProperty("isSave", Constant.getIsSave());
                break;
        }
        jsonObject.addProperty("activityType", activityType);
        jsonObject.addProperty("activityId", actiivtyTypeId);
        jsonObject.addProperty("studentNumber", screenHeight);
        jsonObject.addProperty("studycount", screeenWidth);
        jsonObject.addProperty("numbers", numbers);
        jsonObject.addProperty("fromRes", fromRes);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 学生签到上屏
     *
     * @param name
     * @param actId
     * @param sign
     * @param actiivtyTypeId
     */
    public static void signed(String name, String actId, int sign, String actiivtyTypeId, int activityType) {
        JsonObject jsonObject = new JsonObject();
        // Only types 1, 4 and 10 set an actionType, and 4 also marks isFirst. For example,
        // activityType 1 with sign 2 gives actionType signed and type 2.
        if (activityType == 1) {
            jsonObject.addProperty("actionType", "signed");
        } else if (activityType == 4) {
            jsonObject.addProperty("actionType", "brainstorming_student");
            jsonObject.addProperty("isFirst", true);
        } else if (activityType == 10) {
            jsonObject.addProperty("actionType", "examed");
        }
        jsonObject.addProperty("actId", actId);
        jsonObject.addProperty("sendId", actiivtyTypeId);
        jsonObject.addProperty("userId", actiivtyTypeId);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("teacherId", Constant.getUserId());
        jsonObject.addProperty("type", sign);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        // The envelope is built here instead of by sendMessageByUnified. Its sendId and the
        // receiver's userId both take actiivtyTypeId rather than the teacher's id, and the same
        // value also fills sendId and userId inside the action.
        JsonObject action = new JsonObject();
        action.addProperty("receiveType", "user");
        action.add("action", jsonObject);
        JsonObject receiver = new JsonObject();
        receiver.addProperty("userId", actiivtyTypeId);
        receiver.addProperty("userType", TEACHER);
        receiver.addProperty("equipment", "web");
        action.add("receiver", receiver);
        action.addProperty("sendId", actiivtyTypeId);
        sendMsg(action);
    }

    /**
     * 签到结果
     *
     * @param fromRes
     * @param notId
     * @param isReload
     */
    public static void signResult(boolean fromRes, JsonArray notId, boolean isReload) {
        // notId is added as given, so a null array becomes JSON null; the envelope has no sendId,
        // unlike sendMessageByUnified.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "signResult");
        jsonObject.add("notSignUser", notId);
        jsonObject.addProperty("isSave", Constant.getIsSave());
        jsonObject.addProperty("isRefresh", isReload);
        JsonObject action = new JsonObject();
        action.addProperty("receiveType", "user");
        action.add("action", jsonObject);
        action.add("receiver", getReceiver());
        sendMsg(action);
    }

    /**
     * 签到统计
     *
     * @param activityId
     */
    public static void signStatistics(String actId, String activityId, String courseOpenId) {
        // isSave is the literal true here instead of the Constant setting.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "signAnalysis");
        jsonObject.addProperty("courseOpenId", courseOpenId);
        jsonObject.addProperty("activityId", activityId);
        jsonObject.addProperty("signId", actId);
        jsonObject.addProperty("isSave", true);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 学生考试提交上屏
     */
    public static void tested(String actId, String name, String actiivtyTypeId) {
        // Exam submission stamps time rather than dateCreated and uses a fixed type of 0; the
        // envelope takes actiivtyTypeId as sendId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "examed");
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("actId", actId);
        jsonObject.addProperty("type", 0);
        jsonObject.addProperty("teacherId", Constant.getUserId());
        jsonObject.addProperty("time", System.currentTimeMillis());
        JsonObject action = new JsonObject();
        action.addProperty("receiveType", "user");
        action.addProperty("sendId", actiivtyTypeId);
        action.add("action", jsonObject);
        action.add("receiver", getReceiver());
        sendMsg(action);
    }

    /**
     * 投票统计
     *
     * @param activityId
     * @param voteIds
     */
    public static void voteStatistics(String activityId, String courseOpenId, String openClassIds, String voteIds, boolean isRefresh) {
        // The ids are nested under data while the flags stay at top level; fromRes is fixed to
        // false.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "vote");
        jsonObject.addProperty("isSave", Constant.getIsSave());
        jsonObject.addProperty("isRefresh", isRefresh);
        JsonObject data = new JsonObject();
        data.addProperty("courseOpenId", courseOpenId);
        data.addProperty("activityId", activityId);
        data.addProperty("openClassIds", openClassIds);
        data.addProperty("voteId", voteIds);
        jsonObject.addProperty("fromRes", false);
        jsonObject.add("data", data);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 试题统计
     */
    public static void examSingleStatistics(String data) {
        // Uses org.json so the caller's JSON text can be embedded as an object: data must parse as
        // a JSON object, and the Gson receiver is round-tripped through its string form. Any parse
        // failure is printed and nothing is sent. The message goes straight to ScreenUtil on the
        // order topic, so sendMsg's transport choice and roomId are not applied.
        JsonObjects jsonObject = new JsonObjects();
        JsonObjects action = new JsonObjects();
        try {
            jsonObject.put("sendId", Constant.getUserId());
            jsonObject.put("actionType", "questionAnalysis");
            jsonObject.put("data", new JsonObjects(data));
            action.put("receiveType", "user");
            action.put("action", jsonObject);
            action.put("receiver", new JsonObjects(getReceiver().toString()));
            ScreenUtil.getInstance().sendMessage("order", action.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 考试统计
     */
    public static void testJsonStatistics(JsonObject data) {
        // Takes Gson data that is already built and attaches it as is, unlike
        // examSingleStatistics, which parses text.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "examAnalysis");
        jsonObject.add("data", data);
        jsonObject.addProperty("fromRes", false);
        jsonObject.addProperty("isSave", Constant.getIsSave());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 试题返回上一页
     */
    public static void singleExamStatisticsBack() {
        // Builds its own envelope with the default receiver but no sendId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "questionAnalysisBack");
        jsonObject.addProperty("fromRes", false);
        JsonObject action = new JsonObject();
        action.addProperty("receiveType", "user");
        action.add("action", jsonObject);
        action.add("receiver", getReceiver());
        sendMsg(action);
    }

    /**
     * 问卷统计
     *
     * @param data
     */
    public static void QnaireSingleStatistics(String data) {
        // Same flow as examSingleStatistics with actionType qnaireAnalysis: invalid data text
        // stops the send, and the message goes directly to the order topic.
        JsonObjects jsonObject = new JsonObjects();
        JsonObjects action = new JsonObjects();
        try {
            jsonObject.put("sendId", Constant.getUserId());
            jsonObject.put("actionType", "qnaireAnalysis");
            jsonObject.put("data", new JsonObjects(data));
            action.put("receiveType", "user");
            action.put("action", jsonObject);
            action.put("receiver", new JsonObjects(getReceiver().toString()));
            ScreenUtil.getInstance().sendMessage("order", action.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知学生结束作答
     */
    public static void brainStormEnd(String actId, String actiivtyTypeId, int key) {
        // title is sent empty; actiivtyTypeId travels as faceTeachId and key as page.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "brainStormEnd");
        jsonObject.addProperty("title", "");
        jsonObject.addProperty("actId", actId);
        jsonObject.addProperty("faceTeachId", actiivtyTypeId);
        jsonObject.addProperty("page", key);
        jsonObject.addProperty("fromRes", false);
        jsonObject.addProperty("isSave", Constant.getIsSave());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 展示头脑风暴详情
     *
     * @param content
     * @param id
     * @param studentname
     * @param studentId
     */
    public static void stormDetail(String content, String id, String studentname, String studentId, String usericon, int praise) {
        // appreciate carries the praise count; color is a fixed CSS rgb string, and fromRes is
        // true here, unlike discussDetail.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "brainstormInfo");
        jsonObject.addProperty("appreciate", praise);
        jsonObject.addProperty("stormId", id);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("name", studentname);
        jsonObject.addProperty("fromRes", true);
        jsonObject.addProperty("color", "rgb(0, 0, 0)");
        jsonObject.addProperty("isSave", "true");
        sendMessageByUnified(jsonObject);
    }

    /**
     * 讨论互动  显示详情  声音显示
     *
     * @param content
     * @param id
     * @param studentname
     */
    public static void discussDetail(String content, String id, String studentname, int praise, String usericon) {
        // Unlike stormDetail, this message includes the avatar and a timestamp and sets fromRes to
        // false.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "discussDetail");
        jsonObject.addProperty("avatar", usericon);
        jsonObject.addProperty("appreciate", praise);
        jsonObject.addProperty("discussId", id);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("name", studentname);
        jsonObject.addProperty("fromRes", false);
        jsonObject.addProperty("color", "rgb(0, 0, 0)");
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 讨论互动关闭
     */
    public static void discussClose() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "discussClose");
        jsonObject.addProperty("fromRes", false);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 讨论互动
     *
     * @param actiivtyTypeId
     * @param praise
     * @param isReload
     */
    public static void discussing(String actiivtyTypeId, int praise, boolean isReload) {
        // userId is the selected user from C30Utils, not Constant.getUserId. praise is sent as
        // page, and the course, count, topic and class fields go out as empty strings.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "discussing");
        jsonObject.addProperty("actId", actiivtyTypeId);
        jsonObject.addProperty("userId", C30Utils.INSTANCE.getSelectUserId());
        jsonObject.addProperty("page", praise);
        jsonObject.addProperty("courseId", "");
        jsonObject.addProperty("studycount", "");
        jsonObject.addProperty("topicId", "");
        jsonObject.addProperty("classId", "");
        jsonObject.addProperty("fromRes", false);
        jsonObject.addProperty("isSave", Constant.getIsSave());
        jsonObject.addProperty("isRefresh", isReload);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 小组PK列表
     *
     * @param pkgroup
     * @param isReload
     */
    public static void groupPKList(JsonArray pkgroup, boolean isReload) {
        // pkgroup is attached as given, so a null array becomes JSON null.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "pkinfo");
        jsonObject.add("pkgroup", pkgroup);
        jsonObject.addProperty("fromRes", false);
        jsonObject.addProperty("isSave", Constant.getIsSave());
        jsonObject.addProperty("isRefresh", isReload);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 摇一摇 提取数据
     *
     * @param listStudent
     */
    public static void shakeStudents(String activityId, String openClassId, String courseOpenId, List<BeanMemberInfo> listStudent, boolean isRefresh) {
        // Each member becomes a userId, userName, userAvator and score entry in list order; an
        // empty list sends an empty userInfo array. isSave is fixed to false here.
        JsonArray array = new JsonArray();
        for (BeanMemberInfo info : listStudent) {
            JsonObject js = new JsonObject();
            js.addProperty("userId", info.getId());
            js.addProperty("userName", info.getName());
            js.addProperty("userAvator", info.getAvator());
            js.addProperty("score", info.getPerformanceScore());
            array.add(js);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "shakeStudents");
        jsonObject.add("userInfo", array);
        jsonObject.addProperty("activityId", activityId);
        jsonObject.addProperty("openClassId", openClassId);
        jsonObject.addProperty("courseOpenId", courseOpenId);
        jsonObject.addProperty("isSave", false);
        jsonObject.addProperty("isRefresh", isRefresh);
        sendMessageByUnified(jsonObject);
    }

    /**
     * Sends the shake action itself, while shakeStudents sends the student list under a separate
     * action; isRefresh is fixed to false.
     */
    public static void shake(String openClassId, String courseOpenId, String activityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "shake");
        jsonObject.addProperty("openClassId", openClassId);
        jsonObject.addProperty("activityId", activityId);
        jsonObject.addProperty("courseOpenId", courseOpenId);
        jsonObject.addProperty("fromRes", false);
        jsonObject.addProperty("isSave", Constant.getIsSave());
        jsonObject.addProperty("isRefresh", false);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 评级
     *
     * @param score
     */
    public static void markScore(String id, String score, String name) {
        // score travels as a string, and teacherId is the current user.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "markScoreForStudent");
        jsonObject.addProperty("teacherId", Constant.getUserId());
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("score", score);
        jsonObject.addProperty("fromRes", false);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 上下翻页
     *
     * @param type
     */
    public static void upOrDown(String type) {
        // type is passed through unchecked as the control operate value.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "control");
        jsonObject.addProperty("operate", type);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 展示词云
     *
     * @param activityId
     * @param courseOpenId
     * @param openClassId
     * @param id
     */
    public static void openWordCloud(String activityId, String courseOpenId, String openClassId, String id) {
        // The activityId argument is sent as discussId, and id is sent as activityId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "openWordCloud");
        jsonObject.addProperty("discussId", activityId);
        jsonObject.addProperty("courseOpenId", courseOpenId);
        jsonObject.addProperty("openClassId", openClassId);
        jsonObject.addProperty("activityId", id);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 课堂
     *
     * @param type
     */
    public static void face2face(String type) {
        // The type argument is sent as url.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "face2face");
        jsonObject.addProperty("url", type);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 打开白板
     */
    public static void openBoard(boolean isNetWork, String url, int height, int screenWidth, int paintWidth) {
        // isNetWork is sent as fromRes, noInternet is always false, and isSave comes from the
        // board-specific Constant setting; the screen object is built as in openResource.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "openBoard");
        jsonObject.addProperty("img", url);
        jsonObject.addProperty("fromRes", isNetWork);
        jsonObject.addProperty("noInternet", false);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        jsonObject.addProperty("isSave", Constant.getIsSaveByBoard());
        JsonObject jsonScreenSize = new JsonObject();
        jsonScreenSize.addProperty("width", height);
        jsonScreenSize.addProperty("height", screenWidth);
        jsonScreenSize.addProperty("paintWidth", paintWidth);
        jsonObject.add("screen", jsonScreenSize);
        sendMessageByUnified(jsonObject);
    }

    /**
     * 更换背景图片
     */
    public static void reloadBoard(String url) {
        // Changes only the board's background image through imageOperate reload; no screen size is
        // resent.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("actionType", "imageOperate");
        jsonObject.addProperty("img", url);
        jsonObject.addProperty("operate", "reload");
        jsonObject.addProperty("noInternet", false);
        jsonObject.addProperty("dateCreated", System.currentTimeMillis());
        sendMessageByUnified(jsonObject);
    }

    /**
     * 退出连接
     */
    public static void closeLink() {
        // Closes with true, whereas an incoming exited action closes with false.
        ScreenUtil.getInstance().close(true);
    }

    /**
     * Builds #rrggbb from the RGB channels, dropping alpha, with each channel as two lowercase hex
     * digits. For example, 0xFF0A80FF gives red a, padded to 0a, green 80 and blue ff, so #0a80ff,
     * and 0 gives #000000. The channels are appended as R, G, B even though blue is computed
     * before green.
     */
    private static String color2Hex(int color) {
        StringBuffer sb = new StringBuffer();
        sb.append("#");
        String R = Integer.toHexString(Color.red(color));
        String B = Integer.toHexString(Color.blue(color));
        String G = Integer.toHexString(Color.green(color));
        R = R.length() == 1 ? ("0" + R) : R;
        G = G.length() == 1 ? ("0" + G) : G;
        B = B.length() == 1 ? ("0" + B) : B;
        sb.append(R);
        sb.append(G);
        sb.append(B);
        return sb.toString();
    }

    /**
     * Common path for screen commands: the payload becomes the action of a user envelope addressed
     * to getReceiver() and sent by the current user, then sendMsg picks the transport.
     */
    public static void sendMessageByUnified(JsonObject jsonObject) {
        JsonObject action = new JsonObject();
        action.addProperty("receiveType", "user");
        action.add("action", jsonObject);
        action.add("receiver", getReceiver());
        action.addProperty("sendId", Constant.getUserId());
        sendMsg(action);
    }

    /**
     * MQTT mode sends the envelope on the order topic. Otherwise roomId is added to the caller's
     * own object and it goes out as rs_payload, so getInfo() must be non-null then.
     */
    private static void sendMsg(JsonObject jsonObject) {
        if (ScreenUtil.getInstance().isMqtt()) {
            ScreenUtil.getInstance().sendMessage("order", String.valueOf(jsonObject));
        } else {
            jsonObject.addProperty("roomId", ScreenUtil.getInstance().getInfo().getId());
            ScreenUtil.getInstance().sendMessage("rs_payload", String.valueOf(jsonObject));
        }
    }

    /**
     * org.json JSONObject whose object accessors return this subclass and whose optString
     * tolerates null values.
     */
    public static class JsonObjects extends JSONObject {
        /**
         * Copies by serializing and reparsing, so the nested values are new objects; a null source
         * throws NullPointerException.
         */
        public JsonObjects(JSONObject copyFrom) throws JSONException {
            super(copyFrom.toString());
        }

        public JsonObjects() {
        }

        public JsonObjects(String json) throws JSONException {
            super(json);
        }

        /**
         * Throws JSONException when the key is missing or not an object, as getJSONObject does.
         */
        public JsonObjects getJsonObject(String key) throws JSONException {
            return new JsonObjects(super.getJSONObject(key));
        }

        /**
         * optJSONObject yields null for a missing or non-object value, and the copy constructor
         * then throws on null; that exception is caught, so the result is null.
         */
        public JsonObjects optJsonObject(String key) {
            try {
                return new JsonObjects(super.optJSONObject(key));
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * null 值时返回空字符串
         *
         * @param key
         * @return
         */
        @Override
        public String optString(String key) {
            // isNull is true both for a missing key and for an explicit JSON null, so both give an
            // empty string; for an explicit null the inherited method can return the text null
            // instead.
            return !isNull(key) ? super.optString(key) : "";
        }
    }
}
