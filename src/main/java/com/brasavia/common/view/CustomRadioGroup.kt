/*
 * A horizontal segmented selector whose SuperTextView buttons are built from a comma-separated
 * attribute or from setButtonCount. Selection lives only in the buttons' isSelected flags, which
 * selectPos reads and writes. Writing selectPos restyles every button and swaps the select and
 * complete colors on the chosen one. A tap reports the button's index and text to
 * IOnCRGClickListener. When a ViewPager is linked, a tap moves the pager and a page change moves
 * the highlight, so both stay on the same index.
 */
package com.brasavia.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.coorchice.library.SuperTextView
import com.brasavia.common.R
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf

class CustomRadioGroup @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(mContext, attrs, defStyleAttr), View.OnClickListener, View.OnLongClickListener {
    /**
     * Kept in display order, so list index i matches the tag stored on button i.
     */
    private val mButtons = ArrayList<SuperTextView>()
    var mListener: IOnCRGClickListener? = null
    private var mViewPager: ViewPager? = null
    private var selectColor = 0
    private val mPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // Only the highlight changes here; mListener is not called, so page swipes are not
            // reported as clicks.
            selectPos = position
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
    var completeColor = 0
    private var centerTextSize = 0f

    fun getSelectColor(): Int {
        return selectColor
    }

    /**
     * Only the stroke of existing buttons is recolored; fill and text colors take the new value on
     * the next selectPos write.
     */
    fun setSelectColor(selectColor: Int) {
        this.selectColor = selectColor
        for (view in mButtons) {
            view.strokeColor = this.selectColor
        }
    }

    var selectPos: Int
        get() {
            // Returns the first button with isSelected set, or -1 when the list is empty or none
            // is set.
            for ((i, view) in mButtons.withIndex()) {
                if (view.isSelected) {
                    return i
                }
            }
            return -1
        }
        set(showPos) {
            // Out-of-range values, including -1, change nothing. For example, writing 1 with three
            // buttons selects button 1 and deselects 0 and 2.
            if (showPos >= 0 && showPos < mButtons.size) {
                val size = mButtons.size
                for (i in 0 until size) {
                    val stv = mButtons[i]
                    updateBtnBg(stv, i, mButtons.size, i == showPos)
                }
            }
        }

    override fun onClick(v: View) {
        if (v is TextView) {
            val pos = v.tag as Int
            selectPos = pos
            mListener?.onButtonClick(pos, v.getText().toString())
            mViewPager?.let {
                val adapter = it.adapter
                // The pager moves only when its adapter has that many pages; otherwise the
                // highlight still changes but the page stays.
                if (adapter != null && pos >= 0 && pos < adapter.count) {
                    it.setCurrentItem(pos, true)
                }
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        if (v is TextView) {
            val pos = v.tag as Int
            mListener?.onButtonLongClick(pos, v.getText().toString())
        }
        return true
    }

    fun setButtonCount(vararg buttonNames: String) {
        mButtons.clear()
        removeAllViews()
        val minWidth = R.dimen.dp_14.dpOf()
        for (i in buttonNames.indices) {
            val superTextView = SuperTextView(mContext)
            superTextView.text = buttonNames[i]
            superTextView.setPadding(minWidth, 0, minWidth, 0)
            superTextView.gravity = Gravity.CENTER
            superTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize)
            val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            superTextView.layoutParams = params
            superTextView.tag = i
            superTextView.setCorner(R.dimen.dp_6.dpOf().toFloat())
            superTextView.strokeColor = this.selectColor
            superTextView.setOnClickListener(this)
            superTextView.setOnLongClickListener(this)
            mButtons.add(superTextView)
            addView(superTextView)
        }
        selectPos = 0
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        if (viewPager == null) return
        mViewPager = viewPager
        mViewPager?.let {
            // Removing first keeps repeated calls with the same pager from registering the
            // listener twice.
            it.removeOnPageChangeListener(mPageChangeListener)
            it.addOnPageChangeListener(mPageChangeListener)
        }
    }

    private fun updateBtnBg(
        stv: SuperTextView,
        position: Int,
        size: Int,
        select: Boolean
    ) {
        stv.isSelected = select
        stv.solid = if (select) this.selectColor else completeColor
        // The first button enables its left corners, the last its right corners, and middle
        // buttons get a zero corner radius over the 6dp set in setButtonCount.
        if (position == 0) {
            stv.setLeftBottomCornerEnable(true)
            stv.setLeftTopCornerEnable(true)
        } else if (position == size - 1) {
            stv.setRightBottomCornerEnable(true)
            stv.setRightTopCornerEnable(true)
        } else {
            stv.setCorner(0f)
        }
        // The selected button gets a selectColor fill, no stroke and completeColor text. The
        // others get a completeColor fill, a 1dp stroke and selectColor text.
        if (select) {
            stv.strokeWidth = 0f
        } else {
            stv.strokeWidth = R.dimen.dp_1.dpOf().toFloat()
        }
        stv.setTextColor(if (select) completeColor else this.selectColor)
    }

    interface IOnCRGClickListener {
        fun onButtonClick(pos: Int, txt: String)
        fun onButtonLongClick(pos: Int, txt: String) {}
    }

    /**
     * This block comes after all property initializers, so mButtons exists when setSelectColor
     * iterates it. centerTextSize is also set before setButtonCount builds the buttons.
     */
    init {
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CustomRadioGroup)
        //底色
        setSelectColor(typedArray.getColor(R.styleable.CustomRadioGroup_select_color, R.color.myMainColor.colorOf()))
        completeColor = typedArray.getColor(R.styleable.CustomRadioGroup_compare_color, R.color.common_white.colorOf())
        val bts = typedArray.getString(R.styleable.CustomRadioGroup_button_text)
        // 默认 sp_16
        centerTextSize = typedArray.getDimension(R.styleable.CustomRadioGroup_text_size, R.dimen.sp_16.dpOf().toFloat())
        typedArray.recycle()
        if (bts != null) {
            // For example, "Day,Week,Month" yields three buttons tagged 0 to 2, with button 0
            // selected.
            val btns = bts.split(",").toTypedArray()
            if (btns.isNotEmpty()) {
                setButtonCount(*btns)
            }
        }
    }
}
