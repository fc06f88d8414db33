/*
 * Resolves the directories for question images, cropped images, camera temp files, album copies
 * and saved pictures, all taken from DirManager. Three getters pass the path through dir(), which
 * creates the directory first. The question-image path and the pictures directory are returned as
 * given, without that step.
 */
package com.seltavex.lib_mango;

import com.brasavia.common.config.DirManager;
import com.drabelia.mkbase.utils.FileUtils;

/**
 * 图片相关的保存目录；目录在返回前建好，调用方可直接写文件
 */
public class Config {

    /** 保存的题目图片：目录 + 文件名 */
    public static String getSaveQuestionImgPath(String fileName) {
        return DirManager.getSaveQuestionImgPath(fileName);
    }

    /** 裁剪后的图片目录 */
    public static String getCropImageDir() {
        return dir(DirManager.getCropSaveFilePath());
    }

    /** 拍照临时图片目录 */
    public static String getSavePicturesTempDir() {
        return dir(DirManager.getTakePhotoTempDir());
    }

    /** 从相册选出的图片复制到的目录 */
    public static String getAlbumTargetDir() {
        return dir(DirManager.getSaveImagePath());
    }

    /** 图片保存目录（以 / 结尾） */
    public static String getSavePicturesDir() {
        return DirManager.getSavePicturesDir();
    }

    private static String dir(String path) {
        FileUtils.createOrExistsDir(path);
        return path;
    }
}
