/*
 * Packs a scoring upload into multipart form pairs. These hold the file-info JSON text and the
 * recording, taken from a file path or an in-memory buffer. For the self-part build, account and
 * device fields and a signature are added too. The constructor used decides the file source, and
 * buildParameter reads the fields on each call.
 */
package com.sybelio.library.engine.voicescore;

import android.util.Log;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.network.api.UploadApiParameter;
import com.sybelio.download.UploadResourceParams;
import com.sybelio.library.engine.socket.VoiceInfoManager;
import com.sybelio.library.engine.utils.Utils;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.SharedPreferencesManager;

public class VoiceScoreParameter implements UploadApiParameter {
	private String file_info;
	private byte[] buffer;
	private String fileUrl;

	public VoiceScoreParameter(String file_info, String fileUrl) {
		super();
		this.file_info = file_info;
		this.fileUrl = fileUrl;
	}

	public VoiceScoreParameter(String file_info, byte[] buffer) {
		super();
		this.file_info = file_info;
		this.buffer = buffer;
	}

	@Override
	public UploadResourceParams buildParameter() {
		UploadResourceParams params = new UploadResourceParams();
		params.addStringPair("file_info", file_info);
		// A non-empty path wins; the buffer constructor leaves fileUrl null, so it always sends
		// the buffer.
		if (!Utils.isStringEmpty(fileUrl)) {
			params.addFilePair("file", fileUrl);
		} else {
			params.addFilePair("file", buffer);
		}
		if (VoiceInfoManager.isSelfPart) {
			try {
				String appkey = BaseAppInfoConfig.getAppKey();
				String sessionKey = SharedPreferencesManager.getString(
						"shared_preferences_set", "login_session_key", "");
				// The signature covers app_key, file_info and session_key in that order, as
				// "app_key=K&file_info={...}&session_key=S", hashed with md5. The session key is
				// "" when none is stored.
				StringBuffer sigBuff = new StringBuffer();
				sigBuff.append("app_key=");
				sigBuff.append(appkey);
				sigBuff.append("&");
				sigBuff.append("file_info=");
				sigBuff.append(file_info);
				sigBuff.append("&");
				sigBuff.append("session_key=");
				sigBuff.append(sessionKey);

				params.addStringPair("app_key", appkey);
				params.addStringPair("session_key", sessionKey);
				params.addStringPair("sig", NativeUtil.md5(sigBuff.toString()));
				params.addStringPair("sys", "android");

				String version = com.sybelio.utils.Utils
						.getVersionName(ContextProvider.getApplicationContext());
				params.addStringPair("ver", version);
				String channel = com.sybelio.utils.Utils.getMetaData(
						ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
				params.addStringPair("channel", channel);
				params.addStringPair("uuid", DeviceInfoManager.getDeviceInfo()
						.getDeviceId());
			} catch (Error e) {
				// An Error here stops the remaining fields, but pairs already added stay and
				// file_info and file are still returned.
				Log.e("YQEngine", "非星辰学堂的app使用");
			}
		}

		return params;
	}

}
