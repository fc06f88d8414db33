/*
 * Static encoder and decoder for the same line layout Param uses: the method, CRLF, then for each
 * value its index char, ': ', the decimal length, CRLF, the bytes and CRLF. encode returns a new
 * array and encodeBuffer fills an obtained MessageBuffer, both sized by calcBufferSize. The two
 * decode methods rebuild a Param from a String or from bytes, and the byte version also
 * decompresses a method or value that GZIPUtils recognises as gzip.
 */
package com.brasavia.lib_websocket.param;

import com.brasavia.lib_websocket.WebSocketMessage;
import com.brasavia.lib_websocket.util.GZIPUtils;
import com.brasavia.lib_websocket.util.StringUtils;

public class ParamCoder {
	private static final String TAG = "ParamCoder";
	
	/**
	 * Builds each header string only to measure its byte length, so the total matches what encode
	 * writes exactly.
	 */
	private static int calcBufferSize(Param pm, byte[] method) {
		int out = method.length;
		// 增加一个"\r\n"
		out += 2;
		
		for (int i = 0; i < pm.getSize(); i++) {
			Param.ParamItem pi = null;
			// An empty value with no stored item is counted, and later written, as length 0.
			if (pm.getBytes(i).length == 0) {
				pi = pm.getParamItem(i);
			}
			if (pi != null) {
				byte[] key = ((char) (i + 0x30) + ": " + (pi.bodySize + pi.headSize) + "\r\n").getBytes();
				out += pi.bodySize + pi.headSize + 2 + key.length;
			} else {
				byte[] key = ((char) (i + 0x30) + ": " + pm.getBytes(i).length + "\r\n").getBytes();
				out += pm.getBytes(i).length + 2 + key.length;
			}
		}
		
		return out;
	}
	
	public static byte[] encode(Param pm) {
		byte[] method = pm.getMethod().getBytes();
		byte[] bt = "\r\n".getBytes();
		
		int mOffset = method.length;
		
		byte[] bufferArray = new byte[calcBufferSize(pm, method)];

		/* 拷贝"method\n */
		System.arraycopy(method, 0, bufferArray, 0, method.length);
		System.arraycopy(bt, 0, bufferArray, mOffset, bt.length);
		mOffset += bt.length;

		for (int idx = 0; idx < pm.getSize(); idx++) {
			// 拷贝"^\n"
			char h = (char) (idx + 0x30);
			
			Param.ParamItem pi = null;
			if (pm.getBytes(idx).length == 0) {
				pi = pm.getParamItem(idx);
			}
			
			if (pi != null) {
				byte[] key = (h + ": " + (pi.headSize + pi.bodySize) + "\r\n").getBytes();
				System.arraycopy(key, 0, bufferArray, mOffset, key.length);
				mOffset += key.length;
				if (pi.headSize > 0) {
					System.arraycopy(pi.head, 0, bufferArray, mOffset, pi.headSize);
					mOffset += pi.headSize;
				}
				if (pi.bodySize > 0) {
					System.arraycopy(pi.body, 0, bufferArray, mOffset, pi.bodySize);
					mOffset += pi.bodySize;
				}
			} else {
				// key
				byte[] key = (h + ": " + pm.getBytes(idx).length + "\r\n").getBytes();
				System.arraycopy(key, 0, bufferArray, mOffset, key.length);
				mOffset += key.length;
	
				// value
				System.arraycopy(pm.getBytes(idx), 0, bufferArray, mOffset, pm.getBytes(idx).length);
				mOffset += pm.getBytes(idx).length;
			}
			
			// 拷贝"\n"
			System.arraycopy(bt, 0, bufferArray, mOffset, bt.length);
			mOffset += bt.length;
		}
		return bufferArray;
	}
	
