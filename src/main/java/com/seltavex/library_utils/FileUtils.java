/*
 * File helpers. Copy, create, delete, existence and size calls pass to the base library's
 * FileUtils, while the size cap, suffix parsing, suffix-based type codes, rename or move, and
 * video duration are done here with java.io and MediaMetadataRetriever.
 */
package com.seltavex.library_utils;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.Locale;

/**
 * 文件工具；通用部分交给 mkbase 的 FileUtils。
 */
public final class FileUtils {
    /** 单个上传文件的大小上限。 */
    private static final long MAX_FILE_SIZE = 100L * 1024 * 1024;

    private static final String[] IMAGE_SUFFIX = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEO_SUFFIX = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "rm", "mpg", "mpeg", "m4v"};

    private FileUtils() {
    }

    public static boolean copyFile(String src, String dest) {
        return com.drabelia.mkbase.utils.FileUtils.copyFile(src, dest);
    }

    public static boolean createOrExistsFile(String path) {
        return com.drabelia.mkbase.utils.FileUtils.createOrExistsFile(path);
    }

    public static boolean deleteFile(String path) {
        return com.drabelia.mkbase.utils.FileUtils.deleteFile(path);
    }

    public static boolean isFileExists(String path) {
        return com.drabelia.mkbase.utils.FileUtils.isFileExists(path);
    }

    public static String getFileSize(File file) {
        return com.drabelia.mkbase.utils.FileUtils.getFileSize(file);
    }

    public static String getPrintSize(long size) {
        return com.drabelia.mkbase.utils.FileUtils.getPrintSize(size);
    }

    public static boolean isFileTooLarge(String path) {
        // File.length() is 0 for a missing path, so it is never too large; the limit is
        // 104,857,600 bytes and a file of exactly that size passes.
        return new File(path).length() > MAX_FILE_SIZE;
    }

    /** 后缀名，带点，如 ".mp3"；没有后缀时为空串。 */
    public static String getSuffixName(String path) {
        if (path == null) {
            return "";
        }
        // Only the last path segment is searched, so "a.b/file" gives "" rather than ".b/file",
        // and "x.tar.gz" gives ".gz".
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /**
     * 按后缀分类：1 图片，2 视频，0 其他。
     */
    public static int isVideoFile(String fileName) {
        // The dot is stripped and case is folded with Locale.ROOT, so "PHOTO.JPG" matches "jpg"
        // and returns 1. A name with no suffix becomes "" and returns 0. Image suffixes are
        // checked before video ones.
        String suffix = getSuffixName(fileName).replace(".", "").toLowerCase(Locale.ROOT);
        for (String s : IMAGE_SUFFIX) {
            if (s.equals(suffix)) {
                return 1;
            }
        }
        for (String s : VIDEO_SUFFIX) {
            if (s.equals(suffix)) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * 重命名。newName 是纯文件名时放在原目录下，是路径时按路径移动。
     */
    public static boolean rename(String path, String newName) {
        if (path == null || newName == null || newName.isEmpty()) {
            return false;
        }
        File src = new File(path);
        if (!src.exists()) {
            return false;
        }
        // With the source "/x/a.jpg", a newName of "b.jpg" resolves to "/x/b.jpg", while a name
        // containing the separator is used as the full target.
        File dest = newName.contains(File.separator) ? new File(newName) : new File(src.getParentFile(), newName);
        // Renaming to the same path reports success without touching the file; an existing
        // different target is refused rather than overwritten.
        if (dest.getAbsolutePath().equals(src.getAbsolutePath())) {
            return true;
        }
        if (dest.exists()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the parent cannot be created, renameTo returns false and that is the result.
            parent.mkdirs();
        }
        return src.renameTo(dest);
    }

    /** 本地视频时长，毫秒；读取失败为 0。 */
    public static long getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a millisecond string. A missing value gives 0, and a
            // non-numeric one throws NumberFormatException, which is caught below as 0.
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            KLog.e("FileUtils", "getLocalVideoDuration: " + e);
            return 0;
        } finally {
            // release runs on success and failure alike; its own exception is swallowed, so it
            // cannot replace the value already being returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
