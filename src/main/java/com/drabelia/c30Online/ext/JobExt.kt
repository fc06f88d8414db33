/*
 * Null-safe check where a null Job counts as not running.
 */
package com.drabelia.c30Online.ext

import kotlinx.coroutines.Job

fun Job?.isRunning(): Boolean {
    return this != null && this.isActive
}
