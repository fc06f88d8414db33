/*
 * Stateless helpers used across the SDK: string and JSON checks, time stamps, package and device
 * queries, md5 of text and files, gzip, url rewriting, bitmap loading, uri-to-path lookup and
 * main-thread posting. Several helpers take the app context from ContextProvider instead of a
 * parameter. dip2px and sp2px need ContextProvider.init to have run. Without that context, install
 * does nothing and buildUrlByDefaultParams leaves out the version. The only shared state is one
 * main-looper Handler, used by runOnUiThreadDelayed and removeCallbacks.
 */
package com.sybelio.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * General helpers of the SDK: strings, app/package info, storage, device info, md5, threads.
 */
public class Utils {

	/**
	 * Created when the class loads and bound to the main looper, so posted runnables run on the UI
	 * thread no matter which thread posts them.
	 */
	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

	// ---- strings ----

	public static boolean isStringEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** Not null, not blank and not the text "null". */
	public static boolean isStrValid(String s) {
		// " NULL " is also invalid, because the text is trimmed before the case-insensitive
		// comparison.
		return s != null && s.trim().length() > 0 && !"null".equalsIgnoreCase(s.trim());
	}

	public static boolean isStringEquals(String a, String b) {
		// Two nulls count as equal, and a null never equals a non-null string.
		return a == null ? b == null : a.equals(b);
	}

	public static boolean isStringContains(String s, String part) {
		return s != null && part != null && s.contains(part);
	}

	public static boolean isArrayEmpty(Object[] array) {
		return array == null || array.length == 0;
	}

	/** JavaScript/JSON string literal of s, in double quotes. */
	public static String quote(String s) {
		return JSONObject.quote(s);
	}

