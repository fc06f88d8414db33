/*
 * Collects unrelated static helpers: click debouncing, input checks, activity state, URL coding,
 * matrix scale, view measuring, device-size checks, row layout, going to the home screen and
 * logging device details. The only shared state is lastClickTime, which is updated under the class
 * lock in isFastDoubleClick(long). Helpers that take no Context read the application from
 * Utils.getApp.
 */
package com.brasavia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 通用小工具：防抖、设备判断、尺寸计算、编码转换
 */
public class ToolUtils {

    private static final String TAG = "ToolUtils";

    /**
     * 防抖的默认间隔（毫秒）
     */
    private static final long DEFAULT_CLICK_INTERVAL = 500;

    /**
     * A single timestamp for the whole app, so a click in one screen also throttles clicks in
     * another; 0 means no click has been accepted yet.
     */
    private static long lastClickTime = 0;

    /**
     * 距上一次有效点击不足 500ms 时返回 true
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_CLICK_INTERVAL);
    }

    /**
     * 距上一次有效点击不足 interval 毫秒时返回 true；返回 false 时记为一次有效点击
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. Example
        // with interval 500: last accepted at 1000, a call at 1300 returns true and leaves 1000 in
        // place; a call at 1600 returns false and stores 1600.
        long now = SystemClock.elapsedRealtime();
        // The zero check lets the very first call through even if elapsedRealtime is smaller than
        // interval.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 是否只由字母和数字组成，且字母、数字都有
     */
    public static boolean isLetterDigit(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII digits and letters count. "abc123" gives true, "abc" gives false, and
            // "ab_1" or full-width digits give false at once.
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else {
                return false;
            }
        }
        return hasDigit && hasLetter;
    }

    /**
     * 悬浮窗的窗口类型
     */
    @SuppressWarnings("deprecation")
    public static int getFloatWindowType() {
        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is only
        // used below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * context 对应的 Activity 是否已经（或正在）结束；取不到 Activity 时返回 true
     */
    public static boolean isActivityFinishing(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Unwraps chains of ContextWrapper, such as a ContextThemeWrapper around an Activity, until an
     * Activity or a non-wrapper base is found. An application context ends at a non-wrapper base
     * and yields null.
     */
    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * URL 解码（UTF-8），失败时原样返回
     */
    public static String urlDecode(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        try {
            // A '+' decodes to a space, and a broken % sequence throws IllegalArgumentException,
            // which returns the input unchanged.
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }

    /**
     * 只对地址最后一段（文件名）做 URL 编码，空格编码为 %20
     */
    public static String getNameUrlEncodePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        int index = path.lastIndexOf('/');
        String dir = path.substring(0, index + 1);
        String name = path.substring(index + 1);
        try {
            return dir + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return path;
        }
    }

    /**
     * 矩阵的缩放比例（考虑旋转）
     */
    public static float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        // For a matrix built from a uniform scale s and a rotation θ, MSCALE_X is s·cosθ and
        // MSKEW_Y is s·sinθ, so the root gives s. For example, scale 2 rotated 90° gives 0 and 2,
        // so the result is 2.
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * 测量未布局的 View 的宽度
     */
    public static int getViewWidth(View view) {
        // Passing UNSPECIFIED as the whole spec, which equals a spec of size 0, lets the view take
        // its own desired size. This overwrites the view's measured size.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }

    /**
     * 测量未布局的 View 的高度
     */
    public static int getViewHeight(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredHeight();
    }

    /**
     * 是否为平板尺寸（最小宽度 >= 600dp，即 sw600dp 的尺寸资源生效）
     */
    public static boolean isPadDimen() {
        // Reads the application's configuration, so it follows the same smallest-width rule as
        // sw600dp resources. isPad uses the screen size class instead, and the two can disagree.
        return Utils.getApp().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * 是否为平板（屏幕尺寸类别为 large 及以上）
     */
    public static boolean isPad(Context context) {
        // The mask keeps the size bits (small 1, normal 2, large 3, xlarge 4), so both large and
        // xlarge count.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 一行能放下的图片数：(屏幕宽度 - 边距) / 单张图片宽度，至少为 1
     *
     * @param marginRes 整行的水平边距尺寸资源
     * @param picRes    单张图片（含间距）宽度的尺寸资源
     */
    public static int getPicCountCompat(int marginRes, int picRes) {
        // Example: a screen width of 1080, a margin of 40 and a picture width of 300 give 1040 /
        // 300 = 3. A margin wider than the screen makes rowWidth negative, and the max still
        // returns 1.
        int rowWidth = AppConfig.getScreenWidth() - ResKtxKt.dpOf(marginRes);
        int picWidth = ResKtxKt.dpOf(picRes);
        // This guard avoids dividing by zero when the picture size resource resolves to 0.
        if (picWidth <= 0) {
            return 1;
        }
        return Math.max(1, rowWidth / picWidth);
    }

    /**
     * 回到桌面
     */
    public static void startLauncher() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // The activity is started from the application context, which requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /**
     * 打印设备信息到日志
     */
    public static void printDeviceInfo() {
        DisplayMetrics dm = Utils.getApp().getResources().getDisplayMetrics();
        Configuration config = Utils.getApp().getResources().getConfiguration();
        // Each argument is a separate value passed to LogUtils.iTag, so the brand, model, OS
        // version, screen size, density and smallest width appear as separate items under the
        // ToolUtils tag.
        LogUtils.iTag(TAG,
                "brand=" + Build.BRAND,
                "model=" + Build.MODEL,
                "android=" + Build.VERSION.RELEASE + " (sdk " + Build.VERSION.SDK_INT + ")",
                "screen=" + dm.widthPixels + "x" + dm.heightPixels,
                "density=" + dm.density + " (" + dm.densityDpi + "dpi)",
                "smallestWidthDp=" + config.smallestScreenWidthDp);
    }
}
