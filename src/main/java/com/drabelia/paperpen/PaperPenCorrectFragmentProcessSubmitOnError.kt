/*
 * Shows the given throwable through the show extension, as a one-argument error callback.
 */
package com.drabelia.paperpen

import com.drabelia.mkbase.ext.show

private class PaperPenCorrectFragmentProcessSubmitOnError :
    Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.show()
    }
}
