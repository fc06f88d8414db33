/*
 * Wraps another RequestBody and reports the number of bytes written so far while the body is sent.
 * writeTo places a counting ForwardingSink in front of the real sink and buffers it. The delegate
 * writes into that buffer, and the final flush pushes any remaining bytes through the counter. The
 * type, length and body all come from the delegate.
 */
package com.sybelio.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Request body that wraps another one and reports the bytes written so far.
 */
public class CustomMultipartEntity extends RequestBody {

	public interface ProgressListener {
		void transferred(long num);
	}

	private final RequestBody mDelegate;
	private final ProgressListener mListener;

	public CustomMultipartEntity(RequestBody delegate, ProgressListener listener) {
		mDelegate = delegate;
		mListener = listener;
	}

	@Override
	public MediaType contentType() {
		return mDelegate.contentType();
	}

	@Override
	public long contentLength() {
		try {
			return mDelegate.contentLength();
		} catch (IOException e) {
			// OkHttp treats -1 as an unknown length.
			return -1;
		}
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		Sink counting = new ForwardingSink(sink) {
			private long mTransferred = 0;

			@Override
			public void write(Buffer source, long byteCount) throws IOException {
				super.write(source, byteCount);
				// The count adds up over one writeTo call: writes of 8192 and then 4000 bytes
				// report 8192 and then 12192.
				mTransferred += byteCount;
				if (mListener != null) {
					mListener.transferred(mTransferred);
				}
			}
		};
		BufferedSink buffered = Okio.buffer(counting);
		mDelegate.writeTo(buffered);
		// Without this flush, bytes still held in the buffer would not reach the sink and would
		// not be reported.
		buffered.flush();
	}
}
