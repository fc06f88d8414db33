/*
 * Error callback for collecting a word; it passes the throwable to show.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.ext.show

private val CollectWordOnError = { it: Throwable ->
    it.show()
}
