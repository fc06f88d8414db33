/*
 * Returns the host activity's default ViewModel factory when invoked, so view models are built
 * from the activity's factory; requireActivity throws if the fragment is detached.
 */
package com.drabelia.paperpen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class PaperPenCorrectFragmentActivityFactory2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
