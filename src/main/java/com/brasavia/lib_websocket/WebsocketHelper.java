/*
 * Keeps up to four websocket helpers, one per code from 0 to 3, and each one owns its own
 * connection, heartbeat and options. getInstance creates a slot the first time its code is asked
 * for, and destroyConnect stops that helper and empties the slot. Callers connect with a URI and
 * handler, start the heartbeat with a uid and token, and then send text, binary or Param frames
 * straight through the connection.
 */
package com.brasavia.lib_websocket;

import android.os.Message;

import com.brasavia.lib_websocket.param.Param;

public class WebsocketHelper {
	static final int FORCE_OP_CODE = 2;
	public static final int HEARTBEAT_SECOND = 5;

	/**
	 * Indexed by code; a null slot means no helper has been created for that code yet, or the
	 * helper was destroyed.
	 */
	private static WebsocketHelper[] sWSHelpers = new WebsocketHelper[4];// 最多4個_id

	private static final int MAX_CODE_CODE = 4;

	private static final String TAG = "WebsocketHelper";
	private String mUid;
	private String mWsuri;
	private WebSocketConnectionHandler mHandler;
	private WebSocket mConnection = null;

	private MsgHeartBeat mHeartBeat = null;
	private MessageHandler mMessageHandler = null;

	private WebSocketOptions mOptions;

	public WebsocketHelper(int code) {
		mConnection = new WebSocketConnection();
		mHeartBeat = new MsgHeartBeat(code);
		mOptions = new WebSocketOptions();
	}

	/**
	 * Returns null for any code outside 0..3, so callers must check the result; code 4, for
	 * example, fails the MAX_CODE_CODE bound.
	 */
	public static WebsocketHelper getInstance(int code) {
		if (code < 0 || code >= MAX_CODE_CODE) {
			return null;
		}

		if (sWSHelpers[code] == null) {
			sWSHelpers[code] = new WebsocketHelper(code);
		}
		return sWSHelpers[code];
	}

	public int getOpCode() {
		return mHeartBeat.getOpCode();
	}

	public MessageHandler getMessageHandler() {
		return mMessageHandler;
	}

	/**
	 * Wraps the Param in a Message with what set to 0; when no message handler is set, the param
	 * goes nowhere.
	 */
	public void sendMessage(Param param) {
		if (mMessageHandler != null) {
			Message m = new Message();
			m.what = 0;
			m.obj = param;
			mMessageHandler.sendMessage(m);
		}
	}
	
	public void connect(String wsuri, String uid, int priority, WebSocketConnectionHandler handler) {
		mWsuri = wsuri;
		mUid = uid;
		mHandler = handler;
		// The same options object is reused on every connect, so a later call replaces the
		// interval set by an earlier one.
		mOptions.setReconnectInterval(priority);// 網絡重連間隔
		try {
			mConnection.connect(mWsuri, mHandler, mOptions);
		} catch (WebSocketException e) {
			e.printStackTrace();
		}
	}
	
	public void heartBeat(String uid, String token) {
		mHeartBeat.set(uid, token);
		// The keep-alive is started with HEARTBEAT_SECOND, which is 5.
		mHeartBeat.keepLoginAlive(HEARTBEAT_SECOND);
	}

	
	//手动登出
	public void logout() {
		mHeartBeat.dropLogin();// 關閉keep live
	}
	
	private void stopService() {
		mHeartBeat.dropLogin();// 關閉keep live
		disConnected();
	}

	public boolean isConnected() {
		return mConnection.isConnected();
	}

	private void disConnected() {
		mConnection.disconnect();
	}

	public void clearMessage()
	{
		mConnection.clearMessage();
	}

	public void sendTextMessage(String parama) {
		mConnection.sendTextMessage(parama);
	}

	public void sendBinaryMessage(byte[] paramArrayOfByte) {
		mConnection.sendBinaryMessage(paramArrayOfByte);
	}

	public void sendPduMessage(Param param) {
		mConnection.sendPduMessage(param);
	}

	public void sendBinaryMessage(WebSocketMessage.MessageBuffer paramMessageBuffer) {
		mConnection.sendBinaryMessage(paramMessageBuffer);
	}

	public void sendRawTextMessage(byte[] paramArrayOfByte) {
		mConnection.sendRawTextMessage(paramArrayOfByte);
	}
	
	//====================================静态控制方法===========================================
	
	public static void destroyConnect() {
		// Walks every slot from 0 to 3; empty slots do nothing.
		for (int i = 0; i < MAX_CODE_CODE; i++) {
			destroyConnect(i);
		}
	}

	/**
	 * Stops the keep-alive before disconnecting, then clears the slot so that a later getInstance
	 * with the same code builds a new helper and connection.
	 */
	public static void destroyConnect(int code) {
		if (code < 0 || code >= MAX_CODE_CODE) {
			return;
		}

		if (sWSHelpers[code] != null) {
			sWSHelpers[code].stopService();
			sWSHelpers[code] = null;
		}
	}
}
