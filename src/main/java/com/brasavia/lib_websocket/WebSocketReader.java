/*
 * Runs on its own thread, reading from the socket channel into one direct buffer and turning the
 * bytes into events posted to the master Handler. While connecting, it looks for the end of the
 * HTTP handshake response and reports success or the server's error status. Once open, it decodes
 * WebSocket frames, joins fragmented data frames into one message, and reports close, ping and
 * pong control frames. The buffer's position always marks the end of the buffered bytes, counted
 * from index 0. Each step compacts the bytes it has used away, so the next frame starts at index
 * 0.
 */
package com.brasavia.lib_websocket;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.brasavia.lib_websocket.param.Param;
import com.brasavia.lib_websocket.param.ParamCoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Map;

/**
 * Reader that runs a thread and processes incoming WebSocket messages.
 */
public class WebSocketReader extends Thread {
	private static final String TAG = WebSocketReader.class.getName();
	private static final boolean DEBUG = true;
	private final Handler mMaster;

	private final SocketChannel mSocket;
	private final WebSocketOptions mOptions;
	/**
	 * Null between frames; non-null once a header has been parsed and the reader is waiting for
	 * the rest of that frame's payload.
	 */
	private FrameHeader mFrameHeader;
	/**
	 * Kept in write mode, with unread bytes in the range 0 to position, so header fields are read
	 * with absolute get(index) calls.
	 */
	private ByteBuffer mFrameBuffer;
	/**
	 * Collects the payloads of all fragments of the current data message until a frame with FIN
	 * set arrives.
	 */
	private NoCopyByteArrayOutputStream mMessagePayload;
	/**
	 * Taken from the first frame of a message only, because continuation frames carry opcode 0.
	 */
	private int mMessageOpcode;

	private static final int STATE_CLOSED = 0;
	private static final int STATE_CONNECTING = 1;
	private static final int STATE_CLOSING = 2;
	private static final int STATE_OPEN = 3;

	private int mState;


	/**
	 * Ends the read loop in run; set when the connection fails, is lost, or closes.
	 */
	private boolean mStopped = false;
	private boolean mInsideMessage = false;

	/**
	 * Validates UTF-8 across fragments, so a code point may be split between frames; it is reset
	 * at the start of each text message.
	 */
	private Utf8Validator mUtf8Validator = new Utf8Validator();

	public WebSocketReader(Handler master, SocketChannel socket,
			WebSocketOptions options, String threadName) {
		super(threadName);

		mMaster = master;
		mSocket = socket;
		mOptions = options;
		mFrameBuffer = ByteBuffer.allocateDirect(
				options.getMaxFramePayloadSize() + 14);
		// 14 = maximum frame header size
		// (2 + 8 octets extended length + 4 octets mask)
		mMessagePayload = new NoCopyByteArrayOutputStream(
				options.getMaxMessagePayloadSize());

		mFrameHeader = null;
		mState = STATE_CONNECTING;
		Log.d(TAG, "created");
	}