	/** Wraps a value read from Gson (maps, lists) so it can be put into a JSONObject. */
	public static Object wrap(Object o) {
		if (o == null) {
			return JSONObject.NULL;
		}
		// JSON values pass through as they are; collections, arrays and maps below are converted
		// recursively, so a map of lists becomes a JSONObject of JSONArrays.
		if (o instanceof JSONArray || o instanceof JSONObject) {
			return o;
		}
		try {
			if (o instanceof Collection) {
				JSONArray array = new JSONArray();
				for (Object item : (Collection<?>) o) {
					array.put(wrap(item));
				}
				return array;
			}
			if (o.getClass().isArray()) {
				JSONArray array = new JSONArray();
				int length = java.lang.reflect.Array.getLength(o);
				for (int i = 0; i < length; i++) {
					array.put(wrap(java.lang.reflect.Array.get(o, i)));
				}
				return array;
			}
			if (o instanceof Map) {
				JSONObject object = new JSONObject();
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
					// Map keys of any type are turned into strings with String.valueOf.
					object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
				}
				return object;
			}
			if (o instanceof Boolean || o instanceof Byte || o instanceof Character || o instanceof Double
					|| o instanceof Float || o instanceof Integer || o instanceof Long || o instanceof Short
					|| o instanceof String) {
				// Boxed primitives and strings are kept as they are; any other object becomes its
				// toString text.
				return o;
			}
			return o.toString();
		} catch (Exception e) {
			// A JSONException anywhere in the conversion makes the whole result null.
			return null;
		}
	}

	public static String getMessageInfoFromThrowable(Throwable t) {
		if (t == null) {
			return "";
		}
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		// printStackTrace writes the full trace, causes included, into the string.
		t.printStackTrace(printWriter);
		printWriter.close();
		return writer.toString();
	}

	// ---- time ----

	public static String getTimeAsString() {
		// A new SimpleDateFormat is created on each call because that class is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
	}

	public static String getTimeAsSecondString() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
	}

	/** Current time as yyyyMMddHHmmss, used for file names. */
	public static String now() {
		// Gives fourteen digits with no separators, so names built from it sort in time order.
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
	}

	// ---- app / package ----

	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static int getVersionCode(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionCode;
		} catch (Exception e) {
			return 0;
		}
	}

	/** Value of an application meta-data entry, or "" when missing. */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A value of any type is turned into text, so an integer entry 5 returns "5".
			if (info.metaData != null && info.metaData.get(key) != null) {
				return String.valueOf(info.metaData.get(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static boolean checkApkExist(Context context, String packageName) {
		if (isStringEmpty(packageName)) {
			return false;
		}
		try {
			context.getPackageManager().getApplicationInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Opens the system installer for the apk file. */
	public static void install(File file) {
		Context context = ContextProvider.getApplicationContext();
		if (context == null || file == null || !file.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// This flag is needed because the installer is started from the application context, not
		// from an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri;
		// From Android N on, file uris cannot be handed to other apps, so a FileProvider uri with
		// read permission is used; its authority, the package name plus ".fileProvider", must
		// match the provider declared in the manifest.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	// ---- storage / memory / cpu ----

	public static long getSDCARDAvailableSize() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return 0;
		}
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Free space in bytes is the number of available blocks times the block size; the result
		// is 0 when external storage is not mounted.
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}

	public static long getSystemAvailableSize() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
	}

	public static long getTotalMemory(Context context) {
		android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
		return info.totalMem;
	}

	public static long getAvailMemory(Context context) {
		android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
		am.getMemoryInfo(info);
		return info.availMem;
	}

	public static String getCpuArchitecture() {
		String[] abis = Build.SUPPORTED_ABIS;
		// The first entry is the device's preferred ABI, and "" is returned when the list is
		// empty.
		return abis != null && abis.length > 0 ? abis[0] : "";
	}

	public static int getCpuNumCores() {
		return Runtime.getRuntime().availableProcessors();
	}

	public static String getMaxCpuFreq() {
		// Reads cpu0's sysfs entry and returns its raw text, which is in kHz, or "" when the entry
		// cannot be read.
		return readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
	}

	public static String getMinCpuFreq() {
		return readFirstLine("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
	}

	private static String readFirstLine(String path) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(path));
			String line = reader.readLine();
			// Returns the trimmed first line, or "" when the file is empty, missing or unreadable.
			return line == null ? "" : line.trim();
		} catch (Exception e) {
			return "";
		} finally {
			IOUtils.closeStream(reader);
		}
	}

	/** "ssid/bssid/rssi" of the current wifi connection, "" when unknown. */
	public static String getWifiInfo(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			if (info == null) {
				return "";
			}
			return info.getSSID() + "/" + info.getBSSID() + "/" + info.getRssi();
		} catch (Exception e) {
			return "";
		}
	}

	/** True when this device model is in the server's list of models that must not use hardware acceleration. */
	public static boolean isCloseHardwareAccelerator() {
		// The list is read from this preference file and key; an empty value means no model is
		// excluded.
		String list = SharedPreferencesManager.getString("shared_preferences_set", "closeHardwareAccelerationList", "");
		if (isStringEmpty(list)) {
			return false;
		}
		String model = Build.MODEL == null ? "" : Build.MODEL.trim();
		try {
			// The value is first read as a JSON array of model names, compared case-insensitively
			// after trimming.
			JSONArray array = new JSONArray(list);
			for (int i = 0; i < array.length(); i++) {
				if (model.equalsIgnoreCase(array.optString(i).trim())) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			// When the text is not a JSON array, it is read as a comma-separated list instead:
			// "A1, B2" matches the model "b2".
			for (String item : list.split(",")) {
				if (model.equalsIgnoreCase(item.trim())) {
					return true;
				}
			}
			return false;
		}
	}

	public static void adjustRenderMode(View view, int layerType) {
		if (view != null) {
			view.setLayerType(layerType, null);
		}
	}

	/** True when the notification text colour of the system theme is light (dark background). */
	public static boolean isDarkNotificationTheme(Context context) {
		try {
			TextView tv = new TextView(context);
			tv.setTextAppearance(context, android.R.style.TextAppearance_Material_Notification_Title);
			int color = tv.getCurrentTextColor();
			// Brightness from 0 to 1, with green weighted most: white text gives 1.0 and counts as
			// a dark theme, and grey 128 gives about 0.502, which also counts as dark.
			double lum = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
			return lum > 0.5;
		} catch (Exception e) {
			return false;
		}
	}

	// ---- dimensions ----

	public static int dip2px(float dp) {
		// The result is truncated toward zero: 1.5 dp at density 3 gives 4.5, returned as 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				ContextProvider.getApplicationContext().getResources().getDisplayMetrics());
	}

	public static int sp2px(float sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
				ContextProvider.getApplicationContext().getResources().getDisplayMetrics());
	}

	// ---- md5 ----

	public static String md5(String text) {
		return NativeUtil.md5(text);
	}

	public static String getInputStreamMd5(InputStream in) {
		if (in == null) {
			return "";
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[8192];
			int n;
			// The stream is read to the end in 8192-byte chunks and closed in the finally block on
			// every path, so callers must not use it afterwards.
			while ((n = in.read(buffer)) != -1) {
				digest.update(buffer, 0, n);
			}
			StringBuilder sb = new StringBuilder();
			for (byte b : digest.digest()) {
				// Each byte becomes two lower-case hex digits, giving 32 characters in all.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} finally {
			IOUtils.closeStream(in);
		}
	}

	public static String MD5File(String path) {
		try {
			// A file that cannot be opened gives "" through the catch; the stream is closed by
			// getInputStreamMd5.
			return getInputStreamMd5(new FileInputStream(path));
		} catch (Exception e) {
			return "";
		}
	}

	/** True when the file at path has the given md5 (case ignored). */
	public static boolean isSameMD5(String path, String md5) {
		if (isStringEmpty(path) || isStringEmpty(md5) || !new File(path).exists()) {
			return false;
		}
		// Case is ignored, so an upper-case digest matches the lower-case one computed here.
		return md5.equalsIgnoreCase(MD5File(path));
	}

	public static byte[] GZipCompress(String text) {
		if (text == null) {
			return new byte[0];
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = null;
		try {
			gzip = new GZIPOutputStream(out);
			gzip.write(text.getBytes("UTF-8"));
			// finish writes the gzip trailer; after a failure, whatever was written so far is
			// still returned.
			gzip.finish();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IOUtils.closeStream(gzip);
		}
		return out.toByteArray();
	}

	// ---- urls ----

	public static boolean isValidUrl(String url) {
		if (isStringEmpty(url)) {
			return false;
		}
		String lower = url.toLowerCase(Locale.US);
		return lower.startsWith("http://") || lower.startsWith("https://");
	}

	/** scheme://host of url, used as the cookie domain. */
	public static String getCurrentDomain(String url) {
		try {
			Uri uri = Uri.parse(url);
			if (uri.getScheme() == null || uri.getHost() == null) {
				// Text without a scheme or host is returned unchanged.
				return url;
			}
			return uri.getScheme() + "://" + uri.getHost();
		} catch (Exception e) {
			return url;
		}
	}

	/** Logs a plain-http request to a 17zuoye host so the insecure address can be found. */
	public static void filterNoHttps17Zuoye(String url) {
		// This only logs and leaves the url unchanged; the scheme check ignores case.
		if (!isStringEmpty(url) && url.toLowerCase(Locale.US).startsWith("http://") && url.contains("17zuoye")) {
			Log.w("filterNoHttps", "http request: " + url);
		}
	}

	/** Loads 17zuoye hosts over https. */
	public static String changeWebviewHost(String url) {
		if (!isStringEmpty(url) && url.startsWith("http://") && url.contains("17zuoye")) {
			return "https://" + url.substring("http://".length());
		}
		return url;
	}

	/** Adds the app version and client type to url unless it carries them already. */
	public static String buildUrlByDefaultParams(String url) {
		if (isStringEmpty(url) || !isValidUrl(url)) {
			return url;
		}
		Context context = ContextProvider.getApplicationContext();
		Uri uri = Uri.parse(url);
		Uri.Builder builder = uri.buildUpon();
		// A parameter already present is kept with its existing value, and without a context the
		// version is not added.
		if (uri.getQueryParameter("app_version") == null && context != null) {
			builder.appendQueryParameter("app_version", getVersionName(context));
		}
		if (uri.getQueryParameter("client_type") == null) {
			builder.appendQueryParameter("client_type", "mobile");
		}
		return builder.build().toString();
	}

	// ---- images ----

	public static Bitmap decodeBitmap(String path) {
		try {
			return BitmapFactory.decodeFile(path);
		} catch (OutOfMemoryError e) {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// After a memory shortage, the decode is tried once more at half width and half
			// height, which is a quarter of the pixels; a second OutOfMemoryError is not caught.
			opt.inSampleSize = 2;
			return BitmapFactory.decodeFile(path, opt);
		}
	}

	public static Bitmap getNetWorkBitmap(String url) {
		HttpURLConnection conn = null;
		InputStream in = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			// The connect and read timeouts are 10 seconds each; any failure, including an error
			// status, returns null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			in = conn.getInputStream();
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			IOUtils.closeStream(in);
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** The picked image as a uri that other apps can read (file uri for local paths). */
	public static Uri getData(Activity activity, Uri uri) {
		String path = getImageAbsolutePath(activity, uri);
		// When no file path can be found, the original uri is returned.
		if (!isStringEmpty(path)) {
			return Uri.fromFile(new File(path));
		}
		return uri;
	}

	/** Absolute file path of a content/file uri of an image, or null. */
	public static String getImageAbsolutePath(Context context, Uri uri) {
		if (context == null || uri == null) {
			return null;
		}
		// Document uris from the system picker are mapped by provider: external storage ids of the
		// form "primary:path" become a path under external storage, download ids are numeric row
		// ids, and media ids of the form "type:id" select an image row by _ID.
		if (DocumentsContract.isDocumentUri(context, uri)) {
			String authority = uri.getAuthority();
			String docId = DocumentsContract.getDocumentId(uri);
			if ("com.android.externalstorage.documents".equals(authority)) {
				String[] split = docId.split(":");
				// Ids on volumes other than the primary one fall through and give null.
				if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}
			} else if ("com.android.providers.downloads.documents".equals(authority)) {
				try {
					Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
							Long.parseLong(docId));
					return getDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					return null;
				}
			} else if ("com.android.providers.media.documents".equals(authority)) {
				String[] split = docId.split(":");
				Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				return getDataColumn(context, contentUri, MediaStore.Images.Media._ID + "=?", new String[] { split[1] });
			}
		} else if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(context, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, selection,
					args, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Reads the DATA column of the first row; no row or a failed query gives null.
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	// ---- dialogs / threads ----

	/** Dialog asking whether to continue on a page whose certificate failed. */
	public static Dialog getSSLDialog(Context context, DialogInterface.OnClickListener cancel,
			DialogInterface.OnClickListener goOn) {
		// The dialog cannot be cancelled, so the user must press one of its two buttons.
		return new AlertDialog.Builder(context).setTitle("安全提示").setMessage("该网站的安全证书有问题，是否继续访问？")
				.setNegativeButton("取消", cancel).setPositiveButton("继续", goOn).setCancelable(false).create();
	}

	public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
		// Runs the runnable on the main thread after delayMillis; passing the same runnable to
		// removeCallbacks cancels it while it is still pending.
		sMainHandler.postDelayed(runnable, delayMillis);
	}

	public static void removeCallbacks(Runnable runnable) {
		sMainHandler.removeCallbacks(runnable);
	}
}
