// Stand-in for the TQL smart-pen SDK (com.tqltech.tqlpencomm), written from this project's callers.
// Plain stand-in: reads a BLE advertisement. A record counts as a smart pen when its advertised
// local name (AD types 0x08/0x09) contains "pen" (any case).
package com.tqltech.tqlpencomm.util;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class BLEByteUtil {

    public static boolean isToneSmartPen(byte[] scanRecord) {
        String name = localName(scanRecord);
        return name != null && name.toLowerCase(Locale.ROOT).contains("pen");
    }

    private static String localName(byte[] record) {
        if (record == null) return null;
        int i = 0;
        while (i < record.length) {
            int len = record[i] & 0xFF;
            if (len == 0 || i + len >= record.length) break;
            int type = record[i + 1] & 0xFF;
            if (type == 0x08 || type == 0x09) {
                return new String(record, i + 2, len - 1, StandardCharsets.UTF_8);
            }
            i += len + 1;
        }
        return null;
    }
}
