/*
 * Forwards bitmap rotation, resizing and saving to the same-named helpers in the base library's
 * BitmapUtils.
 */
package com.seltavex.library_utils;

import android.graphics.Bitmap;

/**
 * 图片工具，交给 mkbase 的 BitmapUtils 处理。
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap getRotateImg(String path, Bitmap src) {
        return com.drabelia.mkbase.utils.BitmapUtils.getRotateImg(path, src);
    }

    public static Bitmap getRotateBitmap(Bitmap src, float degrees) {
        return com.drabelia.mkbase.utils.BitmapUtils.getRotateBitmap(src, degrees);
    }

    public static Bitmap resizeBitmap(Bitmap src, int width, int height) {
        return com.drabelia.mkbase.utils.BitmapUtils.resizeBitmap(src, width, height);
    }

    public static boolean saveFile(Bitmap bm, String path) {
        // The short form saves as JPEG at quality 100, the top of the 0 to 100 range.
        return saveFile(bm, path, Bitmap.CompressFormat.JPEG, 100);
    }

    public static boolean saveFile(Bitmap bm, String path, Bitmap.CompressFormat format, int quality) {
        // The final false argument is fixed here; callers of either overload cannot change it.
        return com.drabelia.mkbase.utils.BitmapUtils.saveFile(bm, path, format, quality, false);
    }
}
