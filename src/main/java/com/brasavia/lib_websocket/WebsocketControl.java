/*
 * Holds the state of one connection: class id, user id, session id, and a WebsocketHelper found by
 * opCode. connect gives the helper mHandler, whose callbacks send a heartbeat on open and forward
 * open, close and decoded binary messages to the registered IMsgReceiver. The send methods build
 * command payloads with ParamCommand, choosing the old or new command names through
 * ClassRoomUtils.isOldVersion. When ConstDef.WS_CLOSEED is true, connect and disConnect return at
 * once and canSend reports false. setReceiveListener and connect have to come first for events and
 * sends to take effect.
 */
package com.brasavia.lib_websocket;

import android.content.Context;
import android.util.Log;

import com.brasavia.lib_websocket.param.Param;
import com.brasavia.lib_websocket.param.ParamCoder;
import com.brasavia.lib_websocket.param.ParamCommand;
import com.brasavia.lib_websocket.util.ClassRoomUtils;

import java.util.TreeMap;

/**
 * 控制类，一个实例一个连接
 *
 */
public class WebsocketControl {

    /**
     * Command names for the current protocol; each has an _OLD counterpart, used instead when
     * ClassRoomUtils.isOldVersion is true.
     */
    public static final String CALLBACK_UPLOAD = "mcast.on_pull";
    public static final String CALLBACK_UPLOAD_REQ = "mcast.on_pull_req";
    public static final String CALLBACK_SUB_SEND = "mcast.on_send";

    public static final String CALLBACK_UPLOAD_OLD = "chat.onupload";
    public static final String CALLBACK_UPLOAD_REQ_OLD = "chat.onupload_req";
    public static final String CALLBACK_SUB_SEND_OLD = "chat.onsub_send";

    public static final String CALLBACK_SUB_CLEAR_OLD = "chat.onsub_clear";
    public static final String CALLBACK_NS_SUBSCRIBE_OLD = "ns.onsubscribe";
    public static final String CALLBACK_NS_UN_SUBSCRIBE_OLD = "ns.onunsubscribe";

    public static final String CALLBACK_SUB_CLEAR = "mcast.on_mcast_clear";
    public static final String CALLBACK_NS_SUBSCRIBE = "ms.on_join";
    public static final String CALLBACK_NS_UN_SUBSCRIBE = "ms.on_leave";

    public static final String MsgIndex_Synm = "_";
    /**
     * Static, so the counter is shared by every instance; it is appended to the session id to
     * build message ids in sendSubsendCommand.
     */
    public static int sMsgIndex = 0;

	//一个返回交互实例，一个连接
	public interface IMsgReceiver  {
		/**
		 * In the byte-array path, param comes directly from ParamCoder.decode, a call whose null
		 * result the reader treats as undecodable.
		 */
		public void dispatchMsg(WebsocketControl csoc,Param param);
		public void onOpen(WebsocketControl csoc);
		public void onClose(int code,String reason,WebsocketControl csoc);
	}

    public interface IMsgSender {

        public void setSessionId(String sessionId);

        public int getOpCode();

        public void reset();

        public void connect();

        public void disConnect();

        void reConnect(String url);
    }

	private Context mContext;
	private String mClsId = "";
	private String mUId = "";
	private IMsgReceiver mMsgReceiver = null;
    /**
     * Read by connect, so setWsUrl only affects connections started after it is called.
     */
    private String WS_URL = "ws://203.0.113.10:81/chat";
    /**
     * Maps each command to a Pair whose key is the message type and whose value is the sender
     * object.
     */
    private TreeMap<String, Pair> mCommandMap = new TreeMap<>();
    private String mSessionId = "";

    private WebsocketHelper mHelper = null;

    public String getWsUrl() {
        return WS_URL;
    }

