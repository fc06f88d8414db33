/*
 * Treats a null job as not running, otherwise reports its isActive.
 */
package com.drabelia.mkbase.ext

import kotlinx.coroutines.Job

/**
 *  @description： Job拓展
 */

fun Job?.isRunning(): Boolean {
    return this?.isActive == true
}
