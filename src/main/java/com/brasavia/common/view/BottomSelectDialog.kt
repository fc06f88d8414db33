/*
 * Shows a bottom-anchored sheet dialog with one row per DialogItemBean plus a cancel row. onCreate
 * inflates the layout and then setData fills ll_content with rows. Tapping a row dismisses the
 * dialog first, then reports that row's index and name to whatever listener is set at that moment,
 * which setListener can replace at any time. show resizes the window only after super.show(), once
 * the window exists.
 */
package com.brasavia.common.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.brasavia.common.R
import com.drabelia.mkbase.utils.Utils

@Deprecated("use @link com.brasavia.common.view.BottomSelectPopup")
class BottomSelectDialog(
    private val mContext: Context,
    private var mListener: IOnItemClickListener?,
    private val mData: List<DialogItemBean>
) : Dialog(mContext, R.style.ActionSheetDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_image_select)
        // setData must run after setContentView because it looks up ll_content in the inflated
        // layout; if that view is missing it returns and no rows are shown.
        setData(mData)
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    private fun setData(mData: List<DialogItemBean>) {
        val layoutItem: LinearLayout = this.findViewById(R.id.ll_content) ?: return
        // Clears existing children so building the rows again does not duplicate them.
        layoutItem.removeAllViews()
        for (i in mData.indices) {
            val itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_bottom_dialog, layoutItem, false)
            val textView: TextView = itemView.findViewById(R.id.tv_name)
            textView.text = mData[i].name
            // enable only changes the text view's enabled state, while the click listener below is
            // attached to the whole row view.
            textView.isEnabled = mData[i].enable
            itemView.setOnClickListener {
                dismiss()
                // i is the position in mData, so tapping the third row reports 2 with that bean's
                // name; mListener is read at click time, so a later setListener call takes effect.
                mListener?.onDialogItemClick(i, mData[i].name)
            }
            layoutItem.addView(itemView)
        }
    }

    /**
     * 处理布局大小
     */
    override fun show() {
        super.show()
        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Removing the decor view's padding lets the MATCH_PARENT width reach the screen
            // edges; the edited attributes are applied by assigning lp back to the window.
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            dialogWindow.attributes = lp
        }
    }

    fun setListener(listener: IOnItemClickListener?) {
        mListener = listener
    }

    fun interface IOnItemClickListener {
        fun onDialogItemClick(dialogPos: Int, name: String)
    }


    /**
     * Items are enabled unless the two-argument resource constructor passes false; resource ids
     * are resolved to text once, at construction, through Utils.getApp().
     */
    class DialogItemBean {
        var name: String = ""
        var enable: Boolean = false

        constructor(@StringRes nameID: Int, enable: Boolean) {
            this.name = Utils.getApp().getString(nameID)
            this.enable = enable
        }

        constructor(name: String) {
            this.name = name
            this.enable = true
        }

        constructor(@StringRes nameID: Int) {
            this.name = Utils.getApp().getString(nameID)
            this.enable = true
        }
    }
}
