/*
 * Checks whether primary external storage is mounted and, only when it is, how many bytes are free
 * there.
 */
package com.brasavia.common.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * 存储卡信息
 */
public class SdcardInfo {

    /**
     * 外部存储是否可用
     */
    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 外部存储可用空间（字节），不可用时为 0
     */
    public static long getSDAvailableSize() {
        if (!isSDCardEnable()) {
            return 0;
        }
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Free bytes are the free block count times the block size. For example, 1000 blocks of
        // 4096 bytes give 4096000.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
