/*
 * The main web activity: after the base view is set up it runs the version-update check, then
 * handles the notification flag and permission check. start() builds the login-page web config and
 * launches the activity with it.
 */
package com.drabelia.c30Online.main

import android.content.Context
import android.content.Intent
import com.brasavia.common.utils.NotificationUtil
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.c30Online.main.update.VersionUpdateHelper
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.c30Online.screen.Constant
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkwebview.model.MKWebConfig

class MainActivity : WebViewActivity() {
    override fun initView() {
        super.initView()
        showDialog()
        // When the flag reads false, it is saved as true before notificationDialog is called.
        if (Constant.getNotificationSet()) {
            checkNotification()
        } else {
            Constant.saveNotificationSet(true)
            notificationDialog()
        }
    }

    override fun getFragmentNewInstance(config: MKWebConfig): AppWebFragment {
        return AppWebFragment.newInstance1(config)
    }

    private fun showDialog() {
        VersionUpdateHelper.versionUpdate(this)
    }

    private fun notificationDialog() {
    }

    private fun checkNotification() {
        val last = PreferenceHelper.getLastCheckNotificationTime()
        // Seven days in milliseconds is 7*24*60*60*1000 = 604,800,000, and a call within that
        // window of the last saved time returns early.
        if (System.currentTimeMillis() - last < 7 * 24 * 60 * 60 * 1000L) return
        val isOpen = NotificationUtil.haveNotificationPermission()
        if (!isOpen) {
            // The time is saved only when permission is off, so while permission is granted the
            // check runs again on the next initView.
            PreferenceHelper.saveLastCheckNotificationTime(System.currentTimeMillis())
            notificationDialog()
        }
    }

    companion object {
        fun start(context: Context) {
            val config = MKWebConfig(false, "学生端", C30Utils.loginUrl)
            config.showWebViewTool = C30Utils.showTool
            config.showWebTitle = false
            config.showProBar = false
            config.url = C30Utils.loginUrl
            config.isShieldUseUserAgent = true
            val intent = Intent(context, MainActivity::class.java)
            // The config is passed as JSON under "config", the same key that BrowserActivity.start
            // uses.
            intent.putExtra("config", GsonUtil.jsonCreate(config))
            context.startActivity(intent)
        }
    }
}
