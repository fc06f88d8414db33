/*
 * Holds the settings for one voice-scoring request and turns them into JSON in two shapes: build()
 * gives the file-info object sent with an uploaded recording, and buildTcpParams() gives a string
 * with different key names. The model and coefficient setters filter their input, while the other
 * setters store what they get. Each build call reads the current fields, so setters must run
 * before it.
 */
package com.sybelio.library.engine.voicescore;

import com.sybelio.library.engine.utils.Utils;

import org.json.JSONObject;

/**
 * 后台打分接口参数
 * 
 */
public class VoiceScoreFileInfo {

	private String type = "AUDIO";
	private long size;// 打包opus文件大小
	private String text;// 录音原文
	private String voiceCoefficient = "1.0f";// 打分系数
	private String model = "E";// 英文打分的评分模型

	private String voice_type = "english";
	private String voice_engine = "yiqi";
	// 区别初中高的语音打分
	private String category_type = "";
	/**
	 * Expected to hold JSON object text; build() parses it and leaves the key out if parsing
	 * fails.
	 */
	private String expand;// 预留字段

	public VoiceScoreFileInfo() {

	}

	/**
	 * opus文件类型
	 * 
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 打包opus文件大小
	 * 
	 * @param size
	 */
	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * 录音原文
	 * 
	 * @param text
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * 英文打分模型，为空时保留原值
	 * 
	 * @param model
	 */
	public void setModel(String model) {
		// Null or empty input keeps the previous model, so the default "E" survives a blank
		// argument.
		if (!Utils.isStringEmpty(model)) {
			this.model = model;
		}
	}

	/**
	 * 扩展字段设置
	 * 
	 * @param expand
	 */
	public void setExpand(String expand) {
		this.expand = expand;
	}

	/**
	 * 打分系数，为空或超出0.6~1.9时使用1.0
	 * 
	 * @param voiceCoefficient
	 */
	public void setVoiceCoefficient(String voiceCoefficient) {
		// The empty check comes first so null is never parsed. The value is stored as given when
		// in range and both bounds are inclusive: "0.8" and "1.9" are kept, while "2.5" or "0.5"
		// become "1.0". Text that is not a number makes Float.valueOf throw NumberFormatException
		// out of this setter.
		this.voiceCoefficient = Utils.isStringEmpty(voiceCoefficient)
				|| Float.valueOf(voiceCoefficient).floatValue() < 0.6
				|| Float.valueOf(voiceCoefficient).floatValue() > 1.9 ? "1.0" : voiceCoefficient;
	}

	/**
	 * 获取打分系数
	 * 
	 * @return
	 */
	public String getVoiceCoefficient() {
		return voiceCoefficient;
	}

	/**
	 * 获取英文打分模型
	 * 
	 * @return
	 */
	public String getModel() {
		return model;
	}

	/**
	 * 语音引擎语音类型
	 * 
	 * @param voice_type
	 */
	public void setVoice_type(String voice_type) {
		this.voice_type = voice_type;
	}

	/**
	 * 语音类型
	 * 
	 * @return
	 */
	public String getVoice_type() {
		return voice_type;
	}

	/**
	 * 区别初中高的语音打分
	 * 
	 * @param category_type
	 */
	public void setCategory_type(String category_type) {
		this.category_type = category_type;
	}

	/**
	 * 语音引擎
	 * 
	 * @param voice_engine
	 */
	public void setVoice_engine(String voice_engine) {
		this.voice_engine = voice_engine;
	}

	/**
	 * 区别初中高的语音打分
	 * 
	 * @return
	 */
	public String getCategory_type() {
		return category_type;
	}

	/**
	 * 语音引擎
	 * 
	 * @return
	 */
	public String getVoice_engine() {
		return voice_engine;
	}

	public String getExpand() {
		return expand;
	}

	/**
	 * 获取传递JSON对象
	 * 
	 * @return
	 */
	public JSONObject build() {
		JSONObject fileInfo = new JSONObject();
		try {
			fileInfo.put("type", type);
			fileInfo.put("size", size);
			fileInfo.put("text", text);
			fileInfo.put("back_voice_coefficent", voiceCoefficient);
			fileInfo.put("back_voice_model", model);
			fileInfo.put("back_voice_type", voice_type);
			fileInfo.put("back_voice_engine", voice_engine);
			// Sent only when non-empty, so the default "" leaves the key out.
			if (!Utils.isStringEmpty(category_type)) {
				fileInfo.put("back_category_type", category_type);
			}
			if (!Utils.isStringEmpty(expand)) {
				try {
					// Sent as a nested object, not a string. Invalid JSON only prints the trace
					// and skips this key, and the other keys are still returned.
					fileInfo.put("expand", new JSONObject(expand));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileInfo;
	}

	/**
	 * 获取传递Tcp参数
	 * 
	 * @return
	 */
	public String buildTcpParams() {
		JSONObject tcpParamsObject = new JSONObject();
		try {
			// Keys differ from build(): the coefficient goes under "score-coefficient" and the
			// model under "mode". Type, size and expand are not included.
			tcpParamsObject.put("score-coefficient", voiceCoefficient);
			tcpParamsObject.put("mode", model);
			tcpParamsObject.put("text", text);
			tcpParamsObject.put("voice_type", voice_type);
			tcpParamsObject.put("voice_engine", voice_engine);
			if (!Utils.isStringEmpty(category_type)) {
				tcpParamsObject.put("category_type", category_type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tcpParamsObject.toString();
	}

}
