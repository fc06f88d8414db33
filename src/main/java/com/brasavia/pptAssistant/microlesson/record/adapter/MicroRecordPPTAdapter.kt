/*
 * Fills each item_resource row from a ResourceModel: the title, an icon that ResourceOpenHelper
 * picks for the item, the creation time formatted from millis, and a readable file size. One
 * adapter row matches one model, with no click handling here.
 */
package com.brasavia.pptAssistant.microlesson.record.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.TimeUtils

class MicroRecordPPTAdapter constructor() :
    BaseQuickAdapter<ResourceModel, BaseViewHolder>(R.layout.item_resource) {

    override fun convert(helper: BaseViewHolder, item: ResourceModel) {
        helper.setText(R.id.tv_ResourceName, item.title)
            .setImageResource(
                R.id.iv_ResourceIcon,
                ResourceOpenHelper.getFileImg(item)
            )
            .setText(
                R.id.tv_CreateTime,
                TimeUtils.millis2String(item.createTime)
            )
            .setText(
                R.id.tv_Size,
                FileUtils.getPrintSize(item.size)
            )
            .setGone(R.id.cl_right, false)
    }
}
