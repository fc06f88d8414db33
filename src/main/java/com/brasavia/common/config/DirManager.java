/*
 * Builds absolute paths for the app's storage locations from the application context's internal
 * files directory, cache directory, app-specific external directories and shared external storage.
 * The public static fields are evaluated once when the class initializes, so Utils.getApp() must
 * already return a context before DirManager is first touched. Some getters pass their path to
 * FileUtils.createOrExistsDir before returning it, while the others only build a string that
 * callers must create themselves. File-path getters make names from the current time or a random
 * UUID, or return a fixed name.
 */
package com.brasavia.common.config;

import android.os.Environment;

import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.Utils;

import java.io.File;
import java.util.UUID;

/**
 * @description 目录管理
 */
public class DirManager {
    /**
     * Computed once at class initialization; the two fields below are built from it at that same
     * moment, so assigning BASE_DIR later changes methods that read it directly but not
     * CLASSRECORD_DB or BASE_CLASS_RECORD_DIR.
     */
    @Deprecated
    public static String BASE_DIR = Utils.getApp().getFilesDir().getAbsolutePath();
    @Deprecated
    public static String CLASSRECORD_DB = BASE_DIR + "/db/";
    @Deprecated
    public static String BASE_CLASS_RECORD_DIR = BASE_DIR + "/classRecord";

    /**
     * Joins fileName onto the record directory without creating it; for "a.dat" the result is
     * BASE_DIR + "/classRecord/a.dat".
     */
    public static String getClassRecordPath(String fileName) {
        return BASE_CLASS_RECORD_DIR + "/" + fileName;
    }

    /**
     * 目录：照片存放目录
     *
     * @return 完整路径
     */
    public static String getTakePhotoDir() {
        return FileUtils.DIR + "/Camera";
    }

    /**
     * 文件：照片存储路径
     */
    public static String getTakePhotoPath() {
        String dirPath = getTakePhotoDir();
        FileUtils.createOrExistsDir(dirPath);
        // The name comes from the current millisecond count, so 12345 gives IMG_12345.jpg; two
        // calls within the same millisecond return the same path.
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        return dirPath + File.separator + fileName;
    }

    /**
     * 目录：拍照临时存放目录
     *
     * @return 完整路径
     */
    public static String getTakePhotoTempDir() {
        // Only builds the string; getHomeWorkTakePhotoTempDir passes its own subfolder of this
        // path to createOrExistsDir.
        return Utils.getApp().getFilesDir().getPath() + "/take_photo";
    }

    /**
     * 目录：作业拍照临时存放目录
     *
     * @return 完整路径
     */
    public static String getHomeWorkTakePhotoTempDir() {
        String path = getTakePhotoTempDir() + "/homework";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * 目录：压缩图片目录
     *
     * @return 完整路径
     */
    public static String getSaveImagePath() {
        return BASE_DIR + File.separator + "save_images";
    }

    /**
     * 目录：裁剪文件路径
     *
     * @return 完整路径
     */
    public static String getCropSaveFilePath() {
        // Android may clear the cache directory when storage runs low, so cache-based paths here
        // suit data that can be fetched or rebuilt again.
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/crop_images";
    }

    /**
     * 录制文件路径
     *
     * @return 文件路径
     */
    public static String getAudioRecordPath() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + "/record_audios";
    }

