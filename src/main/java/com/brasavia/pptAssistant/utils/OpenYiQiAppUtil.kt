/*
 * Opens one of four companion apps through a custom-scheme deep link that carries a login token.
 * launchYiQiApp picks the teacher or student launcher from AppInfoHelper.isTeacher(), then primary
 * or middle from the user's phase. Each launcher suspends in APPAPI.get17TokenByUserId() for a
 * token, puts it in an entry URL, URL-encodes that URL into the scheme's url parameter and starts
 * an ACTION_VIEW intent from the top activity. If starting it throws, a web view opens a download
 * page with that app's own app_key and title. Callers must run inside a coroutine because the
 * token fetch suspends.
 */
package com.brasavia.pptAssistant.utils

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.user.UserUtils
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkwebview.MKWebViewActivity
import java.net.URLEncoder

/**
 * description：跳转一起学系列app
 */
object OpenYiQiAppUtil {
    private const val TAG = "OpenYiQiAppUtil"

    /**
     * 根据身份跳转
     */
    suspend fun launchYiQiApp() {
        if (AppInfoHelper.isTeacher()) {
            // Phase is compared as a string: only "1" selects primary, and any other value,
            // including null, falls to the middle-school launcher.
            if (TextUtils.equals(UserUtils.getPhase(), "1")) {
                launchPrimarTeacher()
            } else {
                launchMiddleTeacher()
            }
        } else {
            // The student branch applies the same phase rule.
            if (TextUtils.equals(UserUtils.getPhase(), "1")) {
                launchPrimaryStudent()
            } else {
                launchMiddleStudent()
            }
        }
    }

    /**
     * 跳转中学学生端
     */
    suspend fun launchMiddleStudent() {
        LogUtils.iTag(TAG, "打开一起中学学生.")
        var scheme = "a17zuoye://platform.17zuoye.client/third_login?url="
        val url = "https://entry.17zuoye.com/land/daiteapp?token=${APPAPI.get17TokenByUserId()}"
        // Encoding keeps the inner URL's reserved characters inside the url value; for example
        // "?token=" becomes "%3Ftoken%3D", so it is not read as part of the scheme's own query.
        scheme += URLEncoder.encode(url, "UTF-8")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
        try {
            // With no top activity the safe call skips the launch, and nothing else happens. When
            // no app handles the scheme, startActivity throws and the catch below runs.
            ActivityUtils.getTopActivity()?.startActivity(intent)
        } catch (e: Throwable) {
            // Catching Throwable sends any launch failure, not only a missing app, to the download
            // page.
            MKWebViewActivity.start(ActivityUtils.getTopActivity()) {
                it.url =
                    "https://www.17zuoye.com/karp/plat/app_download/index/home?app_key=17JuniorStu"
                it.showNav = true
                it.title = "请安装一起中学学生"
                it.showWebTitle = false
            }
        }
    }

    /**
     * 跳转小学学生端
     */
    suspend fun launchPrimaryStudent() {
        // Same flow as the middle student launcher, differing only in app_key and title.
        LogUtils.iTag(TAG, "打开一起小学学生.")
        var scheme = "a17zuoye://platform.17zuoye.client/third_login?url="
        val url = "https://entry.17zuoye.com/land/daiteapp?token=${APPAPI.get17TokenByUserId()}"
        scheme += URLEncoder.encode(url, "UTF-8")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
        try {
            ActivityUtils.getTopActivity()?.startActivity(intent)
        } catch (e: Throwable) {
            MKWebViewActivity.start(ActivityUtils.getTopActivity()) {
                it.url = "https://www.17zuoye.com/karp/plat/app_download/index/home?app_key=17Student"
                it.showNav = true
                it.title = "请安装一起小学学生"
                it.showWebTitle = false
            }
        }
    }

    /**
     * 跳转中学老师端
     */
    suspend fun launchMiddleTeacher() {
        LogUtils.iTag(TAG, "打开一起中学老师.")
        // Teacher launchers use the a17teacher scheme instead of a17zuoye, with the same token
        // URL.
        var scheme = "a17teacher://platform.17zuoye.client/third_login?url="
        val url = "https://entry.17zuoye.com/land/daiteapp?token=${APPAPI.get17TokenByUserId()}"
        scheme += URLEncoder.encode(url, "UTF-8")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
        try {
            ActivityUtils.getTopActivity()?.startActivity(intent)
        } catch (e: Throwable) {
            MKWebViewActivity.start(ActivityUtils.getTopActivity()) {
                it.url =
                    "https://www.17zuoye.com/karp/plat/app_download/index/home?app_key=17JuniorTea"
                it.showNav = true
                it.title = "请安装一起中学老师"
                it.showWebTitle = false
            }
        }
    }

    /**
     * 跳转小学老师端
     */
    suspend fun launchPrimarTeacher() {
        // Same as the middle teacher flow, with the primary download key and title.
        LogUtils.iTag(TAG, "打开一起小学老师.")
        var scheme = "a17teacher://platform.17zuoye.client/third_login?url="
        val url = "https://entry.17zuoye.com/land/daiteapp?token=${APPAPI.get17TokenByUserId()}"
        scheme += URLEncoder.encode(url, "UTF-8")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
        try {
            ActivityUtils.getTopActivity()?.startActivity(intent)
        } catch (e: Throwable) {
            MKWebViewActivity.start(ActivityUtils.getTopActivity()) {
                it.url = "https://www.17zuoye.com/karp/plat/app_download/index/home?app_key=17Teacher"
                it.showNav = true
                it.title = "请安装一起小学老师"
                it.showWebTitle = false
            }
        }
    }
}
