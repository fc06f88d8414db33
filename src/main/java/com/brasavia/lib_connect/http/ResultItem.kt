/*
 * Mutable holder pairing a success flag with ws and optional data text.
 */
package com.brasavia.lib_connect.http

internal data class ResultItem(
    var success: Boolean,
    var ws: String,
    var data: String = "",
)
