/*
 * Checked exception carrying a message only, with nothing else added.
 */
package com.sybelio.download;

public class NetworkFileNotFoundException extends Exception {

	public NetworkFileNotFoundException(String message) {
		super(message);
	}
}
