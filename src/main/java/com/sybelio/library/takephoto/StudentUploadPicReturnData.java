/*
 * Holds the result, message and error_code fields Gson reads from the upload response; the
 * activity checks result against "success" and shows message otherwise.
 */
package com.sybelio.library.takephoto;

import com.google.gson.annotations.SerializedName;

/** 服务器返回的上传图片的json */
public class StudentUploadPicReturnData {
	@SerializedName("result")
	private String result;
	@SerializedName("message")
	private String message;
	@SerializedName("error_code")
	private String error_code;

	public String getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}

	public String getError_code() {
		return error_code;
	}
}
