/*
 * A popup anchored to the bottom of the screen lets the user pick one of five playback speeds or
 * toggle a sound-effects switch, reports the choice to an optional listener, then closes. The init
 * block finds the five speed labels and the switch in the inflated layout, sends their clicks to
 * onClick, and highlights the label that matches the starting speed. A speed tap runs through
 * setSpeed, which restyles the labels, notifies the listener and dismisses the popup.
 */
package com.brasavia.word.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.coorchice.library.SuperTextView
import com.brasavia.word.R
import com.drabelia.mkbase.ext.colorOf
import kotlinx.android.extensions.LayoutContainer
import razerdp.basepopup.BasePopupWindow

/**
 * description: 音频速度
 */
class AudioSpeexDialog(context: Context, val speex: Float, val isSoundEffects:Boolean=true, private val listener: SpeexListener? = null) : BasePopupWindow(context), LayoutContainer, View.OnClickListener {


    /**
     * Lookups through LayoutContainer resolve inside the popup's own content view.
     */
    override val containerView: View? get()=contentView

    private var stvS1: SuperTextView?=null
    private var stvS2: SuperTextView?=null
    private var stvS3: SuperTextView?=null
    private var stvS4: SuperTextView?=null
    private var stvS5: SuperTextView?=null
    private var switchCompat: SwitchCompat?=null

    /**
     * Starts from the constructor flag and changes only when the switch is clicked; every speed
     * callback sends its current value.
     */
    private var isEffects=isSoundEffects

    init {
        popupGravity = Gravity.BOTTOM
        setOutSideDismiss(true)
        stvS1 = this.findViewById(R.id.stv_speex_1)
        stvS2 = findViewById(R.id.stv_speex_2)
        stvS3 = findViewById(R.id.stv_speex_3)
        stvS4 = findViewById(R.id.stv_speex_4)
        stvS5 = findViewById(R.id.stv_speex_5)
        switchCompat = findViewById(R.id.sw_state)
        stvS1?.setOnClickListener(this)
        stvS2?.setOnClickListener(this)
        stvS3?.setOnClickListener(this)
        stvS4?.setOnClickListener(this)
        stvS5?.setOnClickListener(this)
        switchCompat?.setOnClickListener(this)
        // Called without isDismiss, so during construction it only highlights a label and never
        // notifies the listener or dismisses.
        setSpeed(speex)
        switchCompat?.isChecked=isSoundEffects
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_speex_audio)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.stv_speex_1 -> setSpeed(0.5f, true)
            R.id.stv_speex_2 -> setSpeed(0.8f, true)
            R.id.stv_speex_3 -> setSpeed(1.0f, true)
            R.id.stv_speex_4 -> setSpeed(1.2f, true)
            R.id.stv_speex_5 -> setSpeed(1.5f, true)
            R.id.sw_state ->{
                // The switch branch reports `speex`, the speed the dialog was built with, together
                // with the switch's new checked state.
                isEffects=switchCompat!!.isChecked
                listener?.speexChange(speex,isEffects)
                dismiss()
            }
        }
    }

    fun showDialog(){
        super.showPopupWindow()
    }

    /**
     * Every label is first reset to the grey style, so at most one label stays highlighted after a
     * call.
     */
    private fun setSpeed(speed: Float,isDismiss:Boolean=false) {
        stvS1?.setTextColor(colorOf(R.color.text_black_9))
        stvS1?.setSolid(colorOf("#F1F1F1"))
        stvS2?.setTextColor(colorOf(R.color.text_black_9))
        stvS2?.setSolid(colorOf("#F1F1F1"))
        stvS3?.setTextColor(colorOf(R.color.text_black_9))
        stvS3?.setSolid(colorOf("#F1F1F1"))
        stvS4?.setTextColor(colorOf(R.color.text_black_9))
        stvS4?.setSolid(colorOf("#F1F1F1"))
        stvS5?.setTextColor(colorOf(R.color.text_black_9))
        stvS5?.setSolid(colorOf("#F1F1F1"))
        // Floats are matched exactly, so a speed outside the five values, such as 1.1f, leaves all
        // labels grey.
        when (speed) {
            0.5f ->{
                stvS1?.setTextColor(colorOf("#02CAB0"))
                stvS1?.setSolid(colorOf("#CBEEE8"))
            }
            0.8f ->{
                stvS2?.setTextColor(colorOf("#02CAB0"))
                stvS2?.setSolid(colorOf("#CBEEE8"))
            }
            1.0f ->{
                stvS3?.setTextColor(colorOf("#02CAB0"))
                stvS3?.setSolid(colorOf("#CBEEE8"))
            }
            1.2f ->{
                stvS4?.setTextColor(colorOf("#02CAB0"))
                stvS4?.setSolid(colorOf("#CBEEE8"))
            }
            1.5f ->{
                stvS5?.setTextColor(colorOf("#02CAB0"))
                stvS5?.setSolid(colorOf("#CBEEE8"))
            }
        }
        // Only clicks pass true here, so the listener receives the tapped speed and the popup
        // closes.
        if (isDismiss){
            listener?.speexChange(speed,isEffects)
            dismiss()
        }
    }


    interface SpeexListener {
        fun speexChange(speed: Float , isEffects: Boolean)
    }
}
