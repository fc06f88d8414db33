/*
 * Produces a device identifier meant to survive app reinstall by mirroring it in three stores: a
 * system settings entry, a hidden file on external storage and shared preferences. Lookup goes
 * settings, then file, then preferences, then IMEI, then a fresh random UUID; the first non-empty
 * value found is copied into the stores that were not read. Writes depend on permissions and
 * mounted storage, and failures are only printed. Separate helpers return the Wi-Fi MAC address
 * and an app-scoped random UUID kept in preferences only.
 */
package com.sybelio.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sybelio.logger.YrLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

public final class DeviceIdentification {

	public static final String DEVICE_INFO = "device_info";
	public static final String DEVICE_ID = "device_id";
	public static final String RANDOM_UUID = "uuid";	
	// 全局设置用的key
	private static final String SETTING_NAME = "android_17zuoye_setting";
	// sd卡用的key和dirc
	private static final String DIRC_NAME = ".systemconfig/global";
	private static final String FILE_NAME = "so";

	/**
	 * 获得设备硬件标识 --IMEI
	 * 
	 * @return 设备硬件标识
	 */
	public static String getDeviceID() {
		TelephonyManager tm = null;
		try {
			tm = (TelephonyManager) ContextProvider.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);// 取出IMEI
			String deviceId = tm.getDeviceId();
			if (!Utils.isStringEmpty(deviceId) && !deviceId.substring(0, 3).equals("000")){
			  return deviceId;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 获得MAC地址
	 * 
	 * @return Mac地址
	 */
	public static String getMacAddress() {
		WifiInfo info = null;
		try {
			int permission = ContextProvider.getApplicationContext().checkCallingOrSelfPermission(
					Manifest.permission.ACCESS_WIFI_STATE);
			if (PackageManager.PERMISSION_GRANTED == permission) {
				WifiManager wifiMgr = (WifiManager) ContextProvider.getApplicationContext().getSystemService(
						Context.WIFI_SERVICE);
				info = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null != info) {

			return info.getMacAddress();
		}
		return "";
	}

	/**
	 * 获得唯一ID 这样在应用如果卸载后重装还是之前的那个ID，不会覆盖 存储优先级： 先存储到全局变量中，如果没有在存储到sd卡上,如果没有在存储到shared中，如果没有从imei中获取，如果都没有直接随机生成一个
	 */
	public static String getDeviceUniqueID() {

		String id = "";
		// 从全局存储空间获取值
		try {
			id = Settings.System.getString(ContextProvider.getApplicationContext().getContentResolver(), SETTING_NAME);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A value from settings is copied to the file and preferences, so the other two stores
			// are refilled if they were cleared.
			if (!Utils.isStringEmpty(id)) {
				saveFileValue(id);
				saveShareValue(id);
				return id;
			}

			// 从sd卡获取值
			id = getFileValue();
			if (!Utils.isStringEmpty(id)) {
				saveGlobalValue(id);
				saveShareValue(id);
				return id;
			}

			// 从share中获取值
			id = getShareValue();
			if (!Utils.isStringEmpty(id)) {
				saveGlobalValue(id);
				saveFileValue(id);
				return id;
			}

			// 从imei中获取值
			id = getDeviceID();
			if (!Utils.isStringEmpty(id)) {
				saveAllValue(id);
				return id;
			}

			// 都获取不到存储随机生成的值
			id = UUID.randomUUID().toString();
			// Every source was empty, so the random UUID is written to all three stores and later
			// calls read it back instead of generating another.
			saveAllValue(id);
			return id;

		} catch (Exception e) {
			// Any exception in the chain returns an empty string rather than a partial result.
			e.printStackTrace();
		}

		return "";
	}

	// 所有存储地都存到一遍
	private static void saveAllValue(String id) {
		saveGlobalValue(id);
		saveFileValue(id);
		saveShareValue(id);
	}

	/**
	 * Writes only when WRITE_SETTINGS is granted; otherwise the value is logged and not stored.
	 */
	private static void saveGlobalValue(String value) {
		int grant = ContextProvider.getApplicationContext().
				checkCallingOrSelfPermission(Manifest.permission.WRITE_SETTINGS);
		
		try {
			YrLogger.e("UUID", "grant------->" +grant);
			YrLogger.e("UUID", "value------->" +value);
			if (grant == PackageManager.PERMISSION_GRANTED) { 
				Settings.System.putString(ContextProvider.getApplicationContext().getContentResolver(), 
						SETTING_NAME, value); 
			} 
		} catch (Exception e) {
			YrLogger.e("UUID", "e------->" +e);

			e.printStackTrace();
		}
	}

	private static void saveFileValue(String value) {
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				String sdCardPath = Environment.getExternalStorageDirectory()
						.getPath();
				String fileFolder = sdCardPath + File.separator + DIRC_NAME;
				File filFullPath = new File(fileFolder);
				if (!filFullPath.exists()) {
					filFullPath.mkdirs();
				}
				File file = new File(fileFolder + File.separator + "." + FILE_NAME);
				// The file is written only when absent, so an existing file keeps its first
				// content even when a different ID is saved.
				if (!file.exists()) {
					file.createNewFile();
					// 创建文件写输出流
					FileOutputStream fos = new FileOutputStream(file);
					try {
						// 写入内容
						fos.write(value.getBytes("UTF-8"));
					} finally {
						fos.close();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String getFileValue() {
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String path = Environment.getExternalStorageDirectory()
						.getPath()
						+ File.separator
						+ DIRC_NAME
						+ File.separator + "." + FILE_NAME;
				File file = new File(path);
				if (file.exists()) {
					// 创建文件读取输入流
					FileInputStream fis = new FileInputStream(file);
					try {
						// 读取文件那内容
						byte[] buffer = new byte[fis.available()];
						fis.read(buffer);
						return new String(buffer, 0, buffer.length, "UTF-8");
					} finally {
						fis.close();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns the ID saved in preferences, or an empty string when none is stored.
	 */
	private static String getShareValue() {
		String uuid = SharedPreferencesManager.getString(
				DEVICE_INFO,
				DEVICE_ID, "");
		if (!Utils.isStringEmpty(uuid)) {
			return uuid;
		}
		return "";
	}

	private static void saveShareValue(String id) {
		SharedPreferencesManager.putString(
				DEVICE_INFO,
				DEVICE_ID, id);
	}

	/**
	 * Returns a random UUID created on the first call and reused afterwards, stored under its own
	 * key in preferences only and independent of getDeviceUniqueID.
	 */
	public static String getUniqueRandomUUID() {
		String randomId = SharedPreferencesManager.getString(
				DEVICE_INFO, RANDOM_UUID, "");
		if (Utils.isStringEmpty(randomId)) {
			randomId = UUID.randomUUID().toString();
			SharedPreferencesManager.putString(
					DEVICE_INFO, RANDOM_UUID, randomId);
		}
		return randomId;
	}

}
