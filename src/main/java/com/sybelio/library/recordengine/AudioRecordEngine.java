package com.sybelio.library.recordengine;

/**
 * Recording and playback operations driven by the UI. Records are addressed by id, by local path
 * or by an "http" URL that maps to bytes held in memory. isNeedUpdateEngie tells whether the
 * engine must be rebuilt for another mode. Permission results have to be passed back in through
 * onRequestPermissionsResult.
 */
public interface AudioRecordEngine {

	/**
	 * 开始录音
	 * @param params
	 */
	void onClickRecordStart(String params);

	/**
	 * 开始录音
	 * @param recordBean
	 */
	void onClickRecordStart(OralRecordBean recordBean);

	/**
	 * 结束录音
	 */
	void onClickRecordStop();

	/**
	 * 取消录音
	 */
	void onClickRecordCancel();

	/**
	 * 开始播放录音
	 * @param params
	 */
	void onClickStartPlayRecord(String params);

	/**
	 * 通过录音Id拼接拼接录音存储地址
	 * @param recordId
	 * @return
	 */
	String getLocalPath(String recordId);

	/**
	 * 通过httpUrl获取映射录音资源
	 * @param httpUrl
	 * @return
	 */
	byte[] getBufferByHttpUrl(String httpUrl);

	/**
	 * 播放录音
	 * @param localUrl
	 * @param channelConfig
	 * @param sampleRateInHz
	 */
	void onClickStartPlayBack(String localUrl, int channelConfig, int sampleRateInHz);

	/**
	 * 播放录音文件
	 * @param localUrl
	 */
	void onClickStartPlayback(String localUrl);

	/**
	 * 停止播放录音
	 * @param callBack
	 */
	void onClickStopPlayback(boolean callBack);

	/**
	 * 释放资源
	 */
	void onClickRecordRelease();

	/**
	 * 设置录音回调
	 * @param recordCallBack
	 */
	void setRecordCallBack(IRecordCallBack recordCallBack);

	/**
	 * 获取RecordId
	 * @return
	 */
	String getRecordId();

	/**
	 * 是否需要更新录音引擎
	 * @param mEngineMode
	 * @return
	 */
	boolean isNeedUpdateEngie(String mEngineMode);

	/**
	 * 获取权限结果
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
