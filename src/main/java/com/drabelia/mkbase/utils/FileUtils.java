/*
 * Static helpers for files and directories built on java.io. They also read text, Base64 and MD5
 * and format sizes and video durations. Most String overloads that take a path convert it through
 * getFileByPath, which returns null for a null or blank path; the File overloads then treat null
 * as failure or as a missing file. Deletion recurses through deleteDir and deleteAllInDir. Writing
 * goes through createOrExistsFile and writeFileFromIS, which copyFile and moveFile reuse. DIR is
 * computed when the class is initialised, so Utils.getApp must already be able to return the
 * Application by then.
 */
package com.drabelia.mkbase.utils;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * 文件相关工具，路径参数为 null 或空时按“文件不存在”处理
 */
public final class FileUtils {

    /** 应用的外部文件根目录（不可用时为内部 files 目录） */
    public static final String DIR = rootDir();

    private FileUtils() {
    }

    /**
     * Runs once during class initialisation through DIR, before any other FileUtils method can be
     * used.
     */
    private static String rootDir() {
        Application app = Utils.getApp();
        File dir = app.getExternalFilesDir(null);
        return (dir != null ? dir : app.getFilesDir()).getAbsolutePath();
    }

    private static boolean isSpace(String s) {
        // A whitespace-only string counts as absent, so "  " yields no File.
        return s == null || s.trim().isEmpty();
    }

    public static File getFileByPath(String filePath) {
        return isSpace(filePath) ? null : new File(filePath);
    }

    public static File getFileByFullPath(String filePath) {
        return getFileByPath(filePath);
    }

    /**
     * 路径字符串、File 或 file Uri 转为 File，其他类型返回 null
     */
    public static File getFile(Object obj) {
        if (obj instanceof File) {
            return (File) obj;
        }
        if (obj instanceof Uri) {
            String scheme = ((Uri) obj).getScheme();
            // A Uri with no scheme is treated as a plain path. Any scheme other than file,
            // compared without case (for example content), gives null.
            if (scheme != null && !"file".equalsIgnoreCase(scheme)) {
                return null;
            }
            String path = ((Uri) obj).getPath();
            return getFileByPath(path);
        }
        if (obj instanceof CharSequence) {
            return getFileByPath(obj.toString());
        }
        return null;
    }

    // ---------------------------------------------------------------- 判断

    public static boolean isFileExists(String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFile(String filePath) {
        return isFile(getFileByPath(filePath));
    }

    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }

    // ---------------------------------------------------------------- 创建

    public static boolean createOrExistsDir(String dirPath) {
        return createOrExistsDir(getFileByPath(dirPath));
    }

    public static boolean createOrExistsDir(File file) {
        // An existing plain file at the path is reported as failure rather than replaced; mkdirs
        // also creates missing parents.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createOrExistsFile(String filePath) {
        return createOrExistsFile(getFileByPath(filePath));
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing directory at this path returns false.
            return file.isFile();
        }
        // The parent must exist before createNewFile can work. A bare relative name has a null
        // parent, which createOrExistsDir rejects, so it returns false.
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除已有文件后新建一个空文件
     */
    public static boolean createFileByDeleteOldFile(String filePath) {
        return createFileByDeleteOldFile(getFileByPath(filePath));
    }

    public static boolean createFileByDeleteOldFile(File file) {
        if (file == null) {
            return false;
        }
        // If an existing file cannot be deleted, the method stops here, so the old content is
        // never passed off as a new empty file.
        if (file.exists() && !file.delete()) {
            return false;
        }
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---------------------------------------------------------------- 删除

    /**
     * 删除文件或目录（目录连同其内容）
     */
    public static boolean delete(String filePath) {
        return delete(getFileByPath(filePath));
    }

    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        // Anything that is not a directory, including a missing path, goes to deleteFile, which
        // counts a missing path as success.
        return file.isDirectory() ? deleteDir(file) : deleteFile(file);
    }

    /**
     * 删除文件，文件不存在也算成功
     */
    public static boolean deleteFile(String filePath) {
        return deleteFile(getFileByPath(filePath));
    }

    public static boolean deleteFile(File file) {
        // A missing path gives true, an existing regular file gives the result of delete, and an
        // existing directory gives false.
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    /**
     * 删除目录及其全部内容，目录不存在也算成功
     */
    public static boolean deleteDir(String dirPath) {
        return deleteDir(getFileByPath(dirPath));
    }

    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // The contents go first because File.delete removes only empty directories.
        return deleteAllInDir(dir) && dir.delete();
    }

    /**
     * 清空目录内容，保留目录本身
     */
    public static boolean deleteAllInDir(String dirPath) {
        return deleteAllInDir(getFileByPath(dirPath));
    }

