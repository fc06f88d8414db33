/*
 * Runs one speech-scoring session. It takes audio from the built-in recorder or from PCM the
 * caller passes to onPcmData, and gathers it as opus data. The opus is then sent over a socket
 * stream or as one HTTP upload, and the result goes to an IRecordResultListener. startListening
 * prepares the buffers and, unless HTTP-only is set, connects the socket or reuses the existing
 * link. Each opus chunk goes into a whole-session buffer and a pending-socket buffer; pending
 * bytes are streamed once both the link and the voice header are ready. On completion the engine
 * asks the socket for a score, or uploads over HTTP when the link is not ready or fails later;
 * shared flags such as mTcpLinkSuccess, mVoiceReady, mIsStartTcpScore and mCancel choose the path.
 */
package com.sybelio.library.engine;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.A17zuoye.voicetool.AudioTool;
import com.sybelio.library.engine.log.HttpLogInfo;
import com.sybelio.library.engine.log.LogErrorResult;
import com.sybelio.library.engine.log.TcpLogInfo;
import com.sybelio.library.engine.record.IYQRecordCallBack;
import com.sybelio.library.engine.record.IYQRecordObserver;
import com.sybelio.library.engine.record.RecordStatusCode;
import com.sybelio.library.engine.record.YQRecordResource;
import com.sybelio.library.engine.socket.OnVoiceSocketLisenter;
import com.sybelio.library.engine.socket.VoiceSocketManager;
import com.sybelio.library.engine.utils.Utils;
import com.sybelio.library.engine.voicescore.VoiceScoreFileInfo;
import com.sybelio.library.engine.voicescore.VoiceScoreManager;
import com.sybelio.library.engine.voicescore.YQAudioRecordHttpManager;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The engine is its own callback for recorder, upload and socket events, so one instance serves
 * one session at a time.
 */
