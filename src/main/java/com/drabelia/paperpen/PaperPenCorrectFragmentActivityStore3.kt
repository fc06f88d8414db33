/*
 * Returns the host activity's ViewModelStore on each call, so view models kept there outlive the
 * fragment and follow the activity.
 */
package com.drabelia.paperpen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class PaperPenCorrectFragmentActivityStore3(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
