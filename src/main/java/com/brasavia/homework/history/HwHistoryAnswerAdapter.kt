/*
 * Lists homework history as title rows and answer rows, and picks each row's layout from the
 * item's itemType. It is also Glide's preload model provider, so a ListPreloader can fetch answer
 * images before they scroll into view. Items must be HwHistoryTitleEntity or HwAnswerEntity to
 * match their type, because convert and the request builder cast on it.
 */
package com.brasavia.homework.history

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasavia.common.config.WebPath
import com.brasavia.homework.R
import com.brasavia.homework.history.entity.HwAnswerEntity
import com.brasavia.homework.history.entity.HwHistoryTitleEntity

class HwHistoryAnswerAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data),
    ListPreloader.PreloadModelProvider<MultiItemEntity> {
    companion object {
        const val TYPE_TITLE = 0  //题目
        const val TYPE_ENTITY = 1 //答案
    }

    init {
        // Layouts are keyed by itemType, so every item's itemType must be one of these two
        // constants.
        addItemType(TYPE_TITLE, R.layout.item_home_work_history_question)
        addItemType(TYPE_ENTITY, R.layout.item_home_work_history_answer)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            TYPE_TITLE -> {
                item as HwHistoryTitleEntity
                helper.setText(R.id.tv_question_name, item.title)
            }
            TYPE_ENTITY -> {
                item as HwAnswerEntity
            }
        }
    }

    override fun getPreloadItems(position: Int): MutableList<MultiItemEntity> {
        val start = position
        val end = start + 1
        // Preloads only the item at position: size 5, position 4 gives subList(4, 5), and position
        // 3 gives subList(3, 4).
        return if (end > mData.size) ArrayList() else mData.subList(start, end)
    }

    override fun getPreloadRequestBuilder(item: MultiItemEntity): RequestBuilder<Drawable>? {
        return getRequestBuilder(item)
    }

    private fun getRequestBuilder(item: MultiItemEntity): RequestBuilder<Drawable>? {
        // Only answer items have an image to load. Title items return null, so the preloader skips
        // them.
        return when (item.itemType) {
            TYPE_ENTITY -> {
                (item as HwAnswerEntity).let {
                    // The correction timestamp is added to the URL as a query string, so a changed
                    // timestamp makes a new URL and a new Glide cache entry: timestamp 1700 gives
                    // "<resolved url>?1700".
                    Glide.with(mContext).load(
                        WebPath.addAliYunUrlIfNeed(it.url) + "?" + it.correctTimeStamp
                    )
                }
            }
            else -> null
        }
    }
}
