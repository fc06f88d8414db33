package com.sybelio.library.framgent.constant;

/**
 * Fragmnet 采参类
 */
public class BaseFragmentIntentKey {
    //网页loading时可以添加我们自定义的参数头
    public static final String KEY_LOAD_URL_HEADER = "load_url_header";
    //加载的URL
    public static final String KEY_LOAD_URL = "load_url";
    //post 添加params参数
    public static final String KEY_POST_LOAD_PARAMS = "key_post_params";
    //是否新建WebView，否则共用一个WebView
    public static final String KEY_NEW_CORE = "new_web_core";
    //解析方向
    public static final String KEY_PARSE_ORIENTATION = "orientation";
    //是否开启全屏显示
    public static final String KEY_FULL_SCREEN = "full_screen";
    //是否显示右上角的关闭按钮
    public static final String KEY_SHOW_CLOSE = "show_close_bt";
    //是否支持传params请求
    public static final String KEY_LOAD_PARAMS = "key_params";
    //是否支持传params参数,字符串
    public static final String KEY_LOAD_NEW_PARAMS = "load_params";
}
