/*
 * Turns text into uppercase initials. getHeadChar looks only at the first character: it returns an
 * uppercase letter or a digit as it is, uppercases a lowercase letter, gives the first letter of
 * the toneless uppercase pinyin for a CJK ideograph in U+4E00–U+9FA5, and returns '#' for anything
 * else. getAllHeadString runs each character through getHeadChar and joins the results.
 */
package com.brasavia.pptAssistant.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音工具类
 */
public class PinyinUtil {

    /**
     * 获取汉字串拼音首字母，英文字母转为大写
     */
    public static Character getHeadChar(String chs) {
        Character head = '#';
        // Only this emptiness check trims. The first character is still read from the untrimmed
        // string, so " a" starts with a space and gives '#'.
        if (null == chs || chs.trim().length() == 0) {
            return head;
        }
        //获取字首
        char startLetter = chs.toCharArray()[0];
        //如果是大写直接返回
        if (Character.isUpperCase(startLetter)) {
            return startLetter;
        }
        //如果是小写直接转换成大写
        if (Character.isLowerCase(startLetter)) {
            return Character.toUpperCase(startLetter);
        }
        //如果是数字作为字首直接返回
        if (Character.isDigit(startLetter)) {
            return startLetter;
        }
        HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        outputFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        //如果是汉字则转换成拼音
        if (String.valueOf(startLetter).matches("[\\u4E00-\\u9FA5]+")) {
            try {
                // A character with several readings returns several strings, and only the first is
                // used. A null result or a format exception leaves the '#' default.
                String[] strings = PinyinHelper.toHanyuPinyinStringArray(startLetter, outputFormat);
                if (null != strings) {
                    String headString = strings[0];
                    if (null != headString) {
                        head = headString.charAt(0);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            }
        }
        return head;
    }

    /**
     * 获取所有汉字的拼音首字母，英文字母转为大写
     */
    public static String getAllHeadString(String chs) {
        if (TextUtils.isEmpty(chs)) {
            return "";
        }
        StringBuilder head = new StringBuilder();
        // Each char is converted on its own, so the output has exactly one char per input char.
        // For example, "ab3中" gives "AB3Z".
        for (char ch : chs.toCharArray()) {
            head.append(getHeadChar(String.valueOf(ch)));
        }
        return head.toString();
    }
}
