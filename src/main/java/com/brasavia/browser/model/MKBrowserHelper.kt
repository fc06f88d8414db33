/*
 * Broadcasts refresh messages to observers through one shared LiveData, posted from any thread.
 */
package com.brasavia.browser.model

import androidx.lifecycle.MutableLiveData

object MKBrowserHelper {

    val refreshLiveData = MutableLiveData<String>()

    fun notifyRefresh(msg: String) {
        refreshLiveData.postValue(msg)
    }
}
