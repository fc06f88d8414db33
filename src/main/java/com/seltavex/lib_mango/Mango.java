package com.seltavex.lib_mango;

/**
 * 图片浏览的全局设置：noCache 为 true 时加载图片不读写 Glide 的缓存
 */
public class Mango {
    private static boolean noCache;

    public static boolean isNoCache() {
        return noCache;
    }

    public static void setNoCache(boolean noCache) {
        Mango.noCache = noCache;
    }
}
