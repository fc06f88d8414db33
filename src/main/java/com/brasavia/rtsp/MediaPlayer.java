/*
 * Drives a native streaming player from a Handler bound to a caller-supplied Looper. The setters
 * fill in the address, identity and TextureView. start posts MSG_START, which creates, configures
 * and starts the native player on that looper; stop and reConnect post MSG_STOP, which tears it
 * down and quits the looper. Native code calls back through static methods that forward to the
 * instance held in sPlayer: frames go to an H264Decoder, a media-info broadcast sizes the decoder,
 * and a connect arms a tick that compares two timestamps to decide on a reconnect. That reconnect
 * is handed back to the master handler as MSG_RECONNECT.
 */
package com.brasavia.rtsp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.TextureView;

import com.brasavia.screenrecorder.X264Encoder;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.LogUtils;

import org.json.JSONObject;

public class MediaPlayer extends Handler {
      private static final String TAG = "MediaPlayer";
      /**
       * Single target of every static native callback; the callbacks ignore their id, so when two
       * players exist the one started last receives all events.
       */
      public static MediaPlayer sPlayer;
      private final Handler mMaster;
      private final Looper mLooper;
      private static final int MSG_STOP = 3;
      /**
       * Public because it is delivered to the master handler, not handled here; the master gets
       * the transport type in obj.
       */
      public static final int MSG_RECONNECT = 5;
      private static final int MSG_TICK = 2;
      private static final int MSG_RELEASE = 4;
      public static final int MSG_START = 1;
      public static final int MSG_KEY_FRAME = 6;
      /**
       * Milliseconds, despite the name: it is both the tick period and how long frames may be
       * absent before the loss rate is checked.
       */
      private static final int MAX_LOST_SEC = 3000;
      /**
       * Milliseconds of silence from status broadcasts after which checkPlayer requests a
       * reconnect.
       */
      public static final int MAX_RECONNECT_SEC = 15000;

      public static final String CONNRCT_TYPE = "tcp";

      /**
       * Transport type handed to nativeCreatePlayer; checkPlayer forces it back to "tcp" when loss
       * is heavy.
       */
      private String mType = CONNRCT_TYPE;
      /**
       * Handle returned by nativeCreatePlayer; 0 means no native player, and stop, release and the
       * loss-rate query then do nothing.
       */
      private long m_id = 0;
      private H264Decoder mH264Decoder = null;
      private int mWidth = 0;
      private int mHeight = 0;
      /**
       * Wall-clock time of the last status broadcast; 0 means none yet, which disables the timeout
       * check.
       */
      private long mLastRecvMsgTick = 0;
      /**
       * Wall-clock time of the last decoded-frame callback; 0 means none yet, which disables the
       * loss check.
       */
      private long mLastLostTick = 0;
      private TextureView mTextureView = null;
      private String mUID;
      private String mUName;
      private String mRole;
      private String mUrl;
      private String multiIp;
      private int multiPort;
      private String boardIp;
      private int boardPort;

      /**
       * The looper must be the one this handler runs on, because MSG_STOP quits it; master
       * receives reconnect requests and is also given to the decoder.
       */
      public MediaPlayer(Looper looper, Handler master) {
            super(looper);
            this.mMaster = master;
            this.mLooper = looper;
      }

      public MediaPlayer setType(String type) {
            this.mType = type;
            return this;
      }

      public MediaPlayer setUrl(String url) {
            this.mUrl = url;
            return this;
      }

      public MediaPlayer setUID(String uid) {
            this.mUID = uid;
            return this;
      }

      public MediaPlayer setUName(String uName) {
            this.mUName = uName;
            return this;
      }

      public MediaPlayer setRole(String mRole) {
            this.mRole = mRole;
            return this;
      }

      public MediaPlayer setTextureView(TextureView textureView) {
            this.mTextureView = textureView;
            return this;
      }

      static {
            // Runs once at class initialisation, before any native method below is invoked.
            X264Encoder.loadSo();
      }

      /**
       * Delay is in milliseconds; all setup happens later on this handler's looper.
       */
      public void start(int delay) {
            this.sendEmptyMessageDelayed(MediaPlayer.MSG_START, delay);
      }

      public void stop() {
            this.sendEmptyMessage(MediaPlayer.MSG_STOP);
      }

      public void reConnect() {
            reConnect(mType);
      }

      /**
       * Reuses the stop path: a non-null obj on MSG_STOP makes the handler forward the type to the
       * master after teardown, whereas stop() leaves obj null and no reconnect follows.
       */
      public void reConnect(String type) {
            LogUtils.iTag(TAG, "reConnect type: " + type);
            Message msg = Message.obtain();
            msg.what = MSG_STOP;
            msg.obj = type;
            sendMessage(msg);
      }

      public MediaPlayer setMultiIp(String multiIp) {
            this.multiIp = multiIp;
            return this;
      }

