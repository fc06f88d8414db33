/*
 * Builds a bottom-anchored sheet that lists subjects from a MultiSubjectListModel in up to two
 * titled sections, and each row reports its model to the listener when tapped. onCreate runs
 * during the first show() and fills ll_content, and show() then restyles the window to span the
 * bottom edge. Each row is tagged with an id-and-year key, which the selectId setter compares to
 * mark the chosen row.
 */
package com.brasavia.pptAssistant.multisubject.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.multisubject.model.MultiSubjectListModel
import com.brasavia.pptAssistant.multisubject.model.MultiSubjectModel
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.utils.SpanUtils

class MultiSubjectBottomDialog(
    private val mContext: Context,
    private var mListener: IOnItemClickListener? = null,
    private val mData: MultiSubjectListModel,
    private val isPhotoSearch: Boolean = false
) : Dialog(mContext, R.style.ActionSheetDialogStyle) {

    /**
     * Assigning this re-marks rows at once. ll_content exists only after onCreate, so set this
     * after show(); earlier, the lookup finds no layout and the call does nothing.
     */
    var selectId: String? = null
        set(value) {
            field = value
            refreshSelectModel(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_image_select)
        setData(mData)
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * A section (title plus rows) is added only when its list is non-empty. removeAllViews stops a
     * repeated call from duplicating rows.
     */
    private fun setData(mData: MultiSubjectListModel) {
        val layout_content = findViewById<LinearLayout>(R.id.ll_content) ?: return
        layout_content.removeAllViews()
        if (mData.substituteSubjectList.isNotEmpty()) {
            // Only this first section's title can carry the photo-search note.
            layout_content.addView(initTitle("个人授课", isPhotoSearch))
            initContent(layout_content, mData.substituteSubjectList)
        }
        if (mData.lessonsSubjectList.isNotEmpty()) {
            layout_content.addView(initTitle("备课组长", false))
            initContent(layout_content, mData.lessonsSubjectList)
        }
    }

    /**
     * With isPhotoSearch, SpanUtils appends a size-13 suffix to the title; otherwise the title is
     * the plain string. Titles get no tag, so selection never marks them.
     */
    private fun initTitle(title: String, isPhotoSearch: Boolean): TextView {
        return TextView(mContext).apply {
            text = if (isPhotoSearch) {
                SpanUtils.with(this).append(title).append("(暂不支持小学拍照搜题)").setFontSize(13, true).create()
            } else {
                title
            }
            dpOf(R.dimen.dp_12).let { dp12 ->
                setPadding(dp12, dpOf(R.dimen.dp_5), dp12, dpOf(R.dimen.dp_5))
            }

            setTextColor(colorOf(R.color.text_black_3))
            // dimension is already in pixels
            setTextSize(TypedValue.COMPLEX_UNIT_PX, dpOf(R.dimen.sp_14).toFloat())
        }
    }

    private fun initContent(parent: ViewGroup, data: List<MultiSubjectModel>) {
        for (model in data) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_dialog, parent, false)
            view.findViewById<TextView>(R.id.tv_name).text = model.subjectName
            // refreshSelectModel matches this tag against selectId.
            view.tag = model.getSubjectIdAndYear()
            view.setOnClickListener {
                // Dismiss is requested before the listener is notified.
                dismiss()
                mListener?.onDialogItemClick(model)
            }
            parent.addView(view)
        }
    }

    /**
     * Attributes are changed after super.show() so the window exists. Zero decor padding lets the
     * full-width sheet reach the screen edges, and reassigning attributes applies the changes.
     */
    override fun show() {
        super.show()
        window?.run {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            decorView.setPadding(0, 0, 0, 0)
            attributes = lp
        }
    }

    private fun refreshSelectModel(selectId: String?) {
        val layout_content = findViewById<LinearLayout>(R.id.ll_content) ?: return
        layout_content.children.forEach {
            // A row is selected only when its tag is a non-empty string equal to selectId, so a
            // null selectId clears every row.
            it.isSelected = it.tag is String && (it.tag as String).isNotEmpty() && it.tag == selectId
        }
    }

    interface IOnItemClickListener {
        fun onDialogItemClick(model: MultiSubjectModel)
    }
}
