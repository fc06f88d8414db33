/*
 * Completion callback for collecting a word; it has no work to do.
 */
package com.brasavia.word.fragment

private val CollectWordOnDone = {

}
