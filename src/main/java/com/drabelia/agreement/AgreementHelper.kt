/*
 * Opens the user agreement and privacy policy pages in MKWebViewActivity and picks the page from
 * the build type that AppInfoHelper reports. Each start method passes a configuration lambda that
 * sets a title, shows the native nav bar, hides the web page's own title and turns off
 * replaceUserParameter. It then picks a url in a when block and sets landscape from the calling
 * Activity. The start variants load remote pages, and the startLocal variants load pages bundled
 * in the app assets; AgreementDialog uses the local ones. startManagerPrivacyPolicy skips the
 * build checks.
 */
package com.drabelia.agreement

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppCompanyType
import com.brasavia.common.config.AppInfoHelper
import com.drabelia.mkwebview.MKWebViewActivity

object AgreementHelper {
    const val KEY_URL = "KEY_URL"
    const val KEY_TITLE = "KEY_TITLE"
    const val KEY_ORIENTATION = "KEY_ORIENTATION"
    /**
     * The when branches are checked top to bottom and the first true one wins. For example, a
     * build that reports both StudentPad.isLauncher and StudentApp.isDrabeliaApp gets the launcher
     * page.
     */
    fun startUserAgreement(context: Context) {
        MKWebViewActivity.start(context, "") { it.run {
            title = "用户协议"
            showNav = true
            showWebTitle = false
            replaceUserParameter = false
            // This when has no else branch, so a build matching none of the branches never has url
            // assigned in this lambda.
            when {
                AppInfoHelper.StudentPad.isLauncher || AppInfoHelper.StudentPad.isLingChuangLauncher || AppInfoHelper.StudentPad.isLingChuangLogin -> {
                    url = "https://docs.vendor.example/aliba/privacyAgreeHtml/studentLauncherServiceAgree.html"
                }
                AppInfoHelper.StudentApp.isDrabeliaApp -> {
                    url = "https://docs.vendor.example/aliba/privacyAgreeHtml/studentAppAgreement.html"
                }
                // && binds tighter than ||, so the DrabeLia company check limits only the teacher pad
                // launcher; TeacherAPP.isDrabeliaApp matches on its own.
                AppInfoHelper.TeacherAPP.isDrabeliaApp || AppInfoHelper.TeacherPad.isLauncher && AppChannelHelper.getAppCompanyType() == AppCompanyType.DrabeLia -> {
                    url = "https://docs.vendor.example/aliba/privacyAgreeHtml/teacherAppServiceAgree.html"
                }
            }
            // Only an Activity has requestedOrientation, so for any other context landscape is not
            // touched. An Activity locked to SCREEN_ORIENTATION_LANDSCAPE gives true; a
            // sensor-landscape or unspecified orientation gives false.
            if (context is Activity) {
                landscape = context.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE
            }
        } }
    }

    @JvmStatic
    fun startLocalUserAgreement(context: Context) {
        // Uses the same branch order and conditions as startUserAgreement, but the pages are files
        // bundled in the app assets rather than remote ones.
        MKWebViewActivity.start(context) { it.run {
            this.title = "用户协议"
            showNav = true
            showWebTitle = false
            replaceUserParameter = false
            when {
                AppInfoHelper.StudentPad.isLauncher || AppInfoHelper.StudentPad.isLingChuangLauncher || AppInfoHelper.StudentPad.isLingChuangLogin -> {
                    this.url = "file:///android_asset/studentLauncherServiceAgree.html"
                }
                AppInfoHelper.StudentApp.isDrabeliaApp -> {
                    this.url = "file:///android_asset/studentAppAgreement.html"
                }
                // Same precedence as in the remote version: the teacher app matches on its own,
                // while the teacher pad launcher matches only under AppCompanyType.DrabeLia.
                AppInfoHelper.TeacherAPP.isDrabeliaApp || AppInfoHelper.TeacherPad.isLauncher && AppChannelHelper.getAppCompanyType() == AppCompanyType.DrabeLia -> {
                    this.url = "file:///android_asset/teacherAppServiceAgree.html"
                }
            }
            if (context is Activity) {
                landscape = context.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE
            }
        } }
    }

    /**
     * Unlike the user agreement methods, this when ends in else, so every build gets a page. A
     * TeacherPad launcher, for example, falls through to the generic page here.
     */
    fun startPrivacyPolicy(context: Context) {
        MKWebViewActivity.start(context) { it.run {
            title = "隐私政策"
            showNav = true
            showWebTitle = false
            replaceUserParameter = false
            when {
                AppInfoHelper.StudentPad.isLauncher || AppInfoHelper.StudentPad.isLingChuangLauncher || AppInfoHelper.StudentPad.isLingChuangLogin -> {
                    this.url = "https://docs.vendor.example/aliba/privacyAgreeHtml/studySystemUserPrivacyAgree.html"
                }
                AppInfoHelper.StudentApp.isDrabeliaApp -> {
                    this.url = "https://docs.vendor.example/aliba/privacyAgreeHtml/c30StudentPrivacyPolicy.html"
                }
                AppInfoHelper.TeacherAPP.isDrabeliaApp -> {
                    this.url = "https://docs.vendor.example/aliba/privacyAgreeHtml/c30TeacherPrivacyPolicy.html"
                }
                else -> {
                    this.url = "https://docs.vendor.example/aliba/privacyAgreeHtml/privacyProtect.html"
                }
            }
            if (context is Activity) {
                landscape = context.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE
            }
        } }
    }

    @JvmStatic
    fun startLocalPrivacyPolicy(context: Context) {
        MKWebViewActivity.start(context) { it.run {
            title = "隐私政策"
            showNav = true
            showWebTitle = false
            replaceUserParameter = false
            when {
                AppInfoHelper.StudentPad.isLauncher || AppInfoHelper.StudentPad.isLingChuangLauncher || AppInfoHelper.StudentPad.isLingChuangLogin -> {
                    this.url = "file:///android_asset/studySystemUserPrivacyAgree.html"
                }
                AppInfoHelper.StudentApp.isDrabeliaApp -> {
                    this.url = "file:///android_asset/c30StudentPrivacyPolicy.html"
                }
                AppInfoHelper.TeacherAPP.isDrabeliaApp -> {
                   this.url = "file:///android_asset/c30TeacherPrivacyPolicy.html"
                }
                else -> {
                    this.url = "file:///android_asset/privacyProtect.html"
                }
            }
            if (context is Activity) {
                landscape = context.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE
            }
        } }
    }


    /**
     * Ignores the build checks used above: every caller gets the same remote page and an empty
     * title. It also sets forbidOpenUrl to true, which no other method here does.
     */
    fun startManagerPrivacyPolicy(context: Context) {
        MKWebViewActivity.start(context) { it.run {
            title = ""
            showNav = true
            showWebTitle = false
            replaceUserParameter = false
            forbidOpenUrl = true
            this.url = "https://files.partner.example/common/controlPrivacyAgree.html"
            if (context is Activity) {
                landscape = context.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE
            }
        } }
    }
}
