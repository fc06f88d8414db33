/*
 * Holds one application Context set by init and gives a storage root path. getContext throws
 * NullPointerException until init has run. getSdcards uses the app-specific external files
 * directory when the medium is mounted, and falls back to the internal files directory when that
 * directory is null.
 */
package com.seltavex.library_utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 保存全局 Context，并给出缓存根目录。
 */
public final class Util {
    private static Context sContext;

    private Util() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new NullPointerException("Util.init(context) has not been called");
        }
        return sContext;
    }

    /**
     * 应用专属外部存储目录（不需要存储权限），不可用时退回内部 files 目录。
     */
    public static String getSdcards(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
