/*
 * Mutable holder of display settings for one app entry, with no behaviour of its own. Its fields
 * cover bottom-bar and webView-tool flags, paired local and cloud sources for icons and banner
 * images (including pad variants), a display duration and cancel count, a start/end display
 * window, a jump url and open/gesture restrictions. Every field has a default: empty strings,
 * false flags, 3000 ms and 3 times.
 */
package com.brasavia.common.version.model

/**
 * 应用数据
 *
 */
class ThemeAppDataModel {
    /**
     * 是否隐藏底部bar
     */
    var hiddenNav: Boolean = false

    /**
     * 是否显示webView工具
     */
    var showWebViewTool: Boolean = false

    /**
     * 是否隐藏webView工具标题
     */
    var hiddenWebViewToolTitle: Boolean = false

    /**
     * 需要显示webView工具的应用包名
     */
    var showWebViewToolIds: String = ""


    /**
     * 包名
     */
    var appPackageName: String = ""

    /**
     * 名称
     */
    var title: String = ""

    /**
     * 本地文件名
     */
    var iconLocal: String = ""

    /**
     * 云地址
     */
    var iconCloud: String = ""

    /**
     * 选中地址
     */
    var selectedIconLocal: String = ""
    /**
     * Cloud counterpart of selectedIconLocal, matching the iconLocal/iconCloud pair; it defaults
     * to an empty string.
     */
    var selectedIconCloud: String = ""

    /**
     * 是否显示新标识
     */
    var showNew = false

    /**
     * 是否显示热点
     */
    var showHot = false

    /**
     * 图片地址
     */
    var bannerBgCloud: String = ""

    /**
     * 本地图片
     */
    var bannerBgLocal: String = ""

    /**
     * pad 图片地址
     */
    var padBannerBgCloud: String = ""

    /**
     * pad 本地图片
     */
    var padBannerBgLocal: String = ""

    /**
     * 展示时间 ms
     */
    var disShowDuration: Int = 3000

    /**
     * 禁止展示（次）
     */
    var disShowAfterCancelTimes: Int = 3

    /**
     * 开始生效的时间
     */
    var startShowTime: String = ""

    /**
     * 最后失效的时间
     */
    var endShowTime: String = ""

    /**
     * 跳转地址
     */
    var url: String = ""

    /**
     * 是否禁止打开
     */
    var openForbidden = false

    /**
     * 是否禁止滑动返回
     */
    var forbidPopGesture = false
}
