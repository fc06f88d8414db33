/*
 * Lets a Kotlin lambda serve as an XPopup callback, running it whenever the popup reports
 * dismissal.
 */
package com.drabelia.mkbase.view

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * 弹窗关闭时执行 [block]
 */
class DismissListener(private val block: () -> Unit) : XPopupCallback {
    override fun onDismiss(popupView: BasePopupView) {
        block.invoke()
    }
}
