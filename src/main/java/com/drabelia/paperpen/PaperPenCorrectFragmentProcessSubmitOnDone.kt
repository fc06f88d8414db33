/*
 * Removes all loading views when invoked, as a no-argument callback.
 */
package com.drabelia.paperpen

import com.drabelia.mkbase.view.CommonLoadView

private class PaperPenCorrectFragmentProcessSubmitOnDone :
    Function0<Unit> {
    override fun invoke() {
        CommonLoadView.removeAll()
    }

}
