/*
 * Binds each ResourceModel to an item_resource row, and the caller's activityType and fragmentType
 * decide which push, more and share controls appear. convert first fills the name, time and size
 * and registers child clicks. It then applies the per-type visibility, and finally the upload
 * status can override the push label and the progress bar. Rows are recycled, so every type branch
 * sets all three controls rather than relying on the previous binding.
 */
package com.brasavia.pptAssistant.resourcelib.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.TimeUtils

class BaseResourceAdapter(private val activityType: String, private val fragmentType: Int) :
    BaseQuickAdapter<ResourceModel, BaseViewHolder>(R.layout.item_resource) {

    override fun convert(helper: BaseViewHolder, item: ResourceModel) {
        // Clicks on the three registered ids go to the adapter's child-click listener, not the
        // row's item click.
        helper.setText(R.id.tv_ResourceName, item.title)
            .setText(R.id.tv_CreateTime, TimeUtils.millis2String(item.createTime, "yyyy-MM-dd HH:mm"))
            .setText(R.id.tv_Size, FileUtils.getPrintSize(item.size))
            .addOnClickListener(R.id.iv_more)
            .addOnClickListener(R.id.tv_PushState)
            .addOnClickListener(R.id.iv_share)
            .setGone(R.id.view_top, helper.adapterPosition == 0)

        when (activityType) {
            //连接版推送文件，更多按钮去掉，分享按钮去掉
            "FROM_CONNECT" -> {
                helper.setText(R.id.tv_PushState, "推送")
                // The push label is tinted by the connection state at bind time, so a row changes
                // colour only when it is rebound.
                if (NsConnectManger.getInstance().isConnect) {
                    helper.setTextColor(R.id.tv_PushState, colorOf(R.color.myMainColor))
                } else {
                    helper.setTextColor(R.id.tv_PushState, colorOf(R.color.state_gray))
                }
                helper.setGone(R.id.tv_PushState, true)
                helper.setGone(R.id.iv_more, false)
                helper.setGone(R.id.iv_share, false)
            }
            //作业列表选择，分享按钮去掉
            "FROM_HOME_WORK" -> {
                helper.setGone(R.id.tv_PushState, false)
                helper.setGone(R.id.iv_more, false)
                helper.setGone(R.id.iv_share, false)
            }
            else -> {
                helper.setGone(R.id.tv_PushState, false)
                helper.setGone(R.id.iv_more, true)
                // Outside the connect and homework lists, share appears only when fragmentType is
                // 2.
                helper.setGone(R.id.iv_share, fragmentType == 2)
            }
        }

        helper.setImageResource(R.id.iv_ResourceIcon, ResourceOpenHelper.getFileImg(item))
        when (item.status) {
            ResourceModel.UploadStatus.initial -> helper.setProgress(R.id.mProgressBar, 0)
            // Progress is scaled to a percentage and truncated, so 0.456 displays and fills 45.
            ResourceModel.UploadStatus.uploading -> {
                when (activityType) {
                    "FROM_CONNECT" -> helper.setText(
                        R.id.tv_PushState,
                        "推送中…" + (item.progress * 100).toInt() + "%"
                    )
                    "FROM_TEACH", "FROM_MICRO" -> helper.setText(
                        R.id.tv_PushState,
                        "正在上传" + (item.progress * 100).toInt() + "%"
                    )
                }
                helper.setProgress(R.id.mProgressBar, (item.progress * 100).toInt())
                // During upload the push label is forced visible and more is hidden, whatever the
                // type branch chose.
                helper.setGone(R.id.tv_PushState, true)
                helper.setGone(R.id.iv_more, false)
            }
            // Visibility stays as the type branch set it. Connect fills the bar to 100, while
            // teach and micro reset it to 0 after showing the success label.
            ResourceModel.UploadStatus.complete -> {
                when (activityType) {
                    "FROM_CONNECT" -> {
                        helper.setText(R.id.tv_PushState, "推送成功")
                            .setTextColor(R.id.tv_PushState, colorOf(R.color.myMainColor))
                        helper.setProgress(R.id.mProgressBar, 100)
                    }
                    "FROM_TEACH", "FROM_MICRO" -> {
                        helper.setText(R.id.tv_PushState, "上传成功")
                        helper.setProgress(R.id.mProgressBar, 0)
                    }
                }
            }
            else -> {
            }
        }
    }
}
