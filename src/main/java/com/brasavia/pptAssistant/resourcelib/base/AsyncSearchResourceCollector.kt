/*
 * Adapts a collector of ResourceModel so it can receive PPTResource values. Each resource is
 * converted with BaseResourceFragment.pptModel2Resource, using the stored userId, and the result
 * is passed straight on.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.common.data.entities.PPTResource
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import kotlinx.coroutines.flow.FlowCollector

internal class AsyncSearchResourceCollector(
    private val collector: FlowCollector<ResourceModel>,
    private val userId: String
) : FlowCollector<PPTResource> {
    override suspend fun emit(resource: PPTResource) {
        collector.emit(
            BaseResourceFragment.pptModel2Resource(
                resource,
                userId
            )
        )
    }
}
