/*
 * Carries a download result, either a string payload or a completed file; each constructor sets
 * one and leaves the other null.
 */
package com.sybelio.download;

import java.io.File;

public class CompletedResource {
	
	private String mData;
	
	private File mCompleteFile;
	
	public CompletedResource(String data){
		mData = data;
	}
	
	public CompletedResource(File completeFile){
		mCompleteFile = completeFile;
	}

	public String getData() {
		return mData;
	}

	public void setData(String data) {
		this.mData = data;
	}

	public File getCompleteFile() {
		return mCompleteFile;
	}

	public void setCompleteFile(File completeFile) {
		this.mCompleteFile = completeFile;
	}
}
