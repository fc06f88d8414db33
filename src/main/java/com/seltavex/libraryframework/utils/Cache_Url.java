/*
 * Holds cache directory paths in static fields that stay empty strings until setBasePath fills
 * them from a root and creates any missing directories.
 */
package com.seltavex.libraryframework.utils;

import java.io.File;

/**
 * 本地缓存目录，setBasePath 后可用。
 */
public final class Cache_Url {
    public static String BASE_PATH = "";
    /** 板书图片 */
    public static String BLACKBOARD = "";
    /** 录音文件 */
    public static String RECORD_AUDIO = "";
    /** 临时文件 */
    public static String TEMP = "";

    private Cache_Url() {
    }

    /**
     * @param basePath 根目录
     * @param type     目前只有 0：在根目录下建各子目录
     */
    public static void setBasePath(String basePath, int type) {
        BASE_PATH = basePath;
        BLACKBOARD = basePath + File.separator + "blackboard";
        RECORD_AUDIO = basePath + File.separator + "recordAudio";
        TEMP = basePath + File.separator + "temp";
        // Each subdirectory is created with its parents if it is missing; for example, root
        // /sdcard/app gives /sdcard/app/blackboard.
        for (String dir : new String[]{BLACKBOARD, RECORD_AUDIO, TEMP}) {
            File f = new File(dir);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
    }
}
