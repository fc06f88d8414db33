/*
 * Binds each share record to an item row, showing its counts, class names and a formatted time. A
 * date header appears only at the start of each run of same-date items. The header logic compares
 * each item against the previous one, so list order decides where headers appear.
 */
package com.brasavia.pptAssistant.resourcelib.share_record

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.resourcelib.share_record.bean.ShareBean
import com.drabelia.mkbase.utils.TimeUtils
import java.util.ArrayList

/**
 * Description : 分享记录列表适配器
 */
class ShareRecordAdapter :
    BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.item_share, ArrayList()) {

    companion object {
        private const val dateFormat = "yyyy-MM-dd HH:mm"
    }

    override fun convert(helper: BaseViewHolder, shareBean: ShareBean) {
        // Prefers look_time and falls back to gmt_create when look_time is null or empty; either
        // is reformatted to the dateFormat pattern.
        val shareTime =
            if (!TextUtils.isEmpty(shareBean.look_time)) {
                TimeUtils.string2String(shareBean.look_time, dateFormat)
            } else {
                TimeUtils.string2String(shareBean.gmt_create, dateFormat)
            }
        // Example: shareDate values A, A, B give headers at positions 0 and 2, and a null previous
        // item hides the header.
        val isShowDate =
            if (helper.adapterPosition == 0) {
                true
            } else {
                val lastBean = getItem(helper.adapterPosition - 1)
                if (lastBean != null) {
                    !TextUtils.equals(shareBean.shareDate, lastBean.shareDate)
                } else {
                    false
                }
            }
        helper.setText(R.id.tv_share_name, shareBean.title)
            .setText(R.id.tv_understand_num, shareBean.know.toString())
            .setText(R.id.tv_no_understand_num, shareBean.unknow.toString())
            .setText(R.id.tv_no_see_num, shareBean.unseen.toString())
            .setText(R.id.tv_date, shareBean.shareDate)
            .setText(R.id.tv_share_class, "分享班级：" + shareBean.class_names)
            .setGone(R.id.tv_date, isShowDate)
            .setGone(R.id.tv_share_from, shareBean.create_type == 1)
            .setText(R.id.tv_look_time, "分享时间：$shareTime")
        helper.addOnClickListener(R.id.iv_more)
    }
}
