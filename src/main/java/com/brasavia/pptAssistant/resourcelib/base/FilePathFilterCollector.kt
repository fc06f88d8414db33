/*
 * Passes a File downstream only when the fragment reports its absolute path as neither repeated
 * nor already saved.
 */
package com.brasavia.pptAssistant.resourcelib.base

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

internal class FilePathFilterCollector<T>(
    private val unsafeFlow: FlowCollector<File>,
    private val fragment: BaseResourceFragment
) : FlowCollector<File> {

    override suspend fun emit(value: File) {
        //过滤表里不存在的，得到未通过的
        val repeatList = fragment.checkRepeatByPath(value.absolutePath) ||
                fragment.checkHasSavedByPath(value.absolutePath)
        if (!repeatList) {
            unsafeFlow.emit(value)
        }
    }
}
