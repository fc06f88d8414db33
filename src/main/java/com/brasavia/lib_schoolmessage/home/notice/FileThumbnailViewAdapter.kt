/*
 * Renders each FileBean as a rounded thumbnail in a grid cell. The image URL first goes through
 * NoticeHelper.loadPreviewUrl with a size of 1000. Glide then loads it with full disk caching,
 * BigPictureTransform(1000, false) plus 5px rounded corners, RGB_565 decoding and a failure image.
 */
package com.brasavia.lib_schoolmessage.home.notice

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.helper.NoticeHelper
import com.brasavia.lib_schoolmessage.home.notification_child.bean.FileBean
import com.drabelia.mkbase.image.BigPictureTransform

class FileThumbnailViewAdapter : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_notice_file) {
    override fun convert(helper: BaseViewHolder, item: FileBean) {
        val iv = helper.getView<ImageView>(R.id.iv_image)
        val realUrl = NoticeHelper.loadPreviewUrl(item.imgUrl, 1000)
        val mOptions = RequestOptions().apply(RequestOptions().transform(RoundedCorners(5)))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transforms(BigPictureTransform(1000, false), RoundedCorners(5))
            .format(DecodeFormat.PREFER_RGB_565).error(R.mipmap.img_failed)
        Glide.with(mContext).setDefaultRequestOptions(mOptions)
            .load(realUrl)
            .into(iv)
    }

    /**
     * Implemented by the host; NoticeAdapter calls onPreview with the notice row's adapter
     * position, the tapped file's index and that file.
     */
    interface FileListener {
        fun onPreview(noticePos: Int, filePos: Int, item: FileBean)
    }
}
