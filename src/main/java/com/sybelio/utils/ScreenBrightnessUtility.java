/*
 * Reads and writes the system screen-brightness value and its automatic or manual mode through
 * Settings.System, using the ContentResolver of the given Context. setScreenBrightness is
 * separate: it changes only the brightness of the Activity's own window through its layout
 * attributes and leaves the stored system value alone. The two read methods print the stack trace
 * when a read fails and return a fallback of false or 0.
 */
package com.sybelio.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class ScreenBrightnessUtility {

	/**
	 * 判断屏幕是否是自动调节亮度
	 * 
	 * @param mContext
	 *            Context
	 * @return True 是自动调节亮度
	 */
	public static boolean isAutoBrightness(Context mContext) {
		boolean automicBrightness = false;
		try {
			// Compares the stored mode with the automatic constant; if the setting is missing, the
			// caught exception leaves the default false, which reads as manual mode.
			automicBrightness = Settings.System.getInt(
					mContext.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return automicBrightness;
	}

	/**
	 * 获取当前屏幕亮度，明亮度范围： 0--255
	 * 
	 * @param mContext
	 *            Context
	 * @return 当前屏幕亮度
	 */
	public static int getScreenBrightness(Context mContext) {
		int nowBrightnessValue = 0;
		ContentResolver resolver = mContext.getContentResolver();
		try {
			// Any exception is caught here, so a failed read returns 0, the same as a real
			// brightness of 0.
			nowBrightnessValue = android.provider.Settings.System.getInt(
					resolver, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return nowBrightnessValue;
	}

	/**
	 * 设置当前屏幕亮度，范围：0--255
	 * 
	 * @param screenbrightness
	 *            要设置的屏幕亮度
	 * @param activity
	 *            Activity
	 */
	public static void setScreenBrightness(int screenbrightness,
			Activity activity) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Maps the 0 to 255 scale onto the window's 0.0 to 1.0 range, so 128 gives about 0.502; no
		// clamping is done, so 300 gives about 1.18.
		float floatBrightness = Float.valueOf(screenbrightness / 255f);
		layoutParams.screenBrightness = floatBrightness;
		// Writing the params back with setAttributes makes the window apply the new brightness.
		window.setAttributes(layoutParams);
	}

	/**
	 * 停止自动调节屏幕亮度
	 * 
	 * @param mContext
	 *            Context
	 */
	public static void stopAutoBrightness(Context mContext) {
		// Writes the mode for the whole device, not just for this app's window.
		Settings.System.putInt(mContext.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	/**
	 * 打开自动调节屏幕亮度
	 * 
	 * @param mContext
	 *            Context
	 */
	public static void startAutoBrightness(Context mContext) {
		Settings.System.putInt(mContext.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}

	/**
	 * 保存当前的屏幕亮度值，并使之生效
	 * 
	 * @param mContext
	 *            Context
	 * @param paramInt
	 *            要保存的屏幕亮度
	 */
    public static void saveBrightness(Context mContext, int paramInt) {
		try {
			// Stores the system-wide value; any window override set by setScreenBrightness is not
			// affected.
			Settings.System.putInt(mContext.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, paramInt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
