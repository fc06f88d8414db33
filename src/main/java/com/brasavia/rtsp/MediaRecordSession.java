/*
 * Runs a screen-casting sender session around a native recorder reached through MediaRecorder's
 * static methods. The constructor picks a CPU or GPU MediaUseCase from a stored preference and the
 * SDK level. connect creates, configures and starts the native recorder and arms a 5 s timeout;
 * the package-private onConnect cancels it, announces start_cast and starts a 1 s tick that
 * watches the time since the last broadcast. onStartEncode then runs the encoder loop on its own
 * HandlerThread and, when that loop ends, closes audio and the connection. The recorder id lives
 * in the shared MediaConfig and keys every native call; optional RTP audio capture and an
 * AudioRecordingTask run alongside.
 */
package com.brasavia.rtsp;

import android.content.Context;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkbase.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.device.RTPAudioDevice;

public class MediaRecordSession {
      private static final String TAG = "MediaRecordSession";
      /**
       * Read once at construction, where it picks the encoder implementation; it also selects the
       * platform string passed on each _connect.
       */
      private boolean useCUP = SPUtils.getInstance().getBoolean(ENCODING, false);//是否使用CPU编码
      private MediaUseCase mUseCase;
      public static final String ENCODING = "ENCODING";
      public static final String RESOLUTION = "RESOLUTION";
      public static final boolean DEFAULT_ENCODING = true;
      public static final boolean DEFAULT_RESOLUTION = false;
      private static final int MSG_TIME_OUT = 1;
      private static final int MSG_TICK = 2;
      /**
       * Milliseconds without a broadcast before the tick gives up.
       */
      public static final int MAX_RECONNECT_SEC = 12000;
      private CallBack mCallBack;
      private Handler mHandler;
      private Handler mVideoHandler;
      private HandlerThread mVideoHandlerThread;
      private boolean mIsPause = false;
      /**
       * Wall-clock time of the last connect or broadcast; the tick measures silence from here.
       */
      private long mLastRecvMsgTime = 0;
      private RTPAudioDevice mRtpAudio = null;

      public MediaUseCase.MediaConfig getConfig() {
            return config;
      }

      /**
       * Shared with the encoder and audio task; it also stores the native recorder id, where 0
       * means none.
       */
      private final MediaUseCase.MediaConfig config = new MediaUseCase.MediaConfig();

      private boolean mAudioCapture = false;

      private final AudioManager mAudioManager;

      public MediaRecordSession() {
            // Below Android O the CPU path is always used, whatever the preference says.
            if (useCUP || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                  mUseCase = new MediaRecordCPU();
            } else {
                  mUseCase = new MediaRecordGPU();
            }
            mAudioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
      }

      /**
       * 设置连接的rtsp地址
       *
       * @param url 连接的rtsp的地址
       */
      public MediaRecordSession setUrl(String url) {
            getConfig().setUrl(url);
            return this;
      }

      /**
       * 设置用户id
       */
      public MediaRecordSession setUid(String uid) {
            getConfig().setUid(uid);
            return this;
      }

      /**
       * 设置用户名称
       */
      public MediaRecordSession setUname(String uname) {
            getConfig().setUName(uname);
            return this;
      }

      /**
       * 获取用户id
       */
      public String getUid() {
            return getConfig().getUid();
      }

      /**
       * 获取session的标识id
       */
      public long getId() {
            return getConfig().getId();
      }

      public void setId(long id) {
            getConfig().setId(id);
      }

      /**
       * 获取用户名称
       */
      public String getUName() {
            return getConfig().getUName();
      }

      public String getSessionId() {
            return "";
      }


      /**
       * 获取连接地址
       */
      public String getUrl() {
            return getConfig().getUrl();
      }

      /**
       * 获取房间名称
       */
      public String getRoom() {
            int index = getUrl().lastIndexOf("/");
            if (index >= 0)
                  return getUrl().substring(index + 1);
            return "";
      }

      /**
       * 获取用户角色
       */
      public String getRole() {
            return getConfig().getRole();
      }

