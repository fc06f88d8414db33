package com.brasavia.classroom.common.clsconnect.helper

import androidx.lifecycle.MutableLiveData

// 画笔开关状态，true-开，false-关闭
object PenToolLiveData : MutableLiveData<Boolean>(false)
