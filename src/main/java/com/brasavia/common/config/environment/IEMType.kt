/*
 * Describes one environment's known URLs and the URL to use for it.
 */
package com.brasavia.common.config.environment

interface IEMType {
    fun getAllUrls(): ArrayList<String>
    fun getUseUrl(): String

    fun match(url: String) =
        getAllUrls().any { it.contains(url) }
}
