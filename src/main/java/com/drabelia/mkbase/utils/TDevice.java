/*
 * Reads the device's physical screen size and density, and derives capped or long-side-first sizes
 * from it. Every size query goes back through getRealSize, which asks the application's default
 * display each time, so no size is cached between calls.
 */
package com.drabelia.mkbase.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class TDevice {

    public static final float xRatio = 1.35f;
    public static final float yRatio = 1.35f;

    /*返回值 width，height，dpi*/
    public static int[] getDisplayMetrics(int maxDimens) {
        int[] params = getRealSize();
        int[] hdParams = new int[3];
        hdParams[0] = Math.max(params[0], params[1]);
        hdParams[1] = Math.min(params[0], params[1]);
        hdParams[2] = params[2];
        // Only the long side is compared with maxDimens, and the 1424x720 size is exempt from any
        // scaling.
        if (hdParams[0] > maxDimens && !isSpecialWH(hdParams[0], hdParams[1])) {
            // The short side keeps the aspect ratio, then both sides are rounded down to multiples
            // of 16. For example, 2340x1080 with maxDimens 1280 gives 1280/2340*1080 ≈ 590, which
            // rounds down to 576, and a long side of 1280.
            int hdHeightTemp = (int) ((double) maxDimens / hdParams[0] * hdParams[1]);
            hdParams[0] = maxDimens / 16 * 16;
            hdParams[1] = hdHeightTemp / 16 * 16;
        }
        return hdParams;
    }

    public static int[] getPadSize() {
        int[] params = getRealSize();
        // Each axis is capped on its own and the orientation from getRealSize is kept, so a
        // portrait 1080x2400 becomes 1080x1080.
        params[0] = Math.min(params[0], 1920);
        params[1] = Math.min(params[1], 1080);
        return params;
    }

    public static int[] getRealSize() {
        int width, height, dpi;
        Display display = ((WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        try {
            Point point = new Point();
            // Display.getRealSize is looked up by reflection; if the lookup or the call fails, the
            // size from getMetrics is used instead.
            Method method = Display.class.getMethod("getRealSize", Point.class);
            method.invoke(display, point);

            width = point.x;
            height = point.y;
        } catch (Exception e) {
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        dpi = metrics.densityDpi;

        Log.i("getRealSize", "w = " + width + " ,h = " + height + " ,dpi = " + dpi);
        return new int[]{width, height, dpi};
    }

    public static int getCaptureWidth() {
        return getRealSize()[0];
    }

    public static int getCaptureHeight() {
        return getRealSize()[1];
    }

    public static boolean isLandscape() {
        // Each side comes from a separate getRealSize call, so the display is queried twice.
        return getCaptureWidth() > getCaptureHeight();
    }

    public static boolean isPad() {
        // True for both the large and the xlarge screen size classes, because the masked value is
        // compared with >=.
        return (Utils.getApp().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean isSpecialWH(int width, int height) {
        return (width == 1424 && height == 720) || (width == 720 && height == 1424);
    }
}
