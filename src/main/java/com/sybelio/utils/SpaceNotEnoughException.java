/*
 * Checked exception for lack of storage space; the no-argument constructor supplies the fixed
 * message "SpaceNotEnough", and the others pass the message and cause straight to Exception.
 */
package com.sybelio.utils;

/**
 * 存储空间不足发生的异常
 * 
 */
public class SpaceNotEnoughException extends Exception {
	private static final long serialVersionUID = 3408482709436342094L;

	public SpaceNotEnoughException() {
		this("SpaceNotEnough");
	}

	public SpaceNotEnoughException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public SpaceNotEnoughException(String detailMessage) {
		super(detailMessage);
	}

	public SpaceNotEnoughException(Throwable throwable) {
		super(throwable);
	}
}
