/*
 * Process-wide singleton, created eagerly when the class loads, whose init forwards to the mkbase
 * CrashHandler's init.
 */
package com.seltavex.libraryframework.carsh;

import android.content.Context;

/**
 * 未捕获异常处理，交给 mkbase 的 CrashHandler（记录日志后交还系统默认处理）。
 */
public final class CrashHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        com.drabelia.mkbase.utils.CrashHandler.getInstance().init();
    }
}
