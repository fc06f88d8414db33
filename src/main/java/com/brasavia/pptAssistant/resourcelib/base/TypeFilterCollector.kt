/*
 * Keeps a ResourceModel depending on two flags. With isOnlyPPT set, only PowerPoint documents
 * pass. Otherwise, with isHomeWorkUse set, the fragment decides by document type. With neither
 * flag set, everything passes.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.open_file.DocType

import kotlinx.coroutines.flow.FlowCollector

internal class TypeFilterCollector<T>(
    private val unsafeFlow: FlowCollector<ResourceModel>,
    private val isOnlyPPT: Boolean,
    private val isHomeWorkUse: Boolean,
    private val fragment: BaseResourceFragment
) : FlowCollector<ResourceModel> {

    override suspend fun emit(value: ResourceModel) {
        //过滤掉docType不匹配的
        val isAllow = if (isOnlyPPT) {
            value.docType == DocType.ppt
        } else if (isHomeWorkUse) {
            fragment.isHomeWorkUse(value.docType)
        } else {
            true
        }
        if (isAllow) {
            unsafeFlow.emit(value)
        }
    }
}
