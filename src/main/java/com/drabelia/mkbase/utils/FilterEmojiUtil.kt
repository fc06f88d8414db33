/*
 * Detects and strips emoji and other non-text characters from strings, one UTF-16 char at a time.
 * containsEmoji and filterEmoji both rely on isEmojiCharacter as their single test. Characters
 * outside the normal text ranges count as emoji, including both halves of a surrogate pair, so an
 * emoji outside the Basic Multilingual Plane is found and removed as two separate chars. For
 * example, filtering "a😀" drops the two surrogate chars and leaves "a".
 */
package com.drabelia.mkbase.utils

import kotlin.jvm.JvmStatic

object FilterEmojiUtil{

     // 判断字符串是否包含表情
     fun containsEmoji(source: String?): Boolean {
         //空字符串
         if (source.isNullOrEmpty()) {
             return false
         }
         //逐个字符判断
         val len = source.length
         for (i in 0 until len) {
             // Each element is a single UTF-16 char, not a full code point, so a surrogate pair is
             // examined one half at a time.
             val codePoint = source[i]
             if (isEmojiCharacter(codePoint)) {
                 return true
             }
         }
         return false
     }

     // 过滤表情符号
     fun filterEmoji(source: String): String {

         //不包含表情直接返回当前数据
         if (!containsEmoji(source)) {
             // The early containsEmoji check lets strings with nothing to remove come back as the
             // same instance.
             return source
         }
         //新建相同容量的字符串
         val len = source.length
         // The builder is created only when the first kept char appears, so a string made entirely
         // of emoji leaves it null.
         var buf: StringBuilder? = null
         //遍历字符串，将合法字符串添加到StringBuilder
         for (i in 0 until len) {
             val codePoint = source[i]
             if (!isEmojiCharacter(codePoint)) {
                 if (buf == null) {
                     buf = StringBuilder(source.length)
                 }
                 buf!!.append(codePoint)
             }
         }
         // A null builder means every char was removed, so the result is the empty string.
         return when {
             buf == null -> {
                 //去除表情后，字符串变为空
                 ""
             }
             buf.length == len -> {
                 //去除表情后，字符串原内容不变
                 source
             }
             else -> {
                 //去除表情后是新的字符串
                 buf.toString()
             }
         }
     }

     @JvmStatic
     fun isEmojiCharacter(codePoint: Char): Boolean {
         // Checks a list of symbol ranges first, then falls back to treating anything outside the
         // ordinary text ranges as emoji.
         val cp = codePoint.toInt()
         if (cp in 0x1F600 until 0x1F650) {
             //emoticons(情绪图标）
             return true
         } else if (cp in 0x1F300 until 0x1F600) {
             //杂项符号和象形文字
             return true
         } else if (cp in 0x1F680 until 0x1F700) {
             //miscellaneous symbols（交通地图符号）
             return true
         } else if (cp in 0x1F1E6 until 0x1F200) {
             //区域指示符号
             return true
         } else if (codePoint in '\u2600'..'\u26ff') {
             //miscellaneous symbols（杂项符号）
             return true
         } else if (codePoint in '\u2700'..'\u27bf') {
             //Dingbats（印刷符号）
             return true
         } else if (codePoint in '\ufe00'..'\ufe0f') {
             //变化选择器
             return true
         } else if (cp in 0x1F900 until 0x1FA00) {
             //补充符号和图形
             return true
         } else if (cp in 0x1F018 until 0x1F271) {
             //其他符号
             return true
         } else if (codePoint in '\ufe00'..'\ufe0f') {
             //变化选择器
             return true
         } else if (codePoint in '\u238c'..'\u2454') {
             //其他符号
             return true
         } else if (codePoint in '\u20d0'..'\u20ff') {
             //组合标记（符号）
             return true
         }
         //其余不属于常规字符范围的也视为表情
         return if (codePoint.toInt() == 0x0) {
             // NUL, tab, line feed and carriage return are kept; every other char below a space
             // counts as emoji.
             false
         } else if (codePoint.toInt() == 0x9) {
             false
         } else if (codePoint.toInt() == 0xa) {
             false
         } else if (codePoint.toInt() == 0xd) {
             false
         } else if (codePoint in ' '..'\ud7ff') {
             false
         } else if (codePoint in '\ue000'..'\ufffd') {
             false
         } else true
     }
 }
