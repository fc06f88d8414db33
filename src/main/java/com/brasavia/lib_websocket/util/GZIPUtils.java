package com.brasavia.lib_websocket.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * GZIP helpers for protocol fields that the server may send compressed.
 */
public class GZIPUtils {

    /**
     * True when the bytes start with the GZIP magic number 0x1f 0x8b.
     */
    public static boolean isgZip(byte[] bytes) {
        return bytes != null && bytes.length >= 2
                && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b;
    }

    public static byte[] byteDecompress(byte[] bytes) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
