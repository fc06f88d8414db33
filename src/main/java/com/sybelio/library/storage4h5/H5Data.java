package com.sybelio.library.storage4h5;

/**
 * Argument of the localStorage calls: category and key name the entry, value is what is stored.
 */
public class H5Data {
	private String category;
	private String key;
	private String value;

	public String getCategory() {
		return category;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
