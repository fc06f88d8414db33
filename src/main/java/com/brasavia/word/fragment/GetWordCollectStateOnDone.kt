/*
 * Completion callback for the collect-state request; it has no work to do.
 */
package com.brasavia.word.fragment

private val GetWordCollectStateOnDone = {

}
