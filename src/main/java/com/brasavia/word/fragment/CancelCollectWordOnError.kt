/*
 * Error callback for cancelling a collection; it passes the throwable to show.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.show

private val CancelCollectWordOnError = { it: Throwable ->
    it.show()
}
