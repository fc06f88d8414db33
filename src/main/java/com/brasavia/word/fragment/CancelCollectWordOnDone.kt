/*
 * Completion callback for cancelling a collection; it has no work to do.
 */
package com.brasavia.word.fragment

private val CancelCollectWordOnDone = {

}