public class YQRecordEngine
		implements IAudioRecordEngine, IYQRecordCallBack, IYQRecordObserver, OnUploadResultLisenter, OnVoiceSocketLisenter {
	/**
	 * Keys for setParameter: these go into mFileInfo, or become the app key or user id sent with
	 * socket and HTTP requests.
	 */
	public static final String RECORD_VOICE_COEFFICIENT = "voiceCoefficient";
	public static final String RECORD_VOICE_MODE = "voiceMode";
	public static final String RECORD_VOICE_TYPE = "voiceType";
	public static final String RECORD_VOICE_EXPAND = "voiceExpand";
	public static final String RECORD_APP_KEY = "voiceAppKey";
	public static final String RECORD_VOICE_ENGINE = "voiceEngine";
	public static final String RECORD_VOICE_CATEGORY_TYPE = "voiceCategoryTpye";
	public static final String RECORD_USER_ID = "voiceRecordUserId";


	/**
	 * Keys for capture and routing: sample rate and channel go to mRecord, only-HTTP skips the
	 * socket, and outside-PCM makes the caller feed audio through onPcmData.
	 */
	public static final String RECORD_VOICE_SAMPLE = "voiceSample";
	public static final String RECORD_VOICE_CHANNEL = "voiceChannel";
	public static final String RECORD_ONLY_HTTP = "voiceOnlyHttp";
	public static final String RECORD_OUTSIDE_PCM = "voiceOutPcm";
	private YQRecordResource mRecord = YQRecordResource.getInstance("opus");
	private boolean mIsRecording = false;
	/**
	 * Holds the whole session's opus data for the HTTP upload and for the emptiness check on
	 * completion; releaseOpus sets it to null after a result or an error.
	 */
	protected ByteArrayOutputStream mOpusBuffer = null;
	private boolean mTcpLinkSuccess = false;
	private boolean mVoiceReady = false;
	/**
	 * Opus bytes not yet sent over the socket; onOpusData empties it after each send, and
	 * onRecordCompleted closes it and sets it to null.
	 */
	private ByteArrayOutputStream mTcpTmpBuffer = null;
	private boolean mCancel = false;
	/**
	 * True once a socket score has been requested, so that a later onTcpError retries over HTTP
	 * instead of dropping the session.
	 */
	private boolean mIsStartTcpScore = false;
	private VoiceScoreFileInfo mFileInfo = new VoiceScoreFileInfo();
	private IRecordResultListener mListener;
	private boolean mIsProcessing = false;
	private String mText;
	private boolean mOnlyHttp = false;
	private String  mAppKey = "YOUR_VOICE_APP_KEY";
	private boolean mOutSidePcm = false;
	private boolean mVadEnable = false;
	private int mVadBeforeMs = 2000;
	private int mVadAfterMs = 2000;
	/**
	 * Set by handler message 0 and cleared by message 2; PCM chunks that arrive while it is false
	 * are dropped without encoding.
	 */
	private boolean init = false;
	private HandlerThread handlerThread = new HandlerThread("opusThread");
	private Handler handler = null;
	/**
	 * Collects short outside-PCM chunks until mBufferCnt bytes build up; message 2 encodes
	 * whatever is left over.
	 */
	private ByteArrayOutputStream mPcmTmpBuffer = new ByteArrayOutputStream();
	private String mUserId = "";
	private String mSessionId = "";
	/**
	 * Stays zero until onRecordCompleted starts scoring; the log code computes elapsed time only
	 * when this is positive.
	 */
	private long mStartScoreTime = 0;
	private long mStatHttpTime = 0;

	private TcpLogInfo mTcpLogInfo = new TcpLogInfo();

	private HttpLogInfo mHttpLogInfo = new HttpLogInfo();

	private Context mContext;

	/**
	 * Byte threshold for batching outside PCM. Example: four 1600-byte chunks reach 6400 and are
	 * queued as one message, while a single 8000-byte chunk is not below 6400 and is queued on its
	 * own.
	 */
	private int mBufferCnt = 6400;

	public YQRecordEngine(Context context) {
		mContext = context;
	}

	public boolean isEvisEvaluating() {
		return mIsProcessing;
	}

	/**
	 * Unknown keys are ignored. A sample rate or channel that cannot be parsed throws
	 * NumberFormatException, which is printed, and the previous setting is kept.
	 */
	@Override
	public void setParameter(String key, String value) {
		if (Utils.isStringEquals(RECORD_VOICE_COEFFICIENT, key)) {
			mFileInfo.setVoiceCoefficient(value);
		} else if (Utils.isStringEquals(RECORD_VOICE_MODE, key)) {
			mFileInfo.setModel(value);
		} else if (Utils.isStringEquals(RECORD_VOICE_TYPE, key)) {
			mFileInfo.setVoice_type(value);
		} else if (Utils.isStringEquals(RECORD_VOICE_EXPAND, key)) {
			mFileInfo.setExpand(value);
		} else if (Utils.isStringEquals(RECORD_APP_KEY, key)) {
			mAppKey = value;
		}else if (Utils.isStringEquals(RECORD_VOICE_ENGINE, key)) {
			mFileInfo.setVoice_engine(value);
		}else if (Utils.isStringEquals(RECORD_VOICE_CATEGORY_TYPE, key)) {
			mFileInfo.setCategory_type(value);
		}else if (Utils.isStringEquals(RECORD_VOICE_SAMPLE, key)) {
			try {
				mRecord.setSampleRate(Integer.valueOf(value));
			}catch (Exception e){
				e.printStackTrace();
			}

		}else if (Utils.isStringEquals(RECORD_VOICE_CHANNEL, key)) {
			try {
				mRecord.setChannel(Integer.valueOf(value));
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if (Utils.isStringEquals(RECORD_ONLY_HTTP, key)) {
			// Boolean.valueOf returns false for any text other than "true" in any case, so a value
			// like "yes" turns the option off.
			try {
				mOnlyHttp = Boolean.valueOf(value);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if (Utils.isStringEquals(RECORD_OUTSIDE_PCM, key)) {
			try {
				mOutSidePcm = Boolean.valueOf(value);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if (Utils.isStringEquals(RECORD_USER_ID, key)) {

			mUserId = value;

		}
	}

	/**
	 * Starts a session: it rejects bad calls, resets buffers and flags, starts the socket
	 * handshake, and then starts capture or prepares the encoder thread for caller-fed PCM.
	 */
	@Override
	public void startListening(String text, IRecordResultListener listener) {
		mStartScoreTime = 0;
		mStatHttpTime = 0;
		mHttpLogInfo.reset();
		mTcpLogInfo.reset();
		// While recording, a call with a different listener gets error 33010 and the running
		// session keeps its own listener; a repeat call with the same listener is ignored.
		if (mIsRecording) {
			if (listener != mListener) {
				listener.onError(33010);
			}
			return;
		}
		mListener = listener;
		if (Utils.isStringEmpty(text)) {
			// The error goes to the listener just stored, so even a rejected session reports to
			// its caller.
			mListener.onError(33002);
			return;
		}
		mText = text;
		mCancel = false;
		mVoiceReady = false;
		mIsStartTcpScore = false;
		// New buffers for each session keep opus from an earlier session out of this upload.
		mTcpTmpBuffer = new ByteArrayOutputStream();
		mOpusBuffer = new ByteArrayOutputStream();
		if (Utils.isStringEmpty(mAppKey)){
			mAppKey = "YOUR_VOICE_APP_KEY";
		}
		if (!mOnlyHttp){
			VoiceSocketManager.INSTANCE.setVoiceSocketLisenter(this);
			VoiceSocketManager.INSTANCE.setAppKey(mAppKey);
			VoiceSocketManager.INSTANCE.setUserId(mUserId);
			VoiceSocketManager.INSTANCE.setTcpLogInfo(mTcpLogInfo);

			// Each session gets a new random id, used in the start request either now or later in
			// onTcpSuccess.
			final String sessionId = "" + UUID.randomUUID();
			mSessionId = sessionId;

			mTcpLogInfo.tcpRequestParam = Utils.buildRequestParams(mFileInfo, text, sessionId, "opus");
			// With no live link, connectServer is called and onTcpSuccess sends the start request;
			// with a live link the request goes out at once.
			if (!mTcpLinkSuccess) {
				VoiceSocketManager.INSTANCE.connectServer();
			} else {
				VoiceSocketManager.INSTANCE.requestVoiceStart(mFileInfo, text, sessionId, "opus");
			}
		}
		if (!mOutSidePcm){
			mRecord.setIRecordCallBack(this);
			mRecord.setVadEnable(mVadEnable);
			mRecord.setVadBeforeMs(mVadBeforeMs);
			mRecord.setVadAfterMs(mVadAfterMs);
			mRecord.startRecord(this);
			mIsRecording = true;
		}else {

			// The thread is started only once and then reused; destroy replaces it with a new,
			// unstarted thread, which this check starts again.
			if (!handlerThread.isAlive()){
				handlerThread.start();
			}

			if (handler == null){
				handler =  new Handler(handlerThread.getLooper()){
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						// Message 0 sets up the encoder and VAD, 1 encodes one PCM chunk, and 2
						// flushes, tears down and completes. All three run on one thread, in the
						// order they were sent.
						switch (msg.what){
							case 0:
								AudioTool.opus_init(0);
								// Only stereo input and 44100 Hz change the encoder's settings;
								// any other value leaves them as opus_init set them.
								if (mRecord.getChannel() == AudioFormat.CHANNEL_IN_STEREO){
									AudioTool.opus_set_chan(2);
								}
								if (mRecord.getSampleRate() == 44100){
									AudioTool.opus_set_freq(44100);
								}
								if (mVadEnable) {
									// The VAD takes seconds, so the default 2000 ms is passed as
									// 2.0.
									double time=(double)mVadBeforeMs;
									AudioTool.vad_init(time/1000.0, mVadAfterMs/1000.0, 0);
								}

								if (mVadEnable && mRecord.getChannel() == AudioFormat.CHANNEL_IN_STEREO){
									AudioTool.vad_set_chan(2);
								}
								if (mVadEnable && mRecord.getSampleRate() == 44100){
									AudioTool.vad_set_freq(44100);
								}
								init = true;

								break;
							case 1:
								if (msg.obj instanceof byte[]){
									byte[] data = (byte[])msg.obj;
									if (init){
										try {
											long timeStart = System.currentTimeMillis();
											byte[] ret = AudioTool.encode_pcm(data, data.length);

											onOpusData(ret, 0, ret.length);
											if (mVadEnable){
												int vadRet = AudioTool.vad_cal(data, data.length);
												// A VAD result of 1 or 2 ends the session the same
												// way a caller's stopListening does.
												if (vadRet == 1 || vadRet == 2 ){
													stopListening();
													return;
												}
											}
										}catch (Exception e){
											e.printStackTrace();
										}


									}
								}

								break;
							case 2:
								// Encodes the leftover bytes below mBufferCnt so the end of the
								// audio is not lost.
								if (init && mPcmTmpBuffer.size() > 0){
									try {
										byte[] rest = mPcmTmpBuffer.toByteArray();
										byte[] ret = AudioTool.encode_pcm(rest, rest.length);
										onOpusData(ret, 0, ret.length);
									}catch (Exception e){
										e.printStackTrace();
									}
								}
								init = false;
								AudioTool.opus_exit(0);
								if (mVadEnable){
									AudioTool.vad_exit();
								}
								try {
									mPcmTmpBuffer.reset();
									mPcmTmpBuffer.close();
								}catch (Exception e){
									e.printStackTrace();
								}
								onRecordCompleted();
								break;
							default:
								break;

						}

					}
				};
			}

			// Messages left from an earlier session are removed before the new init is queued, so
			// an old stop message cannot tear down the new encoder.
			handler.removeMessages(0);
			handler.removeMessages(1);
			handler.removeMessages(2);
			handler.sendEmptyMessage(0);
		}
		mIsProcessing = true;
		mIsRecording = true;

	}

	/**
	 * In outside-PCM mode, clearing mIsRecording first makes onPcmData drop further audio; message
	 * 2 then finishes encoding and calls onRecordCompleted on the handler thread. Otherwise the
	 * recorder's own completion callback drives the rest.
	 */
	@Override
	public void stopListening() {
		if (mOutSidePcm){
			mIsRecording = false;
			onRecordEnd();
			if (handler != null){
				handler.sendEmptyMessage(2);
			}
		}else {
			if (mRecord != null) {
				mRecord.stopRecord();
			}
		}
	}

	@Override
	public void cancel() {
		// mCancel makes onRecordCompleted cancel the socket request and report onCancel instead of
		// scoring; message 2 is queued only while recording.
		mCancel = true;
		if (mOutSidePcm){
			onRecordEnd();
			if (handler != null && mIsRecording){
				handler.sendEmptyMessage(2);
			}
			mIsRecording = false;
		}else {
			if (mRecord != null) {
				mRecord.stopRecord();
			}
		}
	}

	@Override
	public void destroy() {
		if (mRecord != null) {
			mRecord.reset();
		}
		if (handler != null){
			handlerThread.quit();
			handler = null;
			handlerThread = new HandlerThread("opusThread");
		}
		VoiceSocketManager.INSTANCE.disconnectServer();
	}

	@Override
	public void onPcmData(byte[] buffer, int offset, int len) {
		if (mOutSidePcm){
			if (!mIsRecording){
				return;
			}

			if (buffer.length > 0 && len < mBufferCnt) {//长度不足，暂存到缓冲
				mPcmTmpBuffer.write(buffer, offset, len);
				if (mPcmTmpBuffer.size() >= mBufferCnt && handler != null) {
					byte[] tmpBuffer = mPcmTmpBuffer.toByteArray();
					handler.sendMessage(handler.obtainMessage(1, tmpBuffer));
					mPcmTmpBuffer.reset();
				}
			}else if(buffer.length > 0 ){
				// A copy is queued because the handler reads the bytes later, on another thread.
				byte[] tmpBuffer = new byte[len];
				System.arraycopy(buffer, offset, tmpBuffer, 0, len);
				if (handler != null) {
					handler.sendMessage(handler.obtainMessage(1, tmpBuffer));
				}
			}
		}else {
			if (mListener != null) {
				// In recorder mode, raw PCM is only passed on to the listener; the recorder
				// supplies the opus through onOpusData.
				mListener.onBufferData(buffer);
			}
		}


	}

	@Override
	public void onRecordBegin() {
		if (mListener != null) {
			mListener.onRecordBegin();
		}
	}

	@Override
	public void onRecordEnd() {
		if (mListener != null) {
			mListener.onRecordEnd();
		}

	}

	@Override
	public void onRecordCompleted() {
		mIsRecording = false;
		try {
			mTcpTmpBuffer.close();
			mTcpTmpBuffer = null;
		}catch (Exception e){
			e.printStackTrace();
		}

		if (mCancel) {
			mIsProcessing = false;
			VoiceSocketManager.INSTANCE.requestVoiceCancel();
			if (mListener != null) {
				mListener.onCancel();
			}
		} else {
			mStartScoreTime = System.currentTimeMillis();
			// With no opus at all, the socket request is cancelled and error 33011 is reported
			// instead of scoring.
			if (mOpusBuffer == null || mOpusBuffer.size() <= 0) {
				VoiceSocketManager.INSTANCE.requestVoiceCancel();
				onVoiceError(33011,"opus数据为空");
			}else {
				// The socket is used only when the link is up and the header was accepted;
				// otherwise the whole buffer is uploaded over HTTP.
				if (mTcpLinkSuccess && mVoiceReady) {
					mIsStartTcpScore = true;
					VoiceSocketManager.INSTANCE.requestVoiceStop();
				} else {
					requestHttpScore();
				}
			}
		}

	}

	@Override
	public void onRecordError(RecordStatusCode errorMessage) {
		mIsRecording = false;
		mIsProcessing = false;
		VoiceSocketManager.INSTANCE.requestVoiceCancel();
		if (mListener != null) {
			mListener.onError(errorMessage.getStatusCode());
		}

	}

	@Override
	public void onRecordVolume(int volume) {
		if (mListener != null) {
			mListener.onVolumeChanged(volume);
		}

	}

	@Override
	public void onOpusData(byte[] buffer, int offset, int len) {
		try {
			if (mTcpTmpBuffer != null) {
				mTcpTmpBuffer.write(buffer, offset, len);
			}
			if (mOpusBuffer != null) {
				mOpusBuffer.write(buffer, offset, len);
			}
			if (mTcpLinkSuccess && mVoiceReady) {
				if (mTcpTmpBuffer != null) {
					byte[] opusBuffer = mTcpTmpBuffer.toByteArray();
					VoiceSocketManager.INSTANCE.requestVoiceBuffer(opusBuffer);
					mTcpTmpBuffer.reset();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onVoiceHeaderSuccess() {
		mVoiceReady = true;

	}

	@Override
	public void onTcpError(int errorCode, String errormsg) {
		mTcpLinkSuccess = false;
		// 关闭TCP
		VoiceSocketManager.INSTANCE.disconnectServer();
		if (mIsStartTcpScore) {
			mIsStartTcpScore = false;
			// 请求http
			requestHttpScore();
		}

		if (mStartScoreTime > 0){
			mTcpLogInfo.tcpSpendTime = System.currentTimeMillis() - mStartScoreTime;
		}
		mTcpLogInfo.tcpErrorResult = new LogErrorResult(errorCode, errormsg);
		mTcpLogInfo.tcpIsSuccess = false;
	}

	@Override
	public void onTcpSuccess() {
		mTcpLinkSuccess = true;
		if (!Utils.isStringEmpty(mText)) {
			VoiceSocketManager.INSTANCE.requestVoiceStart(mFileInfo, mText, mSessionId, "opus");
		}

	}

	@Override
	public void onVoiceResult(String result) {
		try {
			if (mStartScoreTime > 0){
				mTcpLogInfo.tcpSpendTime = System.currentTimeMillis() - mStartScoreTime;
			}
			mTcpLogInfo.tcpIsSuccess = true;
			mIsProcessing = false;
			if (mListener != null) {
				mListener.onResults(result);
			}
			releaseOpus();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onVoiceError(int errorCode, String errormsg) {
		mIsRecording = false;
		mIsProcessing = false;
		if (mStartScoreTime > 0){
			mTcpLogInfo.tcpSpendTime = System.currentTimeMillis() - mStartScoreTime;
		}
		mTcpLogInfo.tcpErrorResult = new LogErrorResult(errorCode, errormsg);
		mTcpLogInfo.tcpIsSuccess = false;
		if (mListener != null){
			mListener.onError(errorCode);
		}
		releaseOpus();
	}

	@Override
	public void onUploadSuccess(String url, String result) {
		mIsProcessing = false;
		if (!VoiceScoreManager.isUseHttp()){
			if (mStatHttpTime > 0){
				mHttpLogInfo.httpSpendTime = System.currentTimeMillis() - mStatHttpTime;
			}
			mHttpLogInfo.httpIsSuccess = true;
		}else {
			if (mHttpLogInfo.tryHttpResult != null){
				if (mStatHttpTime > 0){
					mHttpLogInfo.tryHttpResult.httpSpendTime = System.currentTimeMillis() - mStatHttpTime;
				}
				mHttpLogInfo.tryHttpResult.httpIsSuccess = true;
			}
		}
		if (mListener != null){
			mListener.onResults(result);
		}
		releaseOpus();
	}

	@Override
	public void onUploadError(int errorCode, String errorMsg) {
		mIsProcessing = false;
		if (!VoiceScoreManager.isUseHttp()){
			if (mStatHttpTime > 0){
				mHttpLogInfo.httpSpendTime = System.currentTimeMillis() - mStatHttpTime;
			}
			mHttpLogInfo.httpErrorResult = new LogErrorResult(errorCode,errorMsg);
			mHttpLogInfo.httpIsSuccess = false;
		}else {
			if (mHttpLogInfo.tryHttpResult != null){
				if (mStatHttpTime > 0){
					mHttpLogInfo.tryHttpResult.httpSpendTime = System.currentTimeMillis() - mStatHttpTime;
				}
				mHttpLogInfo.tryHttpResult.httpErrorResult = new LogErrorResult(errorCode,errorMsg);
				mHttpLogInfo.tryHttpResult.httpIsSuccess = false;
			}
		}
		// On the first attempt, an SSL handshake failure switches VoiceScoreManager and retries;
		// if the retry fails too, the error goes to the listener because isUseHttp is then true.
		if (!Utils.isStringEmpty(errorMsg) && errorMsg.contains("SSLHandshakeException") && !VoiceScoreManager.isUseHttp()){
			VoiceScoreManager.changeHttp();
			requestHttpScore();
		}else {
			if (mListener != null){
				mListener.onError(errorCode);
			}
			releaseOpus();
		}

	}

	/**
	 * Drops the session's opus data and calls resetHttps after each finished request.
	 */
	private void releaseOpus(){
		try {
			if (mOpusBuffer != null){
				mOpusBuffer.close();
				mOpusBuffer = null;
			}
			VoiceScoreManager.resetHttps();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Drops the socket link, adds the app key as "source" to the expand JSON and uploads the whole
	 * opus buffer; if the buffer is null, nothing is sent. Example: expand {"a":1} becomes
	 * {"a":1,"source":key}; an empty or invalid expand starts from an empty object.
	 */
	private void requestHttpScore(){
		mTcpLinkSuccess = false;

		mStatHttpTime = System.currentTimeMillis();


		VoiceSocketManager.INSTANCE.disconnectServer();
		if (mOpusBuffer != null){
			try {
				JSONObject jsonObject = new JSONObject();
				if (!Utils.isStringEmpty(mFileInfo.getExpand())){
					try {
						jsonObject = new JSONObject(mFileInfo.getExpand());
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				jsonObject.put("source", mAppKey);
				mFileInfo.setExpand(jsonObject.toString());
            }catch (Exception e){
                e.printStackTrace();
            }

			if (!VoiceScoreManager.isUseHttp()){
				YQAudioRecordHttpManager.requestOpusToSelfServer(mContext,mFileInfo, mOpusBuffer.toByteArray(), mText, this,mHttpLogInfo);
			}else {
				// A new retry record is created each time, so its log never mixes with an earlier
				// attempt.
				mHttpLogInfo.tryHttpResult = new HttpLogInfo();
				YQAudioRecordHttpManager.requestOpusToSelfServer(mContext,mFileInfo, mOpusBuffer.toByteArray(), mText, this,mHttpLogInfo.tryHttpResult);
			}

		}
	}

	@Override
	public void setVadEnable(boolean enable) {
		this.mVadEnable = enable;
	}

	@Override
	public void setVadAfterMs(int vadAfterMs) {
		this.mVadAfterMs = vadAfterMs;
	}

	@Override
	public void setVadBeforeMs(int vadBeforeMs) {
		this.mVadBeforeMs = vadBeforeMs;
	}

	@Override
	public TcpLogInfo getTcpLogInfo() {
		return mTcpLogInfo;
	}

	@Override
	public HttpLogInfo getHttpLogInfo() {
		return mHttpLogInfo;
	}
}
