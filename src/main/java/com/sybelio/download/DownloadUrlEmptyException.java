/*
 * Checked exception for an empty download URL; downloadResource maps it to code 2017.
 */
package com.sybelio.download;

public class DownloadUrlEmptyException extends Exception {

	public DownloadUrlEmptyException(String message) {
		super(message);
	}
}
