/*
 * Wraps a Flow of File as a Flow of PPTResource. On each collection, FileToResourceCollector
 * converts and inserts every upstream file.
 */
package com.brasavia.pptAssistant.resourcelib.base

import java.io.File

import com.brasavia.common.data.entities.PPTResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FileToResourceFlow(private val upstream: Flow<File>) :
    Flow<PPTResource> {

    override suspend fun collect(collector: FlowCollector<PPTResource>) {
        upstream.collect(FileToResourceCollector<File>(collector))
    }
}
