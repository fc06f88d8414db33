/*
 * Pairs a name with an arbitrary body object and orders pairs by name; a null name on either side
 * throws NullPointerException.
 */
package com.sybelio.download;

public class ContentBodyPair implements Comparable<ContentBodyPair> {

	private String mName;
	private Object mContentBody;

	public ContentBodyPair(String name, Object contentBody) {
		mName = name;
		mContentBody = contentBody;
	}

	public final String getName() {
		return mName;
	}

	public final Object getContentBody() {
		return mContentBody;
	}

	@Override
	public int compareTo(ContentBodyPair another) {
		return mName.compareTo(another.getName());
	}

}
