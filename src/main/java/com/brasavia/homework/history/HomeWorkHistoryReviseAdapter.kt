/*
 * Shows a homework detail list that mixes title rows (type 0) with student resource rows (type 1).
 * A resource row shows an image for resType 2 or 8 and an audio player for resType 3 or 9. The
 * adapter also serves as Glide's preload model provider: getPreloadItems picks the item at a
 * position, and getPreloadRequestBuilder reuses getRequestBuilder. Preloaded and displayed images
 * therefore request the same URL.
 */
package com.brasavia.homework.history

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasavia.common.audio.play.HorAudioPlayView
import com.brasavia.common.config.WebPath
import com.brasavia.homework.R
import com.brasavia.homework.history.entity.HomeWorkHistoryTitleEntity
import com.brasavia.homework.history.entity.HomeWorkStudentResourceEntity
import com.drabelia.mkbase.ext.ImageViewExt

/**
 * description：作业明细
 */
class HomeWorkHistoryReviseAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), ListPreloader.PreloadModelProvider<MultiItemEntity> {

    companion object {
        /**
         * These match the literal 0 and 1 used in init, convert and getRequestBuilder.
         */
        const val TYPE_TITLE = 0
        const val TYPE_ENTITY = 1
    }

    init {
        addItemType(0, R.layout.item_home_work_correction_question)
        addItemType(1, R.layout.item_home_work_history_revise)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            0 -> {
                // A type-0 entity of any other class throws ClassCastException here.
                val hwResEntity = item as HomeWorkHistoryTitleEntity
                helper.setText(R.id.tv_question_name, hwResEntity.title)
            }
            1 -> {
                val hwResEntity = item as HomeWorkStudentResourceEntity
                val isHasData = hwResEntity.resType == 2 || hwResEntity.resType == 8
                // The image and audio views are exclusive; a resType outside 2, 3, 8 and 9 hides
                // both.
                helper.setVisible(R.id.img_stu_answer, isHasData)
                    .setVisible(R.id.hwap_play_view, (hwResEntity.resType == 3) || (hwResEntity.resType == 9))
                    .setText(R.id.tv_student_name_count, hwResEntity.quesTitle)

                if (isHasData) {
                    helper.getView<ImageView>(R.id.img_stu_answer).let { imageView ->
                        getRequestBuilder(item)?.apply(ImageViewExt.getBaseResOptions())?.into(imageView)
                    }
                } else if (hwResEntity.resType == 3||hwResEntity.resType == 9) {
                    val hwap_play_view = helper.getView<HorAudioPlayView>(R.id.hwap_play_view)
                    // The duration is multiplied by 1000, so 12 is passed as 12000.
                    hwap_play_view.initData(WebPath.addAliYunUrlIfNeed(hwResEntity.url), hwResEntity.duration * 1000)
                }
            }
        }
    }

    override fun getPreloadItems(position: Int): List<MultiItemEntity> {
        // Preloads only the item at position itself. With 5 items, position 3 gives subList(3, 4),
        // and position 4 gives subList(4, 5).
        val i = position + 1
        // Past the end, for example position 5 of 5 items, i is 6 and nothing is preloaded.
        return if (i > mData.size) emptyList() else mData.subList(position, i)
    }

    override fun getPreloadRequestBuilder(item: MultiItemEntity): RequestBuilder<Drawable>? {
        return getRequestBuilder(item)
    }

    /**
     * 通过一个多类实体获取请求对象
     * @param multiItemEntity 适配器显示的实体
     * @return RequestBuilder<Drawable>? 加载这个实体后对应的请求对象
     */
    private fun getRequestBuilder(multiItemEntity: MultiItemEntity) =
        if (multiItemEntity.itemType == 1) {
            val item: HomeWorkStudentResourceEntity = multiItemEntity as HomeWorkStudentResourceEntity
            // Appending correctTimeStamp as a query gives a new URL, and so a new Glide cache key,
            // whenever the timestamp changes.
            Glide.with(mContext).load("${WebPath.addAliYunUrlIfNeed(item.url)}?${item.correctTimeStamp}")
        } else {
            // Title rows give null, which the safe calls in convert skip.
            null
        }
}
