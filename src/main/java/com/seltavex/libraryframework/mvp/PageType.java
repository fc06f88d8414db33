/*
 * States passed to setCurrentPage; BaseObserver and ProgressObserver set loading, normal and
 * error.
 */
package com.seltavex.libraryframework.mvp;

/** 页面状态：加载中、正常、无数据、无网络、出错。 */
public enum PageType {
    loading,
    normal,
    noData,
    noInternet,
    error
}
