/*
 * Fills one list row for each student's offline pen data with a title and an upload status, and
 * sends clicks on both views to the adapter's item-child click listener.
 */
package com.drabelia.paperpen

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.paperpen.model.PenDataModel
import com.drabelia.paperpen.model.UploadState

/**
 * 离线笔迹数据列表：每行一个学生的作答，可单独上传，点标题可选择其中一页查看
 */
class OfflineDataAdapter : BaseQuickAdapter<PenDataModel, BaseViewHolder>(R.layout.item_pen_offline_data) {
    override fun convert(helper: BaseViewHolder, item: PenDataModel) {
        val name = item.student.userName.ifEmpty { "未识别学生" }
        // A row with no user name and three pages reads 未识别学生（3页）.
        helper.setText(R.id.tvTitle, "$name（${item.papers.size}页）")
            .setText(
                R.id.tvUpload,
                if (item.uploadState == UploadState.ing) "上传中 ${item.uploadProgress}%" else item.uploadState.itemText()
            )
            .setTextColor(R.id.tvUpload, item.uploadState.itemColor())
            .addOnClickListener(R.id.tvUpload, R.id.tvTitle)
    }
}
