/*
 * When the popup is dismissed, sets the fragment's history icon rotation back to zero degrees.
 */
package com.brasavia.homework.homeworkreport.fragment

import razerdp.basepopup.BasePopupWindow

internal class TypePopDismissListener(
    private val fragment: HomeWorkReportFragment
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        fragment.binding.ivHistory.rotation = 0f
    }

}
