/*
 * Callback receiving a list of draft beans and one position.
 */
package com.brasavia.homework.dohomework.helper

import com.brasavia.homework.dohomework.model.HomeWorkDraftBean

interface DraftCallBackListener {
    fun onCallBack(list: List<HomeWorkDraftBean>, position: Int)
}
