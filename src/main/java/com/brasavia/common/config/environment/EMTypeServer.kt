/*
 * Supplies the production base URLs. getUseUrl returns the device-service host when any of four
 * AppInfoHelper.StudentPad flags is set, and the common student host otherwise.
 * EnvironmentActivity uses it for the production radio button and for matching typed text back to
 * that button.
 */
package com.brasavia.common.config.environment

import com.brasavia.common.config.AppInfoHelper

object EMTypeServer : IEMType {
    /**
     * Public, unlike the other hosts, and equal to DebugModel's default customUrl.
     */
    const val URL_SERVER_COMMON = "https://student-service.example/"
    private const val URL_SERVER_FUNDOT_LAUNCHER = "https://device-service.example/" //fundot正式服[临创]
    private const val URL_SERVER_HOMEWORK = "https://device-service.example/"

    override fun getAllUrls() = arrayListOf(URL_SERVER_FUNDOT_LAUNCHER, URL_SERVER_HOMEWORK, URL_SERVER_COMMON)

    override fun getUseUrl(): String {
        // Conditions are checked on every call, so the result follows the current app flags.
        return when {
            //临创使用fundot地址
            AppInfoHelper.StudentPad.isLauncher
                    || AppInfoHelper.StudentPad.isLingChuangLogin
                    || AppInfoHelper.StudentPad.isLingChuangLauncher
                    || AppInfoHelper.StudentPad.isHomeWork -> URL_SERVER_FUNDOT_LAUNCHER
            else -> URL_SERVER_COMMON
        }
    }
}