	/**
	 * Setting STATE_CLOSED makes consumeData return false, and a later read of zero or fewer bytes
	 * then makes run post a Close with code 1000 and stop.
	 */
	public void quit() {
		mState = STATE_CLOSED;

		if(mFrameBuffer != null) {
			mFrameBuffer.clear();
			mFrameBuffer = null;
		}

		if(mMessagePayload != null) {
			try {
				mMessagePayload.close();
				mMessagePayload = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		Log.d(TAG, "quit");
	}
	
	/**
	 * Wraps the event in a Message from the master Handler, so listeners run on the Handler's
	 * thread and not on this reader thread.
	 */
	protected void notify(Object message) {
		Message msg = mMaster.obtainMessage();
		msg.obj = message;
		mMaster.sendMessage(msg);
	}


	/**
	 * Parsed header of the frame in progress; mTotalLen is the buffer index where the next frame
	 * starts.
	 */
	private static class FrameHeader {

		public boolean mFin;
		public int mReserved;
		public int mOpcode;
		public byte[] mMask;
		public int mPayloadLen;
		public int mHeaderLen;
		public int mTotalLen;
	}


	/**
	 * Consume data buffered in mFrameBuffer.
	 *
	 * @return True, if more buffered data may be processed.
	 */
	private boolean processData() throws Exception {
		// Phase one parses a header when none is pending; phase two, in the else branch, waits
		// until header plus payload are buffered and then consumes the frame.
		if (mFrameHeader == null) {
			// start of new frame
			if (mFrameBuffer.position() >= 2) {
				// we got complete frame header (at least the short variant)

				// FIN, RSV
				byte b0 = mFrameBuffer.get(0);
				// The high bit of byte 0 is FIN, the next three bits are RSV, and the low four
				// bits are the opcode.
				boolean frameFin = (b0 & 0x80) != 0;
				int frameRsv = (b0 & 0x70) >> 4;
				int frameOpcode = b0 & 0x0f;

				// MASK, PAYLOAD LEN 1
				byte b1 = mFrameBuffer.get(1);
				boolean frameMasked = (b1 & 0x80) != 0;
				// A value of 0 to 125 is the payload length itself; 126 means a 16-bit length
				// follows, and 127 means a 64-bit length follows.
				int framePayloadLen1 = b1 & 0x7f;

				// check frame
				if (frameRsv != 0) {
					// No extensions are negotiated, so any reserved bit fails the connection.
					throw new WebSocketException("RSV != 0 and no extension negotiated");
				}

				// Under RFC 6455, frames from the server must not be masked.
				if (frameMasked) {
					throw new WebSocketException("masked server frame");
				}

				// Opcodes 1 to 7 are data opcodes and may not start a new message mid-fragment;
				// control frames (8 and up) may come between fragments.
				if (mInsideMessage && frameOpcode != 0 && frameOpcode < 8) {
					throw new WebSocketException("received non-continuation data frame "
							+ "while inside fragmented message");
				}

				// compute frame header length
				int hl = 2 + (frameMasked ? 4 : 0);
				// Example: b1 = 0x7e gives length code 126, so hl = 2 + 2 = 4.
				if (framePayloadLen1 < 126) {
					// frame header complete
				} else if (framePayloadLen1 == 126) {
					hl += 2;
				} else if (framePayloadLen1 == 127) {
					hl += 8;
				} else {
					throw new Exception("logic error");
				}

				// If the extended length bytes have not all arrived, the method falls through to
				// return false, and run reads more data.
				if (mFrameBuffer.position() >= hl) {
					// we got complete frame header
					long framePayloadLength;
					int i = 2;
					if (framePayloadLen1 == 126) {
						// Big-endian 16-bit length; bytes 0x01 0x2c give 256 + 44 = 300.
						framePayloadLength = (((mFrameBuffer.get(i) & 0xff) << 8)
								| ((mFrameBuffer.get(i + 1) & 0xff))) & 0xffff;
						// Lengths under 126 must use the 7-bit form, so a 16-bit field holding
						// them is rejected.
						if (framePayloadLength < 126) {
							throw new WebSocketException("invalid data frame length "
									+ "(not using minimal length encoding)");
						}
						i += 2;
					} else if (framePayloadLen1 == 127) {
						// The top bit of the 64-bit length must be zero.
						if ((mFrameBuffer.get(i) & 0x80) != 0) {
							throw new WebSocketException("invalid data frame length (> 2^63)");
						}
						framePayloadLength = ((long) (mFrameBuffer.get(i) & 0xff) << 56)
								| ((long) (mFrameBuffer.get(i + 1) & 0xff) << 48)
								| ((long) (mFrameBuffer.get(i + 2) & 0xff) << 40)
								| ((long) (mFrameBuffer.get(i + 3) & 0xff) << 32)
								| ((long) (mFrameBuffer.get(i + 4) & 0xff) << 24)
								| ((long) (mFrameBuffer.get(i + 5) & 0xff) << 16)
								| ((long) (mFrameBuffer.get(i + 6) & 0xff) << 8)
								| ((long) (mFrameBuffer.get(i + 7) & 0xff));
						// Lengths under 65536 must use the 16-bit form.
						if (framePayloadLength < 65536) {
							throw new WebSocketException("invalid data frame length "
									+ "(not using minimal length encoding)");
						}
						i += 8;
					} else {
						framePayloadLength = framePayloadLen1;
					}

					// immediately bail out on frame too large
					if (framePayloadLength > mOptions.getMaxFramePayloadSize()) {
						throw new WebSocketException("frame payload too large");
					}

					// save frame header metadata
					mFrameHeader = new FrameHeader();
					mFrameHeader.mOpcode = frameOpcode;
					mFrameHeader.mFin = frameFin;
					mFrameHeader.mReserved = frameRsv;
					mFrameHeader.mPayloadLen = (int) framePayloadLength;
					mFrameHeader.mHeaderLen = hl;
					// Example: a 300-byte payload with a 4-byte header gives mTotalLen 304.
					mFrameHeader.mTotalLen = mFrameHeader.mHeaderLen + mFrameHeader.mPayloadLen;

					if (frameMasked) {
						mFrameHeader.mMask = new byte[4];
						for (int j = 0; j < 4; ++j) {
							mFrameHeader.mMask[i] = (byte) (mFrameBuffer.get(i + j) & 0xff);
						}
					} else {
						mFrameHeader.mMask = null;
					}

					// continue processing frame
					return mFrameHeader.mPayloadLen == 0 ||
							mFrameBuffer.position() >= mFrameHeader.mTotalLen;
				}
			}
		} else {
			// Until the whole frame has been buffered, the method returns false so that more bytes
			// are read.
			if (mFrameBuffer.position() >= mFrameHeader.mTotalLen) {
				// cut out frame payload (not copying earlier buffered data)
				byte[] framePayload = null;
				int oldPos = mFrameBuffer.position();
				if (mFrameHeader.mPayloadLen > 0) {
					framePayload = new byte[mFrameHeader.mPayloadLen];
					// Copies the payload out of the buffer; a zero-length payload leaves
					// framePayload null.
					mFrameBuffer.position(mFrameHeader.mHeaderLen);
					mFrameBuffer.get(framePayload, 0, mFrameHeader.mPayloadLen);
				}
				// .. continue reading after frame
				mFrameBuffer.position(mFrameHeader.mTotalLen);
				// Limiting at the old end and then compacting shifts any following frame's bytes
				// to index 0. Example: 310 bytes buffered and a 304-byte frame leave 6 bytes, with
				// position 6.
				mFrameBuffer.limit(oldPos);
				mFrameBuffer.compact();

				// Opcodes above 7 are control frames, which are never fragmented and are reported
				// at once.
				if (mFrameHeader.mOpcode > 0x07) {
					// control frame
					if (mFrameHeader.mOpcode == 0x08) {
						// CLOSE
						int code = 1005; // CLOSE_STATUS_CODE_NULL : no status code received
						String reason = null;
						// A status code needs two payload bytes; with fewer, code stays at the
						// no-status value 1005 and reason stays null.
						if (mFrameHeader.mPayloadLen >= 2) {
							// parse and check close code
							code = (framePayload[0] & 0xff) * 0x100 + (framePayload[1] & 0xff);
							// Accepts 1000 to 1003, 1007 to 1011, and 3000 to 4999. For example,
							// 1005 is rejected when it appears on the wire, and 4000 is accepted.
							if (code < 1000
									|| (code >= 1000 && code <= 2999
									&& (code != 1000 && code != 1001 && code != 1002
									&& code != 1003 && code != 1007 && code != 1008
									&& code != 1009 && code != 1010
									&& code != 1011))
									|| code >= 5000) {
								throw new WebSocketException("invalid close code " + code);
							}
							// parse and check close reason
							if (mFrameHeader.mPayloadLen > 2) {
								byte ra[] = new byte[mFrameHeader.mPayloadLen - 2];
								System.arraycopy(framePayload, 2, ra, 0, mFrameHeader.mPayloadLen - 2);
								// A separate validator is used, so the state of a text message
								// being reassembled is not disturbed.
								Utf8Validator val = new Utf8Validator();
								val.validate(ra);
								if (val.isValid()) {
									reason = new String(ra, "UTF-8");
								} else {
									throw new WebSocketException("invalid close reasons (not UTF-8)");
								}
							}
						}
						// Reports the close; mState is not changed here.
						onClose(code, reason);
					} else if (mFrameHeader.mOpcode == 0x09) {
						// PING
						onPing(framePayload);
					} else if (mFrameHeader.mOpcode == 0x0A) {
						// PONG
						onPong(framePayload);
					} else {
						throw new Exception("logic error");
					}
				} else {
					// message frame
					if (!mInsideMessage) {
						// new message started
						mInsideMessage = true;

						// A data frame that starts a message fixes its type. A continuation frame
						// (opcode 0) arriving outside a message sets 0 here and ends in the
						// logic-error branch once FIN is seen.
						mMessageOpcode = mFrameHeader.mOpcode;
						// The validator is reset only for text messages with validation on, and it
						// then carries its state across all fragments.
						if (mMessageOpcode == 0x01 && mOptions.getValidateIncomingUtf8()) {
							mUtf8Validator.reset();
						}
					}

					// Null means an empty frame, which adds nothing but can still carry FIN.
					if (framePayload != null) {
						// immediately bail out on message too large
						if (mMessagePayload.size() + framePayload.length
								> mOptions.getMaxMessagePayloadSize()) {
							// The limit applies to the whole reassembled message, fragments
							// already buffered included.
							throw new WebSocketException("message payload too large");
						}

						// validate incoming UTF-8
						if (mMessageOpcode == 0x01
								&& mOptions.getValidateIncomingUtf8()
								&& !mUtf8Validator.validate(framePayload)) {
							// validate returns false as soon as the bytes seen so far cannot be
							// UTF-8.
							throw new WebSocketException("message payload is not utf8");
						}

						// buffer frame payload for message
						mMessagePayload.write(framePayload);
					}

					if (mFrameHeader.mFin) {
						if (mMessageOpcode == 0x01) {
							// verify that UTF-8 ends on codepoint
							if (mOptions.getValidateIncomingUtf8() && !mUtf8Validator.isValid()) {
								// Bytes that were valid so far but stop partway through a
								// multi-byte sequence are reported as not valid.
								throw new WebSocketException("UTF-8 text message payload ended "
										+ "within Unicode code point");
							}
							// Depending on this option, the message is delivered as raw bytes or
							// decoded to a String.
							if (mOptions.getReceiveTextMessagesRaw()) {
								onRawTextMessage(mMessagePayload.toByteArray());
							} else {
								// deliver text message
								onTextMessage(new String(mMessagePayload.toByteArray(), "UTF-8"));
							}
						} else if (mMessageOpcode == 0x02) {
							// deliver binary message
							onBinaryMessage(mMessagePayload.toByteArray());
						} else {
							throw new Exception("logic error");
						}

						// Clearing both fields lets the next data frame start a new message.
						mInsideMessage = false;
						mMessagePayload.reset();
					}
				}

				// ok, we consumed a frame, so reset and continue
				mFrameHeader = null;

				// Leftover bytes may already hold the next frame, so a true result makes run call
				// consumeData again without reading.
				return mFrameBuffer.position() > 0;
			}
		}

		// Reached whenever more bytes are needed before progress is possible.
		return false;

	}

	protected void onHandshake(boolean success) {
		notify(new WebSocketMessage.ServerHandshake(success));
	}

	protected void onClose(int code, String reason) {
		notify(new WebSocketMessage.Close(code, reason));
	}

	protected void onPing(byte[] payload) {
		notify(new WebSocketMessage.Ping(payload));
	}

	protected void onPong(byte[] payload) {
		notify(new WebSocketMessage.Pong(payload));
	}

	protected void onTextMessage(String payload) {
		notify(new WebSocketMessage.TextMessage(payload));
	}

	protected void onRawTextMessage(byte[] payload) {
		notify(new WebSocketMessage.RawTextMessage(payload));
	}

	/**
	 * Tries to decode the payload as a Param; a null result means the raw bytes are delivered
	 * instead.
	 */
	protected void onBinaryMessage(byte[] payload) {
		Param param = ParamCoder.decode(payload);
		if(param != null)
			notify(new WebSocketMessage.BinaryMessage(param));
		else
			notify(new WebSocketMessage.BinaryMessage(payload));
	}

	/**
	 * Scans backwards from the end of the buffered bytes for the CR LF CR LF that ends the header,
	 * so the last such sequence in the buffer is the one found. Until it arrives, the method
	 * returns false.
	 */
	private boolean processHandshake() throws UnsupportedEncodingException {
		// search http response header end
		int ofs = mFrameBuffer.position() - 4;
		boolean res = false;
		boolean found = false;
		while (ofs >= 0) {
			if (mFrameBuffer.get(ofs) == 0x0d &&
					mFrameBuffer.get(ofs + 1) == 0x0a &&
					mFrameBuffer.get(ofs + 2) == 0x0d &&
					mFrameBuffer.get(ofs + 3) == 0x0a) {
				found = true;
				break;
			}
			--ofs;
		}
		if(found) {
			// Saved first because parseHttpStatus moves the buffer position while reading the
			// reason phrase.
			int pos = mFrameBuffer.position();
			boolean closeConn = false;
			// The status is parsed only when the buffer starts with the four-byte prefix that
			// parseHttpStatus skips by starting at index 4.
			if(mFrameBuffer.get(0) == 0x48 &&
					mFrameBuffer.get(1) == 0x54 &&
					mFrameBuffer.get(2) == 0x54 &&
					mFrameBuffer.get(3) == 0x50) {
				Pair p = parseHttpStatus();
				int code = (int)p.first;
				// A status of 300 or higher counts as a failed handshake; the server's code and
				// reason are posted as ServerError.
				if(code >= 300) {
					closeConn = true;
					notify(new WebSocketMessage.ServerError(code, (String)p.second));
				}
			}
			// process response
			mFrameBuffer.position(ofs + 4);
			mFrameBuffer.limit(pos);
			mFrameBuffer.compact();
			// On failure, res is true, so consumeData runs once more, finds STATE_CLOSED and
			// returns false.
			if(closeConn) {
				mStopped = true;
				mState = STATE_CLOSED;
				res = true;
			} else {
				mState = STATE_OPEN;
				res = mFrameBuffer.position() > 0;
			}
			onHandshake(!closeConn);
		}
		return res;
	}

	/**
	 * Splits the text into CR LF lines and keeps only lines that split into exactly two parts on
	 * ": ". A later duplicate name overwrites an earlier one.
	 */
	private Map<String, String> parseHttpHeaders(byte[] buffer) throws UnsupportedEncodingException {
		String allData = new String(buffer, "UTF-8");
		Map<String, String> headers = new HashMap<>();
		String[] data = allData.split("\r\n");
		for(String s : data) {
			if(s.length() > 0) {
				String[] kv = s.split(": ");
				if(kv.length == 2) {
					headers.put(kv[0], kv[1]);
					Log.w(TAG, String.format("'%s'='%s'", kv[0], kv[1]));
				}
			}
		}

		return headers;
	}


	/**
	 * Reads the status line from the buffer start. It skips to the first space, reads the decimal
	 * code up to the next space, and takes the reason up to CR.
	 */
	private Pair<Integer, String> parseHttpStatus() throws UnsupportedEncodingException {
		int index = 4;
		int pos = 0;
		while(index < mFrameBuffer.position() && mFrameBuffer.get(index) != 0x20) {
			++ index;
		}

		++ index; // next char

		pos = index;
		while(index < mFrameBuffer.position() && mFrameBuffer.get(index) != 0x20) {
			++ index;
		}

		int code = 0;
		for(int i=pos; i<index; ++ i) {
			// Example: the digits 4, 0, 4 give ((0*10+4)*10+0)*10+4 = 404.
			code = code * 10 + (mFrameBuffer.get(i) - 0x30); // '0' = 0x30
		}
		++ index;

		pos = index;
		while(index < mFrameBuffer.position() && mFrameBuffer.get(index) != 0x0d) {
			++ index;
		}

		byte[] bytes = new byte[index - pos];
		mFrameBuffer.position(pos);
		mFrameBuffer.get(bytes, 0, bytes.length);
		String desc = new String(bytes, "UTF-8");
		Log.w(TAG, String.format("Status: %d (%s)", code, desc));

		return new Pair<>(code, desc);
	}


	/**
	 * Process incoming WebSocket data (incoming from server).
	 *
	 * @return True, if more buffered data may be processed.
	 */
	private boolean consumeData() throws Exception {

		// Routes the buffered bytes by connection state: handshake text while connecting, frames
		// once open or closing.
		if (mState == STATE_OPEN || mState == STATE_CLOSING) {
			return processData();
		} else if (mState == STATE_CONNECTING) {
			return processHandshake();
		} else if (mState == STATE_CLOSED) {
			return false;
		} else {
			// should not arrive here
			return false;
		}
	}

	@Override
	public void run() {

		Log.d(TAG, "running");

		
		try {
			// Resets the buffer to empty, with position 0, before the first read appends to it.
			mFrameBuffer.clear();
			int len = -1;
			boolean again;
			do {
				// receive WebSockets stream
				len = mSocket.read(mFrameBuffer);
				if(len > 0) {
					// Processes every complete frame the buffer now holds before reading again.
					do {
						again = consumeData();
					} while (again);
				} else {
					// A read of zero or fewer bytes while closed ends the reader with a normal
					// close (1000); a negative read in any other state means the peer ended the
					// stream.
					if(mState == STATE_CLOSED) {
						notify(new WebSocketMessage.Close(1000));
						mStopped = true;
					}else if(len < 0) {
						Log.d(TAG, "run() : ConnectionLost");
						notify(new WebSocketMessage.ConnectionLost());
						mStopped = true;
					}
				}
			} while(!mStopped);

		} catch (WebSocketException e) {
			Log.d(TAG, "run() : WebSocketException (" + e.toString() + ")");
			notify(new WebSocketMessage.ProtocolViolation(e));
		} catch (SocketException e) {
			Log.d(TAG, "run() : SocketException (" + e.toString() + ")");
			notify(new WebSocketMessage.ConnectionLost());
		} catch (Exception e) {
			Log.d(TAG, "run() : Exception (" + e.toString() + ")");
			notify(new WebSocketMessage.Error(e));
		} finally {
			// Thread exiting
			mStopped = true;
		}

		Log.d(TAG, "ended");
	}
}
