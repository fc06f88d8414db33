/*
 * Base class for an audio recording engine. It takes a start request as a bean or as JSON and
 * stores that recording's settings in fields. It checks the record-audio permission through the
 * fragment or the activity, then hands the recording itself to the subclass hooks
 * startRecordEngine, stopRecordEngine and releaseEngine. Subclasses fill mYZSOutputStream with PCM
 * and call the onCallBack methods here, which save the audio to a cache file named after the
 * record id, or keep it in memory, before forwarding events to the bridges. Playback loads a
 * cached file or an in-memory buffer and streams it to an AudioTrack on a worker thread.
 */
package com.sybelio.library.recordengine;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.sybelio.download.CacheManager;
import com.sybelio.library.recordengine.constant.AudioRecordStatus;
import com.sybelio.library.recordengine.constant.Constant;
import com.sybelio.library.recordengine.constant.RecordEngineStaticsManager;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.PermissionUtils;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.YQZYToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the engine's own callback: subclasses report through these overrides, which do the
 * bookkeeping first and then forward the event to the bridges.
 */
public abstract class AbstractAudioRecordEngine implements AudioRecordEngine, IEngineCallBack,
		IEngineExtraCallBack {

	/**
	 * Receives the forwarded start, cancel, error, stop, volume and playback-finished events; the
	 * extra bridge only gets the record-end event. Either may be null, and every forward checks
	 * for that.
	 */
	private IEngineCallBack mOnEnginerBridge;
	private IEngineExtraCallBack mOnEnginerExtraBridge;
	protected Activity mContext;
	/**
	 * When non-null, the permission request goes through this fragment instead of the activity;
	 * the two constructors without a fragment leave it null.
	 */
	private Fragment mFragment;

	private AudioTrack mYZSAudioTrack;// 播放录音音频输出流
	/**
	 * Holds recordings that could not be written to a file, keyed by the extra-info string given
	 * to onCallBackRecordStop. Nothing in this class removes entries.
	 */
	private Map<String, ByteArrayOutputStream> mBufferMap = new HashMap<String, ByteArrayOutputStream>();
	/**
	 * Created fresh on each accepted start and filled by the subclass; the stop callback writes it
	 * out, closes it and clears it.
	 */
	protected ByteArrayOutputStream mYZSOutputStream;
	/**
	 * A stop that arrives within (0, 500] ms of the start is reported as error -104 instead of a
	 * normal stop.
	 */
	protected static final long MIN_RECORD_TIME = 500;
	protected long mStartTime = 0;// 录音开始时间
	protected long mEndTime = 0;// 录音结束时间
	/**
	 * When false, onCallBackPalyRecordStop does not forward, so a stop requested without a
	 * callback also silences the writer thread's later completion callback.
	 */
	protected boolean mCallBackPlayRecord = true;
	protected String mRecordId = "";// 录音id
	protected String mVoiceText = "";// 文本
	protected String mMode = "E";
	protected float mVocieCoefficient = 1f; // 音量系数
	protected String mVoiceType = "english";
	protected Map mExpandMap = null;

	protected boolean mIsRecording = false;// 是否正在录音
	protected boolean mReocordOutsidecPcm = false; // 是否回传PCM数据
	protected boolean vadEnable = false; // vad开关
	/**
	 * Both VAD timeouts are filled from the same vadTimeOutMs field of the start request.
	 */
	protected int vadBeforeMs = 2000; // vad vadBeforeMs
	protected int vadAfterMs = 2000; // vad vadAfterMs
	protected String mVoiceEngine = ""; // 引擎
	protected String mVoiceCategoryType = ""; // 类别类型
	protected long mVoiceScoreStartTime = 0; // 评分录音时间
	protected long mRecordStartTime = 0; // 录音开始时间
	protected long mRecordEndTime = 0; // 录音结束时间
	protected long mRecordRealStartTime = 0; // 录音真实开始时间
	protected OralRecordBean.VoiceRecordFormat mVoiceRecordFormat = null; // 录音格式配置
	protected String mRecordUserId = ""; // userId
	protected String mEngineMode;
	private static final int PERMISSION_REQUEST_CODE = 101;
	/**
	 * Static, so it is shared by every engine instance; it maps a record id to its saved path or
	 * key, and this class only ever writes to it.
	 */
	private static Map<String, String> sRecordUrlMap = new HashMap<String, String>();

	/**
	 * 构造函数
	 * @param context
	 * @param fragment
	 * @param onEnginerBridge
	 */
	public AbstractAudioRecordEngine(Activity context, Fragment fragment, IEngineCallBack onEnginerBridge) {
		mOnEnginerBridge = onEnginerBridge;
		mContext = context;
		mFragment = fragment;
	}
	
	/**
	 * 构造函数
	 * @param context
	 * @param fragment
	 * @param onEnginerBridge
	 * @param onEnginerExtraBridge
	 */
	public AbstractAudioRecordEngine(Activity context, Fragment fragment, IEngineCallBack onEnginerBridge, IEngineExtraCallBack onEnginerExtraBridge) {
		mOnEnginerBridge = onEnginerBridge;
		mOnEnginerExtraBridge = onEnginerExtraBridge;
		mContext = context;
		mFragment = fragment;
	}

	/**
	 * 构造函数
	 * @param onEnginerBridge
	 * @param context
	 */
	public AbstractAudioRecordEngine(Activity context, IEngineCallBack onEnginerBridge){
		mOnEnginerBridge = onEnginerBridge;
		mContext = context;
	}
	
	/**
	 * 构造函数
	 * @param onEnginerBridge
	 * @param context
	 * @param onEnginerExtraBridge
	 */
	public AbstractAudioRecordEngine(Activity context, IEngineCallBack onEnginerBridge, IEngineExtraCallBack onEnginerExtraBridge) {
		mOnEnginerBridge = onEnginerBridge;
		mOnEnginerExtraBridge = onEnginerExtraBridge;
		mContext = context;
	}

	/**
	 * 开始录音
	 */
	@Override
	public void onClickRecordStart(OralRecordBean recordBean) {
		// A second start while a recording is running is ignored, so the settings of the current
		// recording are not overwritten.
		if (!mIsRecording) {
			// Clearing mEndTime matters: onRequestPermissionsResult treats a non-zero end time as
			// "stop was pressed before permission was granted".
			mStartTime = 0;
			mEndTime = 0;
			mVoiceScoreStartTime = 0;
			mRecordStartTime = System.currentTimeMillis();
			mRecordId = recordBean.id;
			mStartTime = System.currentTimeMillis();
			mIsRecording = true;
			mYZSOutputStream = new ByteArrayOutputStream();
			mVoiceText = recordBean.voiceText;
			mMode = recordBean.model;
			mVoiceType = recordBean.voiceType;
			mExpandMap = recordBean.expand;
			mVoiceRecordFormat = recordBean.voiceRecordFormat;
			// The non-short-circuit OR evaluates both flags; PCM is passed out if either is set.
			mReocordOutsidecPcm = recordBean.voiceOutSidePcm | recordBean.voiceOutH5Pcm;
			mVoiceEngine = recordBean.voiceEngine;
			mVoiceCategoryType = recordBean.voiceCategoryType;
			vadEnable = recordBean.vadEnable;
			vadBeforeMs = recordBean.vadTimeOutMs;
			vadAfterMs = recordBean.vadTimeOutMs;

			String userId = recordBean.voiceUserId;
			// Falls back to the logged-in user id stored in shared preferences when the request
			// carries none.
			if (Utils.isStringEmpty(userId)) {
				userId = SharedPreferencesManager.getString("shared_preferences_set", "login_user_id", "");
			}
			mRecordUserId = userId;
			try {
				// The coefficient arrives as text; an unparsable value such as "abc" is logged and
				// the previous coefficient is kept.
				if (recordBean.voiceCoefficient != null) {
					mVocieCoefficient = Float.valueOf(recordBean.voiceCoefficient);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// When the permission check returns true the engine starts at once; otherwise the
			// start waits for onRequestPermissionsResult.
			if(mFragment != null){
				if(PermissionUtils.checkAndApplyfPermissionFragment(mFragment ,new String[]{ Manifest.permission.RECORD_AUDIO }, PERMISSION_REQUEST_CODE)){
					startRecordEngine();
				}
			}else{
				if(mFragment == null && PermissionUtils.checkAndApplyfPermissionActivity(mContext ,new String[]{ Manifest.permission.RECORD_AUDIO }, PERMISSION_REQUEST_CODE)){
					startRecordEngine();
				}
			}
		}
	}

	/**
	 * 开始录音
	 */
	@Override
	public void onClickRecordStart(String params) {
		// A parse failure, or any exception thrown while starting, is caught here and clears
		// mIsRecording so a later start is not blocked.
		OralRecordBean recordBean = null;
		try {
			recordBean = GsonUtils.getGsson().fromJson(params, OralRecordBean.class);
			onClickRecordStart(recordBean);
		} catch (Exception e) {
			mIsRecording = false;
			e.printStackTrace();
		}
	}


	/**
	 * 录音结束
	 */
	@Override
	public void onClickRecordStop() {
		// The end time is stamped even when nothing is recording, which lets a pending permission
		// grant see that stop was already pressed.
		mEndTime = System.currentTimeMillis();
		mRecordEndTime = System.currentTimeMillis();
		if (mIsRecording) {
			stopRecordEngine();
		}
	}

	/**
	 * 播放录音文件
	 *
	 * @param data 数据，json格式
	 */
	@Override
	public void onClickStartPlayRecord(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			// A missing id gives an empty string and makes the lookup use ".pcm". The id is also
			// kept in mRecordId, which sets the file name for later writes.
			mRecordId = jsonObject.optString("id");
			String strRecordUrl = getLocalPath(mRecordId);
			if (!Utils.isStringEmpty(strRecordUrl)) {
				onClickStartPlayback(strRecordUrl);
			} else {
				// When no file exists, a toast is shown and the stop is sent with a callback, so
				// the listener still gets a playback-finished event.
				YQZYToast.getCustomToast("播放录音不存在！").show();
				onClickStopPlayback(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String getLocalPath(String recordId) {
		// Returns an empty string when the id is rejected, the file does not exist, or the lookup
		// throws.
		try {
			File localRecordFile = getRecordCacheFile(recordId);
			if (localRecordFile != null && localRecordFile.exists()) {
				return localRecordFile.getAbsolutePath();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return "";
	}

	private File getRecordCacheFile(String recordId) {
		String fileName = recordId + ".pcm";
		// Rejects ids that carry a path: "a/b" gives "a/b.pcm", whose name is "b.pcm", so null is
		// returned and no file outside the cache is used.
		if (!fileName.equals(new File(fileName).getName())) {
			return null;
		}
		return CacheManager.getInstance().getCacheFile(fileName);
	}

	@Override
	public byte[] getBufferByHttpUrl(String httpUrl) {
		// Only keys starting with "http" are looked up, which matches the in-memory keys that
		// onCallBackRecordStop returns in place of a path.
		if (!Utils.isStringEmpty(httpUrl) && httpUrl.startsWith("http")) {
			ByteArrayOutputStream bos = mBufferMap.get(httpUrl);
			if (bos != null) {
				return bos.toByteArray();
			}
		}
		return null;
	}

	/**
	 * 播放录音
	 */
	@Override
	public void onClickStartPlayBack(String recordId, int channelConfig, final int sampleRateInHz) {
		// Stops any current playback without a callback, so the listener does not get a finished
		// event for the clip being replaced.
		onClickStopPlayback(false);
		ByteArrayOutputStream bos = null;
		// An "http" id is served from memory; when it is absent, bos stays null and the method
		// returns without playing or calling back.
		if (!Utils.isStringEmpty(recordId) && recordId.startsWith("http")) {
			bos = mBufferMap.get(recordId);
		} else {
			String tempLocalUrl = recordId;
			int length = 0;
			try {
				// Any other id is read as a file path in 1 KB chunks; a read failure sends the
				// playback-finished callback and returns.
				FileInputStream fis = new FileInputStream(new File(tempLocalUrl));
				bos = new ByteArrayOutputStream();
				byte[] b = new byte[1024];
				while ((length = fis.read(b)) != -1) {
					bos.write(b, 0, length);
				}
				fis.close();
				bos.close();
			} catch (Exception e1) {
				e1.printStackTrace();
				onCallBackPalyRecordStop("");
				return;
			}
		}

		if (bos != null) {
			final byte[] pcm = bos.toByteArray();
			int minBufSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
			// The track buffer and each write chunk are twice the minimum size; for example, with
			// packLen 4000 a 10000-byte clip is written as 4000, 4000 and 2000 bytes.
			final int packLen = 2 * minBufSize;
			final AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig,
					AudioFormat.ENCODING_PCM_16BIT, packLen, AudioTrack.MODE_STREAM);
			audioTrack.setStereoVolume(1f, 1f);
			// Blocks the caller for up to three 100 ms waits until the track initializes, then
			// goes on whether or not it did.
			int waitTimes = 3;
			try {
				while (audioTrack.getState() != AudioTrack.STATE_INITIALIZED && waitTimes > 0) {
					Thread.sleep(100);
					waitTimes--;
				}
			} catch (Exception e) {
			}

			// The writer thread pushes the whole clip; a negative write result ends the loop
			// without the finished callback. The track is released in finally on every path.
			Thread thread = new Thread(new Runnable() {

				@Override
				public void run() {
					int offset = 0;
					try {
						while (offset < pcm.length) {
							int count = packLen;
							if (offset + count > pcm.length) {
								count = pcm.length - offset;
							}
							int written = audioTrack.write(pcm, offset, count);
							if (written < 0) {
								break;
							}
							offset += written;
						}
						// Completion is reported once the last bytes have been handed to the
						// track.
						if (offset == pcm.length) {
							onCallBackPalyRecordStop("");
						}
					} catch (Exception e) {
						onCallBackPalyRecordStop("");
					} finally {
						if (audioTrack != null) {
							audioTrack.release();
						}
					}
				}
			});
			// The thread starts before play(); in stream mode its writes block once the buffer is
			// full until play starts draining it.
			thread.start();
			mYZSAudioTrack = audioTrack;
			mCallBackPlayRecord = true;
			mYZSAudioTrack.play();
		}
	}

	/**
	 * 播放录音文件
	 *
	 * @param url
	 */
	@Override
	public void onClickStartPlayback(final String url) {
		int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
		// Two channels selects stereo, and any sample rate other than 16000 plays at 44100 (22050
		// included). A null format gives mono at 16000.
		if (mVoiceRecordFormat != null && mVoiceRecordFormat.channels == 2) {
			channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
		}
		int sampleRateInHz = 16000;
		if (mVoiceRecordFormat != null && mVoiceRecordFormat.sampleRate != 16000) {
			sampleRateInHz = 44100;
		}
		onClickStartPlayBack(url, channelConfig, sampleRateInHz);
	}


	/**
	 * 停止播放录音文件
	 *
	 * @param callBack
	 */
	@Override
	public void onClickStopPlayback(boolean callBack) {
		// Storing the flag first also governs any callback the writer thread sends afterwards.
		mCallBackPlayRecord = callBack;
		// The track is stopped and released only while it is playing; either way a callback is
		// sent when requested.
		if (mYZSAudioTrack != null && mYZSAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
			try {
				mYZSAudioTrack.stop();
				mYZSAudioTrack.release();
				if (callBack) {
					onCallBackPalyRecordStop("");
				}
			} catch (Exception e) {
				if (callBack) {
					onCallBackPalyRecordStop("");
				}
			}
		} else if (callBack) {
			onCallBackPalyRecordStop("");
		}
	}

	/**
	 * 释放播放器和录音引擎
	 */
	@Override
	public void onClickRecordRelease() {
		if (mYZSAudioTrack != null)
			mYZSAudioTrack.release();
		releaseEngine();
	}

	/**
	 * 是否需要重新生成录音引擎
	 *
	 * @param mode
	 */
	@Override
	public boolean isNeedUpdateEngie(String mode) {
		// An unchanged mode keeps the engine; a different mode releases the current engine before
		// returning true.
		if (Utils.isStringEquals(mEngineMode, mode)) {
			return false;
		} else {
			releaseEngine();
			return true;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_CODE:
				// Only the first permission is checked. Denied, or a cancelled request (empty
				// arrays), gives 30403. Granted after stop was already pressed gives -104, the same
				// code as a too-short recording. Anything else starts the engine.
				if (grantResults.length == 0 || permissions.length > 0 && Utils.isStringEquals(permissions[0], Manifest.permission.RECORD_AUDIO)
						&& grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					onCallBackRecordError("", AudioRecordStatus.RecordError, 30403);
				} else if (permissions.length > 0 && Utils.isStringEquals(permissions[0], Manifest.permission.RECORD_AUDIO)
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED && mEndTime > 0) {
					onCallBackRecordError("", AudioRecordStatus.RecordError, -104);
				} else {
					startRecordEngine();
				}
				break;
		}
	}

	/**
	 * 录音引擎开始录音回调
	 */
	@Override
	public void onCallBackRecordStart(String startTime) {
		// The engine-reported start time feeds RealRecordTimeValue in recordRecordTime. The
		// start-time argument is ignored and an empty string is forwarded.
		mRecordRealStartTime = System.currentTimeMillis();
		if (mOnEnginerBridge != null) {
			mOnEnginerBridge.onCallBackRecordStart("");
		}
	}

	/**
	 * 录音引擎结束录音回调
	 */
	@Override
	public void onCallBackRecordEnd() {
		if (mOnEnginerExtraBridge != null) {
			mOnEnginerExtraBridge.onCallBackRecordEnd();
		}
	}

	@Override
	public void onCallBackRecordCancel() {
		// A cancel only clears the recording flag; the buffered audio is neither written nor
		// stored.
		mIsRecording = false;
		if (mOnEnginerBridge != null) {
			mOnEnginerBridge.onCallBackRecordCancel();
		}
	}

	/**
	 * 录音引擎录音错误回调
	 */
	@Override
	public void onCallBackRecordError(String data, AudioRecordStatus playState, int errorCode) {
		mIsRecording = false;
		// Audio captured before the error is still written to the cache file, and the record id is
		// mapped to that path.
		if (mYZSOutputStream != null) {
			try {
				String recordUrl = writeLocalFile(mYZSOutputStream);
				sRecordUrlMap.put(mRecordId, recordUrl);
				mYZSOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// When the error code has an entry in the error map, its message replaces the data passed
		// in.
		String strErrorInfo = Constant.sErrorMap.get(errorCode);
		if (!Utils.isStringEmpty(strErrorInfo)) {
			data = strErrorInfo;
		}
		if (mOnEnginerBridge != null) {
			mOnEnginerBridge.onCallBackRecordError(data, playState, errorCode);
		}
	}

	/**
	 * 录音引擎结束录音回传结果
	 */
	@Override
	public void onCallBackRecordStop(String recordId, String exraInfo, String result, AudioRecordStatus playState) {
		mIsRecording = false;
		String localUrl = recordId;
		if (mYZSOutputStream != null) {
			try {
				// An empty path means external storage is not mounted or the id was rejected. The
				// buffer is then kept in memory under exraInfo, and the first stored buffer sends
				// a statistics event.
				localUrl = writeLocalFile(mYZSOutputStream);
				if (Utils.isStringEmpty(localUrl)) {
					mBufferMap.put(exraInfo, mYZSOutputStream);
					if (mBufferMap.size() == 1) {
						RecordEngineStaticsManager.onEvent("recording_component", "op_write_memeory");
					}
				}
				mYZSOutputStream.close();
				mYZSOutputStream = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
			mYZSOutputStream = null;
		}
		// For example, start 1000 and end 1400 gives 400 ms, which is reported as -104. If
		// mEndTime was never set, the difference is negative and the stop is reported normally.
		if (mEndTime - mStartTime <= MIN_RECORD_TIME && mEndTime - mStartTime > 0) {
			if (mOnEnginerBridge != null) {
				mOnEnginerBridge.onCallBackRecordError("", AudioRecordStatus.RecordError, -104);
			}
		} else {
			AudioRecordStatus status = AudioRecordStatus.RecordStop;
			if (mOnEnginerBridge != null) {
				// Without a file path, exraInfo is passed on as the location; if it starts with
				// "http", playback and getBufferByHttpUrl find the in-memory buffer by it.
				localUrl = Utils.isStringEmpty(localUrl) ? exraInfo : localUrl;
				sRecordUrlMap.put(mRecordId, localUrl);
				mOnEnginerBridge.onCallBackRecordStop(localUrl, exraInfo, result, status);
			}
		}
	}

	/**
	 * 录音音量回调
	 */
	@Override
	public void onCallBackAudioVolum(int volumLevel) {
		if (mOnEnginerBridge != null) {
			mOnEnginerBridge.onCallBackAudioVolum(volumLevel);
		}
	}

	/**
	 * 播放录音完成
	 */
	@Override
	public void onCallBackPalyRecordStop(String data) {
		// Forwarded only while mCallBackPlayRecord is true.
		if (mOnEnginerBridge != null && mCallBackPlayRecord) {
			mOnEnginerBridge.onCallBackPalyRecordStop(data);
		}
	}

	protected String writeLocalFile(ByteArrayOutputStream out) {
		String localUrl = "";
		// Returns a path only when external storage is mounted and the id is accepted. The name
		// comes from mRecordId, not from the stream, and an existing file is overwritten.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File localRecordFile = getRecordCacheFile(mRecordId);
			if (localRecordFile != null) {
				localUrl = localRecordFile.getAbsolutePath();
				File audioFile = new File(localUrl);
				FileOutputStream fos = null;
				if (out != null) {
					try {
						if (!audioFile.exists()) {
							audioFile.createNewFile();
						}
						fos = new FileOutputStream(audioFile);
						fos.write(out.toByteArray());
						fos.close();
					} catch (IOException e) {
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException closeError) {
								closeError.printStackTrace();
							}
						}
						RecordEngineStaticsManager.onEventInfo("recording_component",
								"op_write_file_error", e.toString());
						e.printStackTrace();
					}
				}
			}
		}
		return localUrl;
	}

	@Override
	public void setRecordCallBack(IRecordCallBack recordCallBack) {
		// Stored for subclasses; this class never calls it.
		this.mCallBack = recordCallBack;
	}

	@Override
	public String getRecordId() {
		return mRecordId;
	}

	/**
	 * 开始录音
	 */
	protected abstract void startRecordEngine();

	/**
	 * 录音结束
	 */
	protected abstract void stopRecordEngine();

	/**
	 * 释放引擎
	 */
	protected abstract void releaseEngine();

	protected IRecordCallBack mCallBack;

	/**
	 * RecordTimeValue is the stop time minus the start-request time; RealRecordTimeValue is the
	 * stop time minus the engine-reported start. For example, starts 1000 and 1300 with end 4000
	 * give 3000 and 2700. A value is omitted when its start is 0 or the difference is not
	 * positive.
	 */
	protected JSONObject recordRecordTime() {
		JSONObject _object = new JSONObject();
		try {
			long _recordTime = mRecordEndTime - mRecordStartTime;
			if (_recordTime > 0 && mRecordStartTime > 0) {
				_object.put("RecordTimeValue", _recordTime);
			}
			_recordTime = mRecordEndTime - mRecordRealStartTime;
			if (_recordTime > 0 && mRecordRealStartTime > 0) {
				_object.put("RealRecordTimeValue", _recordTime);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _object;
	}
}
