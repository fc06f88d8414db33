/*
 * Runs the teacher side of a class websocket session. It subscribes when the socket opens, routes
 * each incoming frame by its method name, and turns accepted peer commands into EventBus events or
 * direct calls on the PPT, connection, upload and statistics helpers. Subscribe replies record the
 * session id and subscribe time. processSubSend uses these, together with a per-sender table of
 * message numbers, to drop echoes, repeats and stale pushes before handleSubSendMsg parses the
 * JSON. Every frame refreshes a heartbeat time that isLive reads, and NsSender.isAlive polls
 * isLive. onOpen and onClose update the sender's alive flag.
 */
package com.brasavia.pptAssistant.connect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brasavia.common.utils.AppConfig;
import com.brasavia.launcher.theinteraction.analysis.StuStatisticsHelper;
import com.brasavia.launcher.theinteraction.analysis.StuSubmitHelper;
import com.brasavia.lib_websocket.WebsocketControl;
import com.brasavia.lib_websocket.param.Param;
import com.brasavia.lib_websocket.param.ParamCommand;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.brasavia.lib_websocket.util.KeyValuePair;
import com.brasavia.lib_websocket.util.StringUtils;
import com.brasavia.pptAssistant.connect.model.NsUploadFile;
import com.brasavia.pptAssistant.connect.msg.AddMsg;
import com.brasavia.pptAssistant.connect.msg.ClearMsg;
import com.brasavia.pptAssistant.connect.msg.CloseMsg;
import com.brasavia.pptAssistant.connect.msg.CursorClickMsg;
import com.brasavia.pptAssistant.connect.msg.DrawMsg;
import com.brasavia.pptAssistant.connect.msg.EndClassMsg;
import com.brasavia.pptAssistant.connect.msg.EraserClickMsg;
import com.brasavia.pptAssistant.connect.msg.FuncSyncMsg;
import com.brasavia.pptAssistant.connect.msg.GotoMsg;
import com.brasavia.pptAssistant.connect.msg.GotoPPtMsg;
import com.brasavia.pptAssistant.connect.msg.GotoWbMsg;
import com.brasavia.pptAssistant.connect.msg.OutOfControlMsg;
import com.brasavia.pptAssistant.connect.msg.PenClickMsg;
import com.brasavia.pptAssistant.connect.msg.PenStatusMsg;
import com.brasavia.pptAssistant.connect.msg.StuSubmitMsg;
import com.brasavia.pptAssistant.connect.msg.StudentCommandEvent;
import com.brasavia.pptAssistant.connect.msg.UndoMsg;
import com.brasavia.pptAssistant.connect.msg.UpdatePPTInfoMsg;
import com.brasavia.pptAssistant.func.controller.PPTController;
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindModel;
import com.brasavia.rtsp.service.RealCastService;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.ServiceUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NsReceiver implements WebsocketControl.IMsgReceiver {
    private static final String TAG = "NsReceiver";

    /**
     * Identity values that onOpen copies into the subscribe frame. NsSender sets them right after
     * it builds this receiver, before the socket can open.
     */
    private String userId = "";
    private String userName = "";
    private String classId = "";
    private NsConnectListener connectListener;

    /**
     * Session ids returned by subscribe replies. A sub-send whose index prefix equals one of these
     * is skipped. onClose removes the closed control's id.
     */
    private final Set<String> mSessionIds = new HashSet<>();
    /**
     * Maps each sender prefix to the highest message number accepted from it and the timestamp
     * carried by that message. Used to drop repeated or out-of-order sub-sends.
     */
    private final Map<String, KeyValuePair<Integer, Long>> mPduIndexes = new HashMap<>();
    private final NsSender mSender;
    /**
     * Set on every non-null frame, whatever its method, so any traffic counts as a heartbeat.
     */
    private long mLastHeartTime;
    /**
     * Taken from field 9 of the subscribe reply. Sub-sends stamped at or before this time are
     * treated as the backlog pushed on subscribe.
     */
    private long mLastSubscribeTime = 0;
    /**
     * Separator in a message index such as "abc_12", which splits into prefix "abc" and number 12.
     */
    static final String MsgIndex_Synm = "_";

    public NsReceiver(Context context, NsSender sender) {
        this.mSender = sender;
    }

    public void setConnectListener(NsConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Marks the sender alive before the subscribe reply arrives. The subscribe method name depends
     * on whether the old protocol is in use.
     */
    @Override
    public void onOpen(WebsocketControl control) {
        mSender.setAlive(true);

        if (ClassRoomUtils.isOld) {
            mSender.sendBinaryMessage(ParamCommand.getSubScribeBytes("chat.onsubscribe", classId, "teacher",
                    userId, userName, false, 0));
        } else {
            mSender.sendBinaryMessage(ParamCommand.getSubScribeBytes("mcast.on_join", classId, "teacher",
                    userId, userName, false, 0));
        }
    }

    /**
     * The heartbeat time is refreshed before the branch, so frames that are otherwise ignored
     * still keep isLive true.
     */
    @Override
    public void dispatchMsg(WebsocketControl control, Param msg) {
        if (msg == null) {
            return;
        }
        String method = msg.getMethod();
        mLastHeartTime = System.currentTimeMillis();
        if ("ms.on_send".equalsIgnoreCase(method)
                || "ns.onsubsend".equalsIgnoreCase(method)
                || "ns.onsub_send".equalsIgnoreCase(method)) {
            // 这些方法的消息不处理
        } else if ("mcast.on_join".equalsIgnoreCase(method) || "chat.onsubscribe".equalsIgnoreCase(method)) {
            //订阅应答
            mSender.setAlive(true);
            // Field 2 of the reply is stored both on the sender and in mSessionIds, so this
            // client's own later sub-sends can be recognised by their prefix.
            String servicesId = msg.getString(2);
            mLastSubscribeTime = msg.getLong(9, 0);
            mSender.setSessionId(servicesId);
            mSessionIds.add(servicesId);
            //分发订阅
            SessionManager.INSTANCE.dispatchMsg(msg);
            LogUtils.iTag(TAG, "ns订阅成功");
            if (connectListener != null) {
                connectListener.onSuccess();
            }
            return;
        } else if (method.equals("mcast.on_send") || method.equals("chat.onsub_send")) {
            // Only frames accepted by the ordering filter reach the command parser. Field 3
            // carries the JSON command text.
            if (processSubSend(msg)) {
                String text = msg.getString(3);
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                handleSubSendMsg(text);
            }
        } else if ("mcast.heartbeat".equalsIgnoreCase(method)
                || "chat.heartbeat".equalsIgnoreCase(method)) {
            // 心跳只用于刷新 mLastHeartTime
        } else if (method.equalsIgnoreCase("mcast.on_pull_req")
                || method.equalsIgnoreCase("chat.onupload_req")
                || TextUtils.equals("mcast.on_pull", method)
                || TextUtils.equals("chat.onupload", method)) {
            // Upload requests and pulls, in both the old and the new protocol, go to the upload
            // handler.
            NsUploadFile.Companion.processParam(msg);
        } else if (TextUtils.equals(method, "ms.on_join")
                || TextUtils.equals(method, "ns.onsubscribe")
                || TextUtils.equals(method, "ms.on_leave")
                || TextUtils.equals(method, "ns.onunsubscribe")) {
            // Join and leave notices from other members are forwarded without local state changes.
            SessionManager.INSTANCE.dispatchMsg(msg);
        }
    }

    /**
     * A close from a control that the sender no longer holds only removes its session id. Only a
     * close from the current connection clears the alive flag, disposes uploads and reports
     * onFail.
     */
    @Override
    public void onClose(int code, String reason, WebsocketControl control) {
        if (mSender.getConnection() == control) {
            Log.i(TAG, "setAlive =false 执行");
            mSender.setAlive(false);
            NsUploadFile.Companion.dispose();
            if (connectListener != null) {
                connectListener.onFail(code);
            }
        }
        mSessionIds.remove(control.getSessionId());
    }

    /**
     * Example: last frame at 100000 ms. At 114999 ms the connection is live; at 115000 ms it is
     * not.
     */
    public boolean isLive() {
        // 在固定时间内收到过心跳才被认为连接活跃
        return (System.currentTimeMillis() - mLastHeartTime) < 15000;
    }

    /**
     * Returns true when the sub-send should be handled. The index string comes from field 1 and
     * the timestamp from the last field, which parses to 0 on failure. Example with stored "s1" =
     * (5, 1000): "s1_6" at 1000 gives 6 > 5, so it is accepted and stored as (6, 1000). "s1_3" at
     * 2000 finds an older stored time, so the last number is -1 and the frame is accepted. A
     * repeat of "s1_3" at 2000 then gives 3 > 3 false and is dropped.
     */
    private boolean processSubSend(Param msg) {
        String msgIndexStr = msg.getString(1);
        long timeStamp = StringUtils.parseLong(msg.getString(msg.getSize() - 1), 0);

        //初始订阅会推送详情
        if (timeStamp - mLastSubscribeTime <= 0 && accordParam(msg)) {
            return false;
        }

        String pduName = parseServiceId(msgIndexStr);
        // Without a "_" there is no prefix, so the frame is accepted without any ordering check.
        if (TextUtils.isEmpty(pduName)) return true;
        if (mSessionIds.contains(pduName)) return false; //当前发送指定不处理
        int currentMsgIndex = parseMessageId(msgIndexStr);
        int lastIndex = getLastMessageId(pduName, timeStamp);
        if (currentMsgIndex > lastIndex) {
            KeyValuePair<Integer, Long> keyValuePair = mPduIndexes.get(pduName);
            if (keyValuePair != null) {
                keyValuePair.setKey(currentMsgIndex);
                keyValuePair.setValue(timeStamp);
            } else {
                mPduIndexes.put(pduName, new KeyValuePair<>(currentMsgIndex, timeStamp));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Required keys are read with getX, so a missing or mistyped field throws JSONException. That
     * exception is caught below and the command is dropped without posting anything. Cases that
     * return early behave the same as break, because nothing follows the switch.
     */
    private void handleSubSendMsg(String commandJson) {
        try {
            JSONObject json = new JSONObject(commandJson);
            String sortId = json.getString("sortid");
            // Heartbeat commands return before logging, which keeps them out of the log.
            if (TextUtils.equals("heart", sortId)) {
                return;
            }
            LogUtils.iTag(TAG, "接收指令 " + commandJson);
            switch (sortId) {
                case "pleaseenter":
                    NsConnectHelper.INSTANCE.onEnterMessage(json.getString("uid"), json.getInt("benter"));
                    break;
                case "cursorClick":
                    EventBus.getDefault().post(new CursorClickMsg());
                    break;
                case "penClick":
                    EventBus.getDefault().post(new PenClickMsg());
                    break;
                case "eraserClick":
                    EventBus.getDefault().post(new EraserClickMsg());
                    break;
                case "undo":
                    EventBus.getDefault().post(new UndoMsg(json.getString("target")));
                    break;
                case "clear":
                    EventBus.getDefault().post(new ClearMsg(json.getString("target")));
                    break;
                case "penStatus":
                    if (json.has("colorValue")) {
                        EventBus.getDefault().post(new PenStatusMsg(json.getInt("color"), json.getInt("thickness"), json.getString("colorValue")));
                    } else {
                        EventBus.getDefault().post(new PenStatusMsg(json.getInt("color"), json.getInt("thickness")));

                    }
                    break;
                case "draw":
                    EventBus.getDefault().post(new DrawMsg(json.getString("target"), json.getInt("state"), json.getDouble("x"), json.getDouble("y"), json.getInt("isHandEraser"), json.getInt("thickness")));
                    break;
                case "close":
                    EventBus.getDefault().post(new CloseMsg(json.getString("target")));
                    break;
                case "outOfControl":
                    // outOfControl, add, refresh and updateStatus are all skipped while isCast is
                    // true.
                    if (isCast()) return; //投屏时不处理
                    EventBus.getDefault().post(new OutOfControlMsg(json.getString("target")));
                    break;
                case "gotoPPT":
                    EventBus.getDefault().post(new GotoPPtMsg());
                    break;
                case "ready":
                case "gotoWB":
                    // "ready" shares this branch with "gotoWB". When index or count is missing,
                    // GotoWbMsg(0, 0) is posted.
                    if (json.has("index") && json.has("count")) {
                        EventBus.getDefault().post(new GotoWbMsg(json.getInt("index"), json.getInt("count")));
                    } else {
                        EventBus.getDefault().post(new GotoWbMsg(0, 0));
                    }
                    break;
                case "add":
                    if (isCast()) return; //投屏时不处理
                    EventBus.getDefault().post(new AddMsg(json.getInt("index")));
                    break;
                case "syncReq":
                    EventBus.getDefault().post(new FuncSyncMsg(json.getString("target"), json.getInt("index"), json.getInt("count")));
                    break;
                case "goto":
                    EventBus.getDefault().post(new GotoMsg(json.getString("target"), json.getInt("index")));
                    break;
                case "refresh":
                    if (isCast()) return; //投屏时不处理
                    // Unlike most commands, refresh calls PPTController directly instead of going
                    // through EventBus.
                    UpdatePPTInfoMsg msgRefresh = new UpdatePPTInfoMsg(UpdatePPTInfoMsg.TYPE.IMG);
                    msgRefresh.setIndex(json.getInt("index"));
                    msgRefresh.setCount(json.getInt("count"));
                    msgRefresh.setAlldone(json.getInt("alldone"));
                    msgRefresh.setUrl(json.getString("url"));
                    PPTController.getInstance().refresh(msgRefresh);
                    break;
                case "endClass":
                    EventBus.getDefault().post(new EndClassMsg("已下课"));
                    break;
                case "pleaseexit":
                    // The exit is honoured only when the command's uid equals this device's id.
                    if (TextUtils.equals(NsConnectHelper.INSTANCE.getDeviceId(), json.getString("uid"))) {
                        EventBus.getDefault().post(new EndClassMsg("其他设备登录"));
                    }
                    break;
                case "updateStatus": {
                    if (isCast()) return; //投屏时不处理
                    UpdatePPTInfoMsg msgUpdate = new UpdatePPTInfoMsg(UpdatePPTInfoMsg.TYPE.NOTE);
                    msgUpdate.setIndex(json.getInt("pageIndex"));
                    msgUpdate.setNote(json.getString("note"));
                    String soft = json.optString("soft", "");
                    // For WPS the animation index and count are fixed at 1/1. Otherwise both keys
                    // are required and a missing one aborts the command.
                    if (soft.equals("wps")) {
                        msgUpdate.setAnimationIndex(1);
                        msgUpdate.setAnimationCount(1);
                    } else {
                        msgUpdate.setAnimationIndex(json.getInt("animationIndex"));
                        msgUpdate.setAnimationCount(json.getInt("animationCount"));
                    }
                    PPTController.getInstance().refresh(msgUpdate);
                }
                break;
                // Overwrites the saved device model with the new class and remote settings, tears
                // down the current connection and connects again with that model. Nothing happens
                // if no model is held.
                case "switchns": {
                    DeviceFindModel deviceModel = NsConnectHelper.INSTANCE.getDeviceModel();
                    if (deviceModel != null) {
                        deviceModel.remote = json.optInt("is_open_2tea",0) == 1;
                        deviceModel.remote_url = json.optString("remote_wsurl");
                        deviceModel.reqenter = false;
                        deviceModel.classId = json.optString("clsid");

                        NsConnectHelper.INSTANCE.destroyConnect(false, false);

                        NsConnectHelper.INSTANCE.connectLightClass(deviceModel);
                    }
                }
                break;
                case "process": {
                    // Passes the "per" value to the upload handler as progress.
                    NsUploadFile.Companion.processProgress((float) json.getDouble("per"));
                }
                break;
                // Control commands carry a second-level "questype". An empty questype ends
                // handling.
                case "control":
                    //设备广播/锁屏/解锁 同步给平板
                    String questype = json.optString("questype");
                    if (TextUtils.isEmpty(questype)) {
                        return;
                    }
                    switch (questype) {
                        case "screenbroad":
                            String data = json.optString("data");
                            if (!TextUtils.isEmpty(data)) {
                                // "data" is itself a JSON string. Open "1" starts the broadcast,
                                // "0" stops it, and any other value posts nothing.
                                ScreenBroadBean bean = GsonUtil.json2Bean(data, ScreenBroadBean.class);
                                if (bean != null) {
                                    if (TextUtils.equals(bean.getOpen(), "1")) {
                                        //开启广播
                                        EventBus.getDefault().post(new StudentCommandEvent("COMMAND_START_BROADCAST"));
                                    } else if (TextUtils.equals(bean.getOpen(), "0")) {
                                        //关闭广播
                                        EventBus.getDefault().post(new StudentCommandEvent("COMMAND_STOP_BROADCAST"));
                                    }
                                }
                            }
                            break;
                        case "lockscreen":
                            //锁屏
                            EventBus.getDefault().post(new StudentCommandEvent("COMMAND_LOCK"));
                            break;
                        case "unlockscreen":
                            //解锁
                            EventBus.getDefault().post(new StudentCommandEvent("COMMAND_UNLOCK"));
                            break;
                        case "stu_on_screen":
                            //取消上屏
                            NsConnectHelper.INSTANCE.setStuOnScreen(false);
                            break;
                        case "openpen":
                            //允许/禁止画笔
                            int bopen = json.optInt("bopen");
                            // optInt defaults to 0, so a missing "bopen" disallows painting.
                            boolean open = bopen == 1;
                            if (open) {
                                EventBus.getDefault().post(new StudentCommandEvent("COMMAND_ALLOW_PAINT"));
                            } else {
                                EventBus.getDefault().post(new StudentCommandEvent("COMMAND_DISALLOW_PAINT"));
                            }
                            break;
                        case "refresh_stu_list": {
                            //答题情况变化
                            if (ClassRoomUtils.isOld) {
                                String workId = json.optString("workid", "");
                                String action = json.optString("action", "");
                                String jsonPath = json.optString("jsonpath", "");
                                StuStatisticsHelper.INSTANCE.onStudentChanged(workId, action, jsonPath);
                            } else {
                                String topicid = json.optString("topicid", "");
                                String action = json.optString("action", "");
                                String jsonPath = json.optString("jsonpath", "");
                                StuStatisticsHelper.INSTANCE.onStudentChanged(topicid, action, jsonPath);

                            }
                        }
                        break;
                        case "classbegin":
                            // The "autoentdeviceid" value becomes the screen id, or "" when
                            // absent.
                            String screenid = json.optString("autoentdeviceid");
                            NsConnectHelper.INSTANCE.setScreenId(screenid);
                            break;
                        default:
                            break;
                    }
                    break;
                case "start":
                    boolean isstuonscreen = json.optInt("isstuonscreen") == 1;
                    // Only starts reported with os "pc" are forwarded. A missing "os" throws and
                    // drops the command.
                    if (TextUtils.equals(json.getString("os"), "pc")) {
                        NsConnectHelper.INSTANCE.onStartMessage(json.getInt("width"), json.getInt("height"), isstuonscreen);
                    }
                    break;
                case "pptisOpend":
                    // Records the page index, and the animation index when present, in
                    // PPTController's jump-page map.
                    PPTController.getInstance().getJumpPage().put("index", json.getInt("index"));
                    if (json.has("anindex")) {
                        PPTController.getInstance().getJumpPage().put("anindex", json.getInt("anindex"));
                    }
                    break;
                case "autoenter":
                    boolean bautoenter = TextUtils.equals(json.optString("open"), "1");
                    if (bautoenter) {
                        EventBus.getDefault().post(new StudentCommandEvent("COMMAND_AUTO_JOIN"));
                    } else {
                        EventBus.getDefault().post(new StudentCommandEvent("COMMAND_NO_AUTO_JOIN"));
                    }
                    break;
                case "setinfo":
                    String module = json.optString("module");
                    if (TextUtils.equals("confirmOnScreen", module)) {
                        NsConnectHelper.INSTANCE.setStuOnScreen(true);
                    }
                    break;
                case "openSuccess":
                    LogUtils.iTag(TAG, "打开ppt文件成功");
                    PPTController.getInstance().pptOpenSuccess(json.getInt("count"));
                    break;
                case "openFailed":
                    LogUtils.iTag(TAG, "打开ppt文件失败");
                    PPTController.getInstance().endPPT();
                    break;
                // These commands are consumed silently so that they do not reach the
                // unhandled-command log.
                case "end":
                    break;
                case "cls.save_topic":
                    break;
                case "ra.savework":
                    break;
                case "cls.save_topic_ans":
                    // Posts the submitted topic id and passes the raw JSON to the submit helper.
                    // The "ra.saveworkanswer" case below does the same but keyed by "workid".
                    EventBus.getDefault().post(new StuSubmitMsg(json.optString("topicid")));
                    StuSubmitHelper.INSTANCE.submit(commandJson);

                    break;
                case "ra.saveworkanswer":
                    EventBus.getDefault().post(new StuSubmitMsg(json.optString("workid")));
                    StuSubmitHelper.INSTANCE.submit(commandJson);

                    break;
                default:
                    LogUtils.iTag(TAG, "未处理指令 " + commandJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson target for the "data" string of a screenbroad control command.
     */
    private static class ScreenBroadBean {
        /**
         * open :1：开启  0：关闭
         */
        private String open;

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }
    }

    /**
     * Pads never report casting. On other devices casting means RealCastService is running.
     */
    private boolean isCast() {
        if (AppConfig.isPad()) {
            return false;
        } else {
            return ServiceUtils.isServiceRunning(RealCastService.class);
        }
    }

    /**
     * 判断订阅前的旧消息是否可以忽略，以下控制类消息不可忽略
     *
     * @return true 表示可以忽略
     */
    private boolean accordParam(Param param) {
        // Field 3 is parsed as JSON. A parse that yields null counts as ignorable. Example: a
        // backlog frame {"sortid":"control","questype":"lockscreen"} returns false, so the lock
        // still passes on to the ordering checks.
        String content = param.getString(3);
        ControlBean controlBean = GsonUtil.json2Bean(content, ControlBean.class);
        if (controlBean != null) {
            if (TextUtils.equals(controlBean.sortid, "control")) {
                if (TextUtils.equals(controlBean.questype, "screenbroad")
                        || TextUtils.equals(controlBean.questype, "lockscreen")
                        || TextUtils.equals(controlBean.questype, "unlockscreen")
                        || TextUtils.equals(controlBean.questype, "classbegin")
                ) {
                    return false;
                }
            }
            if (TextUtils.equals(controlBean.sortid, "autoenter")
                    || TextUtils.equals(controlBean.sortid, "stuopenpenbtn")
            ) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gson target that reads only the two keys accordParam compares.
     */
    public static class ControlBean {
        public String questype;
        public String sortid;

    }

    /**
     * "abc_12" gives "abc". The split is at the first "_", and a string without one gives "".
     */
    private String parseServiceId(String o) {
        int index = o.indexOf(MsgIndex_Synm);
        if (index < 0) {
            return "";
        }
        return o.substring(0, index);
    }

    /**
     * "abc_12" gives the parse of "12", taken from the text after the first "_". A string without
     * "_" gives 0.
     */
    private int parseMessageId(String o) {
        int serviceEndIndex = o.indexOf(MsgIndex_Synm);
        if (serviceEndIndex < 0) {
            return 0;
        }
        return StringUtils.parseInt(o.substring(serviceEndIndex + 1));
    }

    /**
     * 获取指定服务的最后一条消息ID
     *
     * @param serviceId 服务id
     * @return 最后一条消息ID
     */
    private int getLastMessageId(String serviceId, long timeStamp) {
        // Returns -1 when the prefix is unseen, or when the stored timestamp is older than this
        // message's. In either case any number of 0 or more is accepted and a newer timestamp
        // restarts the sequence.
        if (mPduIndexes.containsKey(serviceId)) {
            KeyValuePair<Integer, Long> keyValuePair = mPduIndexes.get(serviceId);
            if (keyValuePair.getValue() < timeStamp) {
                return -1;
            }
            return keyValuePair.getKey();
        } else {
            return -1;
        }
    }
}
