/*
 * Maps a subject name to a one-character abbreviation by substring tests in a fixed order: the
 * first match wins, and any other name, empty included, gets the fallback.
 */
package com.brasavia.homework.stuhomeworklist.helper;

public class SubjectNameHelper {
    /**
     * name must be non-null, as contains is called on it directly; a name such as 高一数学 fails the
     * first test, passes the second and returns 数.
     */
    public static String getSimpleName(String name) {
        if (name.contains("语文")) {
            return "语";
        } else if (name.contains("数学")) {
            return "数";
        } else if (name.contains("英语")) {
            return "英";
        } else if (name.contains("物理")) {
            return "物";
        } else if (name.contains("化学")) {
            return "化";
        } else if (name.contains("生物")) {
            return "生";
        } else if (name.contains("政治")) {
            return "政";
        } else if (name.contains("历史")) {
            return "史";
        } else if (name.contains("地理")) {
            return "地";
        } else if (name.contains("信息技术")) {
            return "信";
        } else if (name.contains("美术")) {
            return "美";
        } else if (name.contains("思品") || name.contains("品德")) {
            return "思";
        } else if (name.contains("科学")) {
            return "科";
        } else {
            return "其";
        }
    }
}
