/*
 * Keeps a PPTResource only when its title contains the keyword stored under KEY_KEYWORD in the
 * fragment's arguments.
 */
package com.brasavia.pptAssistant.resourcelib.base

import android.text.TextUtils

import com.brasavia.common.data.entities.PPTResource

import kotlinx.coroutines.flow.FlowCollector

internal class TitleFilterCollector<T>(
    private val unsafeFlow: FlowCollector<PPTResource>,
    private val fragment: BaseResourceFragment
) : FlowCollector<PPTResource> {

    override suspend fun emit(value: PPTResource) {
        //过滤掉keyword不匹配的
        val isContain = (if (fragment.arguments != null) fragment.requireArguments()
            .getString("KEY_KEYWORD", "") else "")
            .let {
                // Missing arguments or a missing keyword give an empty string, which lets every
                // resource through. Otherwise matching is case-sensitive, so "math" keeps
                // "math1.pptx" but drops "Math1.pptx".
                TextUtils.isEmpty(it)
                        || value.title.contains(it.toString()) == true
            }

        if (isContain) {
            unsafeFlow.emit(value)
        }
    }
}
