/*
 * Holds one shared LiveData of AnswerEvent for classroom-wide observers.
 */
package com.brasavia.classroom.common.clsconnect.event

import androidx.lifecycle.MutableLiveData

/**
 * 教室内 LiveData 帮助类
 */
object LiveDataHelper {
    val answerEventLiveData = MutableLiveData<AnswerEvent>()
}
