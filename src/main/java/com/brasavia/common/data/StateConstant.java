/*
 * String values stored in a database state column, covering transfer progress and failure kinds,
 * plus history types that separate download records from upload records.
 */
package com.brasavia.common.data;

/**
 * 描述:
 * 数据库字段state的常量
 */
public class StateConstant {
    public static final String STATE_INIT = "init";

    public static final String STATE_DOWNLOAD = "download";

    public static final String STATE_UPLOAD = "upload";

    public static final String STATE_SUCCESS = "success";

    public static final String STATE_HTTP_FAIL = "http_fail";

    public static final String STATE_OSS_FAIL = "oss_fail";

    public static final String HISTORY_TYPE_DOWNLOAD = "type_download";

    public static final String HISTORY_TYPE_UPLOAD = "type_upload";

}
