package com.drabelia.c30Online.screen.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers for the casting views: the current window size in pixels.
 */
public class Util {

    public static int getWindowWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
