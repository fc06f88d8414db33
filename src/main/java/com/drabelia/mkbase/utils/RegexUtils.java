/*
 * Checks strings against fixed patterns for mobile numbers and dotted IPv4 addresses, and collects
 * every match of a caller-given pattern. isMatch rejects null and empty input before any matching.
 * Patterns are compiled on each call.
 */
package com.drabelia.mkbase.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则相关工具
 */
public final class RegexUtils {

    /** 手机号（精确）：1 开头，第二位 3-9，共 11 位 */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /** 手机号（简单）：1 开头的 11 位数字 */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    /**
     * Each octet accepts 0-255 with optional leading zeros, so "010" and "001" pass; exactly four
     * octets must be separated by dots.
     */
    private static final String REGEX_IP = "^((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)$";

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        return isMatch(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isIP(CharSequence input) {
        return isMatch(REGEX_IP, input);
    }

    /**
     * input 中所有与 regex 匹配的片段
     */
    public static List<String> getMatches(String regex, CharSequence input) {
        // A null input gives an empty list, never null.
        List<String> matches = new ArrayList<>();
        if (input == null) {
            return matches;
        }
        // An invalid regex throws PatternSyntaxException. find resumes after the previous match,
        // so matches never overlap.
        Matcher matcher = Pattern.compile(regex).matcher(input);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    private static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches requires the whole input to match, not just a substring of it.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
