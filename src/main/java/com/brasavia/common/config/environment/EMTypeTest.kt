/*
 * Supplies the test-server base URLs, picking the device host for launcher or LingChuang builds
 * and the common test host otherwise.
 */
package com.brasavia.common.config.environment

import com.brasavia.common.config.AppInfoHelper

object EMTypeTest : IEMType {
    private const val URL_TEST_FUNDOT_LAUNCHER = "https://device-test.example/" //测试服
    private const val URL_TEST_COMMON = "https://student-test.example/"

    override fun getAllUrls() = arrayListOf(URL_TEST_FUNDOT_LAUNCHER, URL_TEST_COMMON)

    override fun getUseUrl(): String {
        // Unlike EMTypeServer, isHomeWork is not checked here, so a homework build gets the common
        // test host.
        return when {
            //临创使用fundot地址
            AppInfoHelper.StudentPad.isLauncher
                    || AppInfoHelper.StudentPad.isLingChuangLogin
                    || AppInfoHelper.StudentPad.isLingChuangLauncher
                    -> URL_TEST_FUNDOT_LAUNCHER
            else -> URL_TEST_COMMON
        }
    }
}
