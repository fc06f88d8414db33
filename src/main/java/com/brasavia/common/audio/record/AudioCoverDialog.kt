/*
 * Shows a popup at the top of the screen using the dialog_audio_cover layout. Its translucent dark
 * background is aligned below the popup's bottom edge. Neither outside taps nor the back key
 * dismiss it.
 */
package com.brasavia.common.audio.record

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.brasavia.common.R
import razerdp.basepopup.BasePopupWindow

class AudioCoverDialog(context: Context) : BasePopupWindow(context) {

    init {
        setPopupGravity(Gravity.TOP)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOutSideTouchable(true)
        setBackgroundColor(Color.parseColor("#33000000"))
        setAlignBackground(true)
        setAlignBackgroundGravity(Gravity.BOTTOM)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_audio_cover)
    }

}
