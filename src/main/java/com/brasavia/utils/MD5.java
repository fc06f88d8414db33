/*
 * Returns the 16-byte MD5 digest of a buffer, using a new MessageDigest for each call.
 */
package com.brasavia.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static byte[] digest(final byte[] buffer) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        return md5.digest(buffer);
    }

}
