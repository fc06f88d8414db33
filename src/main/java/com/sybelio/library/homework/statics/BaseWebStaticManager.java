/*
 * Builds analytics events for native URL loads, API requests and uploads, and hands them to
 * LogHandlerManager. It also holds the module and operation name constants that callers pass to
 * onEvent. Every event carries a map with one entry, keyed "etc", whose value is a string. The
 * four upload helpers each pick a module and operation pair and pass it to one private builder.
 * That builder writes a JSON payload and sends it only while NetworkUtils reports a network.
 */
package com.sybelio.library.homework.statics;

import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.utils.SharedPreferencesManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebStaticManager {

    /**
     * Map key under which onEvent stores its free-form string, so each event's extra data sits in
     * this single entry.
     */
    private static final String ETC = "etc";

    /*********************************************************/
    /******************* 日志名 *********************************/
    /**
     * 原生加载URL的日志记录
     */
    public static final String MODULE_NATIVE_LOAD_URL = "native_load_url";

    /**
     * 原生请求API的日志记录
     */
    public static final String MODULE_NATIVE_REQUEST_API = "navite_request_api";

    /**
     * 原生请求错误日志记录
     */
    public static final String MODULE_NATIVE_REQUEST_ERROR = "native_request_error";

    /**
     * 原生请求上传
     */
    public static final String MODULE_NATIVE_REQUEST_UPLOAD = "native_request_upload";

    /**
     * 录音组件
     */
    public static final String MODULE_RECORD = "recording_component";

    /**
     * homework使用时间
     */
    public static final String MODULE_HOMEWORK_TIME = "homework_time";

    public static final String MODULE_PAPER_ARITHMETIC = "m_cm7nIMez";

    /*********************************************************/
    /********************** 操作名 ******************************/
    /**
     * 原生加载URL操作名
     */
    public static final String OPERATION_NATIVE_LOAD_URL_INFO = "native_load_url_info";

    /**
     * 原生加载URL超时操作名
     */
    public static final String OPERATION_NATIVE_LOAD_URL_TIMEOUT = "native_load_url_timeout";

    /**
     * 原生请求API的操作名
     */
    public static final String OPERATION_NATIVE_REQUEST_API_INFO = "navite_request_api_info";

    /**
     * 原生请求错误的操作名
     */
    public static final String OPERATION_NATIVE_REQUEST_ERROR_INFO = "native_request_error_info";

    /**
     * 原生请求上传
     */
    public static final String OPERATION_NATIVE_REQUEST_UPLOAD_INFO = "native_request_upload_info";

    /**
     * 网络异常
     */
    public static final String OPERATION_NETWORK_ANOMALY = "network_anomaly";

    /**
     * 网络未连接
     */
    public static final String OPERATION_NETWORK_NOT_CONNECT = "network_not_connected";

    /**
     * 上传图片
     */
    public static final String OPERATION_UPLOAD_PICTURE_SUBMIT = "pic_submit_begin";

    /**
     * 上传图片错误提示
     */
    public static final String OPERATION_UPLOAD_PICTURE_FAIL = "pic_submit_fail";

    /**
     * 服务器返回异常
     */
    public static final String OPERATION_SERVER_RETURNS_EX = "server_returns_exception";

    /**
     * 删除图片确认
     */
    public static final String OPERATION_PIC_DEL_CONFIRM = "pic_del_confirm";

    /**
     * 录音异常
     */
    public static final String OPERATION_SUBJECTIVE_RECORD_ERROR = "subjective_record_error";

    /**
     * 录音时长太短
     */
    public static final String OPERATION_UPLOAD_RECORD_TIME_SHORT = "record_time_short";

    /**
     * 录音提交失败
     */
    public static final String OPERATION_UPLOAD_RECORD_FAIL = "record_submit_fail";

    /**
     * 取消录音
     */
    public static final String OPERATION_CANCEL_RECORD = "cancel_record";

    /**
     * 没有录音权限
     */
    public static final String OPERATION_NO_RECORD_RIGHT = "no_record_right";

    /**
     * 开始录音
     */
    public static final String OPERATION_UPLOAD_RECORD_BEGIN = "record_add_start";

    /**
     * 停止录音
     */
    public static final String OPERATION_UPLOAD_RECORD_SUCCESS = "record_add_stop";

    /**
     * 录音再来一次
     */
    public static final String OPERATION_UPLOAD_RECORD_AGAIN = "record_add_restart";

    /**
     * 录音回放
     */
    public static final String OPERATION_UPLOAD_RECORD_PLAY = "record_add_play";

    /**
     * 录音提交
     */
    public static final String OPERATION_UPLOAD_RECORD_SUBMIT = "record_submit_begin";

    /**
     * 录音时长太长
     */
    public static final String OPERATION_UPLOAD_RECORD_TIME_LONG = "record_time_long";

    /**
     * 开始添加图片
     */
    public static final String OPERATION_ADD_PICTURE_BEGIN = "pic_add_begin";

    /**
     * 添加图片成功
     */
    public static final String OPERATION_ADD_PICTURE_SUCCESS = "pic_add_sucess";

    /**
     * 取消添加录音
     */
    public static final String OPERATION_RECORD_ADD_CANCEL = "record_add_concel";

    /**
     * 录音开始
     */
    public static final String OPERATION_ADD_RECORD_BEGIN = "record_add_begin";

    /**
     * 口算作业识别加载
     */
    public static final String OP_PAPER_LOAD = "page_ocr_arithmetic";

    /**
     * homework文件缺失
     */
    public static final String OPERATION_FILE_MISSING = "file_missing";

    /**
     * homework页面加载成功
     */
    public static final String OPERATION_PAGE_LOADING_SUCCESS = "page_loading_success";

    /**
     * homework页面加载失败
     */
    public static final String OPERATION_PAGE_LOADING_FAILURE = "page_loading_failure";

    /**
     * 上传数据失败
     */
    public static final String OPERATION_UPLOAD_DATA_FAILED = "upload_data_failed";

    /**
     * 页面加载返回
     */
    public static final String OPERATION_PAGE_LOAD_RETURN = "page_load_return";

    /**
     * key
     */
    public static final String KEY_REQ_URL = "url";

    /**
     * JSON field holding the boolean success flag, written only in non-timeout payloads.
     */
    public static final String KEY_REQ_RESULT = "result";

    public static final String KEY_ERROR_CODE = "code";

    /**
     * JSON field carrying the caller's error message, written only in non-timeout payloads.
     */
    public static final String KEY_ERROR_MESSAGE = "msg";

    public static final String KEY_URI = "requesturl";

    /**
     * JSON field written only in timeout payloads, in place of result and msg.
     */
    public static final String KEY_IMG_DOMAIN = "imgDomain";

    /**
     * Sends an event whose etc entry is the empty string.
     */
    public static void onEvent(String moudle, String operation) {
        onEvent(moudle, operation, "");
    }

    /**
     * Each call builds a new map holding only the etc entry. Module and operation go to
     * LogHandlerManager as separate arguments.
     */
    public static void onEvent(String moudle, String operation, String etc) {
        Map<String, Object> kv = new HashMap<String, Object>();
        kv.put(ETC, etc);
        LogHandlerManager.onEvent(moudle, operation, kv);
    }

    /**
     * 上报原生请求API日志
     * 
     * @param url
     *            请求URL
     * @param errorMessage
     *            错误信息
     * @param isSuccess
     *            是否请求成功
     */
    public static void uploadRequestAPIInfo(String url, String errorMessage, boolean isSuccess) {
        // Example: uploadRequestAPIInfo("u", "e", false) logs under MODULE_NATIVE_REQUEST_API with
        // an etc JSON text holding url "u", result false and msg "e".
        uploadRequestAndLoadInfo(MODULE_NATIVE_REQUEST_API, OPERATION_NATIVE_REQUEST_API_INFO, url, errorMessage, isSuccess, false);
    }

    /**
     * 上报原生上传API日志
     * 
     * @param url
     *            上传URL
     * @param errorMessage
     *            错误信息
     * @param isSuccess
     *            是否上传成功
     */
    public static void uploadRequestUploadInfo(String url, String errorMessage, boolean isSuccess) {
        // Uses the same payload shape as API requests, filed under the upload module and
        // operation.
        uploadRequestAndLoadInfo(MODULE_NATIVE_REQUEST_UPLOAD, OPERATION_NATIVE_REQUEST_UPLOAD_INFO, url, errorMessage, isSuccess, false);
    }

    /**
     * 上报加载URL超时
     * 
     * @param url
     */
    public static void uploadLoadUrlTimeOutInfo(String url) {
        // Passes an empty message and false success, but isTimeOut true makes the builder ignore
        // both and record the image domain instead.
        uploadRequestAndLoadInfo(MODULE_NATIVE_LOAD_URL, OPERATION_NATIVE_LOAD_URL_TIMEOUT, url, "", false, true);
    }

    /**
     * 上报请求加载URL
     * 
     * @param url
     * @param errorMessage
     * @param isSuccess
     */
    public static void uploadLoadUrlInfo(String url, String errorMessage, boolean isSuccess) {
        // Shares the load-URL module with timeouts but uses the info operation, so the two kinds
        // of event differ only by operation name.
        uploadRequestAndLoadInfo(MODULE_NATIVE_LOAD_URL, OPERATION_NATIVE_LOAD_URL_INFO, url, errorMessage, isSuccess, false);

    }

    /**
     * url is written in every payload. isTimeOut then chooses between the result and msg pair and
     * the imgDomain field.
     */
    private static void uploadRequestAndLoadInfo(String module, String op, String url, String errorMessage, boolean isSuccess, boolean isTimeOut) {
        // With no network reported, the event is dropped, not queued, so nothing from this path is
        // logged while offline.
        if (NetworkUtils.isNetworkAvailable()) {
            // 当前有网络的情况
            JSONObject logTo = new JSONObject();
            try {
                logTo.put(KEY_REQ_URL, url);
                if (!isTimeOut) {
                    logTo.put(KEY_REQ_RESULT, isSuccess);
                    logTo.put(KEY_ERROR_MESSAGE, errorMessage);
                } else {
                    // Reads the saved image domain from the "shared_preferences_set" store under
                    // "img_domain_path", falling back to the empty string when none is saved.
                    String imgDomain = SharedPreferencesManager.getString("shared_preferences_set", "img_domain_path", "");
                    logTo.put(KEY_IMG_DOMAIN, imgDomain);
                }
                // The JSON is turned into text because onEvent carries extra data as one string.
                // Example: a timeout on "u" yields url "u" and imgDomain read from preferences.
                onEvent(module, op, logTo.toString());
            } catch (JSONException e) {
                // On a JSON failure the stack trace is printed and no event is sent.
                e.printStackTrace();
            }
        }
    }
}
