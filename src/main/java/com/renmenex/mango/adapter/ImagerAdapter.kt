package com.renmenex.mango.adapter

import android.util.Base64
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.renmenex.mango.R
import com.renmenex.mango.model.MultiplexImage

/**
 * Pages of ImageBrowseActivity's ViewPager2: each page shows one image in a zoomable PhotoView,
 * turned by the image's rotateAngle. BASE64 images are decoded from their path text. With
 * [useCache] false images are always loaded fresh (no memory or disk cache).
 */
class ImagerAdapter(private val useCache: Boolean) :
    BaseQuickAdapter<MultiplexImage, BaseViewHolder>(R.layout.vp_item_image) {

    override fun convert(helper: BaseViewHolder, item: MultiplexImage) {
        val photoView = helper.getView<PhotoView>(R.id.mPhotoView)
        val options = if (useCache) RequestOptions()
        else RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        val source: Any = if (item.type == MultiplexImage.ImageType.BASE64) {
            // A data URL ("data:image/png;base64,....") keeps only the part after the comma.
            Base64.decode(item.path.substringAfter(","), Base64.DEFAULT)
        } else {
            item.path
        }
        Glide.with(mContext).load(source).apply(options).into(photoView)
        photoView.setRotationTo(item.rotateAngle.toFloat())
    }
}
