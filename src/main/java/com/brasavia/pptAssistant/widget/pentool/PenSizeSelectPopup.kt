/*
 * Pops up a three-button pen size picker whose button images follow the current pen colour, and
 * closes on an outside touch. colorMode and sizeMode repaint the buttons only when their value
 * changes, and showPopupWindow repaints once more after showing. A tap sets sizeMode, passes
 * colour and size to the constructor callback, then dismisses the popup.
 */
package com.brasavia.pptAssistant.widget.pentool

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.ext.dpOf
import kotlinx.android.extensions.LayoutContainer
import razerdp.basepopup.BasePopupWindow

class PenSizeSelectPopup(context: Context, val callback: (String, Int) -> Unit) :
    BasePopupWindow(context),
    View.OnClickListener, LayoutContainer {
    override val containerView: View?
        get() = contentView

    override fun onCreateContentView(): View = createPopupById(R.layout.pen_color_selector_layout)

    private lateinit var small: ImageView
    private lateinit var middle: ImageView
    private lateinit var large: ImageView

    /**
     * Setting the same value again skips updateUI. Callers may set both fields before showing,
     * since showPopupWindow repaints anyway.
     */
    var colorMode: String = "#E12719"
        set(value) {
            if (field != value) {
                field = value
                updateUI()
            }
        }

    var sizeMode: Int = 8
        set(value) {
            if (field != value) {
                field = value
                updateUI()
            }
        }

    init {
        bindView()
        small.setOnClickListener(this)
        middle.setOnClickListener(this)
        large.setOnClickListener(this)

        setBackgroundColor(Color.TRANSPARENT)
        popupGravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        setOffsetY(-dpOf(R.dimen.dp_10))
        setOutSideDismiss(true)
        setOutSideTouchable(true)
    }

    private fun bindView() {
        small = findViewById(R.id.small)
        middle = findViewById(R.id.middle)
        large = findViewById(R.id.large)
    }

    override fun showPopupWindow(anchorView: View) {
        super.showPopupWindow(anchorView)
        updateUI()
    }

    private fun updateUI() {
        // Only three colour strings change the button images. Any other colour keeps whatever
        // images were set before.
        when (colorMode) {
            "#ffb128" -> {
                small.setImageResource(R.drawable.pen_bar_yellow_selector)
                middle.setImageResource(R.drawable.pen_bar_yellow_selector)
                large.setImageResource(R.drawable.pen_bar_yellow_selector)
            }
            "#4683ff" -> {
                small.setImageResource(R.drawable.pen_bar_blue_selector)
                middle.setImageResource(R.drawable.pen_bar_blue_selector)
                large.setImageResource(R.drawable.pen_bar_blue_selector)
            }
            "#E12719" -> {
                small.setImageResource(R.drawable.pen_bar_red_selector)
                middle.setImageResource(R.drawable.pen_bar_red_selector)
                large.setImageResource(R.drawable.pen_bar_red_selector)
            }
        }

        // Exactly one button is selected for 4, 8 or 12. Any other size leaves the previous
        // selection flags as they were.
        when (sizeMode) {
            4 -> {
                small.isSelected = true
                middle.isSelected = false
                large.isSelected = false
            }
            8 -> {
                small.isSelected = false
                middle.isSelected = true
                large.isSelected = false
            }
            12 -> {
                small.isSelected = false
                middle.isSelected = false
                large.isSelected = true
            }
        }

    }


    /**
     * Setting sizeMode repaints only if the size changed. The callback takes colour first and size
     * second, the reverse of PenModeSelectorView's listener. A tap on small calls
     * callback(colorMode, 4) and then closes the popup.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.large -> sizeMode = 12
            R.id.middle -> sizeMode = 8
            R.id.small -> sizeMode = 4
        }
        callback.invoke(colorMode, sizeMode)
        dismiss()
    }

}
