/*
 * Owns one websocket control and the NsReceiver bound to it, and wraps sending so that every send
 * is dropped when the socket cannot send. connect, disConnect and reConnect lock on this instance.
 * Each connect builds a fresh receiver, copying the user, name, class and listener values into it,
 * so setters must run before connect to take effect. isAlive combines four checks: the control
 * exists, the receiver has heard a frame recently, the receiver has set the alive flag, and the
 * control reports it can send.
 */
package com.brasavia.pptAssistant.connect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brasavia.lib_websocket.ConstDef;
import com.brasavia.lib_websocket.WebsocketControl;

public class NsSender implements WebsocketControl.IMsgSender {
    private NsReceiver mReceiver;
    private WebsocketControl control;
    private String userId;
    private String userName = "";
    private String classId;
    private Context mContext;
    /**
     * Set by NsReceiver on open, on subscribe reply and on close, and cleared here on disconnect.
     */
    private boolean mAlive;
    private String TAG = NsSender.class.getName();
    private String wsUrl;
    private NsConnectListener connectListener;
    /**
     * Passed to control.connect and returned by getOpCode.
     */
    private int mOpCode;

    public NsSender(Context context, int opCode) {
        this.mContext = context;
        this.mOpCode = opCode;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setConnectListener(NsConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    /**
     * A control on a different URL is torn down first. A control on the same URL that can still
     * send is kept. Otherwise the old connection is dropped and a new receiver and control are
     * built, which also starts fresh session and message-number tables.
     */
    private void connect_i(String wsUrl) {
        if (control != null) {
            if (!TextUtils.equals(control.getWsUrl(), wsUrl)) {
                disConnect_i();
            }
        }
        if (canSend()) {
            return;
        }
        disConnect_i();
        mReceiver = new NsReceiver(mContext, this);
        mReceiver.setConnectListener(connectListener);
        mReceiver.setUserId(userId);
        mReceiver.setUserName(userName);
        mReceiver.setClassId(classId);

        control = new WebsocketControl(mContext);
        control.setReceiveListener(mReceiver);
        control.setWsUrl(wsUrl);
        control.connect(classId, userId, mOpCode, 5);
    }

    /**
     * The alive flag is cleared first, and the command map is reset before the control reference
     * is released.
     */
    private void disConnect_i() {
        setAlive(false);
        if (control != null) {
            control.disConnect();
            reset();
            control = null;
        }
    }

    public boolean isAlive() {
        if (control == null || mReceiver == null)
            return false;
        if (!mReceiver.isLive())
            return false;
        if (!mAlive)
            return false;
        return control.canSend();
    }

    void setAlive(boolean alive) {
        mAlive = alive;
    }


    /**
     * Logs an error whenever it returns false, so every dropped send leaves a log line.
     */
    public boolean canSend() {
        if (control != null && control.canSend()) {
            return true;
        } else {
            Log.e(TAG, "无法发送数据");
            return false;
        }
    }

    WebsocketControl getConnection() {
        return control;
    }

    public void sendBinaryMessage(byte[] buffer) {
        if (!canSend()) {
            return;
        }
        control.sendBinaryMessage(buffer);
    }

    public void sendSubsendCommand(String command) {
        if (!canSend()) {
            return;
        }
        control.sendSubsendCommand(command, false, ConstDef.SEND_ROLE_TEACHER);
    }

    public void sendSubsendCommand(String command, boolean isRecord, String role) {
        if (!canSend()) {
            return;
        }
        control.sendSubsendCommand(command, isRecord, role);
    }

    public void sendUpload(byte[] buffer, long filesize, String cmdId, String sessionId) {
        if (!canSend()) {
            return;
        }
        control.sendUpload(buffer, filesize, cmdId, sessionId);
    }

    /**
     * Called by NsReceiver with field 2 of the subscribe reply.
     */
    @Override
    public void setSessionId(String sessionId) {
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

    /**
     * connect_i uses the argument directly. Storing the URL afterwards makes later connect calls
     * reuse it.
     */
    @Override
    public void reConnect(String wsUrl) {
        synchronized (this) {
            disConnect_i();
            connect_i(wsUrl);
            this.wsUrl = wsUrl;
        }
    }

}
