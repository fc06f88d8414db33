/*
 * Checked exception with a message-only constructor and no other state.
 */
package com.sybelio.download;

public class SdCardNotFoundException extends Exception {

	public SdCardNotFoundException(String message) {
		super(message);
	}
}
