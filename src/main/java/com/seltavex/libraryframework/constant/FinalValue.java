/*
 * Shared constants: option letters indexed by choice number, where index 2 gives "C", and one
 * mutable header map shared across the process.
 */
package com.seltavex.libraryframework.constant;

import java.util.HashMap;
import java.util.Map;

public final class FinalValue {
    /** 选择题选项字母，下标为选项序号。 */
    public static final String[] OPTIONS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N"};

    /** 网页/视频请求附带的请求头；需要时由登录等流程放入。 */
    public static final Map<String, String> extraHeaders = new HashMap<>();

    private FinalValue() {
    }
}
