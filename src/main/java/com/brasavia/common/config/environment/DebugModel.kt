/*
 * Holds the mutable debug switches and server choices. EnvironmentActivity reads and writes them
 * through EnvironmentSwitcher.debugModel and saves them in onDestroy.
 */
package com.brasavia.common.config.environment

/**
 * Every field has a default, so a new instance has logging and WebView debugging off, and uploads,
 * cloud control and SSL parameters on.
 */
class DebugModel {
    /**
     * log显示打印
     **/
    var canLogcat = false

    /**
     * webview调试
     **/
    var canDebugWebView = false

    /**
     * 增强模式调试，主要针对有UI层面的，例如某个页面直接修改到指定页面
     **/
    var canDebugResourceDb = false

    /**
     * 1为老师端测试服，2为老师端正式服，3位老师端学网测试服  4位老师端学网正式服
     **/
    @AppEnvironment
    var defaulAppChannel = 0

    /**
     * 1为测试服，2为正式服
     **/
    @AppEnvironment
    var h5UrlType = 0

    /**
     * 1为测试服，2为正式服
     **/
    @AppEnvironment
    var pointUrlType = 0

    /**
     * 是否使用最小版本号
     **/
    var useMinVersionCode = false

    /**
     * 自定义线上替换线下的域名
     **/
    var customUrl = "https://student-service.example/"

    /**
     * 自动上传日志
     **/
    var autoUpload = true

    /**
     * 是否使用云控制
     **/
    var useCloudControl = true

    /**是否添加ssl加密参数*/
    var addSSLParams = true
}
