/*
 * Null-tolerant Boolean checks where null counts the same as false.
 */
package com.drabelia.mkbase.ext

fun Boolean?.isNullOrFalse(): Boolean {
    return this == null || this == false
}
fun Boolean?.isTrue(): Boolean = this == true
