/*
 * Holds the result of one upload: an id, the returned JSON, the upload type and a recording time.
 */
package com.sybelio.library.takephoto;

public class UploadSuccessMessageData{
	
	/**
	 * Intended values for the type field, one for images and one for audio.
	 */
	public static String IMAGE_TYPE = "IMAGE";
	public static String AUDIO_TYPE = "AUDIO";
	
	private String id; // 相册id
	private String jsonData;// json数据
	private String type;// 上传类型
	private long recordTime;// 录音时间
	

	public void setId(String _id) {
		this.id = _id;
	}

	public void setJsonData(String _jsonData) {
		this.jsonData = _jsonData;
	}

	public String getId() {
		return this.id;
	}

	public String getJsonData() {
		return this.jsonData;
	}

	public String getType() {
		return type;
	}

	public long getRecordTime() {
		return recordTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setRecordTime(long recordTime) {
		this.recordTime = recordTime;
	}

}
