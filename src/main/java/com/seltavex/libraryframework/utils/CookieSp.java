/*
 * Opens the private cookie preferences file through the application instance; sp stays null until
 * createFile runs.
 */
package com.seltavex.libraryframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltavex.libraryframework.BaseApplication;

/**
 * 保存 Cookie 的 SharedPreferences 文件。
 */
public final class CookieSp {
    private static final String FILE_NAME = "cookie_sp";
    private static SharedPreferences sp;

    private CookieSp() {
    }

    public static void createFile() {
        sp = BaseApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
