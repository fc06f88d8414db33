package com.brasavia.lib_websocket;

/**
 * General exceptions class for web sockets.
 */
public class WebSocketException extends Exception {

	/**
	 * Constructor.
	 * 
	 * @param message Exception message.
	 */
	public WebSocketException(String message) {
		// Carries only a message, with no cause attached.
		super(message);
	}
}
