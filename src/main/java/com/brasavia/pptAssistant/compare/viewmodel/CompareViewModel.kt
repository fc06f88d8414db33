/*
 * Holds the pages shown for comparison and the selected index as observable values, both empty
 * until a caller sets them.
 */
package com.brasavia.pptAssistant.compare.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brasavia.common.view.graffiti2.PageModel

class CompareViewModel : ViewModel(){
    var data: MutableLiveData<MutableList<PageModel>> = MutableLiveData()
    var position : MutableLiveData<Int> = MutableLiveData()
}
