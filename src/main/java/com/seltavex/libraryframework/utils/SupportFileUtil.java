/*
 * Accepts a path only when the text after its last dot is a non-empty suffix that, lowercased, is
 * in the application's support list.
 */
package com.seltavex.libraryframework.utils;

import android.text.TextUtils;

import com.seltavex.libraryframework.BaseApplication;

import java.util.Locale;

/**
 * 判断文件是否为可上传的格式（后缀在 R.array.support 中）
 */
public class SupportFileUtil {

    public static boolean isFileIsLegal(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        // A path with no dot, or one ending in a dot such as "a.", has no suffix.
        if (dot < 0 || dot == path.length() - 1) {
            return false;
        }
        String suffix = path.substring(dot + 1).toLowerCase(Locale.ROOT);
        return BaseApplication.getSupportCheck().contains(suffix);
    }
}
