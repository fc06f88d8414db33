/*
 * Maps text to uppercase initials for indexing. getHeadChar keeps a leading digit or uppercase
 * letter and uppercases a lowercase one. For a common CJK ideograph it takes the initial of the
 * character's first pinyin reading, and it returns '#' for anything else or for blank input.
 * getAllHeadString applies this to every char, so its output has one character per input char.
 */
package com.drabelia.tchlogin.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    /**
     * 根据字符串获取首字符
     */
    public static Character getHeadChar(String str) {

        // Fallback for blank input, symbols and anything pinyin4j cannot convert.
        Character convert = '#';

        // Only blankness is checked by trimming; a leading space in " a" is still read as the
        // first char and gives '#'.
        if (str == null || str.trim().length() == 0) {
            return convert;
        }

        // 获取首字符
        char word = str.charAt(0);

        // 是否大写
        if (Character.isUpperCase(word)) {
            return word;
        } else if (Character.isLowerCase(word)) {
            return Character.toUpperCase(word);
        } else if (Character.isDigit(word)) {
            return word;
        }

        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        // Uppercase, toneless output makes the first char of the reading a plain capital letter.
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        // 首字符是汉字
        if (String.valueOf(word).matches("[\\u4E00-\\u9FA5]+")) {

            try {
                // Characters with several readings return several strings; only the first one is
                // used.
                String[] array = PinyinHelper.toHanyuPinyinStringArray(word, defaultFormat);
                if (array != null) {
                    String pinyin = array[0];
                    if (pinyin != null) {
                        return pinyin.charAt(0);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
            }

        }

        return convert;

    }

    /**
     * 获取汉字串的拼音头部字符
     */
    public static String getAllHeadString(String chinese) {
        if (TextUtils.isEmpty(chinese)) {
            return "";
        }
        StringBuilder pinyin = new StringBuilder();
        char[] arr = chinese.toCharArray();
        // Works per UTF-16 char, so a character outside the BMP splits into two surrogates and
        // yields "##".
        for (char c : arr) {
            pinyin.append(getHeadChar(String.valueOf(c)));
        }
        return pinyin.toString();
    }

}
