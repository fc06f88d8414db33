/*
 * Appends one line of UTF-8 text to log.txt in a given directory, creating the directory when it
 * is missing.
 */
package com.seltavex.library_utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ReadAssetsUtil {
    private ReadAssetsUtil() {
    }

    /** 把文本追加写入 dir 目录下的 log.txt（每条一行）。 */
    public static void saveFile(String dir, String content) {
        if (dir == null || content == null) {
            return;
        }
        File folder = new File(dir);
        // If the folder is absent and cannot be created, the call returns quietly and the text is
        // dropped; null arguments do the same.
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        FileOutputStream out = null;
        try {
            // Append mode makes each call add a line. An I/O error is logged, and the stream is
            // closed in finally either way.
            out = new FileOutputStream(new File(folder, "log.txt"), true);
            out.write((content + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            KLog.e("ReadAssetsUtil", e.toString());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
