/*
 * Page calls arrive as JSON strings, are parsed into OralRecordBean where needed, and are
 * forwarded to one AudioRecordEngine held in mEngine. getEngine creates that engine lazily and
 * replaces it whenever the requested type changes. The bridge registers itself as both engine
 * callbacks and rewrites every engine event as JSON tagged with mRecordId, the id of the last
 * started recording. oralStartRecord is the call that picks the engine; stop, cancel and
 * stop-playback do nothing until an engine exists, and release() drops it so the next start builds
 * a fresh one.
 */
package com.sybelio.library.recordengine.bridge;

import androidx.fragment.app.Fragment;

import com.sybelio.library.engine.IRecordResultListener;
import com.sybelio.library.recordengine.AbstractAudioRecordEngine;
import com.sybelio.library.recordengine.AudioRecordEngine;
import com.sybelio.library.recordengine.AudioRecordManager;
import com.sybelio.library.recordengine.IEngineCallBack;
import com.sybelio.library.recordengine.IEngineExtraCallBack;
import com.sybelio.library.recordengine.OralRecordBean;
import com.sybelio.library.recordengine.constant.AudioRecordStatus;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.Utils;

import org.json.JSONObject;

/**
 * Connects the page's oral* calls with a record engine of AudioRecordManager and turns the
 * engine's events into page callbacks. Error 30403 (no record permission) goes to
 * onCallBackNoRecordPermission; results and other errors go to onCallBackScoreComplete as JSON.
 */
public class AudioRecordBridge implements IAudioRecordBrigeInterface, IEngineCallBack, IEngineExtraCallBack {

	private static final int ERROR_NO_PERMISSION = 30403;

	private final YrLogger mLogger = new YrLogger("AudioRecordBridge");
	private Fragment mFragment;
	private IAudioRecordBridgeCallBack mCallBack;
	private IAudioRecordBridgeExtraCallBack mExtraCallBack;
	private AudioRecordEngine mEngine;
	private String mEngineType;
	private String mRecordId = "";

	public AudioRecordBridge(Fragment fragment, IAudioRecordBridgeCallBack callBack,
			IAudioRecordBridgeExtraCallBack extraCallBack) {
		mFragment = fragment;
		mCallBack = callBack;
		mExtraCallBack = extraCallBack;
	}

	/** Engine for the requested type ("" = server setting); rebuilt when the type changes. */
	private AudioRecordEngine getEngine(String type) {
		if (type == null) {
			type = "";
		}
		// The type is normalised to "" first, so null and "" select the same engine. Switching
		// type, for example from "" to another engine name, releases the old engine before the new
		// one is created.
		if (mEngine == null || !Utils.isStringEquals(type, mEngineType)) {
			if (mEngine != null) {
				mEngine.onClickRecordRelease();
			}
			// Without a live activity no engine can be created; the caller receives null and skips
			// the call.
			if (mFragment == null || mFragment.getActivity() == null) {
				return null;
			}
			mEngine = AudioRecordManager.createAudioRecordEngine(mFragment.getActivity(), mFragment, this, this, type);
			mEngineType = type;
		}
		return mEngine;
	}

