/*
 * Lists photo entries, each given as a comma-separated string, and shows the image, a recognition
 * status label and a selection frame. The selected entry is the one whose fourth field equals
 * defaultSelection, which is seeded from the fifth field of the first bound item and can be
 * changed later through selectPosition.
 */
package com.brasavia.classroom.dictation

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.classroom.lib.R
import com.drabelia.mkbase.ext.load

class PhotoInfoAdapter(
    private val showDelete: Boolean = true,
    data: List<String>? = null
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photo_info, data) {

    /**
     * -1 means not yet seeded; the first convert call sets it from field 4.
     */
    private var defaultSelection = -1
    override fun convert(helper: BaseViewHolder, item: String) {
        // Fields are 0 image, 1 status, 2 recognized count, 3 entry number, 4 initial selection;
        // field 4 is read only while unseeded. Example: "a.jpg,1,5,2,2" shows a count of 5 and is
        // selected.
        val reportList = item.split(",")
        val currentSelection =
            if (defaultSelection != -1) reportList[3].toInt() == defaultSelection else reportList[3].toInt() == reportList[4].toInt().also {
                defaultSelection = it
            }
        helper.getView<View>(R.id.iv_content).load(reportList[0])
        helper.setText(
            R.id.tv_info,
            when (reportList[1].toInt()) {
                0 -> "识别中"
                1 -> "识别了${reportList[2].toInt()}个"
                else -> "识别错误"
            }
        )
            .setBackgroundRes(
                R.id.tv_info, when (reportList[1].toInt()) {
                    2 -> R.drawable.item_take_photo_info_wrong
                    else -> R.drawable.item_take_photo_info
                }
            )
            .setGone(R.id.iv_select, currentSelection)
            .setBackgroundRes(
                R.id.iv_content,
                if (currentSelection) R.drawable.bg_commit_frame else R.drawable.pic_board
            )
        helper.setGone(R.id.iv_item_delete, showDelete).addOnClickListener(R.id.iv_item_delete)
    }

    var selectPosition: Int
        get() = defaultSelection
        set(value) {
            // Out-of-range values are ignored; a stored value is compared with field 3 of each
            // entry, not with the row position.
            if (value in 0 until data.size) {
                defaultSelection = value
                notifyDataSetChanged()
            }
        }
}
