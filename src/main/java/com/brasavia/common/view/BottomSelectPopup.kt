/*
 * Lists the given texts as tappable rows in an XPopup bottom popup, reusing the
 * dialog_image_select and item_bottom_dialog layouts. onCreate wires the cancel button, builds the
 * rows and sets the navigation bar color. Tapping a row dismisses the popup and then passes the
 * row's index and text to the optional callback.
 */
package com.brasavia.common.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brasavia.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class BottomSelectPopup(
    context: Context,
    private val items: List<CharSequence>?,
    private val callback: ((Int, CharSequence) -> Unit)? = null
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_image_select

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        setData()
        XPopup.setNavigationBarColor(Color.BLACK)
    }

    private fun setData() {
        // If ll_content is missing, or items is null, no rows are added and only cancel is shown.
        val layoutItem = findViewById<LinearLayout>(R.id.ll_content) ?: return
        layoutItem.removeAllViews()
        items?.let { list ->
            for (i in list.indices) {
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_bottom_dialog, layoutItem, false)
                val textView = itemView.findViewById<TextView>(R.id.tv_name)
                textView.text = list[i]
                itemView.setOnClickListener {
                    dismiss()
                    // i indexes into items, so tapping the second row passes 1 and that row's
                    // text.
                    callback?.invoke(i, list[i])
                }
                layoutItem.addView(itemView)
            }
        }
    }
}
