/*
 * Plain mutable holder for a size-ready report: numbers start at zero, text starts empty, and
 * sdkView starts as an empty SdkView.
 */
package com.brasavia.lib_auth.auth.bean

/**
 * state：0：加载完成 1：停止生产8(default)2：ready结束  Ready充当计分板使用
 *fwidth：拍照窗口宽度(ios使用web容器尺寸即可,drawFrame可不填）
 *fheight：拍照窗口高度(ios使用web容器尺寸即可,drawFrame可不填
 * sdkView：intelligenceCamera宽度
 * info：详细信息
 * appid：识别appid
 *
 */

class SizeReadyBean {
    var state = 0

    var fwidth = 0

    var fheight = 0

    var info = ""


    inner class SdkView {
        var width = 0
        var height = 0
    }

    var sdkView = SdkView()

    var appid = ""
}