    public void setWsUrl(String url) {
        WS_URL = url;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    public void putCommandMap(String command, Object msgSender, String msgType) {
        // A command that is already present has its mapping replaced.
        mCommandMap.put(command, new Pair(msgType, msgSender));
    }

    public void clearCommandMap() {
        mCommandMap.clear();
    }

    public WebsocketHelper getWsHelper(){
        return mHelper;
    }

    public class Pair {
        public String key;
        public Object value;

        public Pair(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     *
     * @param context 上下文
     */
	public WebsocketControl(Context context)
	{
		mContext = context;
	}

	// 连接固直观 OSD 教室到公共号
	public void connect(String clsId, String pid, int opCode,int connectType) {
        if (ConstDef.WS_CLOSEED)
            return;
        mClsId = clsId;
        mUId = pid;
        // The helper is looked up only once per instance. Later opCode values are ignored until
        // disConnect clears mHelper.
        if (mHelper == null) {
            mHelper = WebsocketHelper.getInstance(opCode);
        }
        // Connects only when the helper is not already connected, and passes mHandler so this
        // instance gets the callbacks.
        if (mHelper != null && !mHelper.isConnected()) {
            mHelper.connect(WS_URL, pid, connectType, mHandler);
        }
    }

    WebSocketConnectionHandler mHandler = new WebSocketConnectionHandler() {
        private String WS_TAG = "WebSocket";
         @Override
        public void onOpen() {
            Log.v(WS_TAG, "onOpen 触发 mConnectId=" + WebsocketControl.this);

            // On open, a heartbeat goes out with the class id as both arguments, before the
            // receiver is told.
            if (mContext != null && mHelper != null)
            {
                mHelper.heartBeat(mClsId,mClsId);
            }
            if (mMsgReceiver != null)
                mMsgReceiver.onOpen(WebsocketControl.this);

        }

        @Override
        public void onClose(int code, String reason) {
            Log.v(WS_TAG, "onClose 触发 mConnectId=" + WebsocketControl.this);
            if (mMsgReceiver != null)
                mMsgReceiver.onClose(code,reason,WebsocketControl.this);
        }

        @Override
        public void onTextMessage(String payload) {
            // The decoded result is discarded, so text messages never reach the receiver.
            ParamCoder.decode(payload);
        }

        @Override
        public void onBinaryMessage(byte[] payload) {
            // Undecodable bytes reach the receiver as whatever ParamCoder.decode returns.
            Param param = ParamCoder.decode(payload);
            dispatchMsg(param);
        }

        @Override
        public void onRawTextMessage(byte[] payload) {
            ParamCoder.decode(payload);
        }

        @Override
        public void onBinaryMessage(Param param) {
            dispatchMsg(param);
        }
    };

    private void dispatchMsg(Param param)
    {
        if(mMsgReceiver != null)
        mMsgReceiver.dispatchMsg(this,param);
    }

    public void disConnect()
    {
        if(ConstDef.WS_CLOSEED)
        return;
        // Calls the handler's onClose directly, so the receiver sees close code 0 before the
        // helper is destroyed.
        mHandler.onClose(0,"手动disConnect");
        if(mHelper != null) {
            // Destroys the shared connection registered under this helper's opCode and drops the
            // reference, so the next connect looks the helper up again.
            WebsocketHelper.destroyConnect(mHelper.getOpCode());
            mHelper = null;
        }
        mClsId = "";
        mUId = "";
    }

    /**
     * True only if the global switch is off, a helper exists, and it reports a connection.
     */
    public boolean canSend()
    {
        if(ConstDef.WS_CLOSEED || mHelper==null
                || !mHelper.isConnected())
        return  false;
        return true;
    }

    public void setReceiveListener(IMsgReceiver receiver) {
        this.mMsgReceiver = receiver;
    }

    //发布二进制消息
    public void sendBinaryMessage(byte[] message)
    {
        // Needs mHelper to be set by connect; unlike sendUpload, it does not check canSend.
        mHelper.sendBinaryMessage(message);
    }

    public void sendUpload(byte[] bytes, long seq, String param,String extend) {
        if(!canSend())
            return;
        sendUploadCommand(mClsId,mUId,bytes,seq,param,extend);
    }

    private void sendUploadCommand(String cls,String pid,byte[] bytes,long seq,String param,String extend) {
        if(!canSend())
            return;
        if (ClassRoomUtils.isOldVersion()) {
            // The sequence number is sent as a decimal string, for example 42 becomes "42".
            byte[] param2 = ParamCommand.getUploadBytes(CALLBACK_UPLOAD_OLD, cls, pid, param, extend, String.valueOf(seq), bytes);
            sendBinaryMessage(param2);
        } else {
            byte[] param2 = ParamCommand.getUploadBytes(CALLBACK_UPLOAD, cls, pid, param, extend, String.valueOf(seq), bytes);
            sendBinaryMessage(param2);
        }
    }

    /**
     * Checks only that a helper exists, not whether it is connected.
     */
    public void sendSubsendCommand(String data,boolean complete,String history) {
        if(mHelper == null)
            return;
        sendSubsendCommand(mClsId,data,complete,history);
    }

	private void sendSubsendCommand(String cls,String data,boolean complete,String history) {
	    // Example: session id "abc" with counter 7 gives "abc_7", and the counter then becomes 8.
	    String uid = mSessionId + MsgIndex_Synm + String.valueOf(sMsgIndex ++);
        Param param = null;
        if (ClassRoomUtils.isOldVersion()) {
            // String.getBytes() with no argument encodes using the platform default charset.
            param = ParamCommand.getSubSendBytes(CALLBACK_SUB_SEND_OLD,cls,uid,mUId,data.getBytes(),complete,history);
        } else {
            param = ParamCommand.getSubSendBytes(CALLBACK_SUB_SEND,cls,uid,mUId,data.getBytes(),complete,history);
        }
        mHelper.sendPduMessage(param);
	}

    public enum COMMAND_TYPE {
        pdf,
        h5,
        cls,
        rfb;
    }
}
