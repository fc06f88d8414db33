/*
 * Mutable result record holding a success flag, the ws string and optional data text.
 */
package com.brasavia.login.util

data class ResultItem(var success: Boolean, var ws: String, var data: String = "")
