/*
 * Holds the settings of one web page screen as mutable fields with defaults. Its two checks wrap a
 * comma-separated list and the item in commas so only whole entries match.
 */
package com.drabelia.mkwebview.model

import com.drabelia.mkbase.MkBaseManager

class MKWebConfig(var showNav: Boolean = false, var title: String = "", var url: String = "") {
    var landscape = false //是否横屏
    var portrait = false //是否强制竖屏
    var supportRotation = false //是否支持横竖屏代码控制
    var showWebTitle = true //显示网页标题
    var backAlwaysClose = false
    var finishAlter = false //关闭时判断H5提示框
    var showWebViewTool = false //显示网页工具
    var hiddenWebViewToolTitle = false
    var hiddenWindowsBar = false //全屏时是否隐藏时间和电量
    var showProBar = true //加载网页时显示进度条
    /**
     * Read once at construction; if MkBaseManager is not initialized the id stays empty.
     */
    var productId = if (MkBaseManager.isInit) MkBaseManager.productId else "" //产品Id
    var showWebViewToolIds = "" //显示的工具id，逗号分隔，为空时全部显示
    var forbiddenExtraProtocol =
        "bdashighdown://" //禁止打开的协议，逗号分隔
    var supportDownload =
        true //是否支持下载
    var supportLongClick = false //是否支持长按
    var add17external = false
    var replaceUserParameter =
        true //是否替换url中的用户参数，见String.replaceUserParameter
    var isOpenTencentX5 = false
    var isYiqikaoyue = false
    var isProhibitJump = false
    var isShieldUseUserAgent = false
    var forbidOpenUrl = false

    /**
     * An empty list shows every tool; ids "1,12" become ",1,12,", which contains ",12," but not
     * ",2,".
     */
    fun containsIds(id: Int): Boolean {
        return showWebViewToolIds.isEmpty() || ",$showWebViewToolIds,".contains(",$id,")
    }

    /**
     * Unlike containsIds, an empty list here matches nothing.
     */
    fun isForbiddenProtocol(protocol: String): Boolean {
        return ",$forbiddenExtraProtocol,".contains(",$protocol,")
    }
}
