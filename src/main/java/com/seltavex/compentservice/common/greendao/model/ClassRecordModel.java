/*
 * Row object for one class recording: a no-arg constructor, an all-fields constructor and a
 * getter/setter pair per field, with no logic or validation. RecordDbManger loads and inserts
 * these, and looks them up by the path field in selectByPath. Changes made through setters reach
 * the table only when the object is passed to insertOrReplace.
 */
package com.seltavex.compentservice.common.greendao.model;

/**
 * 录课记录，一行对应表 CLASS_RECORD_MODEL（见 ClassRecordModelDao）
 */
public class ClassRecordModel {

    /**
     * Held as a String and not generated by this class, so it stays null until set.
     */
    private String id;
    /**
     * File path of the recording; RecordDbManger.selectByPath matches this value exactly.
     */
    private String path;
    /**
     * The boolean getters are named getHasVideo and getHasMark rather than isHasVideo, so code
     * looking for is-prefixed accessors will not find them.
     */
    private boolean hasVideo;
    private boolean hasMark;
    /**
     * createTime and videoTotalTime are Strings, so no date or duration parsing happens here;
     * their format is whatever the writer stores.
     */
    private String createTime;
    private String videoTotalTime;
    /**
     * A primitive int, so it reads 0 when unset and is kept apart from the hasMark flag.
     */
    private int markNum;
    private String videoTitle;
    private String markTitle;
    private String author;
    /**
     * A byte, so values are limited to -128..127; no constants for it are defined in this class.
     */
    private byte type;
    private String qid;
    private String resId;
    /**
     * Raw JSON text kept as one string; this class does not parse it.
     */
    private String keyPointJson;
    private String resPath;
    private String uid;
    /**
     * The only boxed number (Long), so unlike the primitive fields it can be null; unboxing a null
     * into a long throws NullPointerException.
     */
    private Long size;
    private String md5;
    /**
     * A single String; any encoding of several ids inside it is up to its writers.
     */
    private String uploadUserIds;

    public ClassRecordModel() {
    }

    /**
     * Takes every field in declaration order. Many neighbouring parameters are Strings, so swapped
     * arguments still compile and are stored in the wrong fields.
     */
    public ClassRecordModel(String id, String path, boolean hasVideo, boolean hasMark, String createTime, String videoTotalTime, int markNum, String videoTitle, String markTitle, String author, byte type, String qid, String resId, String keyPointJson, String resPath, String uid, Long size, String md5, String uploadUserIds) {
        this.id = id;
        this.path = path;
        this.hasVideo = hasVideo;
        this.hasMark = hasMark;
        this.createTime = createTime;
        this.videoTotalTime = videoTotalTime;
        this.markNum = markNum;
        this.videoTitle = videoTitle;
        this.markTitle = markTitle;
        this.author = author;
        this.type = type;
        this.qid = qid;
        this.resId = resId;
        this.keyPointJson = keyPointJson;
        this.resPath = resPath;
        this.uid = uid;
        this.size = size;
        this.md5 = md5;
        this.uploadUserIds = uploadUserIds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean getHasMark() {
        return hasMark;
    }

    public void setHasMark(boolean hasMark) {
        this.hasMark = hasMark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVideoTotalTime() {
        return videoTotalTime;
    }

    public void setVideoTotalTime(String videoTotalTime) {
        this.videoTotalTime = videoTotalTime;
    }

    public int getMarkNum() {
        return markNum;
    }

    public void setMarkNum(int markNum) {
        this.markNum = markNum;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getMarkTitle() {
        return markTitle;
    }

    public void setMarkTitle(String markTitle) {
        this.markTitle = markTitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getKeyPointJson() {
        return keyPointJson;
    }

    public void setKeyPointJson(String keyPointJson) {
        this.keyPointJson = keyPointJson;
    }

    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUploadUserIds() {
        return uploadUserIds;
    }

    public void setUploadUserIds(String uploadUserIds) {
        this.uploadUserIds = uploadUserIds;
    }
}
