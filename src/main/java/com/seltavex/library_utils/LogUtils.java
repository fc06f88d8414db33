/*
 * Tagged error and info logging passed through to the base library's LogUtils; init hands the
 * Application to the base library's Utils.init.
 */
package com.seltavex.library_utils;

import android.app.Application;

import com.drabelia.mkbase.utils.Utils;

/**
 * 带 tag 的日志，交给 mkbase 的 LogUtils 输出（它同时写日志文件）。
 */
public final class LogUtils {
    private LogUtils() {
    }

    /** mkbase 的工具依赖 Utils.getApp()，这里保证它已初始化。 */
    public static void init(Application app) {
        Utils.init(app);
    }

    public static void eTag(String tag, Object... contents) {
        com.drabelia.mkbase.utils.LogUtils.eTag(tag, contents);
    }

    public static void iTag(String tag, Object... contents) {
        com.drabelia.mkbase.utils.LogUtils.iTag(tag, contents);
    }
}
