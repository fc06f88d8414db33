/*
 * Wraps a native audio engine, held as a long handle, that sends and receives audio over RTP on
 * numbered channels. startAudio creates the engine and sets echo cancellation, noise suppression,
 * gain control and a delay offset. Channels are then created, given addresses and started for
 * send, receive and playout, and per-channel AudioItem flags track which native operations are
 * active so that repeated start or stop calls do nothing. Native code hands encoded buffers to
 * onSendBuffer, which finds the instance by handle in a static map and forwards them to the
 * registered sink. While any channel sends or receives, a Handler re-posts a heartbeat every
 * second, and stopAudio tears all of this down and releases the handle.
 */
package org.webrtc.voiceengine;

import android.content.Context;
import android.os.Handler;

import com.drabelia.mkbase.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WebRtcTrans {
  static public final String PROTOCEL_RTP_TCP = "rtp/tcp";
  static public final String PROTOCEL_RTP_UDP = "rtp";
  static public final String RTP_WEBRTC_AUDIO = "webrtc_audio";

  public static final String TAG = "WebRtcTrans";
  public static final String HisenseMark = "Hisense F20T";
  public static final float PLAYOUT_VOLUME_RATE = 0.6f;
  public static final float MIC_VOLUME_RATE = 0.6f;

  static public final int DEFAULT_PORT = 19300;
  public static final String DEFAULT_WEBRTC_IP = "192.168.0.139";

  /**
   * Minimum gap in milliseconds between NACK-triggered forwards in sendAudioBuffer; startAudio
   * sets it to 1000 / 25 = 40.
   */
  private int audioSendTime = 40; //audio send time interval

  /**
   * Maps each live native handle to its owner so the static onSendBuffer callback can reach the
   * right instance; create adds entries and release removes them.
   */
  private static Map<Long, WebRtcTrans> mTrans = new HashMap<>();

  static {
    try {
      System.loadLibrary("webrtc_audio_preprocessing");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("WARNING: Could not load webrtc_audio_preprocessing.so");
    }
  }

  protected static native long nativeCreateAudio(Context context);

  protected static native void nativeReleaseAudio(long handler);

  protected static native int nativeCreateChannel(long handler);

  protected static native int nativeDeleteChannel(long handler, int channel);

  protected static native int nativeIsacInit(long handler);

  protected static native int nativeIsacClose(long handler);

  protected static native int nativeIsacDecode(long handler, byte[] encoded, int fromLen, byte[] frame, int len);

  protected static native int nativeIsacSeqNum(long handler);

  protected static native int nativeSendHeartBeat(long handler, boolean beat);

  protected static native boolean nativeIsSendHeartBeat(long handler);

  protected static native int nativeOnReceiveData(long handler, byte[] buffer, int size);

  protected static native int nativeSetNACKStatus(long handler, int channel, boolean enable, int startMediaPacketNum);

  protected static native int nativeExitNacks(long handler, byte[] rawpackets, int length, int[] nacks, int nacksLength);

  protected static native String nativeGetCodecName(long handler, int pltype);

  protected static native int nativeSetSendCodec(long handler, int channel, int pltype);

  protected static native int nativeSetRTCPStatus(long handler, int channel, boolean enable);

  protected static native void nativeStartAudio(long handler, String addr, String peer, String mode);

  protected static native void nativeStopAudio(long handler);

  protected static native int nativeStartPlayout(long handler, int channel);

  protected static native int nativeStopPlayout(long handler, int channel);

  protected static native int nativeStartSend(long handler, int channel);

  protected static native int nativeStopSend(long handler, int channel);

  protected static native int nativeStartReceive(long handler, int channel);

  protected static native int nativeStopReceive(long handler, int channel);

  protected static native int nativeSetSpeakerVolume(long handler, int volume);

  protected static native int nativeGetSpeakerVolume(long handler);

  protected static native int nativeSetMicVolume(long handler, int volume);

  protected static native int nativeGetMicVolume(long handler);

  protected static native int nativeSetLocalReceiver(long handler, int channel, int port);

  protected static native int nativeSetSendDestination(long handler, int channel, int port, String ip);

  protected static native int nativeStartPlayingFileLocally(long handler, int channel, String file, boolean loop);

  protected static native int nativeStopPlayingFileLocally(long handler, int channel);

  protected static native int nativeStartPlayingFileAsMicrophone(long handler, int channel, String file, boolean loop);

  protected static native int nativeStopPlayingFileAsMicrophone(long handler, int channel);

  protected static native int nativeSetECStatus(long handler, boolean enable, int mode);

  protected static native int nativeSetAecmMode(long handler, boolean enable, int mode);

  protected static native int nativeSetNsStatus(long handler, boolean enable, int mode);

  protected static native int nativeSetAgcStatus(long handler, boolean enable, int mode);

  protected static native int nativeSetDelayOffsetMs(long handler, int offset);

  /**
   * Native engine handle; 0 means not created, and almost every wrapper below returns early with a
   * default value in that case.
   */
  private long mHandle = 0;

  public interface IAudio_Trans_Sink {
    void sendRawStream(String name, boolean control, int channel, byte[] buffer, int pos);
  }

  private IAudio_Trans_Sink mTransSink = null;

  public void SetSink(IAudio_Trans_Sink sink) {
    mTransSink = sink;
  }

  /**
   * Highest channel id passed through buildChannel since start, or -1; the file-playing methods
   * act on this channel only.
   */
  private int mLastChannel = -1;

  public int getLastChannel() {
    return mLastChannel;
  }

  /**
   * RTP payload type applied as the send codec each time createChannel makes a native channel.
   */
  private int mPltype = 120;

  private Map<Integer, AudioItem> mChannels = new HashMap<>();

  /**
   * Per-channel state; Webrtc is true once the native channel exists, and Receive, Send and
   * Playout record which native streams have been started on it.
   */
  public class AudioItem {
    public String mSendIp = DEFAULT_WEBRTC_IP;
    public int mSendPort = DEFAULT_PORT;
    public int mReceivePort = DEFAULT_PORT + 2;

    public void reset() {
      mSendIp = DEFAULT_WEBRTC_IP;
      mSendPort = DEFAULT_PORT;
      mReceivePort = DEFAULT_PORT + 2;
    }

    public boolean Receive = false;
    public boolean Send = false;
    public boolean Playout = false;
    public boolean Webrtc = false;
  }

  public WebRtcTrans(int pltype) {

    mPltype = pltype;
  }

  /**
   * Returns the existing entry for the channel or creates and stores a default one, and raises
   * mLastChannel so it stays the largest id seen; it never touches the native engine.
   */
  private AudioItem buildChannel(int channel) {
    if (mLastChannel < channel) {
      mLastChannel = channel;
    }
    AudioItem item;
    if (!mChannels.containsKey(channel)) {
      item = new AudioItem();
      mChannels.put(channel, item);
    } else {
      item = mChannels.get(channel);
    }
    return item;
  }

  public boolean isCreated() {
    return mHandle != 0;
  }

  public boolean isCreateChannel(int channel) {
    AudioItem item = mChannels.get(channel);
    if (item != null) {
      return item.Webrtc;
    }
    return false;
  }

  public boolean isSendChannel(int channel) {
    AudioItem item = mChannels.get(channel);
    if (item != null) {
      return item.Send;
    }
    return false;
  }

  public boolean isReceiveChannel(int channel) {
    AudioItem item = mChannels.get(channel);
    if (item != null) {
      return item.Receive;
    }
    return false;
  }

  public boolean isPlayoutChannel(int channel) {
    AudioItem item = mChannels.get(channel);
    if (item != null) {
      return item.Playout;
    }
    return false;
  }

  /**
   * Creates the engine if needed and returns -1 when the native create yields handle 0; otherwise
   * configures audio processing and returns 0, so it must run before any channel call can succeed.
   */
  public int startAudio(Context context, String addr, String peer, String mode) {

    create(context);
    if (mHandle == 0) {
      return -1;
    }
    WebRtcAudioRecord.setAudioIndex(0);
    nativeStartAudio(mHandle, addr, peer, mode);

    SetAecmMode(true, 4);

    // If the built-in availability check throws, the exception is logged and the flag stays false,
    // so the second echo mode is chosen.
    boolean BuiltInAECIsAvailable = false;

    try {
      BuiltInAECIsAvailable = WebRtcAudioRecord.BuiltInAECIsAvailable();
    } catch (Exception e) {
      LogUtils.iTag(TAG,e.toString());
    }
    if (BuiltInAECIsAvailable) {
      SetECStatus(true, 1);
    } else {
      SetECStatus(true, 3);
    }

    SetNsStatus(true, 5);
    SetAgcStatus(true, 3);
    SetDelayOffsetMs(140);
    LogUtils.iTag(TAG,"Not Haixin 140");

    audioSendTime = 1000 / 25;//40ms audio send time interval

    LogUtils.iTag(TAG,"startAudio"
        + ", name: " + addr + ", uid: " + peer + ", sess: " + mode+",audioSendTime="+audioSendTime);
    return 0;
  }

  /**
   * The address is stored on the entry before the channel is created, so it is kept even when
   * creation fails; it reaches the native side only if the channel now exists.
   */
  public void setRemoteDestination(int channel, String ip, int port) {
    AudioItem item = buildChannel(channel);
    item.mSendIp = ip;
    item.mSendPort = port;

    createChannel(channel);
    if (item.Webrtc) {
      SetSendDestination(channel, item.mSendPort, item.mSendIp);

      LogUtils.iTag(TAG,"setRemoteDestination"
          + ", channel: " + channel
          + ", ip: " + item.mSendIp
          + ", port: " + item.mSendPort);
    }
  }

  /**
   * Same pattern as setRemoteDestination: store the port, make sure the native channel exists,
   * then apply it only if creation succeeded.
   */
  public void SetLocalReceiver(int channel, int port1) {
    AudioItem item = buildChannel(channel);
    item.mReceivePort = port1;
    createChannel(channel);
    if (item.Webrtc) {
      SetLocalReceiver_i(channel, item.mReceivePort);
      LogUtils.iTag(TAG,"SetLocalReceiver"
          + ", channel: " + channel
          + ", port: " + item.mReceivePort);
    }
  }

  /**
   * Teardown order matters: channels are stopped and deleted while the engine still exists, then
   * the engine is stopped, the heartbeat cancelled and the handle released last. The 500 ms sleep
   * blocks the calling thread.
   */
  public void stopAudio() {
    if (mHandle == 0) {
      return;
    }
    this.clearAllChannels();
    try {
      nativeStopAudio(mHandle);
    } catch (Exception e) {
      LogUtils.iTag(TAG,e.toString());
    }
    try {
      Thread.sleep(500);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    if (mHandler != null) {
      mHandler.removeCallbacks(mRunnable);
      mIsHeartBeat = false;
    }
    release();
    LogUtils.iTag(TAG,"stopAudio");
  }

  /**
   * Clamps the mic volume before sending: readings from 143 to 163 are kept, anything else becomes
   * 153. E.g. 150 gives 140 <= 153 and 160 not < 153, so it stays; 100 gives 110 < 153, so 153;
   * 170 gives 160 > 153, so 153.
   */
  public int StartSendAudio(int channel) {
    if (mHandle == 0) {
      return -1;
    }
    mMicVolume = GetMicVolume();
    if (mMicVolume - 10 <= 153) {
      if (mMicVolume + 10 < 153) {
        mMicVolume = 153;
        SetMicVolume(153);
      }
    } else {
      mMicVolume = 153;
      SetMicVolume(153);
    }
    createChannel(channel);
    LogUtils.iTag(TAG,"StartSendAudio"
        + ", channel: " + channel);
    return StartSend(channel);
  }

  /**
   * Uses the same 143..163 window as StartSendAudio, but only the stored mSpeakerVolume field
   * changes; no native volume call is made here.
   */
  public int StartReceiveAudio(int channel) {

    if (mHandle == 0) {
      return -1;
    }
    mSpeakerVolume = GetSpeakerVolume();
    if (mSpeakerVolume - 10 <= 153) {
      if (mSpeakerVolume + 10 < 153) {
        mSpeakerVolume = 153;
      }
    } else {
      mSpeakerVolume = 153;
    }
    createChannel(channel);
    LogUtils.iTag(TAG,"StartReceiveAudio"
        + ", channel: " + channel);
    return StartReceive(channel);
  }

  public void stopSendAudio(int channel) {
    if (mHandle == 0) {
      return;
    }
    StopSend(channel);
    LogUtils.iTag(TAG,"stopSendAudio"
        + ", channel: " + channel);
  }

  public void stopReceiveAudio(int channel) {

    if (mHandle == 0) {
      return;
    }
    // Playout is stopped before receiving stops, matching the order used in deleteChannel_i.
    StopPlayout(channel);
    StopReceive(channel);
    LogUtils.iTag(TAG,"stopReceiveAudio"
        + ", channel: " + channel);
  }

  private int mMicVolume = 0;
  private int mSpeakerVolume = 0;

  /**
   * Idempotent: a second call while a handle exists keeps the same engine and map entry.
   */
  private void create(Context context) {
    if (mHandle == 0) {
      mHandle = nativeCreateAudio(context);
      mTrans.put(mHandle, this);
    }
  }

  private void release() {
    if (mHandle != 0) {
      // The map entry is removed before the native release, so an onSendBuffer callback for this
      // handle that arrives during or after release finds nothing and returns.
      mTrans.remove(mHandle);
      nativeReleaseAudio(mHandle);
      mHandle = 0;
    }
  }

  private void clearAllChannels() {
    if (mHandle == 0) {
      return;
    }
    // deleteChannel_i only reads the map, so iterating its key set here is not disturbed; the map
    // is emptied after the loop, even if a deletion throws part way.
    Set<Integer> keys = mChannels.keySet();
    try {
      for (Integer val : keys) {
        deleteChannel_i(val);
      }
    } catch (Exception e) {
      LogUtils.iTag(TAG,"异常：" + e.toString());
    }
    mChannels.clear();
    LogUtils.iTag(TAG,"clearAllChannels");
  }

  /**
   * Drops the map entry only when the native teardown ran. If the deleted channel was
   * mLastChannel, it becomes -1 rather than the next highest id, so the file-playing methods then
   * return -1 until buildChannel runs again.
   */
  public boolean deleteChannel(int channel) {
    boolean result = false;

    if (deleteChannel_i(channel)) {
      mChannels.remove(channel);
      result = true;
    }
    if (mLastChannel == channel) {
      mLastChannel = -1;
    }
    return result;
  }

  /**
   * Stops playout, receive and send in that order, then deletes the native channel, clearing each
   * flag as it goes. Returns true whenever an entry exists, even if none of these steps ran.
   */
  private boolean deleteChannel_i(int channel) {
    if (mHandle == 0) {
      return false;
    }
    AudioItem item = mChannels.get(channel);
    if (item == null) {

      return false;
    }
    if (item.Playout) {
      nativeStopPlayout(mHandle, channel);
      item.Playout = false;
    }
    if (item.Receive) {
      nativeStopReceive(mHandle, channel);
      item.Receive = false;
    }
    if (item.Send) {
      nativeStopSend(mHandle, channel);
      item.Send = false;
    }

    if (item.Webrtc) {
      nativeDeleteChannel(mHandle, channel);
      item.Webrtc = false;
    }
    LogUtils.iTag(TAG,"deleteChannel_i"
        + ", channel: " + channel);
    return true;
  }

  /**
   * Like the three methods after it, this works on mLastChannel instead of an explicit channel and
   * needs both a handle and mLastChannel >= 0.
   */
  public int StartPlayingFileLocally(String file, boolean mixWithMic) {

    if (mHandle == 0 || mLastChannel < 0) {
      return -1;
    }
    return nativeStartPlayingFileLocally(mHandle, mLastChannel, file, mixWithMic);
  }

  public int StopPlayingFileLocally(String file, boolean mixWithMic) {
    if (mHandle == 0 || mLastChannel < 0) {
      return -1;
    }
    return nativeStopPlayingFileLocally(mHandle, mLastChannel);

  }

  public int StartPlayingFileAsMicrophone(String file, boolean mixWithMic) {
    if (mHandle == 0 || mLastChannel < 0) {
      return -1;
    }
    return nativeStartPlayingFileAsMicrophone(mHandle, mLastChannel, file, mixWithMic);
  }

  public int StopPlayingFileAsMicrophone(String file, boolean mixWithMic) {
    if (mHandle == 0 || mLastChannel < 0) {
      return -1;
    }
    return nativeStopPlayingFileAsMicrophone(mHandle, mLastChannel);
  }

  /**
   * Returns the channel id on success or if the native channel already exists, and -1 on failure.
   * The native side picks the id itself, so success requires it to match the requested one.
   */
  public int createChannel(int channel) {
    if (mHandle == 0) {
      return -1;
    }
    AudioItem item = this.buildChannel(channel);
    if(!item.Webrtc){
      int result = nativeCreateChannel(mHandle);
      if (result < 0) {
        return -1;
      }
      if (result != channel) {
        // the native side handed out a different channel id: drop it again
        AudioItem item1 = this.buildChannel(result);
        item1.Webrtc = true;
        deleteChannel(result);
        return -1;
      }

      // Codec and RTCP are set before Webrtc is marked true, and their return codes are not
      // checked.
      SetSendCodec(channel, mPltype);
      SetRTCPStatus(channel, true);

      item.Webrtc = true;
      LogUtils.iTag(TAG,"createChannel"
          + ", channel: " + channel);
    }
    return channel;
  }

  /**
   * Needs an entry made by buildChannel or createChannel; returns 0 without a native call if
   * receiving is already on. The same rule holds for StartPlayout, StartSend and the three Stop
   * methods, which return 0 when the flag is already off.
   */
  public int StartReceive(int channel) {
    if (mHandle == 0) {
      return -1;
    }
    AudioItem item = mChannels.get(channel);
    if (item == null) {
      return -1;
    }

    if (item.Receive) {
      return 0;
    }
    item.Receive = true;

    LogUtils.iTag(TAG,"StartReceive"
        + ", channel: " + channel);
    return nativeStartReceive(mHandle, channel);
  }

  /**
   * True as soon as any channel sends or receives; playout alone does not count. sendHeartBeat
   * uses this to decide whether to keep rescheduling.
   */
  public boolean isNeedSendHeartBeat() {
    Set<Map.Entry<Integer, AudioItem>> sets = mChannels.entrySet();
    for (Map.Entry<Integer, AudioItem> item : sets) {
      if (item.getValue().Receive) {
        return true;
      }
      if (item.getValue().Send) {
        return true;
      }
    }
    return false;
  }

  public int StartPlayout(int channel) {
    if (mHandle == 0) {
      return -1;
    }
    AudioItem item = mChannels.get(channel);
    if (item == null) {
      return -1;
    }
    if (item.Playout) {
      return 0;
    }
    item.Playout = true;
    LogUtils.iTag(TAG,"StartPlayout"
        + ", channel: " + channel);
    return nativeStartPlayout(mHandle, channel);
  }

  private int StartSend(int channel) {
    if (mHandle == 0) {
      return -1;
    }
    AudioItem item = mChannels.get(channel);
    if (item == null) {
      return -1;
    }
    if (item.Send) {
      return 0;
    }
    item.Send = true;
    LogUtils.iTag(TAG,"StartSend"
        + ", channel: " + channel);
    return nativeStartSend(mHandle, channel);
  }

  private int StopReceive(int channel) {
    if (mHandle == 0) {
      return -1;
    }
    AudioItem item = mChannels.get(channel);
    if (item == null) {
      return -1;
    }
    if (!item.Receive) {
      return 0;
    }

    item.Receive = false;
    LogUtils.iTag(TAG,"StopReceive"
        + ", channel: " + channel);
    return nativeStopReceive(mHandle, channel);
  }

  private int StopPlayout(int channel) {
    if (mHandle == 0) {
      return -1;
    }
    AudioItem item = mChannels.get(channel);
    if (item == null) {
      return -1;
    }
    if (!item.Playout) {
      return 0;
    }
    item.Playout = false;
    LogUtils.iTag(TAG,"StopPlayout"
        + ", channel: " + channel);
    return nativeStopPlayout(mHandle, channel);
  }

  private int StopSend(int channel) {
    if (mHandle == 0) {
      return -1;
    }
    AudioItem item = mChannels.get(channel);
    if (item == null) {
      return -1;
    }
    if (!item.Send) {
      return 0;
    }

    item.Send = false;
    LogUtils.iTag(TAG,"StopSend"
        + ", channel: " + channel);
    return nativeStopSend(mHandle, channel);
  }

  public int SetSpeakerVolume(int volume) {
    if (mHandle == 0) {
      return -1;
    }
    return nativeSetSpeakerVolume(mHandle, volume);
  }

  public int GetSpeakerVolume() {
    if (mHandle == 0) {
      return 0;
    }
    return nativeGetSpeakerVolume(mHandle);
  }

  public int SetMicVolume(int volume) {
    if (mHandle == 0) {
      return -1;
    }
    return nativeSetMicVolume(mHandle, volume);
  }

  public int GetMicVolume() {
    if (mHandle == 0) {
      return 0;
    }
    return nativeGetMicVolume(mHandle);
  }

  private int SetLocalReceiver_i(int channel, int port1) {
    if (mHandle == 0) {
      return -1;
    }
    return nativeSetLocalReceiver(mHandle, channel, port1);
  }

  public int SetSendDestination(int channel, int port1, String ip) {
    if (mHandle == 0) {
      return -1;
    }
    return nativeSetSendDestination(mHandle, channel, port1, ip);
  }

  public String GetCodecName(int channel) {
    if (mHandle == 0) {
      return "";
    }
    return nativeGetCodecName(mHandle, channel);
  }

  public int SetSendCodec(int channel, int pltype) {
    if (mHandle == 0) {
      return -1;
    }
    return nativeSetSendCodec(mHandle, channel, pltype);
  }

  public int SetRTCPStatus(int channel, boolean b) {
    if (mHandle == 0) {
      return -1;
    }
    return nativeSetRTCPStatus(mHandle, channel, b);
  }

  /**
   * Passes received bytes to the native engine; the second argument is used as the byte count.
   */
  public int OnReceiveData(byte[] data, int pos) {
    if (mHandle == 0) {
      return -1;
    }
    return nativeOnReceiveData(mHandle, data, pos);
  }

  private void SetECStatus(boolean b, int mode) {
    if (mHandle == 0) {
      return;
    }
    nativeSetECStatus(mHandle, b, mode);
  }

  private void SetAecmMode(boolean b, int mode) {
    if (mHandle == 0) {
      return;
    }
    nativeSetAecmMode(mHandle, b, mode);
  }

  private void SetNsStatus(boolean b, int mode) {
    if (mHandle == 0) {
      return;
    }
    nativeSetNsStatus(mHandle, b, mode);
  }

  private void SetAgcStatus(boolean b, int mode) {
    if (mHandle == 0) {
      return;
    }
    nativeSetAgcStatus(mHandle, b, mode);
  }

  private void SetDelayOffsetMs(int offset) {
    if (mHandle == 0) {
      return;
    }
    nativeSetDelayOffsetMs(mHandle, offset);
  }

  public boolean isHeartBeat() {
    return mIsHeartBeat;
  }

  private boolean mIsHeartBeat = false;
  private Handler mHandler = null;

  /**
   * Sends one heartbeat and schedules mRunnable one second later, which calls back into this
   * method, so the beat repeats every second while the handle exists and any channel sends or
   * receives. When either check fails, it returns -1 without rescheduling, which ends the loop.
   * The handler must be non-null whenever both checks pass.
   */
  public int sendHeartBeat(Handler hand, boolean hasVideo, boolean closeSend) {
    if (mHandle == 0) {
      mIsHeartBeat = false;
      return -1;
    }

    if (!isNeedSendHeartBeat()) {
      mIsHeartBeat = false;
      return -1;
    }

    mHandler = hand;
    mHandler.removeCallbacks(mRunnable);
    // getTcpUpdFlag returns "rtp" in every case, so this branch always runs once the earlier
    // checks pass.
    if (getTcpUpdFlag().equals(WebRtcTrans.PROTOCEL_RTP_UDP)) {
      nativeSendHeartBeat(mHandle, hasVideo);
      mHandler.postDelayed(mRunnable, 1000);
      mIsHeartBeat = true;
    }

    return 0;
  }

  /**
   * Each repeat passes hasVideo as false, whatever the first call passed.
   */
  Runnable mRunnable = new Runnable() {

    @Override
    public void run() {
      sendHeartBeat(mHandler, false, false);
    }
  };

  private void sendRawStream(String name, boolean control, int channel, byte[] buffer, int pos) {
    if (mTransSink != null) {
      mTransSink.sendRawStream(name, control, channel, buffer, pos);
    }
  }

  private long mLastTimeMillis = 0;

  /**
   * Buffers with rtpSend set are always forwarded. Other buffers go through ExitNacks in UDP mode
   * and are forwarded only when it reports a positive count and at least audioSendTime ms have
   * passed. E.g. with last = 1000 and a gap of 40, a buffer at 1030 is dropped, while one at 1045
   * is sent and sets last to 1045.
   */
  private void sendAudioBuffer(byte[] data, int size, int channel, boolean rtpSend) {
    long now = System.currentTimeMillis();
    // The first callback only starts the clock, so a NACK-only buffer can't be forwarded until
    // audioSendTime ms after the first buffer.
    if (mLastTimeMillis == 0) {
      mLastTimeMillis = now;
    }

    boolean bNack = false;
    if (!rtpSend && getTcpUpdFlag().equals(WebRtcTrans.PROTOCEL_RTP_UDP)) {
      int ret = ExitNacks(data, size, mNacks, mNacks.length);
      if (ret > 0 && (now - mLastTimeMillis) >= audioSendTime) {
        mLastTimeMillis = now;
        bNack = true;
      }
    }

    if (rtpSend || bNack) {
      sendRawStream(RTP_WEBRTC_AUDIO, rtpSend, channel, data, size);
    }
  }

  // called from native code
  private static void onSendBuffer(long instance, byte[] data, int size, int channel, boolean rtpSend) {
    WebRtcTrans info = mTrans.get(instance);
    if (info == null) {
      return;
    }
    info.sendAudioBuffer(data, size, channel, rtpSend);
  }

  /**
   * Scratch array that the native ExitNacks call fills; every callback on this instance reuses it,
   * with 64 as the capacity passed.
   */
  private int[] mNacks = new int[64];

  /**
   * Returns 0, not -1, when no handle exists, as ExitNacks does.
   */
  private int SetNACKStatus(int channel, boolean enable, int startMediaPacketNum) {
    if (mHandle == 0) {
      return 0;
    }
    return nativeSetNACKStatus(mHandle, channel, enable, startMediaPacketNum);
  }

  private int ExitNacks(byte[] rawpackets, int length, int[] nacks, int nacksLength) {
    if (mHandle == 0) {
      return 0;
    }
    return nativeExitNacks(mHandle, rawpackets, length, nacks, nacksLength);
  }

  /**
   * The local flag starts as "rtp" and the check sets it to the same value, so this always returns
   * "rtp".
   */
  public static String getTcpUpdFlag() {
    String flag = WebRtcTrans.PROTOCEL_RTP_UDP;
    if (flag.equals(WebRtcTrans.PROTOCEL_RTP_UDP)) {
      flag = WebRtcTrans.PROTOCEL_RTP_UDP;
    }
    return flag;
  }
}
