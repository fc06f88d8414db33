/*
 * Shows each book's name and cover in a grid or list row. Covers load through Glide,
 * center-cropped with corners rounded by a radius of 10 pixels.
 */
package com.brasavia.word.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.config.WebPath
import com.brasavia.word.R
import com.brasavia.word.model.BookInfoModel

class BookSelectAdapter : BaseQuickAdapter<BookInfoModel.BookBean, BaseViewHolder>(R.layout.item_book_select) {

    override fun convert(helper: BaseViewHolder, item: BookInfoModel.BookBean) {
        helper.setText(R.id.tv_name, item.book_name)
        val imageView = helper.getView<ImageView>(R.id.iv_book)
        // An empty cover_url loads the bundled image directly. Otherwise the URL goes through
        // WebPath.addAliYunUrlIfNeed, and the same bundled image serves as placeholder and error
        // fallback.
        if (item.cover_url.isEmpty()) {
            Glide.with(mContext).load(R.mipmap.testbook_cover)
                .apply(
                    RequestOptions().transforms(
                        CenterCrop(), RoundedCorners(10)
                    )
                ).into(imageView)
        } else {
            Glide.with(mContext).load(WebPath.addAliYunUrlIfNeed(item.cover_url))
                .error(R.mipmap.testbook_cover)
                .placeholder(R.mipmap.testbook_cover)
                .apply(
                    RequestOptions().transforms(
                        CenterCrop(), RoundedCorners(10)
                    )
                ).into(imageView)
        }
    }

}