    /**
     * 录制视频文件路径
     *
     * @return 文件路径
     */
    public static String getVideoRecordPath() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + "/record_videos";
    }


    /**
     * 播放文件路径
     *
     * @return 文件路径
     */
    public static String getAudioPlayPath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/play_audios";
    }

    /**
     * 音频缓存路径
     *
     * @return 文件路径
     */
    public static String getAudioCachePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/cache_audios";
    }

    /**
     * 目录：图片保存位置
     *
     * @return 完整路径
     */
    public static String getSavePicturesDir() {
        // Unlike most paths here, this one ends with a slash, so callers append a bare file name.
        String path = BASE_DIR + "/pictures/";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * 补丁包路径
     *
     * @return 完整路径
     */
    public static String getHotFixPatchPath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/patch";
    }

    /**
     * 目录：批改文件
     *
     * @return 完整路径
     */
    public static String getCorrectFileDir() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + "/correct";
    }

    /**
     * 文件：批改文件
     *
     * @param createTime 文件名
     * @return 完整路径
     */
    public static String getCorrectFilePath(String createTime) {
        // createTime is used as the file name unchanged, so "100" gives getCorrectFileDir() +
        // "/100.jpg"; the directory is not created here.
        return getCorrectFileDir() + File.separator + createTime + ".jpg";
    }

    /**
     * 文件：临时图片
     *
     * @return 完整路径
     */
    public static String getTempBitmapPath() {
        // The name is fixed, so every call returns the same file and each write replaces the
        // previous temporary bitmap.
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/Temp/temp_bitmap.jpg";
    }

    /**
     * 学习墙：照片文件目录
     *
     * @return 完整路径
     */
    public static String getLearningWallPhotoDir() {
        // Lives in the app-specific external Pictures directory rather than the internal files
        // directory used by most other getters.
        String path = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/learning_wall";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * 学习墙：照片文件临时目录
     *
     * @return 完整路径
     */
    public static String getLearningWallPhotoTempDir() {
        // getLearningWallPhotoDir runs first and handles the parent directory before the temp
        // child is passed to createOrExistsDir.
        String path = getLearningWallPhotoDir() + "/temp";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * 学习墙：照片文件路径
     *
     * @return 完整路径
     */
    public static String getLearningWallPhotoPath() {
        // A random UUID gives each call a new name of the form "<dir>/<uuid>_upload.png".
        return getLearningWallPhotoDir() + File.separator + UUID.randomUUID() + "_upload.png";
    }

    /**
     * 获取题目存储的根目录
     *
     * @return 路径
     */
    public static String getTikuDir() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + File.separator + "tiku";
    }

    /**
     * 获取下载资源的路径
     *
     * @return 路径
     */
    public static String getDownloadResourceDir() {
        // A directory named "downloadres" in app-specific external storage, returned without a
        // trailing slash and without creation.
        return Utils.getApp().getExternalFilesDir("downloadres").getAbsolutePath();
    }

    /**
     * 获取互动结果的题目图片路径
     *
     * @return 路径
     */
    public static String getTeaInteractionQuestionPath() {
        return Utils.getApp().getFilesDir().getAbsolutePath() + File.separator + "teainteraction" + File.separator + "question.jpg";
    }


    /**
     * 获取添加资源的路径
     *
     * @return 路径
     */
    public static String getResourceAddPath() {
        return Utils.getApp().getExternalFilesDir("resourceadd").getAbsolutePath();
    }

    /**
     * 目录：h5拍照临时存放目录
     *
     * @return 完整路径
     */
    public static String getH5PhotoTempDir() {
        String path = Utils.getApp().getFilesDir().getAbsolutePath() + "/h5_photo";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * 文件夹目录：下载文件存放目录
     *
     * @return 完整路径
     */
    public static String getDownLoadDir() {
        String saveDir = BASE_DIR + "/download/";
        FileUtils.createOrExistsDir(saveDir);
        return saveDir;
    }

    /**
     * App 缓存目录
     */
    public static String getAppCacheDir() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }

    /**
     * App 文件目录
     *
     * @return path
     */
    public static String getAppFileDir() {
        return Utils.getApp().getFilesDir().getAbsolutePath();
    }

    /**
     * 文件：截图路径
     *
     * @param fileName 文件名
     * @return 完整路径
     */
    public static String getSaveQuestionImgPath(String fileName) {
        // Plain concatenation depends on the trailing slash that getSaveQuestionImgDir adds, so
        // the file lands directly inside that directory.
        return getSaveQuestionImgDir() + fileName;
    }

    /**
     * 目录：截图路径
     *
     * @return 完整路径
     */
    public static String getSaveQuestionImgDir() {
        String picDir = BASE_DIR + "/com.brasavia.classroom/";
        FileUtils.createOrExistsDir(picDir);
        return picDir;
    }

    /**
     * 目录：手写板图片路径
     *
     * @return 完整路径
     */
    public static String getSaveHandWriteTargetDir() {
        String handWritePath = Utils.getApp().getFilesDir().getAbsolutePath() + "/handWrite";
        FileUtils.createOrExistsDir(handWritePath);
        return handWritePath;
    }

    /**
     * 目录：截屏路径
     *
     * @return 完整路径
     */
    public static String getShootScreenDir() {
        // Uses the shared external storage root, so this Pictures folder sits outside the app's
        // own storage, unlike every other path here.
        String dirPath = Environment.getExternalStorageDirectory().toString() + "/Pictures";
        FileUtils.createOrExistsDir(dirPath);
        return dirPath;
    }
}
