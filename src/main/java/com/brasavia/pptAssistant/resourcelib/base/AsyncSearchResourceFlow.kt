/*
 * Adapts a flow of PPTResource into a flow of ResourceModel. Collecting it collects the upstream
 * flow through an AsyncSearchResourceCollector, which holds the downstream collector and the
 * userId.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.common.data.entities.PPTResource
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class AsyncSearchResourceFlow(
    private val flow: Flow<PPTResource>,
    private val userId: String
) : Flow<ResourceModel> {

    override suspend fun collect(collector: FlowCollector<ResourceModel>) {
        flow.collect(AsyncSearchResourceCollector(collector, userId))
    }
}
