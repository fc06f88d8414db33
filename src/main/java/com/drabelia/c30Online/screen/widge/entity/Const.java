/*
 * Maps lower-case file suffixes, without the dot, to the MIME types of eight document formats, and
 * is filled once when the class loads. Lookups are exact HashMap matches, so a caller must strip
 * the dot and lower-case the suffix first. An unknown suffix gives null.
 */
package com.drabelia.c30Online.screen.widge.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants of the file pickers: the MIME type of each document suffix the loaders look for.
 */
public class Const {

    public static final Map<String, String> mimeTypeMap = new HashMap<>();

    static {
        mimeTypeMap.put("pdf", "application/pdf");
        mimeTypeMap.put("doc", "application/msword");
        mimeTypeMap.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        mimeTypeMap.put("xls", "application/vnd.ms-excel");
        mimeTypeMap.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        mimeTypeMap.put("ppt", "application/vnd.ms-powerpoint");
        mimeTypeMap.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        mimeTypeMap.put("txt", "text/plain");
    }
}
