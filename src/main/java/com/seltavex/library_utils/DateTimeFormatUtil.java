/*
 * Parses and formats times. It checks whether a time is past or invalid against the device clock,
 * converts an expiry string to epoch seconds, and renders millisecond or second durations as clock
 * text. Parsing with a caller's pattern uses Locale.CHINA and the default time zone, while the ISO
 * forms are read as UTC.
 */
package com.seltavex.library_utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化与比较。
 */
public final class DateTimeFormatUtil {
    private DateTimeFormatUtil() {
    }

    /**
     * 按 pattern 解析 time，已过去（早于当前时间）或无法解析时返回 true。
     */
    public static boolean comparisonTime(String time, String pattern) {
        if (time == null || time.isEmpty()) {
            return true;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            // The test is <=, so a time equal to now also counts as past.
            return date == null || date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * 把过期时间转成秒级时间戳（OSSFederationToken 要的形式）：ISO-8601 的 UTC 时间（如 OSS STS 的
     * "2020-01-01T08:00:00Z"），或按 pattern 写的本地时间；都认不出时抛出 ParseException。
     */
    public static long getDateToDate(String time, String pattern) throws ParseException {
        if (time == null) {
            throw new ParseException("no time", 0);
        }
        // Both ISO forms are tried before the caller's pattern, so a string ending in a literal Z
        // is read as UTC whatever pattern is passed. Only when neither matches does the pattern
        // parse run, and its ParseException is the one thrown.
        String[] isoPatterns = {"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"};
        for (String p : isoPatterns) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(p, Locale.US);
                in.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Dividing by 1000 drops the milliseconds, so 1,700 ms past the epoch becomes 1 s.
                return in.parse(time).getTime() / 1000;
            } catch (ParseException ignored) {
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime() / 1000;
    }

    /**
     * 毫秒转 "mm:ss"，showHour 为 true 或超过一小时时为 "HH:mm:ss"。
     */
    public static String toTime(long millis, boolean showHour) {
        long total = millis / 1000;
        long h = total / 3600;
        long m = (total % 3600) / 60;
        long s = total % 60;
        // 3,725,000 ms gives "01:02:05"; 65,000 ms gives "01:05" without showHour and "00:01:05"
        // with it.
        if (showHour || h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /** 毫秒转 "HH:mm:ss"。 */
    public static String formatTimeLegth(long millis) {
        return toTime(millis, true);
    }

    /** 秒转 "HH:mm:ss"。 */
    public static String formatFloatTimeLegthSecond(double seconds) {
        // The long cast cuts anything below a millisecond: 1.9996 s becomes 1999 ms and prints
        // "00:00:01".
        return toTime((long) (seconds * 1000), true);
    }
}
