/*
 * Has one host only: both getAllUrls and getUseUrl return it whatever the app flags are.
 */
package com.brasavia.common.config.environment

/**
 * 学网测试服
 */
object EMTypeXwTest : IEMType {
    private const val URL_XWTEST_COMMON = "https://xw-test.example/"

    override fun getAllUrls() = arrayListOf(URL_XWTEST_COMMON)

    override fun getUseUrl() = URL_XWTEST_COMMON
}
