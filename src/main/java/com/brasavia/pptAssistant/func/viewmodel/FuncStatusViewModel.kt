/*
 * Keeps a FuncStatus in a MutableLiveData that users of this ViewModel can observe and update.
 */
package com.brasavia.pptAssistant.func.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brasavia.pptAssistant.func.model.FuncStatus

class FuncStatusViewModel : ViewModel() {
    var statusLiveData: MutableLiveData<FuncStatus> = MutableLiveData<FuncStatus>()
}