      /**
       * 设置用户角色
       */
      public MediaRecordSession setRole(String role) {
            getConfig().setRole(role);
            return this;
      }

      public MediaRecordSession setMediaProjection(MediaProjection mp) {
            getConfig().setMp(mp);
            return this;
      }

      private boolean useAudio = false;

      public MediaRecordSession setUseAudio(boolean useAudio) {
            this.useAudio = useAudio;
            return this;
      }

      public MediaRecordSession recordAudio(boolean recordAudio) {
            getConfig().setRecordAudio(recordAudio);
            return this;
      }

      /**
       * 连接服务
       */
      public MediaRecordSession connect(Context context, CallBack callback) {
            // The callback and handler must exist before _connect, because _connect posts the
            // timeout to mHandler; the audio task starts only when useAudio is set and the device
            // runs Android Q or later.
            mCallBack = callback;
            initHandler(context);
            _connect();
            if (useAudio){
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        audioRecordingTask = new AudioRecordingTask(getConfig());
                        audioRecordingTask.execute();
                  }
            }
            return this;
      }

      public boolean isPause() {
            return mIsPause;
      }

      public boolean isEncoding() {
            return mUseCase.isRecording();
      }

      public int getWidth() {
            return getConfig().getWidth();
      }

      public int getHeight() {
            return getConfig().getHeight();
      }

      /**
       * Requires a prior connect, since mHandler is dereferenced; quitSafely does not interrupt an
       * encode loop that is already running, so mUseCase.release() comes first.
       */
      public  void close(){
            mHandler.removeMessages(MSG_TICK);
            mHandler.removeMessages(MSG_TIME_OUT);
            mUseCase.release();
            if (audioRecordingTask != null) {
                  audioRecordingTask.cancel();
            }
            if (mVideoHandlerThread != null) {
                  mVideoHandlerThread.quitSafely();
                  mVideoHandlerThread = null;
            }
            LogUtils.iTag(TAG, "关闭MediaEncoder");
      }

      private void _connect() {
            LogUtils.iTag(TAG, "开始连接RTSP服务...");
            // Clears timers from any earlier attempt so a repeated connect starts with a fresh
            // timeout.
            mHandler.removeMessages(MSG_TIME_OUT);
            mHandler.removeMessages(MSG_TICK);
            FileUtils.createOrExistsFile(FileUtils.DIR + "/datedu/rtsp_play.log");
            // The session stays paused until onConnect resumes it.
            onPause();
            // The new native id replaces the stored one before any other native call, because
            // every call below reads it back through getId.
            getConfig().setId(MediaRecorder.nativeCreateRecorder(null));
            MediaRecorder.nativeSetURL(getId(), getUrl());
            MediaRecorder.nativeSetData(getId(), getUid(), getUName(), getRole());
            // Sends "pc" when CPU encoding is chosen and "android" otherwise.
            MediaRecorder.nativeStartRecorder(getId(), 0, useCUP ? "pc" : "android");
            Message msg = Message.obtain();
            msg.what = MSG_TIME_OUT;
            // Cancelled by onConnect; if it fires first, the handler reports failure.
            mHandler.sendMessageDelayed(msg, 5 * 1000);
      }

      public boolean isSessionAlive() {
            if (getId() == 0) {
                  return false;
            }
            return MediaRecorder.nativeIsAlive(getId());
      }

      /**
       * Returns -1 when no recorder exists; otherwise returns the native result.
       */
      public int sendTcpRTP(byte[] mainBuffer, int mainOffset, byte[] subBuffer, int subOffset) {
            if (getId() == 0) {
                  return -1;
            }
            return MediaRecorder.nativeSendTcpRTP(getId(), mainBuffer, mainOffset, subBuffer, subOffset);
      }

      /**
       * 关闭连接
       */
      private synchronized void closeConnect() {
            // Sends stop_cast at once, then stops and releases the recorder on a new thread after
            // 500 ms. The id is captured first and cleared only if it is still current, so a
            // session reconnected during the wait keeps its new id.
            if (getId() != 0) {
                  LogUtils.iTag(TAG, "关闭连接 SendStopRecorder id: " + getId());
                  MediaRecorder.nativeSendSetParameter(getId(), 3, "client_cast_player", "{\"sort\":\"stop_cast\"}", "all");
                  final long id = getId();
                  new Thread(() -> {
                        try {
                              Thread.sleep(500);
                              LogUtils.iTag(TAG, "nativeReleaseRecorder");
                              MediaRecorder.nativeStopRecorder(id);
                              MediaRecorder.nativeReleaseRecorder(id);
                              if (getId() == id)
                                    getConfig().setId(0);
                        } catch (InterruptedException e) {
                              e.printStackTrace();
                        }
                  }).start();
            }
      }

      public void sendSetParameter(String value) {
            LogUtils.iTag(TAG, "sendSetParameter" + value);
            MediaRecorder.nativeSendSetParameter(getId(), 1, "client_uid", value, "all");
      }

      /**
       * 初始化Handler
       */
      private void initHandler(Context context) {
            LogUtils.iTag(TAG, "初始化Handler");
            // Handler(Callback) binds to the calling thread's looper, so connect must be called on
            // a thread that has one.
            mHandler = new Handler(message -> {
                  switch (message.what) {
                        // Acts only when a callback is set: it releases the recorder, stops audio,
                        // closes the connection and reports failure.
                        case MSG_TIME_OUT:
                              if (mCallBack != null) {
                                    LogUtils.iTag(TAG, "onConnect timeout");
                                    MediaRecorder.release();
                                    closeAudio();
                                    closeConnect();
                                    mCallBack.onConnect(false);
                              }
                              break;
                        case MSG_TICK:
                              // Example: last message at 100000 and now 112500 gives lost 12500 ≥
                              // 12000, so it logs and stops rescheduling; no reconnect or callback
                              // follows.
                              long lost = System.currentTimeMillis() - mLastRecvMsgTime;//状态消息反馈，判定网络状态是否断掉
                              if (lost >= MAX_RECONNECT_SEC) {
                                    LogUtils.iTag(TAG, "连接超时 lost = " + lost / 1000 + "s");
                              } else {
                                    mHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                              }
                              break;
                  }
                  return true;
            });
            // The audio device receives the same main-thread handler.
            initAudio(context, mHandler);

      }

      public interface CallBack {
            void onConnect(boolean success);
      }

      void onConnect(int error) {
            // JSONObject.quote escapes and quotes uid and name, so uid 42 and name user give
            // {"sort": "start_cast","uid": "42","name": "user","os": "android"}.
            String json = String.format("{\"sort\": \"%s\",\"uid\": %s,\"name\": %s,\"os\": \"%s\"}", "start_cast", JSONObject.quote(getConfig().getUid()), JSONObject.quote(getConfig().getUName()), "android");
            LogUtils.iTag(TAG, "连接成功，onConnect " + json + " m_id = " + getId());
            MediaRecorder.nativeSendSetParameter(getId(), 1, "client_cast_player", json, "all");
            onResume();
            if (mCallBack != null)
                  mCallBack.onConnect(true);
            mLastRecvMsgTime = System.currentTimeMillis();
            // Cancels the connect timeout and restarts a single tick chain.
            mHandler.removeMessages(MSG_TIME_OUT);
            mHandler.removeMessages(MSG_TICK);
            mHandler.sendEmptyMessageDelayed(MSG_TICK, 1000);
      }

      void onDisConnect(int error) {
            LogUtils.iTag(TAG, "MediaRecorder onDisConnect_i error: " + error);
      }

      void onPause() {
            mIsPause = true;
            LogUtils.iTag(TAG, "MediaRecorder Pause id: " + getId());
      }

      void onResume() {
            mIsPause = false;
            LogUtils.iTag(TAG, "MediaRecorder Resume id: " + getId());
      }

      /**
       * Synchronized, and returns early while encoding, so only one encoder loop runs at a time; a
       * previous video thread is quit before it is replaced.
       */
      synchronized void onStartEncode(String arg) {
            if (isEncoding()) {
                  return;
            }
            LogUtils.iTag(TAG, "视频参数：" + getConfig().toString());
            MediaRecorder.nativeSetMediaInfo(getId(), getWidth(), getHeight(), getConfig().getFrameRate(), getConfig().getBitRate(), getConfig().getGop());
            if (useAudio){
                  MediaRecorder.nativeSetAudioInfo(getId(),48000,2);
            }
            if (mVideoHandlerThread != null) {
                  mVideoHandlerThread.quitSafely();
            }
            mVideoHandlerThread = new HandlerThread("MediaRecordSessionvideo encoding thread");
            mVideoHandlerThread.start();
            mVideoHandler = new Handler(mVideoHandlerThread.getLooper());
            // The encoder runs until videoEncode returns or throws; the finally block then closes
            // audio and the connection in either case.
            mVideoHandler.post(() -> {
                  try {
                        startAudio();
                        mUseCase.createEncoder(getConfig());
                        mUseCase.videoEncode();
                  } catch (Throwable t) {
                        t.printStackTrace();
                        LogUtils.eTag(TAG, "video error = " + t.getMessage());
                  } finally {
                        closeAudio();
                        closeConnect();
                  }
            });
      }

      public void SetAudioCodec(int pt, long ssrc, int rate, int codec) {

      }

      /**
       * 获取是否使用CPU编码
       */
      public Boolean getUseCPU() {
            // Re-reads the stored preference into the field; this affects only the platform string
            // on the next _connect, not the encoder chosen at construction.
            useCUP = SPUtils.getInstance().getBoolean(ENCODING, false);
            return useCUP;
      }

      /**
       * 设置使用CPU编码
       */
      public void setUseCPU(Boolean useCPU) {
            // Persisted so later sessions pick the same implementation in their constructor.
            SPUtils.getInstance().put(ENCODING, useCPU);
            this.useCUP = useCPU;
      }

      void onBCMethod(String extra, String action, String data) {
            // Any broadcast refreshes the tick timestamp; a client_cast_player message whose sort
            // is quit_play reports onConnect(false), and malformed JSON is printed and ignored.
            mLastRecvMsgTime = System.currentTimeMillis();
            LogUtils.iTag(TAG, "action = " + extra + " cmd =" + action + " id" + getId() + " data" + data + " mLastRecvMsgTime=" + mLastRecvMsgTime);
            if (TextUtils.equals("client_cast_player", action) && !TextUtils.isEmpty(data)) {
                  try {
                        JSONObject obj = new JSONObject(data);
                        String sort = obj.optString("sort");
                        if (TextUtils.equals("quit_play", sort)) {
                              if (mCallBack != null)
                                    mCallBack.onConnect(false);
                        }
                  } catch (JSONException e) {
                        e.printStackTrace();
                  }
            }
      }

      private AudioRecordingTask audioRecordingTask;

      private void initAudio(Context ctx, Handler h) {
            // Stops any earlier capture first; a device is created only when the config asks for
            // audio recording.
            closeAudio();
            if (getConfig().getRecordAudio()) {
                  mRtpAudio = new RTPAudioDevice(ctx, h, this, 19300);
            }
      }

      public void startAudio() {
            // Starts only if a device exists and is not already capturing; mAudioCapture records
            // the start so closeAudio acts only after one.
            if (mRtpAudio != null && !mRtpAudio.IsAudioCapture()) {
                  mRtpAudio.setSendState(true);
                  mRtpAudio.StartCapture();
                  mAudioCapture = true;
                  if (mAudioManager != null)
                        mAudioManager.setParameters("hmct_wfd=1");
            }
      }

      public void closeAudio() {
            // Does nothing unless startAudio actually started a capture, so calling it repeatedly
            // is harmless.
            if (mAudioCapture && mRtpAudio != null) {
                  mRtpAudio.setSendState(false);
                  mRtpAudio.Stop();
                  mAudioCapture = false;
                  if (mAudioManager != null)
                        mAudioManager.setParameters("hmct_wfd=0");
            }
      }
}
