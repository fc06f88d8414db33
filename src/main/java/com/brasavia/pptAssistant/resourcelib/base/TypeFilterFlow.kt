/*
 * Wraps a Flow of ResourceModel. On each collect it hands both flags and the fragment to a new
 * TypeFilterCollector, so downstream sees only items of allowed document types.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TypeFilterFlow(
    private val upstream: Flow<ResourceModel>,
    private val isOnlyPPT: Boolean,
    private val isHomeWorkUse: Boolean,
    private val fragment: BaseResourceFragment
) : Flow<ResourceModel> {

    override suspend fun collect(collector: FlowCollector<ResourceModel>) {
        upstream.collect(TypeFilterCollector<ResourceModel>(collector, isOnlyPPT, isHomeWorkUse, fragment))
    }
}
