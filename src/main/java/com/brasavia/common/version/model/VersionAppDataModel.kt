/*
 * Holds the display settings carried as a JSON string in the Datas field of AppCloudModel, whose
 * dataModel getter parses that string into this class with Gson. Each property is bound to its
 * JSON key by SerializedName and marked Expose, and every key matches its property name. The
 * non-null initial values give a usable model when a key is missing, or when AppCloudModel falls
 * back to a fresh instance. Readers therefore need no null checks for a key that is simply absent.
 */
package com.brasavia.common.version.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults are not all false or empty: showWebTitle starts true, disShowDuration 3000 and
 * disShowAfterCancelTimes 3, so a missing key keeps those values. The time fields stay as text in
 * the yyyy-MM-dd HH:mm:ss form described below and are not parsed here. showWebViewToolIds is a
 * single string that this class does not split.
 */
class VersionAppDataModel {

    //是否展示网页右上角的菜单功能
    @field:Expose
    @field:SerializedName("showWebViewTool")
    var showWebViewTool: Boolean = false

    //是否隐藏网页右上角指定功能图标
    //showWebViewTool = true 显示 showWebViewToolIds 指定图标，否则显示所有图标；
    //showWebViewTool = false showWebViewToolIds 指定图标被隐藏
    @field:Expose
    @field:SerializedName("showWebViewToolIds")
    var showWebViewToolIds: String = ""

    //是否隐藏网页后退键
    @field:Expose
    @field:SerializedName("hiddenWebViewToolTitle")
    var hiddenWebViewToolTitle: Boolean = false

    //是否显示借口返回中的title
    @field:Expose
    @field:SerializedName("showWebTitle")
    var showWebTitle: Boolean = true

    //关闭全局的手势滑动关闭webview页面功能
    @field:Expose
    @field:SerializedName("forbidPopGesture")
    var forbidPopGesture: Boolean = false

    //是否打开新消息提示，默认为false
    @field:Expose
    @field:SerializedName("showNew")
    var showNew: Boolean = false

    //是否打开热的小图标，默认为false
    @field:Expose
    @field:SerializedName("showHot")
    var showHot: Boolean = false

    //app自定义的app首页展示的title
    @field:Expose
    @field:SerializedName("title")
    var title: String = ""

    //app自定义icon
    @field:Expose
    @field:SerializedName("iconLocal")
    var iconLocal: String = ""

    //云端配置数据
    @field:Expose
    @field:SerializedName("iconCloud")
    var iconCloud: String = ""

    //选中后自定义icon
    @field:Expose
    @field:SerializedName("selectedIconLocal")
    var selectedIconLocal: String = ""

    //云端配置数据
    @field:Expose
    @field:SerializedName("selectedIconCloud")
    var selectedIconCloud: String = ""

    //banner自定义icon 手机版
    @field:Expose
    @field:SerializedName("bannerBgCloud")
    var bannerBgCloud: String = ""

    //配置的本地数据，如果与bg一样，则不会重复加载
    @field:Expose
    @field:SerializedName("bannerBgLocal")
    var bannerBgLocal: String = ""

    //banner自定义icon pad版
    @field:Expose
    @field:SerializedName("padBannerBgCloud")
    var padBannerBgCloud: String = ""

    //配置的本地数据，如果与bg一样，则不会重复加载
    @field:Expose
    @field:SerializedName("padBannerBgLocal")
    var padBannerBgLocal: String = ""

    //关闭按钮显示时长
    @field:Expose
    @field:SerializedName("disShowDuration")
    var disShowDuration: Int = 3000

    //距离上次取消时间，单位天
    @field:Expose
    @field:SerializedName("disShowAfterCancelTimes")
    var disShowAfterCancelTimes: Int = 3

    //显示起始时间,时间格式yyyy-MM-dd HH:mm:ss 不给开始时间 直接设置结束时间无效
    @field:Expose
    @field:SerializedName("startShowTime")
    var startShowTime: String = ""

    //显示结束时间 时间格式yyyy-MM-dd HH:mm:ss 不给为永久 给为结束时间点
    @field:Expose
    @field:SerializedName("endShowTime")
    var endShowTime: String = ""

    //配置对应终端的包名,用于可能cms排版出多个模块的情况下区分
    @field:Expose
    @field:SerializedName("appPackageName")
    var appPackageName: String = ""

    //是否隐藏底部导航栏
    @field:Expose
    @field:SerializedName("hiddenNav")
    var hiddenNav: Boolean = false

    //是否打开网页外跳功能
    @field:Expose
    @field:SerializedName("openForbidden")
    var openForbidden: Boolean = false

    // 外跳url
    @field:Expose
    @field:SerializedName("url")
    var url: String = ""
}
