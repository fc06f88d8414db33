/*
 * Holds a current paper per instance and, in its companion, process-wide dot and homework state
 * that stays until one of the clear functions resets it.
 */
package com.drabelia.paperpen.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brasavia.common.data.entities.HomeWorkLesson
import com.drabelia.paperpen.model.Paper
import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.flow.MutableSharedFlow

class PenMicroVM : ViewModel() {
    var currentPaper: Paper? = null

    fun clearPaperInfo() {
        //清除数据
        realTimeDotFlow.resetReplayCache()
        currentPaper = null
    }

    //重置已保存的数据
    companion object {
        val realTimeDotFlow = MutableSharedFlow<Dot>(replay = Int.MAX_VALUE)
        val recordMicroData: MutableLiveData<Boolean> = MutableLiveData(false)
        var studentAnswer: List<String> = emptyList()
        var lesson: HomeWorkLesson? = null
        var subjectId = ""
        var hyType = 0
        var isPaperPen = false
        var typeId = 0
        var fromReport = false
        var isPaperPenWork = false

        /**
         * Resets the recording flag and both dot caches, but leaves the homework fields below
         * untouched.
         */
        fun clearDotData() {
            recordMicroData.value = false
            realTimeDotFlow.resetReplayCache()
            PaperPenVM.realTimeDotFlow.resetReplayCache()
            PaperPenVM.currentPaper = null
        }

        /**
         * Resets only the answers and lesson; subjectId, hyType, typeId and the boolean flags keep
         * their values.
         */
        fun clearHomeWorkData() {
            studentAnswer = emptyList<String>()
            lesson = null
        }
    }
}
