/*
 * Shared string keys. As interface fields they are implicitly public, static and final, and the
 * code that stores a value and the code that reads it must use the same literal. Each value must
 * stay distinct, because a duplicate would let one entry silently replace another.
 */
package com.sybelio.library.homework.constant;

public interface BaseWebActivityIntentKey {
    public static final String KEY_WEBVIEW_TRANSPARENT      = "webview_transparent";                    // webview是否透明
    public static final String KEY_WEBVIEW_LOAD_TIMEOUT     = "key_load_timeout";                       // 页面加载超时时间
    /**
     * The value type and unit are not fixed here. Only the reader of this key decides how to
     * interpret it.
     */
    public static final String KEY_VOICE_RATE               = "key_voice_rate";
    public static final String KEY_LOAD_URL                 = "load_url";                               // 跳转URL
    /**
     * This is separate from KEY_LOAD_URL, so headers and the URL are stored and read as two
     * entries.
     */
    public static final String KEY_LOAD_URL_HEADER          = "load_url_header";
    public static final String KEY_LOAD_TITLE               = "load_title";                             // 跳转Title
    public static final String KEY_QUIT_MSG                 = "quitMsg";
    public static final String HELP_LOAD_URL                = "help_load_url";
    public static final String HELP_INTENT_URI              = "help_intent_uri";
    public static final String KEY_PAGE_ALPHA               = "page_alpha";                             // 全局透明度
    public static final String KEY_BIND_FRAGMENT_ID         = "bind_fragment_id";                       // 附属fragment_id.可用于fragment之间嵌套
    public static final String KEY_FROM_WHERE               = "key_from_where";
    public static final String KEY_NEW_CORE                 = "new_web_core";                           // 是否使用新内核
    public static final String UPLOAD_REQUEST_URL           = "upload_request_url";                     // 上传地址
    /**
     * This works with UPLOAD_REQUEST_URL: the two keys store the address and its parameters
     * separately.
     */
    public static final String UPLOAD_REQUEST_PARAMETER     = "upload_request_parameter";               // 上传参数
    public static final String SKIP_FROM                    = "skip_from";                              // 从哪跳转过来
    public static final String KEY_CLOSE_HELP               = "closeHelp";                              // 关闭原生的help页面
    /**
     * KEY_POST_LOAD_PARAMS, KEY_LOAD_PARAMS and KEY_LOAD_NEW_PARAMS map to three different
     * strings, so a value stored under one is never found under another.
     */
    public static final String KEY_POST_LOAD_PARAMS         = "key_post_params";                        // post参数
    public static final String KEY_LOAD_PARAMS              = "key_params";
    public static final String KEY_CLOSE_BTN_POS            = "key_close_btn";                          // 关闭按钮展示位置
    public static final String KEY_FULL_SCREEN              = "full_screen";
    /**
     * The minimum and maximum are separate keys, so each bound may be present without the other.
     */
    public static final String AUDIO_SIZE_MIN               = "audio_size_min";
    public static final String AUDIO_SIZE_MAX               = "audio_size_max";
    /**
     * RRCORD_ID stores under "record_id", so searching for the literal and searching for the
     * constant name find different places.
     */
    public static final String RRCORD_ID                    = "record_id";
    public static final String KEY_SHOW_CLOSE               = "show_close_bt";
    public static final String KEY_PARSE_ORIENTATION        = "orientation";
    public static final String KEY_LOAD_NEW_PARAMS = "load_params";

}
