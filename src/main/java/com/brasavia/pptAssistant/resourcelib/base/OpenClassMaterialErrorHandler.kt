/*
 * Reports a failed class-material open by calling the show extension on the throwable.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.drabelia.mkbase.ext.show

private object OpenClassMaterialErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.show()
    }

}
