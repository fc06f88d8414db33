package com.sybelio.library.engine;

import com.sybelio.library.engine.log.HttpLogInfo;
import com.sybelio.library.engine.log.TcpLogInfo;

/**
 * Recording and speech-evaluation engine. Results and recording events reach the
 * IRecordResultListener given to startListening. The VAD timeouts are in milliseconds, and the log
 * getters report the last stage.
 */
public interface IAudioRecordEngine {

	/**
	 * @Description 开始录音
	 * 
	 * @param params
	 *            ： 评测配置参数
	 * @param listener
	 *            ：录音或评测结果回调接口
	 */
	public void startListening(String params, IRecordResultListener listener);

	/**
	 * @Description 停止录音
	 */

	public void stopListening();

	/**
	 * @Description 取消评测
	 * 
	 */
	public void cancel();

	/**
	 * @Description 销毁评测对象
	 * 
	 */
	public void destroy();

	/**
	 * @Description 设置评测参数
	 * 
	 */
	public void setParameter(String key, String value);

	/**
	 * @Description 获取最后阶段日志
	 */
	public HttpLogInfo getHttpLogInfo();

	/**
	 * @Description 获取最后阶段日志
	 */
	public TcpLogInfo getTcpLogInfo();

	/**
	 * @Description 是否开启端点检测
	 * 
	 * @param enable
	 */
	public void setVadEnable(boolean enable);

	/**
	 * @Description 设置静音超时时间，即用户多长时间不说话则当做超时处理
	 * 
	 * @param ms
	 *            单位：ms
	 */
	public void setVadBeforeMs(int ms);

	/**
	 * @Description 设置后端点静音超时时间，即录音端点检测时在用户一句话说完后多长时间内静音则设为后端点
	 * 
	 * @param ms
	 *            单位：ms
	 */
	public void setVadAfterMs(int ms);

	/**
	 * @Description 当前是否为实视评测
	 */
	public boolean isEvisEvaluating();
}
