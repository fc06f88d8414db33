/*
 * Holds the string names used when reporting web-page statistics: page load success, load failure,
 * in-page back clicks and homework time.
 */
package com.sybelio.library.framgent.constant;

public class WebStatisticsData {
    //公众页相关
    public static final String OPERATION_PAGE_LOADING_SUCCESS = "page_loading_success";//网页加载成功
    public static final String OPERATION_PAGE_LOADING_FAILURE = "page_loading_failure";//网页加载失败
    public static final String OPERATION_PAGE_LOAD_RETURN = "page_load_return";//网页内返回按钮点击
    public static final String MODULE_HOMEWORK_TIME = "homework_time";//作业时长
}
