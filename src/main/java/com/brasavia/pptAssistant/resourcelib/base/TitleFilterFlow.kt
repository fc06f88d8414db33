/*
 * Wraps a Flow of PPTResource so that each collection passes items through TitleFilterCollector,
 * which drops titles lacking the fragment's keyword.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.common.data.entities.PPTResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TitleFilterFlow(
    private val upstream: Flow<PPTResource>,
    private val fragment: BaseResourceFragment
) : Flow<PPTResource> {

    override suspend fun collect(collector: FlowCollector<PPTResource>) {
        upstream.collect(TitleFilterCollector<PPTResource>(collector, fragment))
    }
}
