/*
 * Converts map values to strings; a null map stays null.
 */
package com.drabelia.mkbase.ext

fun Map<String, Any?>?.anyToString(): Map<String, String>? {
    // Null values become the text "null".
    return this?.mapValues { "${it.value}" }

}

fun Map<String, Any?>?.numberToString(): Map<String, Any?>? {
    return this?.mapValues {
        when (it.value) {
            is Int, is Long -> {
                it.value.toString()
            }
            null -> {
                ""
            }
            else -> it.value
        }
    }

}
