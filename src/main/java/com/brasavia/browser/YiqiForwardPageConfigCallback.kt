/*
 * Sets up an MKWebConfig for a page forwarded from the browser. A true full hides the nav bar. The
 * other options are taken from the interface's mConfig, so the new page keeps the current web
 * tool, title, download and add17external settings.
 */
package com.brasavia.browser

import com.drabelia.mkwebview.model.MKWebConfig

class YiqiForwardPageConfigCallback(private val full:Boolean,private val yiQiAndroidInterface: MKBrowserFragment.YiQiAndroidInterface):(MKWebConfig)->Unit{
    override fun invoke(it: MKWebConfig) {
        //判断是否全屏
        it.showNav = !full
        //其他配置项
        it.showWebViewTool = yiQiAndroidInterface.mConfig.showWebViewTool
        it.showWebViewToolIds =  yiQiAndroidInterface.mConfig.showWebViewToolIds
        it.hiddenWebViewToolTitle =  yiQiAndroidInterface.mConfig.hiddenWebViewToolTitle
        it.showWebTitle =  yiQiAndroidInterface.mConfig.showWebTitle
        it.supportDownload =  yiQiAndroidInterface.mConfig.supportDownload
        it.add17external =  yiQiAndroidInterface.mConfig.add17external
    }
}
