/*
 * Player events this activity handles: back click, prepared, finished, and an optional error.
 */
package com.brasavia.video

interface MyVideoCallback {

    fun onClickBack()

    fun onVideoPrepared()

    fun onVideoFinish()

    fun onVideoError(msg: String) {}
}
