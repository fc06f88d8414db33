/*
 * Holds fixed lookup tables from lowercase file extensions, written without the dot, to MIME type
 * strings. The tables are grouped into documents, audio, video, images and a single GeoGebra
 * entry. All five maps are built once in the static initializer and exposed as unmodifiable views,
 * so put or remove on them throws UnsupportedOperationException. LinkedHashMap keeps iteration in
 * insertion order. Keys are matched exactly, so an extension must be lowercased and stripped of
 * its dot before lookup.
 */
package com.drabelia.mkbase.utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 扩展名（小写、不含点）到 MIME 类型的对照表
 */
public final class MimeUtil {

    /**
     * Covers office formats, PDF and plain text. This table and GGBMime have no getter and are
     * read through the fields.
     */
    public static final Map<String, String> documentMime;
    public static final Map<String, String> audioMime;
    public static final Map<String, String> videoMime;
    public static final Map<String, String> imageMime;
    public static final Map<String, String> GGBMime;

    static {
        // Each table is filled in a local map and then published through its final field, so the
        // field only ever refers to the finished read-only view.
        Map<String, String> doc = new LinkedHashMap<>();
        doc.put("doc", "application/msword");
        doc.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        doc.put("xls", "application/vnd.ms-excel");
        doc.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        doc.put("ppt", "application/vnd.ms-powerpoint");
        doc.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        doc.put("pdf", "application/pdf");
        doc.put("txt", "text/plain");
        documentMime = Collections.unmodifiableMap(doc);

        Map<String, String> audio = new LinkedHashMap<>();
        audio.put("mp3", "audio/mpeg");
        audio.put("wav", "audio/x-wav");
        audio.put("aac", "audio/aac");
        audio.put("m4a", "audio/mp4");
        audio.put("amr", "audio/amr");
        audio.put("ogg", "audio/ogg");
        audio.put("flac", "audio/flac");
        audio.put("wma", "audio/x-ms-wma");
        audioMime = Collections.unmodifiableMap(audio);

        Map<String, String> video = new LinkedHashMap<>();
        video.put("mp4", "video/mp4");
        video.put("3gp", "video/3gpp");
        video.put("avi", "video/x-msvideo");
        video.put("mkv", "video/x-matroska");
        video.put("mov", "video/quicktime");
        video.put("wmv", "video/x-ms-wmv");
        video.put("flv", "video/x-flv");
        video.put("m4v", "video/x-m4v");
        // rmvb sits in the video table although its type is under application/.
        video.put("rmvb", "application/vnd.rn-realmedia-vbr");
        videoMime = Collections.unmodifiableMap(video);

        Map<String, String> image = new LinkedHashMap<>();
        image.put("jpg", "image/jpeg");
        // jpg and jpeg map to the same type, so a reverse lookup by type finds two keys.
        image.put("jpeg", "image/jpeg");
        image.put("png", "image/png");
        image.put("gif", "image/gif");
        image.put("bmp", "image/bmp");
        image.put("webp", "image/webp");
        imageMime = Collections.unmodifiableMap(image);

        Map<String, String> ggb = new LinkedHashMap<>();
        // A one-entry table for the GeoGebra extension.
        ggb.put("ggb", "application/vnd.geogebra.file");
        GGBMime = Collections.unmodifiableMap(ggb);
    }

    private MimeUtil() {
    }

    /**
     * Each getter returns the same unmodifiable instance as its public field.
     */
    public static Map<String, String> getAudioMime() {
        return audioMime;
    }

    public static Map<String, String> getVideoMime() {
        return videoMime;
    }

    public static Map<String, String> getImageMime() {
        return imageMime;
    }
}
