/*
 * Supplies the host activity's default view-model factory, so view models are scoped to the
 * activity. requireActivity throws if the fragment is detached.
 */
package com.brasavia.word.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