      public MediaPlayer setBoardIp(String boardIp) {
            this.boardIp = boardIp;
            return this;
      }

      public MediaPlayer setMultiPort(int multiPort) {
            this.multiPort = multiPort;
            return this;
      }

      public MediaPlayer setBoardPort(int boardPort) {
            this.boardPort = boardPort;
            return this;
      }

      @Override
      public void handleMessage(Message msg) {
            switch (msg.what) {
                  case MSG_START:
                        initPlayer();
                        break;
                  case MSG_STOP:
                        // The tick is removed first so no check runs against a player that is
                        // being released.
                        removeMessages(MSG_TICK);
                        closeDecoder();
                        stopPlayer();
                        releasePlayer();
                        // Quitting drops any messages still queued here, so this instance cannot
                        // be restarted afterwards.
                        mLooper.quit();
                        LogUtils.iTag(TAG, "MSG_STOP  obj = " + (msg.obj != null));
                        if (msg.obj != null) {
                              // Sent to the master with a 200 ms delay because this handler's
                              // looper has just been quit and could not deliver it.
                              Message message = Message.obtain(mMaster, MSG_RECONNECT, msg.obj);
                              mMaster.sendMessageDelayed(message, 200);
                        }
                        break;
                  case MSG_TICK:
                        // checkPlayer returns false only after it has requested a reconnect; the
                        // tick chain then ends instead of rescheduling every 3000 ms.
                        if (checkPlayer()) {
                              sendEmptyMessageDelayed(MSG_TICK, MAX_LOST_SEC);
                        }
                        break;
            }
      }

      private void initPlayer() {
            LogUtils.iTag(TAG, "initPlayer,mType=" + mType + " --start");
            // Returns 0 on failure, and the method then stops without touching sPlayer or creating
            // a decoder.
            m_id = nativeCreatePlayer(null, mType);
            if (m_id == 0) {
                  return;
            }
            FileUtils.createOrExistsFile(FileUtils.DIR + "/datedu/rtsp_play.log");
            // Both addresses go through the same native call; when both are set it is made twice,
            // the multi address first.
            if (!TextUtils.isEmpty(multiIp)) {
                  nativeSetMutliAddress(m_id, multiIp, multiPort);
            }
            if (!TextUtils.isEmpty(boardIp)) {
                  nativeSetMutliAddress(m_id, boardIp, boardPort);
            }
            nativeSetURL(m_id, mUrl);
            nativeSetData(m_id, mUID, mUName, mRole);
            // Created before nativeStartPlayer so that frame and media-info callbacks arriving
            // after the start find a non-null decoder.
            mH264Decoder = new H264Decoder(mMaster);
            int ret = nativeStartPlayer(m_id);
            // Assigned only after the start call, so callbacks arriving before this line reach the
            // previous sPlayer or are dropped when it is null.
            sPlayer = this;
            LogUtils.iTag(TAG, "initPlayer id: " + m_id + " ret = " + ret + " --end");
      }

      private void stopPlayer() {
            if (m_id == 0) {
                  return;
            }
            nativeStopPlayer(m_id);
            LogUtils.iTag(TAG, "StopPlayer id: " + m_id);
      }

      private void releasePlayer() {
            if (m_id == 0) {
                  return;
            }
            // Cleared before the native release so callbacks raised during release are ignored by
            // the static guards.
            sPlayer = null;
            nativeReleasePlayer(m_id);
            LogUtils.iTag(TAG, "ReleasePlayer id: " + m_id);
      }

      /**
       * Static entry point for decoded data; any exception, including a null or mismatched sPlayer
       * state, is caught and logged rather than thrown back into the native caller.
       */
      public static void onDecodeBuffer(long id, byte[] data, int w, int h, long timestamp) {
            try {
                  if (sPlayer != null) {
                        sPlayer.onDecodeBuffer_i(data, w, h, timestamp);
                  }
            } catch (Exception e) {
                  LogUtils.iTag(TAG, "onDecodeBuffer error: " + e.toString());
            }
      }

      public static void onBCMethod(long id, String extra, String action, String data) {
            try {
                  if (sPlayer != null) {
                        sPlayer.onBCMethod_i(extra, action, data);
                  }
            } catch (Exception e) {
                  LogUtils.iTag(TAG, "onBCMethod error: " + e.toString());
            }
      }

      /**
       * The loss timestamp is refreshed before the finishing check, so frames still count as
       * arriving while the Activity closes; a TextureView whose context is not an Activity throws
       * ClassCastException, which the static caller catches.
       */
      private void onDecodeBuffer_i(byte[] data, int w, int h, long timestamp) {
            if (mTextureView == null) {
                  LogUtils.eTag(TAG, "mTextureView == null  id=" + m_id);
                  return;
            }
            mLastLostTick = System.currentTimeMillis();
            if (((Activity) mTextureView.getContext()).isFinishing()) {
                  return;
            }
            mH264Decoder.syncDecode(h, timestamp, data, w);
      }

