/*
 * Static string helpers: emptiness and numeric equality checks, random UUIDs, a lowercase hex MD5
 * of UTF-8 text, the last segment of a URL path, and UTF-8 URL encoding and decoding. The methods
 * that take null return a fixed fallback instead of throwing.
 */
package com.drabelia.mkbase.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 字符串相关工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        // Only null or zero length counts as empty, so a string of spaces is not empty.
        return s == null || s.length() == 0;
    }

    /**
     * 两个数字字符串按数值比较是否相等（如 "1" 与 "1.0"），无法解析时按字符串比较
     */
    public static boolean equalsFloat(String a, String b) {
        try {
            // Parsing as float makes "1" and "1.0" equal, and values closer than float precision
            // also match, e.g. "16777216" and "16777217". Float.parseFloat throws
            // NullPointerException for null, which lands in the fallback.
            return Float.compare(Float.parseFloat(a), Float.parseFloat(b)) == 0;
        } catch (NumberFormatException | NullPointerException e) {
            // In the fallback two nulls are equal, and otherwise the strings must match exactly,
            // so "abc" equals only "abc".
            return a == null ? b == null : a.equals(b);
        }
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * 内容（UTF-8）的 MD5，小写十六进制
     */
    public static String getContentMD5(String content) {
        if (content == null) {
            // Null hashes the same as the empty string.
            content = "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0–255, so byte -1 prints "ff"; the 16 digest
                // bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 地址或路径的最后一段（去掉 ? 之后的参数），如 http://a/b/c.png?x=1 得到 c.png
     */
    public static String getUrlName(String url) {
        if (url == null) {
            return "";
        }
        int query = url.indexOf('?');
        String path = query == -1 ? url : url.substring(0, query);
        int lastSep = path.lastIndexOf('/');
        return lastSep == -1 ? path : path.substring(lastSep + 1);
    }

    public static String urlEncode(String input) {
        if (input == null) {
            return "";
        }
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    public static String urlDecode(String input) {
        if (input == null) {
            return "";
        }
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return input;
        }
    }
}
