/*
 * Wraps an upstream Flow of File so that collecting it sends every file through
 * FilePathFilterCollector, which drops paths the fragment already knows.
 */
package com.brasavia.pptAssistant.resourcelib.base

import java.io.File

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilePathFilterFlow(
    private val upstream: Flow<File>,
    private val fragment: BaseResourceFragment
) : Flow<File> {

    override suspend fun collect(collector: FlowCollector<File>) {
        upstream.collect(FilePathFilterCollector<File>(collector, fragment))
    }
}
