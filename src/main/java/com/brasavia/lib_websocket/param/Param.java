/*
 * Holds one protocol message: a method string plus an ordered list of values whose list index is
 * also their key. encode writes the method and CRLF, then for each value its index char, ': ', the
 * decimal byte length, CRLF, the bytes and a closing CRLF; decode reads that layout back into a
 * new Param. An empty value acts as a marker whose bytes come from a head/body pair kept in a side
 * map. The class also records a start time for timeout checks and caches a parsed JSON object.
 */
package com.brasavia.lib_websocket.param;

import android.text.TextUtils;

import com.brasavia.lib_websocket.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Param // websocket接入提供的协议
{
	private static final String TAG = "Param";
	private static final String SHA_POSTFIX = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

	/**
	 * A split value, written as head then body; encode copies only the first headSize and bodySize
	 * bytes of each.
	 */
	class ParamItem {

		public byte[] head = null;
		public int headSize = 0;

		public byte[] body = null;
		public int bodySize = 0;
	}

	/**
	 * Keys are list indexes, so they always run 0, 1, 2 and so on with no gaps.
	 */
	private List<byte[]> mParams = new ArrayList<byte[]>();
	private String mMethod = "";
	private int mPriority = -1;
	private long mTimeout = 0;
	private JSONObject mJson = null;
	/**
	 * An entry here is only consulted when the list value at the same index is an empty array.
	 */
	private Map<Integer, ParamItem> mMap = new HashMap<Integer, Param.ParamItem>();// 辅助内存块

	public int GetPriority() {
		return mPriority;
	}

	public void SetPriority(int i) {
		mPriority = i;
	}

	public void setMethod(String string) {
		mMethod = string;
	}

	public String getMethod() {
		return mMethod;
	}

	public int getSize() {
		return mParams.size();
	}

	public byte[] getBytes(int index) {
		if (!isExist(index)) {
			return null;
		}

		return mParams.get(index);
	}

	public String getString(int index) {
		if (!isExist(index)) {
			return "";
		}

		byte[] bt = mParams.get(index);
		return new String(bt);
	}

	public long getLong(int key, long deft) {
		String value = getString(key);
		if (TextUtils.isEmpty(value)) {
			return deft;
		}
		return StringUtils.parseLong(value, deft);
	}

	public boolean isExist(int index) { // index is start from 0
		return index >= 0 && index <= mParams.size() - 1;
	}

	/*
	 * 向参数表末尾添加参数, 输入参数的key起始为0, 并且是连续递增的, 若key有问题则返回-1
	 */
	public int addParam(int key, String value) {
		return addParam(key, value.getBytes());
	}

	/**
	 * Only appends: the key must equal the current size. With two values stored, only key 2 is
	 * accepted; any other key returns -1 and leaves the list unchanged.
	 */
	public int addParam(int key, byte[] value) {
		if (key != mParams.size()) {
			return -1;
		}
		mParams.add(value);
		return 0;
	}

	public ParamItem getParamItem(int key) {
		if (mMap.containsKey(key)) {
			return mMap.get(key);
		}
		return null;
	}

	public int addParam(int key, byte[] head, int headSize, byte[] body, int bodySize) {
		if (key != mParams.size()) {
			return -1;
		}
		// 作为标记
		mParams.add(new byte[0]);

		// 附加到辅助内存
		ParamItem item = new ParamItem();
		item.head = head;
		item.headSize = headSize;
		item.body = body;
		item.bodySize = bodySize;
		// A later resetParam with non-empty bytes at this key replaces the empty marker, and
		// encode then writes those bytes and ignores this item.
		mMap.put(key, item);
		return 0;
	}

	/*
	 * 重置key处的参数, 若key不存在则返回-1
	 */
	public int resetParam(int key, String value) {

		return resetParam(key, value.getBytes());
	}

	public int resetParam(int key, byte[] value) {
		if (isExist(key)) {
			mParams.set(key, value);
			return 0;
		}

		return -1;
	}

	public byte[] getSHA(int key) {
		// Concatenates the value at key with the fixed suffix bytes; the key must exist, or
		// mParams.get throws.
		byte[] info = new byte[mParams.get(key).length + SHA_POSTFIX.getBytes().length];
		System.arraycopy(mParams.get(key), 0, info, 0, mParams.get(key).length);
		System.arraycopy(SHA_POSTFIX.getBytes(), 0, info, mParams.get(key).length, SHA_POSTFIX.getBytes().length);
		return info;
	}

	/*
	 * Websocket编码回字节数组Protocol
	 */
	private byte[] mBT = "\r\n".getBytes();

	/**
	 * For method "GET" with a single value "ab", the output is "GET\r\n0: 2\r\nab\r\n". For a
	 * marker entry, the written length is headSize + bodySize, followed by the head bytes and then
	 * the body bytes.
	 */
	public byte[] encode() {
		byte[] method = mMethod.getBytes();

		/*
		 * 以下参数的key起始为0, 并且是连续递增的, key为单个字符
		 */
		int mOffset = method.length;

		byte[] bufferArray = new byte[calcBufferSize(method)];

		/* 拷贝"method\n */
		System.arraycopy(method, 0, bufferArray, 0, method.length);
		System.arraycopy(mBT, 0, bufferArray, mOffset, mBT.length);
		mOffset += mBT.length;

		// 拷贝"k: v\n"
		StringBuffer sb = new StringBuffer(256);
		for (int idx = 0; idx < mParams.size(); idx++) {
			byte[] data = mParams.get(idx);
			ParamItem item = data.length == 0 ? mMap.get(idx) : null;
			sb.setLength(0);
			// The key is a single char, so index 10 and above produce characters after '9' (index
			// 10 gives ':').
			sb.append((char) (idx + 0x30)).append(": ").append(item != null ? item.headSize + item.bodySize : data.length).append("\r\n");
			byte[] key = sb.toString().getBytes();
			System.arraycopy(key, 0, bufferArray, mOffset, key.length);
			mOffset += key.length;
			if (item != null) {
				if (item.headSize > 0) {
					System.arraycopy(item.head, 0, bufferArray, mOffset, item.headSize);
					mOffset += item.headSize;
				}
				if (item.bodySize > 0) {
					System.arraycopy(item.body, 0, bufferArray, mOffset, item.bodySize);
					mOffset += item.bodySize;
				}
			} else {
				System.arraycopy(data, 0, bufferArray, mOffset, data.length);
				mOffset += data.length;
			}
			System.arraycopy(mBT, 0, bufferArray, mOffset, mBT.length);
			mOffset += mBT.length;
		}

		return bufferArray;
	}

	/**
	 * Counts exactly what encode writes for each value: the length digits, 3 for the key char,
	 * colon and space, 2 for the CRLF after the length, then the value and 2 for its closing CRLF.
	 * For "ab" that is 1 + 3 + 2 + 2 + 2 = 10 bytes.
	 */
	private int calcBufferSize(byte[] method) {
      // 获取输出编码长度
      int outLen = method.length;

      // 增加method后分割mBT所占长度
      outLen += 2;

      for (int idx = 0; idx < mParams.size(); idx++) {
          // "k: "与结尾"\r\n"的估算长度
          int outLenBasic = String.valueOf(mParams.get(idx).length).length() + 3 + 2;
          if (mParams.get(idx).length == 0 && mMap.containsKey(idx)) {
              ParamItem item = mMap.get(idx);
              outLenBasic = String.valueOf(item.headSize + item.bodySize).length() + 3 + 2;
              outLen += item.bodySize + item.headSize + 2 + outLenBasic;
          } else {
              outLen += mParams.get(idx).length + 2 + outLenBasic;
          }
      }
      return outLen;
  }

	/*
	 * Websocket字节数组解码回Param格式
	 */
	public Param decode(byte[] bt) {
		int mOffset = 0;
		Param pm = new Param();
		for (int j = 0; j < 32; j++) {
			if (mOffset + 1 >= bt.length) {
				return null;
			}
			if (bt[mOffset] == 0x0D && bt[mOffset + 1] == 0x0A) {
				byte[] method = new byte[mOffset + 0];
				System.arraycopy(bt, 0, method, 0, method.length);
				pm.setMethod(new String(method));
				break;
			}

			if (j == 31) {
				return null;
			}

			mOffset += 1;
		}

		mOffset += 2;

		// 判断参数
		if (!parseCommand(bt, mOffset, pm)) {
			return null;
		}

		return pm;
	}

	/**
	 * Each key char must match the next index. Returns true only when the input ends exactly after
	 * an entry; if nothing follows the method, the result has no values.
	 */
	private boolean parseCommand(byte[] bt, int offset, Param pm) {
		int idx = 0;
		while (offset < bt.length) {
			// 判断ASCII key = idx
			int[] size = getParamSize(idx, bt, offset);
			if (size[0] == 0) {
				return false;
			}

			// 获取value, 注意结束位置之前2个字节为\r\n
			byte[] value = new byte[size[2] - size[1] - 1];
			System.arraycopy(bt, size[1], value, 0, size[2] - size[1] - 1);
			pm.addParam(idx, value);

			offset += size[0];
			idx += 1;
		}
		return true;
	}

	/** return{1+len(d'len')+2+len(value)+2, value_start, value_end} */
	private int[] getParamSize(int idx, byte[] bt, int offset) {
		int[] size = new int[3];
		size[0] = 0;

		// 判断ASCII key = idx
		if (offset + 1 >= bt.length || idx + 0x30 != bt[offset + 0] || bt[offset + 1] != ':') {
			return size;
		}

		// 判断value的长度值的结束位置
		int i = 2;
		for (;; i++) {
			if (offset + i + 1 >= bt.length) {
				return size;
			}
			if (bt[offset + i] == 0x0D) {
				if (bt[offset + i + 1] == 0x0A) {
					break;
				}
			}
			// The CRLF after the length must start within 15 positions of the key, otherwise the
			// entry is rejected.
			if (i == 15) {
				return size;
			}
		}

		// 获得value的起始位置
		int vsize = StringUtils.parseInt(new String(bt, offset + 2, i - 2).trim());
		// offset + i is the CR position, so the +4 covers the CRLF before the value and the CRLF
		// after it; a length that would run past the input is rejected.
		if (vsize < 0 || vsize > bt.length - (offset + i + 4)) {
			return size;
		}
		vsize += offset + 2 + i + 2;
		size[0] = vsize - offset;
		size[1] = offset + i + 2;
		size[2] = vsize - 1;

		// 两个判断一种处理
		if (bt[vsize - 2] != 0x0D || bt[vsize - 1] != 0x0A) {
			size[0] = 0;
		}

		return size;
	}

	@Override
	public String toString() {
		String out = "";
		out += mMethod + "\n";
		if (mParams == null || mParams.size() == 0) {
			return out;
		}

		for (int idx = 0; idx < mParams.size(); idx++) {
			out += getString(idx) + "\n";
		}
		return out;
	}

	/**
	 * Zeroing the timeout lets setTimeout stamp a fresh start time; the priority and the cached
	 * JSON are left as they were.
	 */
	public void clear() {
		mMethod = null;
		mParams.clear();
		mMap.clear();
		mTimeout = 0;
	}

	public int getBufferSize() {
		return 0;
	}

	/*
	 * 由client设置timeout
	 */
	public void setTimeout() {
		// Stamps the time only once, and later calls keep the first stamp until clear.
		if (mTimeout == 0) {
			mTimeout = System.currentTimeMillis();
		}
	}

	/*
	 * 执行到参数的下层的timeout的检查, 若有设置过timeout 则在timeout ms后计为timeout
	 */
	public boolean isTimeout(long timeout) {
		boolean on = true;
		if (mTimeout <= 0) {
			// 没有设置timeout, 不检查
			on = false;
		} else if (timeout == 0) {
			// 设置的timeout为0, 直接判定为已超时
			on = true;
		} else {
			on = (((System.currentTimeMillis() - mTimeout) >= timeout) ? true : false);
		}

		return on;
	}
	
	/**
	 * Parses only while nothing is cached, so later calls return the cached object whatever param
	 * they pass. A parse failure leaves the cache null, so the next call tries again.
	 */
	public JSONObject getJson(String param) {
		if(mJson == null){
			try {
				mJson = new JSONObject(param);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return mJson;
	}
	
	
}
