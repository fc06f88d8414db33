/*
 * Writes crash data to files under the external storage root and answers questions about storage
 * state and free space. The String store overloads wrap the text in a JSON object with extra, time
 * and type fields and pass its bytes to the byte-array overload. That overload creates the target
 * directory if needed and writes the file. It returns false when data is null, storage is not
 * mounted or writing throws. The other helpers check mount state and writability, return the
 * external or data directory path, compute free bytes with StatFs, and compare free space on the
 * data directory against an 80 MB threshold.
 */
package com.sybelio.utils;

import android.os.Environment;
import android.os.StatFs;

import com.sybelio.config.YrConfig;
import com.sybelio.logger.YrLogger;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageManager {
	
	/**
	 * 此处的存储只限于SDCard
	 */
	//常用的存储路径用这里的枚举标记
	public enum StoragePath {
		/**
		 * The value is appended directly to the storage root and then to the file name, so it must
		 * start and end with a path separator.
		 */
		CRASH_PATH(YrConfig.getCrashLogPath());

		private final String mPath;

		StoragePath(final String path) {
			this.mPath = path;
		}

		public String getValue() {
			return this.mPath;
		}
	}

	/**
	 * Resolved once, when the class loads.
	 */
	private final static String EXTERNAL_STORAGE_DIRECTORY_PATH = Environment
			.getExternalStorageDirectory().getAbsolutePath();
	private static YrLogger sLogger = new YrLogger("StorageManager");

	/**
	 * 80 * 1024 * 1024 = 83,886,080 bytes.
	 */
	private static final int LEAST_ROM_SPACE = 80 * 1024 * 1024;

	public static final String DIRECTORY_PICTURES = EXTERNAL_STORAGE_DIRECTORY_PATH
			+ "/Pictures/";

	public static boolean store(final StoragePath path, final String filename,
			String data, final boolean isJsError) {
		JSONObject description = null;
		if (data == null) {
			sLogger.e("data to be written is null!!!");
			return false;
		} else {
			try {
				final String timeStamp = Utils.getTimeAsString();
				description = new JSONObject();
				description.put("extra", data);
				description.put("time", timeStamp);
				if (isJsError) {
					description.put("type", "js_crash");
				} else {
					description.put("type", "crash");
				}

				// If a JSON put throws, data keeps the raw text and is written unwrapped.
				data = description.toString();
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}

		// getBytes uses the platform default charset.
		return StorageManager.store(path, filename, data.getBytes());
	}

	public static boolean store(final StoragePath path, final String filename,
			final String data) {
		// Passing false records the type as "crash".
		return store(path, filename, data, false);
	}

	public static boolean store(final StoragePath storeType,
			final String fileName, final byte[] data) {
		if (data == null) {
			sLogger.e("data to be written is null!!!");
			return false;
		}

		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) {
			try {
				File file = new File(
						EXTERNAL_STORAGE_DIRECTORY_PATH + storeType.getValue());
				if (!file.exists()) {
					// The mkdirs result is ignored; if the directory can't be created, opening the
					// stream throws and the catch returns false.
					file.mkdirs();
				}

				// An existing file with the same name is overwritten, not appended to.
				FileOutputStream fos = new FileOutputStream(
						EXTERNAL_STORAGE_DIRECTORY_PATH + storeType.getValue()
								+ fileName);

				try {
					fos.write(data);
				} finally {
					// Closes the stream even when write throws; the exception still reaches the
					// outer catch.
					fos.close();
				}

				return true;
			} catch (final Exception e) {
				sLogger.e("an error occured while writing file...", e);
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * SD卡能否读写文件
	 * 
	 * @return boolean
	 */
	public static boolean isSDCardWritable(){
		final String state = Environment.getExternalStorageState();
		// Requires both a mounted state and a writable root directory.
		return Environment.MEDIA_MOUNTED.equals(state) && Environment.getExternalStorageDirectory().canWrite();
	}

	/**
	 * 获得SD卡空间或者手机ROM空间 剩余空间
	 * 
	 * @return long
	 */
	public static long getAvailaleSize(final String path) {
		final File file = new File(path);
		final StatFs stat = new StatFs(file.getPath());
		final long blockSize = stat.getBlockSize();
		final long availableBlocks = stat.getAvailableBlocks();
		// Free bytes equal the block size times the available blocks, so 4096-byte blocks with
		// 1000 free give 4,096,000.
		final long SDSize = blockSize * availableBlocks;
		YrLogger.d("StorageManager", "SDSize = " + SDSize);
		return SDSize;
	}

	/**
	 * 检查SDCard是否存在
	 * 
	 * @return boolean
	 */
	public static boolean checkSDPath() {
		final String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return false;

		} else
			return true;
	}

	/**
	 * 获得SD卡路径
	 * 
	 * @return String
	 */
	public static String getSDPath() {
		// An empty string is returned when storage is not mounted, so callers must check it before
		// building paths.
		String SDPath = "";
		if (checkSDPath()) {
			final File SDDir = Environment.getExternalStorageDirectory();
			SDPath = SDDir.toString();
		}
		YrLogger.d("StorageManager", "SDPath = " + SDPath);
		return SDPath;
	}

	/**
	 * 获得手机Rom保存的路径
	 * 
	 * @return String
	 */
	public static String getStoreInPath() {
		final File dataDir = Environment.getDataDirectory();
		final String SDPath = dataDir.toString();
		YrLogger.d("StorageManager", "DataDirectory = " + SDPath);
		return SDPath;
	}

	/**
	 * 检查系统只读空间是否有80M空间
	 * 
	 * @return boolean
	 */
	public static boolean isROMSpaceEnough() {
		long availableSize = getAvailaleSize(getStoreInPath());
		// Exactly 83,886,080 free bytes still counts as enough.
		if (availableSize >= LEAST_ROM_SPACE) {
			return true;
		} else {
			return false;
		}
	}

}
