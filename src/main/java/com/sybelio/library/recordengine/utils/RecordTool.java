/*
 * Static helpers for the recording engine: a 0 to 100 volume level from 16-bit PCM bytes, gzip
 * compression of a byte array, a big-endian int to bytes conversion, and a "nil" placeholder for
 * null or empty JSON objects.
 */
package com.sybelio.library.recordengine.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class RecordTool {
    /**
     * Variance of the samples, where sums are divided by the byte count len rather than the sample
     * count, then a fifth root times 2, clamped to 0 to 100. Two samples of 1000 (len 4):
     * 2,000,000/4 − (2000/4)² = 250,000, fifth root ≈ 12.0, giving 24. With len 0 the result is
     * NaN, which casts to 0.
     */
    public static int getVolume(byte[] buffer, int len) {
        int v;
        int v1, v2;
        float energy = 0;
        float mean = 0;
        for (int i = 0; i < len; i += 2) {
            // With an odd len the last, unpaired byte is ignored.
            if (i + 1 >= len) {
                break;
            }
            v1 = buffer[i] & 0xFF;
            v2 = buffer[i + 1] & 0xFF;
            // little-endian signed 16-bit sample
            v = (short) ((v2 << 8) + v1);
            mean += v;
            energy += (v * v);
        }
        energy = energy / len - mean / len * mean / len;
        double DB = Math.pow(energy, 1f / 5);
        v = (int) ((DB) * 2);
        if (v < 0) {
            v = 0;
        }
        if (v > 100) {
            v = 100;
        }
        return v;
    }

    public static byte[] gzip(byte[] aData) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        gzip.write(aData);
        // close finishes the gzip stream and writes its trailer, so it must run before
        // toByteArray.
        gzip.close();
        byte[] ret = bos.toByteArray();
        bos.close();
        return ret;
    }

    /**
     * Most significant byte first: 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static byte[] intToBytesBig(int value) {
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xFF);
        return src;
    }
    
    public static String reverEmptyJSONObject(JSONObject jsonObject){
        if(jsonObject == null || jsonObject.length() == 0){
            // Both null and an object with no keys become "nil".
            return "nil";
        }
        return jsonObject.toString();
    }
}
