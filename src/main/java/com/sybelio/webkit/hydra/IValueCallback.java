package com.sybelio.webkit.hydra;

/**
 * Value answer to the web engine (e.g. the files picked for a file input).
 */
public interface IValueCallback<T> {
	void onReceiveValue(T value);
}
