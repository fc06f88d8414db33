/*
 * Resets the report selector arrow's rotation to zero when the report-choice popup closes.
 */
package com.brasavia.word.fragment

import razerdp.basepopup.BasePopupWindow

class SelectReportDismissListener(private val fragment: WordReportFragment) : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        fragment.binding.ivSelectReport.rotation = 0F
    }
}
