/*
 * Writes files and directory trees into a zip archive and extracts an archive into a directory.
 * zipFiles walks each source through the recursive zipFile, which names each entry by its path
 * below the source. Both directions stream bytes through copy with an 8 KB buffer.
 */
package com.drabelia.mkbase.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * zip 压缩与解压
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * 把文件（目录连同其内容）压缩到 zipFile，条目以各自的名字放在压缩包根下
     */
    public static boolean zipFiles(Collection<File> srcFiles, File zipFile) throws IOException {
        if (srcFiles == null || zipFile == null) {
            return false;
        }
        // The parent directory of the archive is prepared through FileUtils before the output
        // stream opens.
        FileUtils.createOrExistsDir(zipFile.getParentFile());
        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
            for (File file : srcFiles) {
                // The first null or missing source stops the walk, and false is returned.
                if (!zipFile(file, "", zos)) {
                    return false;
                }
            }
            return true;
        }
    }

    private static boolean zipFile(File file, String parent, ZipOutputStream zos) throws IOException {
        if (file == null || !file.exists()) {
            return false;
        }
        // A directory res holding a.png yields the entry res/a.png. No separate res/ entry is
        // written when the directory has children.
        String name = parent + file.getName();
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // An empty directory, or one that listFiles cannot read, gets an entry ending in / so
            // it is kept on extraction.
            if (children == null || children.length == 0) {
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
            } else {
                for (File child : children) {
                    if (!zipFile(child, name + "/", zos)) {
                        return false;
                    }
                }
            }
            return true;
        }
        // The file is opened before putNextEntry, so an unreadable file throws without leaving an
        // entry open.
        try (InputStream is = new BufferedInputStream(new FileInputStream(file))) {
            zos.putNextEntry(new ZipEntry(name));
            copy(is, zos);
            zos.closeEntry();
        }
        return true;
    }

    /**
     * 解压到 destDir，返回解出的文件
     */
    public static List<File> unzipFile(File zipFile, File destDir) throws IOException {
        List<File> files = new ArrayList<>();
        if (zipFile == null || destDir == null) {
            return files;
        }
        FileUtils.createOrExistsDir(destDir);
        // The trailing separator makes the prefix check exact. For /data/out, an entry that
        // resolves to /data/out2/x or /data/x is rejected.
        String destPath = destDir.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(destDir, entry.getName());
                // 防止条目名中的 ../ 解压到目标目录之外
                if (!file.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("bad zip entry: " + entry.getName());
                }
                // Directory entries only create directories and are not added to the returned
                // list.
                if (entry.isDirectory()) {
                    FileUtils.createOrExistsDir(file);
                    continue;
                }
                FileUtils.createOrExistsFile(file);
                try (InputStream is = new BufferedInputStream(zip.getInputStream(entry));
                     OutputStream os = new BufferedOutputStream(new FileOutputStream(file))) {
                    copy(is, os);
                }
                files.add(file);
            }
        }
        return files;
    }

    /**
     * Neither stream is closed here, because the callers' try-with-resources own them.
     */
    private static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
    }
}