    public static boolean deleteAllInDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        // listFiles can return null, for example on an I/O error; the loop is then skipped and
        // true is returned.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    // The method stops at the first failure, so entries already removed stay
                    // removed and later ones are left in place.
                    if (!file.delete()) {
                        return false;
                    }
                } else if (!deleteDir(file)) {
                    return false;
                }
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- 复制、移动、写入

    public static boolean copyFile(String srcPath, String destPath) {
        return copyFile(getFileByPath(srcPath), getFileByPath(destPath));
    }

    public static boolean copyFile(File srcFile, File destFile) {
        if (srcFile == null || destFile == null || !srcFile.isFile()) {
            return false;
        }
        // File.equals compares path strings, so two different spellings of the same file still
        // reach the copy.
        if (srcFile.equals(destFile)) {
            return true;
        }
        try {
            // writeFileFromIS takes over the source stream and closes it; the IOException caught
            // here comes from opening the source.
            return writeFileFromIS(destFile, new FileInputStream(srcFile));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean moveFile(String srcPath, String destPath) {
        return moveFile(getFileByPath(srcPath), getFileByPath(destPath));
    }

    public static boolean moveFile(File srcFile, File destFile) {
        if (srcFile == null || destFile == null || !srcFile.isFile()) {
            return false;
        }
        if (srcFile.equals(destFile)) {
            return true;
        }
        createOrExistsDir(destFile.getParentFile());
        // An existing destination is deleted first so that the moved file replaces it.
        if (destFile.exists()) {
            destFile.delete();
        }
        if (srcFile.renameTo(destFile)) {
            return true;
        }
        // When renameTo fails (for example across file systems), the bytes are copied and the
        // source deleted; the result is true only if both steps succeed.
        return copyFile(srcFile, destFile) && srcFile.delete();
    }

    /**
     * 把输入流写入文件（覆盖），写完关闭输入流
     */
    public static boolean writeFileFromIS(String filePath, InputStream is) {
        return writeFileFromIS(getFileByPath(filePath), is);
    }

    public static boolean writeFileFromIS(File file, InputStream is) {
        if (is == null) {
            return false;
        }
        // The caller's stream is wrapped here so it is closed on every path, including the early
        // return when the file cannot be created.
        try (InputStream in = is) {
            if (!createOrExistsFile(file)) {
                return false;
            }
            // append=false truncates any existing content before writing.
            try (OutputStream os = new FileOutputStream(file, false)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeFileFromString(String filePath, String content) {
        return writeFileFromString(getFileByPath(filePath), content);
    }

    public static boolean writeFileFromString(File file, String content) {
        // Null content is refused, while an empty string produces an empty file.
        if (content == null || !createOrExistsFile(file)) {
            return false;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // ---------------------------------------------------------------- 读取

    /**
     * 以 UTF-8 读取文件全文，失败时返回空字符串
     */
    public static String readText(String filePath) {
        File file = getFileByPath(filePath);
        if (!isFile(file)) {
            return "";
        }
        try {
            // readStream closes the stream it receives.
            return readStream(new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 读取 assets 中的文本文件，失败时返回空字符串
     */
    public static String readAssets2String(String assetsFilePath) {
        try {
            // The path is relative to the assets root; a missing asset raises IOException and
            // gives an empty string.
            return readStream(Utils.getApp().getAssets().open(assetsFilePath));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads in chunks of 8192 chars. Decoding with a Charset-based InputStreamReader replaces
     * malformed bytes instead of throwing.
     */
    private static String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            char[] buffer = new char[8192];
            int len;
            while ((len = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, len);
            }
        }
        return sb.toString();
    }

    /**
     * 文件内容的 Base64（不换行），失败时返回空字符串
     */
    public static String encodeBase64File(String filePath) {
        return encodeBase64File(getFileByPath(filePath));
    }

    public static String encodeBase64File(File file) {
        if (!isFile(file)) {
            return "";
        }
        try (InputStream is = new FileInputStream(file)) {
            // The whole file is held in memory before encoding, and the Base64 text is about 4/3
            // of its size.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return Base64.encodeToString(os.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 文件 MD5（大写十六进制），失败时返回空字符串
     */
    public static String getFileMD5ToString(String filePath) {
        return getFileMD5ToString(getFileByPath(filePath));
    }

    public static String getFileMD5ToString(File file) {
        if (!isFile(file)) {
            return "";
        }
        try (InputStream is = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[16 * 1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            // MD5 yields 16 bytes, so the result is always 32 hex characters.
            for (byte b : md.digest()) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // ---------------------------------------------------------------- 名称与路径

    public static String getFileName(String filePath) {
        if (isSpace(filePath)) {
            return "";
        }
        // Splits at the last platform separator: /a/b/c.txt gives c.txt, and a path ending in a
        // separator gives an empty name.
        int lastSep = filePath.lastIndexOf(File.separator);
        return lastSep == -1 ? filePath : filePath.substring(lastSep + 1);
    }

    public static String getFileName(File file) {
        return file == null ? "" : getFileName(file.getAbsolutePath());
    }

    public static String getFileNameNoExtension(String filePath) {
        String name = getFileName(filePath);
        // Only the last dot is cut, so archive.tar.gz gives archive.tar, and a name such as
        // .nomedia gives an empty string.
        int lastPoi = name.lastIndexOf('.');
        return lastPoi == -1 ? name : name.substring(0, lastPoi);
    }

    public static String getFileNameNoExtension(File file) {
        return file == null ? "" : getFileNameNoExtension(file.getPath());
    }

    /**
     * 扩展名（不含点），没有时返回空字符串
     */
    public static String getFileExtension(String filePath) {
        if (isSpace(filePath)) {
            return "";
        }
        int lastPoi = filePath.lastIndexOf('.');
        int lastSep = filePath.lastIndexOf(File.separator);
        // A dot before the last separator belongs to a directory: /a.b/c has no extension, while
        // /a/b.tar.gz gives gz.
        if (lastPoi == -1 || lastSep >= lastPoi) {
            return "";
        }
        return filePath.substring(lastPoi + 1);
    }

    public static String getFileExtension(File file) {
        return file == null ? "" : getFileExtension(file.getPath());
    }

    /**
     * 所在目录路径（以分隔符结尾），没有目录部分时返回空字符串
     */
    public static String getDirName(String filePath) {
        if (isSpace(filePath)) {
            return "";
        }
        int lastSep = filePath.lastIndexOf(File.separator);
        // The result keeps the trailing separator, so /a/b/c.txt gives /a/b/.
        return lastSep == -1 ? "" : filePath.substring(0, lastSep + 1);
    }

    public static String getDirName(File file) {
        return file == null ? "" : getDirName(file.getAbsolutePath());
    }

    // ---------------------------------------------------------------- 大小与时间

    /**
     * 文件字节数，不存在时返回 -1
     */
    public static long getFileLength(String filePath) {
        return getFileLength(getFileByPath(filePath));
    }

    public static long getFileLength(File file) {
        // Directories and missing paths both give -1.
        return isFile(file) ? file.length() : -1;
    }

    /**
     * 文件大小的可读字符串，如 1.25MB
     */
    public static String getFileSize(String filePath) {
        return getFileSize(getFileByPath(filePath));
    }

    public static String getFileSize(File file) {
        long len = getFileLength(file);
        // A missing file or a directory gives an empty string, not a size.
        return len == -1 ? "" : getPrintSize(len);
    }

    /**
     * 目录下全部文件的字节数之和
     */
    public static long getDirLength(String dirPath) {
        return getDirLength(getFileByPath(dirPath));
    }

    public static long getDirLength(File dir) {
        // A missing path or a plain file counts as 0 bytes.
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        long len = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Recurses into subdirectories; only file lengths are added up.
                len += file.isDirectory() ? getDirLength(file) : file.length();
            }
        }
        return len;
    }

    public static long getFileLastModified(String filePath) {
        return getFileLastModified(getFileByPath(filePath));
    }

    public static long getFileLastModified(File file) {
        // File.lastModified returns 0 for a missing file, so -1 only marks a null or blank path.
        return file == null ? -1 : file.lastModified();
    }

    /**
     * 字节数转可读字符串：B、KB、MB、GB
     */
    public static String getPrintSize(long size) {
        // The long is widened to float before formatting.
        return getUnit(size);
    }

    /**
     * 字节数转可读字符串：B、KB、MB、GB
     */
    public static String getUnit(float size) {
        // Each threshold selects the unit: 1023 prints 1023B, 1536 prints 1.50KB, and 1310720
        // prints 1.25MB. The decimal separator follows the default locale.
        if (size < 1024) {
            return String.format(Locale.getDefault(), "%.0fB", size);
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", size / 1024);
        }
        if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", size / 1024 / 1024);
        }
        return String.format(Locale.getDefault(), "%.2fGB", size / 1024 / 1024 / 1024);
    }

    /**
     * 视频时长，格式 HH:mm:ss，读取失败时为 00:00:00
     */
    public static String getVideoTime(String filePath) {
        long millis = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration is in milliseconds. A missing value leaves 0, and a value that cannot
            // be parsed is caught below and also leaves 0.
            if (duration != null) {
                millis = Long.parseLong(duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // release runs in finally so the retriever is freed even when setDataSource
                // throws, and any exception from release itself is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        long seconds = millis / 1000;
        // For example, 3725000 ms is 3725 s, which gives 01:02:05; hours are not capped at 24.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
