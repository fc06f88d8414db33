/*
 * Error callback for toggleSelect's save; it only calls show(), so the fragment's flags stay
 * unchanged.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.show

internal object ToggleSelectErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.show()
    }
}
