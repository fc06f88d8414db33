/*
 * Checked exception thrown when no network is available; it is mapped to code 1003.
 */
package com.sybelio.download;

public class NoNetworkException extends Exception {

	public NoNetworkException(String message) {
		super(message);
	}
}
