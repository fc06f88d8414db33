/*
 * Sends packed opus audio for scoring and turns the server reply into a success or error callback.
 * The file info is filled with the data size and text, built to JSON, noted in the optional log
 * info, and sent with the raw bytes through VoiceScoreManager.request. The reply is read in two
 * layers, an outer result and an inner score_json, and each failure path maps to its own code.
 */
package com.sybelio.library.engine.voicescore;

import android.content.Context;

import com.sybelio.library.engine.OnUploadResultLisenter;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.library.engine.log.HttpLogInfo;
import com.sybelio.library.engine.utils.NetworkUtils;
import com.sybelio.library.engine.utils.Utils;

import org.json.JSONObject;

public class YQAudioRecordHttpManager {

	/**
	 * 调用语音打分接口评分
	 * 
	 * @param info
	 *            打分格式信息
	 * @param opusData
	 *            打包后的opus数据
	 * @param text
	 *            播放原文
	 */
	public static void requestOpusToSelfServer(final Context context,
			VoiceScoreFileInfo info, byte[] opusData, String text,
			final OnUploadResultLisenter scoreLisenter, HttpLogInfo httpLogInfo) {
		// Null and zero-length data both report 33011 and send nothing.
		if (opusData == null) {
			scoreLisenter.onUploadError(33011, "opus数据为空！");
			return;
		}
		if (opusData.length > 0) {
			if (info == null) {
				// A default info is used when none is given. A passed-in info is changed in place
				// by the two setters below.
				info = new VoiceScoreFileInfo();
			}
			info.setSize(opusData.length);
			info.setText(text);
			JSONObject fileInfo = info.build();
			if (httpLogInfo != null) {
				httpLogInfo.httpRequestParam = fileInfo;
				// Logs the static URL, whose scheme changeHttp may have switched.
				httpLogInfo.httpAddress = VoiceScoreManager.requestHttpUrl;
			}
			VoiceScoreManager.request(new VoiceScoreParameter(
					fileInfo.toString(), opusData),
					new GetResourcesObserver() {

						@Override
						public void onResourcesCompleted(String url,
								CompletedResource completedResource) {
							String jsonString = completedResource.getData();
							try {
								JSONObject scoreResultObject = new JSONObject(
										jsonString);
								String result = scoreResultObject
										.optString("result");
								if (Utils.isStringEquals(result, "success")) {
									// A success reply without voice_score makes the next call
									// throw, and the catch below reports that as 33012.
									JSONObject voiceScoreObject = scoreResultObject
											.optJSONObject("voice_score");
									String scoreJsonString = voiceScoreObject
											.optString("score_json");
									JSONObject scoreJson = new JSONObject(
											scoreJsonString);
									int errorCode = scoreJson
											.optInt("Error_Code");
									// Error_Code 0, or a missing one, since optInt defaults to 0,
									// means a valid score. voiceURI is added from file_url only if
									// absent.
									if (errorCode == 0) {
										String voicePath = voiceScoreObject
												.optString("file_url");
										if (!scoreJson.has("voiceURI")) {
											scoreJson.put("voiceURI",
													voicePath);
										}
										scoreLisenter.onUploadSuccess(
												voicePath,
												scoreJson.toString());
									} else {
										String msg = scoreJson
												.optString("Msg");
										scoreLisenter.onUploadError(
												errorCode, msg);
									}
								} else {
									// Reports 33007 with the message, the error code and the raw
									// reply joined by underscores.
									String errorCode = scoreResultObject
											.optString("error_code");
									String errorMessage = scoreResultObject
											.optString("message");
									scoreLisenter
											.onUploadError(
													33007,
													errorMessage + "_"
															+ errorCode
															+ "_"
															+ jsonString);
								}
							} catch (Exception e) {
								scoreLisenter
										.onUploadError(
												33012,
												"打分结果解析失败！_"
														+ jsonString);
							}
						}

						@Override
						public void onResourcesError(String url,
								StatusMessage statusMessage) {
							// Reports 33007 when the device has a network and 33008 when it has
							// none, both with the status message.
							boolean isAvailable = NetworkUtils
									.isNetworkAvailable(context);
							if (isAvailable) {
								scoreLisenter
										.onUploadError(
												33007,
												statusMessage
														.getStatusMessage());
							} else {
								scoreLisenter
										.onUploadError(
												33008,
												statusMessage
														.getStatusMessage());
							}

						}

						@Override
						public void onProgress(int position, String url) {

						}

					});
		} else {
			scoreLisenter.onUploadError(33011, "opus数据为空！");
		}
	}
}
