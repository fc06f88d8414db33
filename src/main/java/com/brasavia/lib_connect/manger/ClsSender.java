/*
 * Owns the student-side websocket connection. The setters must load the URL, user, class, role,
 * group and model before connecting. connect_i then builds a fresh ClsReceiver holding copies of
 * those values and the listeners, and a new WebsocketControl that calls back into that receiver.
 * connect, disConnect and reConnect synchronize on this object. isAlive needs three things
 * together: the receiver's heartbeat window, the mAlive flag that the receiver sets, and the
 * control's own canSend.
 */
package com.brasavia.lib_connect.manger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brasavia.lib_connect.multicast.ClassRoomModel;
import com.brasavia.lib_connect.prot.ClsConnectListener;
import com.brasavia.lib_connect.prot.IReceiverListener;
import com.brasavia.lib_websocket.ConstDef;
import com.brasavia.lib_websocket.WebsocketControl;

/**
 * 学生端的连接
 */
public class ClsSender implements WebsocketControl.IMsgSender {
    private String TAG = ClsSender.class.getName();

    //-----------------此处是连接信息，连接之前必须赋值-------------------

    private int mOpCode;
    private Context mContext;
    private String wsUrl; //链接地址
    // App 充当学生的分组
    private String group;
    private String classId; //当前连接的classId
    private String userId; // 我的用户ID
    private String userName; // 我的用户名
    private String userAvatar;
    private String drole; //角色
    private ClassRoomModel model;

    private ClsConnectListener connectListener;

    /**
     * The current connection; ClsReceiver compares callbacks against it to ignore connections that
     * have since been replaced.
     */
    private WebsocketControl control;

    /**
     * Set true by the receiver on open and on subscribe acknowledgment, and false on close of the
     * current connection or on disconnect.
     */
    private boolean mAlive; //cls 连接是否存活
    private IReceiverListener receiverListener;

    /**
     * Replaced on every new connection.
     */
    private ClsReceiver mReceiver;


    public ClsSender(Context mContext, final int opCode) {
        this.mContext = mContext;
        this.mOpCode = opCode;
    }


    public String getWsUrl() {
        return wsUrl;
    }


    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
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


    public String getUserId() {
        return userId;
    }


    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }


    public void setClassId(String classId) {
        this.classId = classId;
    }


    public String getClassId() {
        return classId;
    }


    public String getDrole() {
        return drole;
    }


    public void setDrole(String drole) {
        this.drole = drole;
    }


    public void setGroup(String group) {
        this.group = group;
    }


    public ClassRoomModel getModel() {
        return model;
    }


    public void setModel(ClassRoomModel model) {
        this.model = model;
    }

    // ---------------------------------------------------

    public void setConnectListener(ClsConnectListener listener) {
        this.connectListener = listener;

    }

    public void setReceiverListener(IReceiverListener listener) {
        this.receiverListener = listener;
    }

    /**
     * 此方法为内部连接。同步连接，避免多线程时，连接错误
     *
     * @param wsUrl 连接地址
     */
    private void connect_i(String wsUrl) {
        // A control for a different URL, or one that cannot send, is closed first. One for the same
        // URL that can still send is kept, and nothing else happens.
        if (control != null && (!TextUtils.equals(control.getWsUrl(), wsUrl) || !control.canSend())) {
            disConnect_i();
        }
        if (canSend()) {
            return;
        }
        // Values are copied into the receiver here, so setter calls made after connecting only
        // take effect on the next connection.
        mReceiver = new ClsReceiver(this);
        mReceiver.setConnectListener(connectListener);
        mReceiver.setUserId(userId);
        mReceiver.setUserName(userName);
        mReceiver.setUserAvatar(userAvatar);
        mReceiver.setClassId(classId);
        mReceiver.setDrole(drole);
        mReceiver.setGroup(group);
        mReceiver.setReceiverListener(receiverListener);

        control = new WebsocketControl(mContext);
        control.setReceiveListener(mReceiver);
        control.setWsUrl(wsUrl);
        control.connect(classId, userId, mOpCode, -1);//连接成功后回调 ClsReceiver 里的onOpen
    }

    /**
     * 此方法为内部断开连接。同步连接，避免多线程时，连接错误
     */
    private void disConnect_i() {
        // Cleared before the teardown so that isAlive fails at once, even while disConnect is
        // still running.
        setAlive(false);
        if (control != null) {
            control.disConnect();//断开所有连接。
            // The command map is cleared while the control is still referenced, and then the
            // reference is dropped.
            reset();
            control = null;
        }
    }


    /**
     * False before the first connect, when no heartbeat has been seen in 11 s, when the receiver
     * marked the connection dead, or when the socket itself cannot send.
     */
    public boolean isAlive() {
        WebsocketControl c = control;
        if (c != null && mReceiver != null) {
            if (mReceiver.isLive()) {
                if (mAlive) {
                    return c.canSend();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return false;
    }


    /**
     * Package-private so that ClsReceiver can update it from its callbacks.
     */
    void setAlive(boolean alive) {
        mAlive = alive;
    }


    private boolean canSend() {
        if (control != null && control.canSend()) {
            return true;
        }
        Log.e(TAG, "无法发送数据");
        return false;
    }


    private WebsocketControl sendableControl() {
        // The field is read once, so the null check and the later send use the same object even if
        // a disconnect clears the field meanwhile.
        WebsocketControl c = control;
        if (c != null && c.canSend()) {
            return c;
        }
        Log.e(TAG, "无法发送数据");
        return null;
    }


    /**
     * Package-private; ClsReceiver uses it to tell the current connection from stale ones.
     */
    WebsocketControl getConnection() {
        return control;
    }


    /**
     * Sends while not connected are dropped silently, apart from the log in sendableControl.
     */
    public void sendBinaryMessage(byte[] data) {
        WebsocketControl c = sendableControl();
        if (c == null) {
            return;
        }
        c.sendBinaryMessage(data);
    }


    public void sendSubsendCommand(String body) {
        WebsocketControl c = sendableControl();
        if (c == null) {
            return;
        }
        // Defaults to no rebroadcast and the target ConstDef.SEND_ROLE_ALL.
        c.sendSubsendCommand(body, false, ConstDef.SEND_ROLE_ALL);
    }


    public void sendSubsendCommand(String body, boolean rebroadcast, String target) {
        WebsocketControl c = sendableControl();
        if (c == null) {
            return;
        }
        c.sendSubsendCommand(body, rebroadcast, target);
    }


    public void sendUpload(byte[] data, long timeStamp, String ext, String id) {
        WebsocketControl c = sendableControl();
        if (c == null) {
            return;
        }
        c.sendUpload(data, timeStamp, ext, id);
    }

    @Override
    public void setSessionId(final String sessionId) {
        if (control != null) {
            control.setSessionId(sessionId);
        }
    }


    @Override
    public int getOpCode() {
        return mOpCode;
    }

    @Override
    public void connect() {
        synchronized (this) {
            connect_i(wsUrl);
        }
    }


    @Override
    public void reset() {
        if (control != null) {
            control.clearCommandMap();
        }
    }


    @Override
    public void disConnect() {
        synchronized (this) {
            disConnect_i();
        }
    }


    @Override
    public void reConnect(String wsUrl) {
        // Always tears down first, even for the same URL, so connect_i builds a new receiver and
        // control. The URL is stored only afterwards, and later connect() calls use it.
        synchronized (this) {
            disConnect_i();
            connect_i(wsUrl);
            this.wsUrl = wsUrl;
        }
    }
}