	@Override
	public void oralStartRecord(String json) {
		OralRecordBean bean = null;
		try {
			bean = GsonUtils.getGsson().fromJson(json, OralRecordBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Unparsable JSON goes through the normal error path with code -1, so the page receives an
		// error JSON on onCallBackScoreComplete instead of no answer.
		if (bean == null) {
			onCallBackRecordError("bad record params", AudioRecordStatus.RecordError, -1);
			return;
		}
		mRecordId = bean.id == null ? "" : bean.id;
		// RECORD_NORMAL is mapped to "" (the server setting). A null voiceEngine is turned into ""
		// inside getEngine, so both cases use the same engine.
		String type = OralRecordBean.RECORD_NORMAL.equals(bean.voiceEngine) ? "" : bean.voiceEngine;
		AudioRecordEngine engine = getEngine(type);
		if (engine != null) {
			engine.onClickRecordStart(bean);
		}
	}

	@Override
	public void oralStopRecord(String json) {
		if (mEngine != null) {
			mEngine.onClickRecordStop();
		}
	}

	@Override
	public void oralCancelRecord(String json) {
		if (mEngine != null) {
			mEngine.onClickRecordCancel();
		}
	}

	@Override
	public void oralStartPlayback(String json) {
		// Playback may come before any recording. mEngineType is then null, which getEngine treats
		// as "", so the default engine is created.
		AudioRecordEngine engine = mEngine != null ? mEngine : getEngine(mEngineType);
		if (engine != null) {
			engine.onClickStartPlayRecord(json);
		}
	}

	@Override
	public void oralStopPlayback(String json) {
		if (mEngine != null) {
			// Any non-empty json is passed as true; its content is not read.
			mEngine.onClickStopPlayback(!Utils.isStringEmpty(json));
		}
	}

	/** Local file path of the recording whose id is in json, "" when there is none. */
	@Override
	public String oralGetLocalRecord(String json) {
		try {
			// A missing id gives optString's empty string. Bad JSON lands in the catch and returns
			// "".
			String id = new JSONObject(json).optString("id");
			AudioRecordEngine engine = mEngine != null ? mEngine : getEngine(mEngineType);
			return engine == null ? "" : engine.getLocalPath(id);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** PCM recorded outside (by the page's own recorder) fed to the running engine. */
	public void setOutSidePcmBuffer(byte[] buffer) {
		// instanceof also rejects a null engine, so buffers that arrive before a start or after
		// release are dropped.
		if (buffer != null && mEngine instanceof IRecordResultListener) {
			((IRecordResultListener) mEngine).onBufferData(buffer);
		}
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (mEngine instanceof AbstractAudioRecordEngine) {
			((AbstractAudioRecordEngine) mEngine).onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public void release() {
		if (mEngine != null) {
			mEngine.onClickRecordRelease();
			// Clearing the field turns later stop and cancel calls into no-ops and makes the next
			// start build a new engine, even if the type is unchanged.
			mEngine = null;
		}
	}

	// ---- engine events ----

	@Override
	public void onCallBackRecordStart(String startTime) {
		if (mCallBack == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			// The engine callback carries no id, so the id saved by the latest oralStartRecord
			// tags the event.
			json.put("id", mRecordId);
			json.put("startTime", startTime);
			mCallBack.onCallBackRecordStart(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCallBackRecordStop(String localUrl, String exraInfo, String result, AudioRecordStatus playState) {
		if (mCallBack == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("id", mRecordId);
			json.put("status", "success");
			// The engine's first argument is published as localUrl and its extra info as url.
			json.put("localUrl", localUrl);
			json.put("url", exraInfo);
			// The result is embedded as a nested object when it parses as JSON and otherwise stays
			// a string: "{\"score\":80}" becomes an object, while "80" is sent as text.
			Object score = result;
			try {
				score = new JSONObject(result);
			} catch (Exception ignored) {
			}
			json.put("result", score);
			mCallBack.onCallBackScoreComplete(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCallBackRecordError(String data, AudioRecordStatus playState, int errorCode) {
		mLogger.e("record error " + errorCode + " " + data);
		if (mCallBack == null) {
			return;
		}
		if (errorCode == ERROR_NO_PERMISSION) {
			mCallBack.onCallBackNoRecordPermission(mRecordId);
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("id", mRecordId);
			json.put("status", "error");
			json.put("errorCode", errorCode);
			// A null message is sent as an empty string.
			json.put("errorMsg", data == null ? "" : data);
			mCallBack.onCallBackScoreComplete(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCallBackRecordCancel() {
		if (mCallBack == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("id", mRecordId);
			json.put("status", "cancel");
			mCallBack.onCallBackScoreComplete(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCallBackAudioVolum(int volumLevel) {
		if (mCallBack != null) {
			mCallBack.onCallBackAudioVolum(volumLevel);
		}
	}

	@Override
	public void onCallBackPalyRecordStop(String data) {
		// Playback completion is passed to the page under a different name,
		// onCallBackPlaybackComplete, with the engine's data unchanged.
		if (mCallBack != null) {
			mCallBack.onCallBackPlaybackComplete(data);
		}
	}

	@Override
	public void onCallBackRecordEnd() {
		// The extra callback is optional; without it the microphone-stop event is dropped.
		if (mExtraCallBack != null) {
			mExtraCallBack.onCallBackRecordEnd();
		}
	}
}
