/*
 * Returns the host activity's ViewModelStore when invoked, so view models stored there live with
 * the activity rather than the fragment.
 */
package com.drabelia.paperpen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class PaperPenCorrectFragmentActivityStore1(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
