/*
 * Formats media durations and file sizes for display, using the device's default locale for the
 * numbers.
 */
package com.seltavex.imagepicker.filepicker;

import java.util.Locale;

/**
 * 选择文件页的格式化：时长显示为 mm:ss（满一小时为 h:mm:ss），大小显示为 B/KB/MB/GB。
 */
public class Util {

    /** duration 单位为毫秒 */
    public static String getDurationString(long duration) {
        // Integer division drops the milliseconds: 3,725,400 ms gives 3725 s, so h = 1, m = 2, s =
        // 5 and the text is "1:02:05"; 65,000 ms gives "01:05".
        long seconds = duration / 1000;
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    /** size 单位为字节 */
    public static String getFormatSize(long size) {
        // Each unit is tried against 1024 in turn: 1536 bytes prints as "1.50KB", while 1023
        // prints as "1023B" with no decimals.
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", mb);
        }
        return String.format(Locale.getDefault(), "%.2fGB", mb / 1024.0);
    }
}
