/*
 * Static helpers that read screen metrics and the version name from the application singleton or a
 * passed Context, convert dp to pixels and throttle clicks. They also build a second-precision
 * timestamp, an MD5 check string from it, and test a file length against a fixed upload cap. The
 * click throttle keeps one process-wide timestamp, so every caller shares the same one-second
 * window.
 */
package com.seltavex.compentservice.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.seltavex.libraryframework.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具：屏幕尺寸、dp 换算、防连点、学习记录时间戳与校验串、上传大小限制。
 */
public class CommonUtil {

    /** 两次点击的最短间隔（毫秒） */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /** 上传文件大小上限：100MB */
    private static final long MAX_UPLOAD_SIZE = 100L * 1024 * 1024;

    /**
     * Starts at 0, so the first call always passes because now minus 0 is far above 1000.
     */
    private static long lastClickTime;

    /** 距上次点击超过 1 秒时返回 true，并记下本次点击时间。 */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        // Only accepted clicks move the window. For clicks at 5000 and 5600 the second is refused
        // and lastClickTime stays 5000, so a click at 6000 passes.
        boolean ok = now - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (ok) {
            lastClickTime = now;
        }
        return ok;
    }

    /** 当前时间的毫秒时间戳（先格式化到秒再解析，毫秒位为 0）。 */
    public static String dateToStamp() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Formatting to whole seconds and parsing back drops the milliseconds, so 12:00:00.789
        // yields a stamp ending in 000.
        Date date = format.parse(format.format(new Date()));
        return String.valueOf(date.getTime());
    }

    /** 学习记录校验串：时间戳与单元 id 拼接后取 MD5（小写十六进制）。 */
    public static String getSecretKey(String time, String cellId) {
        // Null parts count as empty. The result is 32 lowercase hex digits, and & 0xff turns each
        // signed byte into 0..255 so that, for example, -1 prints as "ff".
        String src = (time == null ? "" : time) + (cellId == null ? "" : cellId);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(src.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the plain concatenation is returned instead of a digest.
            return src;
        }
    }

    /** 应用版本名。 */
    public static String getVersion() {
        Context context = BaseApplication.getInstance();
        try {
            // Returns "" when the package lookup throws NameNotFoundException.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Uses the given context's resources, unlike getDisWidth, which always reads the
     * application's.
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 屏幕宽度（像素）。 */
    public static int getDisWidth() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /** dp 转 px。 */
    public static int getPx(int dp) {
        DisplayMetrics dm = BaseApplication.getInstance().getResources().getDisplayMetrics();
        // Rounds to the nearest pixel. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * dm.density + 0.5f);
    }

    /** 文件是否超过上传大小上限。 */
    public static boolean isUploadSizeOut(long length) {
        // Strictly greater, so a file of exactly 104,857,600 bytes is allowed.
        return length > MAX_UPLOAD_SIZE;
    }

    /** 设置外边距（像素）。 */
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Does nothing unless the layout params support margins, which also covers null params.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
