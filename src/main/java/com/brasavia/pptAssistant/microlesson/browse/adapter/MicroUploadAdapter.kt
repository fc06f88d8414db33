/*
 * Binds pending HomeWorkLesson uploads into progress rows, using the progress and uploadState that
 * MicroUploadService writes to the database.
 */
package com.brasavia.pptAssistant.microlesson.browse.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.data.entities.HomeWorkLesson
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.ext.drawableOf

class MicroUploadAdapter : BaseQuickAdapter<HomeWorkLesson, BaseViewHolder>(R.layout.item_mirco_upload) {

    override fun convert(helper: BaseViewHolder, item: HomeWorkLesson) {
        // Progress is treated as a fraction on a 0–100 bar, so 0.42 becomes 42. toInt truncates,
        // so 0.999 shows 99.
        val progress = (item.progress * 100).toInt()
        // Either failure state shows the retry button, the failure label and the error-styled bar.
        // Every other state, including "upload", shows the normal progress display.
        val isError = item.uploadState == "oss_fail" || item.uploadState == "http_fail"
        helper.setText(R.id.tv_work_title, item.title).setProgress(R.id.progress_bar, progress, 100)
            .setText(R.id.tv_progress, "$progress%")
            .setGone(R.id.stv_retry, isError).setText(R.id.tv_directions, if (isError) "上传失败" else "上传进度")
            .addOnClickListener(R.id.stv_retry)

        // The drawable is set on every bind because rows are recycled. Without this, a row that
        // once showed an error would keep the error bar.
        val progressBar = helper.getView<ProgressBar>(R.id.progress_bar)
        progressBar.progressDrawable = drawableOf(
                if (isError) R.drawable.background_micro_upload_error_progress_bar
                else R.drawable.background_micro_upload_ing_progress_bar
        )
    }
}
