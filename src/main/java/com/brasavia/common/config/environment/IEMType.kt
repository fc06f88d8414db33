package com.brasavia.common.config.environment

interface IEMType {
    val allUrls: ArrayList<String>
    val useUrl: String

    /**
     * A substring test: any known url that contains the given one matches.
     */
    fun match(url: String) =
        allUrls.any { it.contains(url) }
}
