package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import kotlinx.coroutines.flow.FlowCollector

internal class AsyncSearchResourceCollector<T>(private val fragment: BaseResourceFragment) :
    FlowCollector<ResourceModel> {

    /**
     * Each item is appended to the adapter when it arrives, with no dedup.
     */
    override suspend fun emit(value: ResourceModel) {
        //更新显示
        fragment.mAdapter.addData(value)
    }
}
