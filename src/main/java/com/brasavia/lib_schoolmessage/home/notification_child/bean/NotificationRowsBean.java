/*
 * Holds one row of a notification list, with fields named exactly as the keys in the sample above
 * and plain getters and setters for each. Any binding by key name would stop filling a field once
 * it is renamed.
 */
package com.brasavia.lib_schoolmessage.home.notification_child.bean;

/**
 * 描述     ${通知消息实体}
 */
public class NotificationRowsBean {
    /**
     * rowNum : 0
     * id : 67
     * message_id : 99665
     * title : 收到一条分享习题
     * fileIds :
     * user_id :
     * user_type : 2
     * service_type : 1
     * app_type : MOBILE
     * ext_parameters : {"mediaId":"26254235","mediaName":"5656","mediaType":"7"}
     * notice_id : null
     * tea_id :
     * tea_avatar :
     * body : 你的老师向你发来了分享资源，请查收
     * is_read : 0
     * read_count : 0
     * is_read_count : 0
     * gmt_create : 1541673090000
     */
    private int rowNum;
    /**
     * Two separate identifiers are kept: the row's own id and the message_id it refers to, for
     * example 67 and 99665 in the sample.
     */
    private int id;
    private int message_id;
    private String title;
    private String user_id;
    private int user_type;
    private int service_type;
    private String app_type;
    /**
     * Kept as the raw JSON text shown in the sample, so callers must parse it themselves to reach
     * mediaId, mediaName or mediaType.
     */
    private String ext_parameters;
    /**
     * Typed as String so it can hold the null seen in the sample.
     */
    private String notice_id;
    private String tea_id;
    private String tea_avatar;
    /**
     * May arrive as an empty string, as in the sample.
     */
    private String fileIds;
    private String body;
    /**
     * A numeric code rather than a boolean; the sample holds 0.
     */
    private int is_read;
    private int read_count;
    private int is_read_count;
    /**
     * A long because values like the sample's thirteen-digit number do not fit in an int.
     */
    private long gmt_create;

    /**
     * The accessors only get and set fields, with no checks or conversions, so nulls and empty
     * strings pass through unchanged.
     */
    public String getFileIds() {
        return fileIds;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }

    public String getExt_parameters() {
        return ext_parameters;
    }

    public void setExt_parameters(String ext_parameters) {
        this.ext_parameters = ext_parameters;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    public String getTea_id() {
        return tea_id;
    }

    public void setTea_id(String tea_id) {
        this.tea_id = tea_id;
    }

    public String getTea_avatar() {
        return tea_avatar;
    }

    public void setTea_avatar(String tea_avatar) {
        this.tea_avatar = tea_avatar;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public int getIs_read_count() {
        return is_read_count;
    }

    public void setIs_read_count(int is_read_count) {
        this.is_read_count = is_read_count;
    }

    public long getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(long gmt_create) {
        this.gmt_create = gmt_create;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }
}
