/*
 * Error callback for the collect-state request; it passes the throwable to show.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.show

private val GetWordCollectStateOnError = { it: Throwable ->
    it.show()
}
