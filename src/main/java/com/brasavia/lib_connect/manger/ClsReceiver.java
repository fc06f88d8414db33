/*
 * Handles the websocket events of the student-side class connection that ClsSender creates. On
 * open it sends a subscribe/join command carrying the URL-encoded name, avatar, role and group,
 * and it reports success only for the sender's current connection. dispatchMsg routes each
 * incoming Param by its method name. Subscribe acknowledgments record session ids and reset
 * message indexes. Broadcast sends pass the filters in processSubSend (own session, group, stale
 * index) before their JSON body reaches the receiver listener, and upload/pull messages go to
 * NsUploadFile. Most handled methods refresh mLastHeartTime, which isLive checks against an
 * 11-second window.
 */
package com.brasavia.lib_connect.manger;

import android.text.TextUtils;
import android.util.Log;

import com.brasavia.lib_connect.model.NsUploadFile;
import com.brasavia.lib_connect.multicast.ClassRoomModel;
import com.brasavia.lib_connect.prot.ClsConnectListener;
import com.brasavia.lib_connect.prot.IReceiverListener;
import com.brasavia.lib_websocket.WebsocketControl;
import com.brasavia.lib_websocket.param.Param;
import com.brasavia.lib_websocket.param.ParamCommand;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.brasavia.lib_websocket.util.KeyValuePair;
import com.brasavia.lib_websocket.util.StringUtils;
import com.drabelia.mkbase.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ClsReceiver implements WebsocketControl.IMsgReceiver {
    private String TAG = "ClsReceiver";

    /**
     * Separator inside message ids: the text before the first "_" is the sending service id, and
     * the text after the last "_" is its sequence number.
     */
    private static final String MsgIndex_Synm = "_";

    private ClsSender mSender;
    /**
     * Session ids given to this client by subscribe acknowledgments. A broadcast whose service id
     * matches one of them is this client's own and is dropped in processSubSend, and an entry is
     * removed when its connection closes.
     */
    private Set<String> mSessionIds = new HashSet<>();

    private long mLastSubscribeTime = 0;
    /**
     * Time of the last subscribe ack, send, heartbeat or upload message, or of onOpen on the
     * current connection; it starts at 0, so isLive is false until one of these arrives.
     */
    private long mLastHeartTime;

    private ClsConnectListener connectListener;
    private IReceiverListener mReceiverListener;

    // App 充当学生端的参数
    private String userId; // 我的用户ID
    private String userName = ""; // 我的用户名
    private String userAvatar = "";
    private String classId; //当前连接的classId
    private String drole = "local"; //角色

    private String group;

    /**
     * For each service id, the highest accepted message index and the send time it came with, used
     * to drop stale or repeated broadcasts.
     */
    private Map<String, KeyValuePair<Integer, Long>> mPduIndexes = new HashMap<>();


    /**
     * ClsSender builds a new receiver for each connection and copies its user, class, role and
     * group values in before connecting.
     */
    ClsReceiver(ClsSender sender) {
        this.mSender = sender;
    }


    public void setConnectListener(ClsConnectListener listener) {
        connectListener = listener;
    }


    public void setReceiverListener(IReceiverListener listener) {
        mReceiverListener = listener;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setUserName(String name) {
        this.userName = name;
    }


    public String getUserAvatar() {
        return userAvatar;
    }


    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }


    public void setClassId(String classId) {
        this.classId = classId;
    }


    public void setDrole(String drole) {
        this.drole = drole;
    }


    public void setGroup(String group) {
        this.group = group;
    }


    @Override
    public void onOpen(final WebsocketControl control) {
        mSender.setAlive(true);

        String encodedName = userName;

        // The name is URL-encoded so that quotes or non-ASCII letters travel as percent escapes
        // inside the JSON text; if encoding throws, the raw name is sent.
        try {
            encodedName = URLEncoder.encode(encodedName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The quotes are written as backslash-quote pairs, so the result is JSON text escaped for
        // embedding in another string. Avatar, role and group go in unencoded, and a null value
        // becomes the text null.
        String subScribeCustomStr = String.format("{\\\"name\\\":\\\"%s\\\",\\\"avatar\\\":\\\"%s\\\",\\\"connect\\\":\\\"%s\\\",\\\"group\\\":\\\"%s\\\"}", encodedName, userAvatar, drole, group);

        if (ClassRoomUtils.isOldVersion()) { //兼容旧版的，支持两种版本的指令。这里为旧版本。
            mSender.sendBinaryMessage(ParamCommand.getSubScribeBytes("chat.onsubscribe", classId, "student", userId, subScribeCustomStr, true, 0L));
        } else {
            mSender.sendBinaryMessage(ParamCommand.getSubScribeBytes("mcast.on_join", classId, "student", userId, subScribeCustomStr, true, 0L));
        }

        LogUtils.iTag(TAG, "订阅指令 chat.onsubscribe  发送订阅" + subScribeCustomStr);

        //先判断是否是自己的连接，避免其它连接没退出的情况，导致新连接的 Session没有初始化
        if (mSender.getConnection() == control) {
            mLastHeartTime = System.currentTimeMillis();
            if (connectListener != null) {
                connectListener.onSuccess();
            }
        }
    }


    @Override
    public void onClose(final int code, final String reason, final WebsocketControl control) {
        // Only the sender's current connection changes the alive state and reports failure; a
        // replaced connection that closes late just drops its session id.
        if (mSender.getConnection() == control) {
            Log.i(TAG, "setAlive =false 执行  ns链接 code = " + code + " reason = " + reason);
            mSender.setAlive(false);
            NsUploadFile.Companion.dispose();
            if (connectListener != null) {
                connectListener.onFail(code, reason);
            }
        }
        mSessionIds.remove(control.getSessionId());
    }


    @Override
    public void dispatchMsg(final WebsocketControl control, final Param param) {
        if (param == null) {
            return;
        }

        final String method = param.getMethod();
        if ("ms.on_send".equalsIgnoreCase(method)
                || "ns.onsubsend".equalsIgnoreCase(method) //老版本的接口 收
                || "ns.onsub_send".equalsIgnoreCase(method)//老版本的接口 收
                ) {
            // 这些指令不做处理

        } else if ("mcast.on_join".equalsIgnoreCase(method)
                || "chat.onsubscribe".equalsIgnoreCase(method)
        ) {
            // 收到订阅的消息
            mSender.setAlive(true);
            // Field 9 of the acknowledgment holds a time (0 if absent), and field 2 holds the
            // session id that the sender adopts and that marks this client's own messages.
            mLastSubscribeTime = param.getLong(9, 0L);
            String sessionId = param.getString(2);
            mSender.setSessionId(sessionId);
            mSessionIds.add(sessionId); //加入 sessionId 的接收队列。

            // Indexes are cleared on each subscribe so that senders whose numbering restarted
            // after a reconnect are accepted again.
            mPduIndexes.clear();
            SessionManager.INSTANCE.dispatchMsg(param, mSender.getModel());

            LogUtils.iTag(TAG, "订阅指令 chat.onsubscribe   接收 cls订阅成功");
            mLastHeartTime = System.currentTimeMillis();

        } else if (method.equals("mcast.on_send") //处理发送信息
                || method.equals("chat.onsub_send") //处理发送信息
                ) {
            if (processSubSend(param)) {
                // The sender id and body sit in the fourth-last and third-last fields; with 8
                // fields these are indexes 4 and 5.
                String senderId = param.getString(param.getSize() - 4);
                String body = param.getString(param.getSize() - 3);
                LogUtils.iTag(TAG, "收到指令" + body);
                dispatchCommand(body, senderId);
            }

            mLastHeartTime = System.currentTimeMillis();

        } else if ("mcast.heartbeat".equalsIgnoreCase(method)//同步一次心跳
                || "chat.heartbeat".equalsIgnoreCase(method)) {//同步一次心跳

            LogUtils.dTag(TAG, "学生收到心跳");

            mLastHeartTime = System.currentTimeMillis();
        } else if (method.equalsIgnoreCase("mcast.on_pull_req")
                || method.equalsIgnoreCase("chat.onupload_req")
                || method.equalsIgnoreCase("mcast.on_pull")
                || method.equalsIgnoreCase("chat.onupload")
                ) {
            // 上传/拉取相关的信息
            NsUploadFile.Companion.processParam(param);
            mLastHeartTime = System.currentTimeMillis();
        } else if (TextUtils.equals(method, "ms.on_join")
                || TextUtils.equals(method, "ns.onsubscribe")
                || TextUtils.equals(method, "ms.on_leave")
                || TextUtils.equals(method, "ns.onunsubscribe")) {
            SessionManager.INSTANCE.dispatchMsg(param, mSender.getModel());
        }
    }


    public boolean isLive() {
        // Live while the last activity is under 11000 ms old: if it was at t=1000, the receiver is
        // live through t=11999 and dead from t=12000.
        return System.currentTimeMillis() - mLastHeartTime < 11000;
    }

    /**
     * @param curParam
     * @return onSubsend 的指令，是否能被执行 True 表示执行，false 表示不执行
     */
    private boolean processSubSend(final Param curParam) {
        // A message id such as "abc_7" gives service id "abc" and index 7.
        String messageId = curParam.getString(1);//1获取MessageId
        // The last field is the send time, with 0 used when it does not parse.
        long mSendTime = StringUtils.parseLong(curParam.getString(curParam.getSize() - 1), 0); //收到发送的时间
        String serviceId = parseServiceId(messageId);//某一个学生端 的 ServiceId
        // An id without a separator has no service id and is accepted with no session, group or
        // order checks.
        if (TextUtils.isEmpty(serviceId)) {
            return true;
        }
        // 相同SessionId表示是自己发的消息，不处理
        if (mSessionIds.contains(serviceId)) {
            return false;
        }
        String paramCustomStr = curParam.getString(curParam.getSize() - 3);//3为客户自定义ojbect
        //过滤掉不同组的指令。
        if (!isSameGroup(paramCustomStr)) {
            LogUtils.iTag(TAG, "指令忽略 (不同组): " + curParam.toString());
            return false;
        }
        int messageIndex = parseMessageId(messageId);// 2获取消息序号MessageIndex
        // Trace with a stored (5, 1000). Index 6 sent at 1000 is accepted, because 6 > 5. Index 3
        // sent at 1000 is dropped, because 3 ≤ 5. Index 3 sent at 2000 is accepted, because the
        // stored time is older and -1 is compared. A first message from a service with index 0 is
        // accepted, because 0 > -1.
        if (messageIndex > getLastMessageId(serviceId,mSendTime)) {
            if (mPduIndexes.containsKey(serviceId)) {
                KeyValuePair<Integer, Long> pair = mPduIndexes.get(serviceId);
                pair.setKey(messageIndex);
                pair.setValue(mSendTime);
            } else {
                mPduIndexes.put(serviceId, new KeyValuePair<>(messageIndex, mSendTime));
            }
        } else { //过虑掉旧消息
            LogUtils.iTag(TAG, "指令丢弃: " + curParam.toString());
            return false;
        }
        return true;
    }

    /**
     * 给指令加上发送者ID后交给接收监听
     */
    private void dispatchCommand(final String commandStr, String senderId) {
        // A body that is not a JSON object is logged and dropped; otherwise "senderid" is added,
        // replacing any such key the body already had.
        try {
            JSONObject jsonObject = new JSONObject(commandStr);
            jsonObject.put("senderid", senderId);
            if (mReceiverListener != null) {
                mReceiverListener.onReceiver(jsonObject.toString());
            }
        } catch (JSONException ex) {
            LogUtils.iTag(TAG, "处理命令 错误 : " + ex);
        }
    }


    /**
     * For "a_b_3" this gives "a", and an id with no "_" gives an empty string.
     */
    private String parseServiceId(String messageId) {
        int index = messageId.indexOf(MsgIndex_Synm);
        if (index < 0) {
            return "";
        }
        return messageId.substring(0, index);
    }


    /**
     * For "a_b_3" this gives 3, and an id with no "_" gives 0.
     */
    private int parseMessageId(String messageId) {
        int index = messageId.lastIndexOf(MsgIndex_Synm);
        if (index < 0) {
            return 0;
        }
        return StringUtils.parseInt(messageId.substring(index + 1));
    }

    /**
     * @param serviceId    学生端某个端口
     * @param sendTime 发送时间
     * @return 如果有记录，找ServiceId之前存的messageId，否则，返回值是-1
     * 存的发送时间早于本次发送时间时，也返回-1。
     */
    private int getLastMessageId(String serviceId, long sendTime) {
        // A stored time equal to or later than sendTime returns the stored index, so a message
        // must beat that index to pass.
        if (mPduIndexes.containsKey(serviceId)) {
            KeyValuePair<Integer, Long> pair = mPduIndexes.get(serviceId);
            if (pair.getValue() < sendTime) {
                return -1;
            } else {
                return pair.getKey();
            }
        }
        return -1;
    }


    /**
     * Accepts when the message has no group, when the local device has no group, or when the
     * message group equals the device's master id or its group. It rejects when no device model
     * exists, when neither group matches, or when the text is not valid JSON.
     */
    private boolean isSameGroup(String customObjStr) {
        try {
            JSONObject jsonObject = new JSONObject(customObjStr);//获取自定义的JsonObject
            String strGroup = jsonObject.optString("group");//收到ns订阅id，看是不是在master 的组内。
            if (TextUtils.isEmpty(strGroup)) { //如果组为空，不处理group，全部转发。
                return true;
            }
            ClassRoomModel model = ClsConnectManger.getInstance().qryNewestOrCurrentDevice();
            if (model == null) return false;
            LogUtils.iTag(TAG, "group is " + strGroup + " deviceId is " + model.getGroup() + " masterId is " + model.getMasterDevice());
            if (!TextUtils.isEmpty(model.getGroup())) {
                if (TextUtils.equals(model.getMasterDevice(), strGroup)) {
                    return true;
                } else if (strGroup.equals(model.getGroup())) {
                    return true;
                }
            } else {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;

    }

}
