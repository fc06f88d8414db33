/*
 * Each method only passes through to com.brasavia.common.config.DirManager, with no caching or
 * checks, so whatever that class returns reaches the caller unchanged.
 */
package com.brasavia.camera;

/**
 * 相机模块的目录入口：路径统一由 {@link com.brasavia.common.config.DirManager} 管理。
 */
public class DirManager {

    /** 目录：保存的拍照图片 */
    public static String getSavePicturesDir() {
        return com.brasavia.common.config.DirManager.getSavePicturesDir();
    }

    /** 文件：录像保存路径 */
    public static String getVideoRecordPath() {
        return com.brasavia.common.config.DirManager.getVideoRecordPath();
    }
}
