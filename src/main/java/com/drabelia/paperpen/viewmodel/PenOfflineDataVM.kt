/*
 * Holds offline pen-note download state that is shared app-wide through companion-level LiveData
 * and a shared flow, plus a current paper kept per ViewModel instance. Because penDataFlow replays
 * every dot it has emitted to each new collector, clearDotData is what drops those buffered dots
 * and resets state and progress.
 */
package com.drabelia.paperpen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drabelia.paperpen.model.Paper
import com.drabelia.paperpen.model.UploadState
import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.flow.MutableSharedFlow

class PenOfflineDataVM : ViewModel() {

    companion object {
        /**
         * 笔记下载状态
         */
        val penOffLineDataState = MutableLiveData(UploadState.default_)

        /**
         * 笔记点下载进度
         */
        val penOffLineDataProgress = MutableLiveData(0)

        /**
         * 笔记点流数据
         */
        val penDataFlow = MutableSharedFlow<Dot>(replay = Int.MAX_VALUE)

        /**
         * 清空点数据
         */
        fun clearDotData() {
            // This only empties the replay buffer, so collectors that are already subscribed keep
            // running and later collectors start without the old dots.
            penDataFlow.resetReplayCache()
            penOffLineDataState.postValue(UploadState.default_)
            penOffLineDataProgress.postValue(0)
        }
    }

    /**
     * 当前解析的纸本
     */
    var currentPaper: Paper? = null

    /**
     * 清空 当前纸本信息
     */
    fun clearPaperInfo() {
        currentPaper = null
    }


}
