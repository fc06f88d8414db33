/*
 * Centered guide popup whose whole guide layout acts as a single button: tapping it opens
 * BookSelectFragment on the given activity and closes the popup.
 */
package com.brasavia.word.pop

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.brasavia.word.R
import com.brasavia.word.fragment.BookSelectFragment
import com.weikaiyun.fragmentation.SupportActivity

import kotlinx.android.extensions.LayoutContainer

import razerdp.basepopup.BasePopupWindow

class InitialGuideDialog(context: Context, val mActivity: SupportActivity) : BasePopupWindow(context), LayoutContainer, View.OnClickListener {
    override val containerView: View?
        get() = contentView

    init {
        popupGravity = Gravity.CENTER
        findViewById<ConstraintLayout>(R.id.cl_guide).setOnClickListener(this)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.dialog_initial_guide)

    /**
     * Only the guide layout registers this listener, so a click from any other id does nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cl_guide) {
            mActivity.start(BookSelectFragment.newInstance())
            dismiss()
        }
    }

    fun showDialog() {
        showPopupWindow()
    }
}