	public static WebSocketMessage.MessageBuffer encodeBuffer(Param pm) {
		byte[] method = pm.getMethod().getBytes();
		byte[] bt = "\r\n".getBytes();
		
		int mOffset = method.length;
		
		WebSocketMessage.MessageBuffer buffer = WebSocketMessage.MessageBuffer.obtain();
		// Allocated to the exact encoded size; setOffset afterwards records how many bytes were
		// written.
		buffer.allocate(calcBufferSize(pm, method));

		/* 拷贝"method\n */
		System.arraycopy(method, 0, buffer.getBuffer(), 0, method.length);
		System.arraycopy(bt, 0, buffer.getBuffer(), mOffset, bt.length);
		mOffset += bt.length;

		for (int idx = 0; idx < pm.getSize(); idx++) {
			// 拷贝"^\n"
			char h = (char) (idx + 0x30);
			
			Param.ParamItem pi = null;
			if (pm.getBytes(idx).length == 0) {
				pi = pm.getParamItem(idx);
			}
			
			if (pi != null) {
				byte[] key = (h + ": " + (pi.headSize + pi.bodySize) + "\r\n").getBytes();
				System.arraycopy(key, 0, buffer.getBuffer(), mOffset, key.length);
				mOffset += key.length;
				if (pi.headSize > 0) {
					System.arraycopy(pi.head, 0, buffer.getBuffer(), mOffset, pi.headSize);
					mOffset += pi.headSize;
				}
				if (pi.bodySize > 0) {
					System.arraycopy(pi.body, 0, buffer.getBuffer(), mOffset, pi.bodySize);
					mOffset += pi.bodySize;
				}
			} else {
				// key
				byte[] key = (h + ": " + pm.getBytes(idx).length + "\r\n").getBytes();
				System.arraycopy(key, 0, buffer.getBuffer(), mOffset, key.length);
				mOffset += key.length;
	
				// value
				System.arraycopy(pm.getBytes(idx), 0, buffer.getBuffer(), mOffset, pm.getBytes(idx).length);
				mOffset += pm.getBytes(idx).length;
			}
			
			// 拷贝"\n"
			System.arraycopy(bt, 0, buffer.getBuffer(), mOffset, bt.length);
			mOffset += bt.length;
		}
		
		buffer.setOffset(mOffset);
		
		return buffer;
	}

	
	/*
	 * Websocket字节数组解码回Param格式
	 */
	public static Param decode(String op) {
		byte[] bt = op.getBytes();
		Param pm = new Param();
		int i = 0, j = 0, k = 0, size = 0;
		for (i = 0, j = 0; i + 1 < bt.length && j < 32; i++) {
			if (bt[i] == 0x0D && bt[i + 1] == 0x0A) {

				byte[] key = new byte[i + 0];
				System.arraycopy(bt, 0, key, 0, key.length);
				pm.setMethod(new String(key));
				break;
			}

			j++;
		}
		i += 2;

		j = 0;
		while (i < bt.length) {
			// Each key must be the char for the current count followed by ':'; the third value,
			// for example, needs '2:'.
			if (i + 1 >= bt.length || bt[i] != (pm.getSize() + 0x30) || bt[i + 1] != 0x3A) {
				return null;
			}
			i += 2;

			// 获取大小n
			j = i;
			for (; i + 1 < bt.length; i++) {
				if (bt[i] == 0x0D && bt[i + 1] == 0x0A) {

					byte[] key = new byte[i - j];
					System.arraycopy(bt, j, key, 0, key.length);
					size = StringUtils.parseInt(new String(key).trim());
					break;
				}
			}
			i += 2;

			// 获取字节流
			k = i;
			// Rejects a negative length, or one that leaves no room for the value plus its closing
			// CRLF; with 10 bytes left after the header, at most 8 are allowed.
			if (size < 0 || size > bt.length - i - 2) {
				return null;
			}
			i += size;
			byte[] key = new byte[i - k];
			System.arraycopy(bt, k, key, 0, key.length);
			// Using getSize as the key always satisfies addParam's contiguous-key rule.
			pm.addParam(pm.getSize(), key);

			// The length check above guarantees that both CRLF bytes exist here.
			if (bt[i] != 0x0D || bt[i + 1] != 0x0A) {
				return null;
			}

			i += 2;
		}

		return pm;
	}
	
	/**
	 * Parses the same way as decode(String). A method or value that GZIPUtils.isgZip accepts is
	 * decompressed, and any decompression error makes the whole result null.
	 */
	public static Param decode(byte[] bt) {
		int i = 0, j = 0, k = 0, size = 0;
		Param pm = new Param();
		for (i = 0, j = 0; i + 1 < bt.length && j < 32; i++) {
			if (bt[i] == 0x0D && bt[i + 1] == 0x0A) {
				byte[] key = new byte[i + 0];
				System.arraycopy(bt, 0, key, 0, key.length);
				if (GZIPUtils.isgZip(key)) {
					try {
						pm.setMethod(new String(GZIPUtils.byteDecompress(key)));
					} catch (Exception e) {
						e.printStackTrace();
						return null;
					}
				} else {
					pm.setMethod(new String(key));
				}
				
				break;
			}

			j++;
		}
		i += 2;

		j = 0;
		while (i < bt.length) {
			if (i + 1 >= bt.length || bt[i] != (pm.getSize() + 0x30) || bt[i + 1] != 0x3A) {
				return null;
			}
			i += 2;

			// 获取大小n
			j = i;
			for (i = j; i + 1 < bt.length; i++) {
				if (bt[i] == 0x0D && bt[i + 1] == 0x0A) {
					byte[] key = new byte[i - j];
					System.arraycopy(bt, j, key, 0, key.length);
					size = StringUtils.parseInt(new String(key).trim());
					break;
				}
			}
			i += 2;

			// 获取字节流
			k = i;
			if (size < 0 || size > bt.length - i - 2) {
				return null;
			}
			i += size;
			byte[] key = new byte[i - k];
			System.arraycopy(bt, k, key, 0, key.length);

			// The declared length counts the compressed bytes, while the stored value is the
			// decompressed data.
			if (GZIPUtils.isgZip(key)) {
				try {
					pm.addParam(pm.getSize(), GZIPUtils.byteDecompress(key));
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			} else {
				pm.addParam(pm.getSize(), key);
			}

			if (bt[i] != 0x0D || bt[i + 1] != 0x0A) {
				return null;
			}

			i += 2;
		}
		
		return pm;
	}
}
