/*
 * Loads typefaces from the app's assets and caches them by path, so each path is read at most
 * once; every lookup runs under a lock on the map, and a failed load caches the default typeface
 * for that path.
 */
package com.brasavia.common.utils;

import android.graphics.Typeface;

import com.drabelia.mkbase.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * assets 字体缓存，每个字体文件只加载一次
 */
public class TypefaceHelper {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    /**
     * 读取 assets 下的字体，如 "fonts/font.ttf"；文件不存在时返回系统默认字体
     */
    public static Typeface get(String assetPath) {
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(Utils.getApp().getAssets(), assetPath);
                } catch (Exception e) {
                    typeface = Typeface.DEFAULT;
                }
                // Caching the fallback as well means a missing or broken file is not retried on
                // later calls with the same path.
                CACHE.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