      private void onBCMethod_i(String extra, String action, String data) {
            // Every broadcast refreshes the status timestamp, whatever its action; only
            // record_media_info is acted on, and a null action throws inside the caller's catch.
            mLastRecvMsgTick = System.currentTimeMillis();
            LogUtils.iTag(TAG, "onBCMethod_i action = " + extra + " cmd =" + action + " id = " + m_id);
            if (action.contentEquals("record_media_info")) {
                  recordMediaInfo(data);
            }
      }

      /**
       * Example: last broadcast at 10000 and now 26000 gives monitor 16000 ≥ 15000, so it
       * reconnects with the current type and returns false. Otherwise, 3000 ms without frames
       * triggers a loss-rate query; only a rate of at least 80 on a non-tcp type switches to tcp,
       * and anything less just logs and keeps ticking.
       */
      private boolean checkPlayer() {
            long now = System.currentTimeMillis();
            long monitor = now - mLastRecvMsgTick;//状态消息反馈，判定网络状态是否断掉
            long lost = now - mLastLostTick;//渲染消息反馈，是否渲染画面
            if (mLastRecvMsgTick > 0 && monitor >= MAX_RECONNECT_SEC) {
                  LogUtils.iTag(TAG, "checkPlayer timeout ,time = " + monitor);
                  reConnect();
                  return false;
            }
            if (mLastLostTick > 0 && lost >= MAX_LOST_SEC) {
                  int rate = getVideoLostRate();
                  LogUtils.iTag(TAG, "checkPlayer lostout ,time = " + lost + "  rate = " + rate);
                  if (rate >= 80 && !mType.equals("tcp")) {
                        // Stored as well, so any later parameterless reConnect on this instance
                        // also uses tcp.
                        mType = CONNRCT_TYPE;
                        reConnect(CONNRCT_TYPE);
                        return false;
                  }
            }

            return true;
      }

      private void closeDecoder() {
            if (mH264Decoder != null) {
                  mH264Decoder.closeDecoder();
            }
      }


      public static void onConnect(long id, int error) {
            try {
                  if (sPlayer != null) {
                        sPlayer.onConnect_i(error);
                  }
            } catch (Exception e) {
                  LogUtils.iTag(TAG, "onConnect error: " + e.toString());
            }
      }

      public static void onDisConnect(long id, int error) {
            try {
                  if (sPlayer != null) {
                        sPlayer.onDisConnect_i(error);
                  }
            } catch (Exception e) {
                  LogUtils.iTag(TAG, "onDisConnect error: " + e.toString());
            }
      }

      /**
       * Both timestamps restart at connect time so neither check fires on stale values; removing
       * pending ticks keeps repeated connects from running parallel tick chains, and the first
       * check comes after 1000 ms.
       */
      private void onConnect_i(int error) {
            mLastRecvMsgTick = System.currentTimeMillis();
            mLastLostTick = System.currentTimeMillis();
            removeMessages(MSG_TICK);
            sendEmptyMessageDelayed(MSG_TICK, 1000);
            LogUtils.aTag(TAG, "onConnect");
      }

      private void onDisConnect_i(int error) {
            LogUtils.aTag(TAG, "onDisConnect_i error: " + error);
      }

      /**
       * Expects JSON such as {"w":1280,"h":720}; a missing key or bad text throws, is logged, and
       * leaves the decoder uninitialised.
       */
      private void recordMediaInfo(String info) {
            try {
                  JSONObject obj = new JSONObject(info);
                  mWidth = obj.getInt("w");
                  mHeight = obj.getInt("h");
                  mH264Decoder.init(mWidth, mHeight, mTextureView);
            } catch (Exception e) {
                  LogUtils.iTag(TAG, "recordMediaInfo " + e.toString());
            }
      }

      /**
       * Returns 0 when no native player exists, which never reaches the 80 threshold in
       * checkPlayer.
       */
      private int getVideoLostRate() {
            if (m_id == 0) {
                  return 0;
            }
            return nativeGetVideoLostRate(m_id);
      }

      private static native long nativeCreatePlayer(Context context, String mRtspUrl);

      private static native int nativeSetURL(long id, String url);

      private static native int nativeSetData(long id, String uid, String uname, String role);

      private static native int nativeSetAudioAndVideo(long id, boolean bSw, boolean bCn);

      private static native int nativeSetMutliAddress(long id, String multiIp, int port);

      private static native int nativeStartPlayer(long id);

      private static native boolean nativeIsAlive(long id);

      private static native int nativeStopPlayer(long id);

      private static native void nativeReleasePlayer(long id);

      private static native int nativeGetVideoLostRate(long id);

      private static native int nativeSendTcpRTP(long id, byte[] mainBuffer, int mainOffset, byte[] subBuffer, int subOffset);

}
