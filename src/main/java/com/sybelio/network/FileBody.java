/*
 * Wraps a file or a byte array as an application/octet-stream OkHttp request body, keeping the
 * file's name when there is one.
 */
package com.sybelio.network;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FileBody {

	public String						fileName		= "";
	public RequestBody	                fileBody		= null;

	public FileBody(File file) {
		// A null or missing file leaves fileName empty and fileBody null.
		if (null == file || !file.exists()) {
			return;
		}
		fileName = file.getName();
		fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
	}

	public FileBody(byte[] fileByte){
		fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), fileByte);
	}
}
