/*
 * Completion callback for the word-work request; it calls CommonLoadView.removeAll when the
 * request finishes.
 */
package com.brasavia.word.fragment

import com.drabelia.mkbase.view.CommonLoadView

private val GetWordWorkOnDone = {
    CommonLoadView.removeAll()
}
