/*
 * Resets the group icon's rotation to 0 whenever the group picker popup closes.
 */
package com.brasavia.classroom.interaction.fragment

import razerdp.basepopup.BasePopupWindow

class AnswerFragmentGroupSelectDismissListener(
    private val fragment: AnswerFragment
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        fragment.ivGroup!!.rotation = 0f
    }
}
