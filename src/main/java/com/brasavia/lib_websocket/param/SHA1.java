/*
 * Hashes the bytes with SHA-1 and returns the 20-byte digest as 40 lowercase hex characters.
 */
package com.brasavia.lib_websocket.param;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 digest as lowercase hex, used for the login signature.
 */
public class SHA1 {
    public static String encrypt(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff maps negative bytes to 0..255, so a byte of -1 prints as "ff"
                // rather than a sign-extended value.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
