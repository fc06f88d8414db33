/*
 * Loads images into views with Glide. Each function starts from the shared placeholder and error
 * options of ImageViewExt and adds one shape or rotation transform. The receiver is typed View but
 * is cast to ImageView in into, so it must be an ImageView or the call throws ClassCastException.
 */
package com.drabelia.mkbase.ext

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drabelia.mkbase.image.RotateTransform
import com.drabelia.mkbase.image.RoundBoardTransform


/**
 * The optional lambda receives the fresh base options before they are applied, so adjustments it
 * makes on them take effect for this load.
 */
fun View.load(url: String, options: ((RequestOptions) -> Unit)? = null) {
    Glide.with(this)
        .load(url)
        .apply(ImageViewExt.getBaseResOptions().apply { options?.invoke(this) })
        .into(this as ImageView)
}

/**
 * circleCrop clips to a circle while keeping the base placeholder and error images.
 */
fun View.circleLoad(url: String) {
    Glide.with(this)
        .load(url)
        .apply(ImageViewExt.getBaseResOptions().circleCrop())
        .into(this as ImageView)
}

fun View.roundLoad(url: String, roundingRadius: Int) {
    Glide.with(this)
        .load(url)
        .apply(ImageViewExt.getBaseResOptions().transform(RoundedCorners(roundingRadius)))
        .into(this as ImageView)
}

fun View.rotateLoad(url: String, angle: Float) {
    Glide.with(this)
        .load(url)
        .apply(ImageViewExt.getBaseResOptions().transform(RotateTransform(angle)))
        .into(this as ImageView)
}

/**
 * [centerCrop]
 * [roundCorners]
 */
fun View.roundCropLoad(url: String, roundingRadius: Int) {
    Glide.with(this)
        .load(url)
        .apply(ImageViewExt.centerRoundTrans(ImageViewExt.getBaseResOptions(), roundingRadius))
        .into(this as ImageView)
}

/**
 * Works like roundCropLoad but rounds with RoundBoardTransform instead of RoundedCorners.
 */
fun View.roundCropBorderLoad(url: String, roundingRadius: Int) {
    Glide.with(this)
        .load(url)
        .apply(
            ImageViewExt.getBaseResOptions()
                .transform(MultiTransformation(CenterCrop(), RoundBoardTransform(roundingRadius)))
        )
        .into(this as ImageView)
}

/**
 * Same crop and rounding as roundCropLoad, but the source is a drawable resource id.
 */
fun View.centerRoundLoadRes(resId: Int, roundingRadius: Int) {
    Glide.with(this)
        .load(resId)
        .apply(ImageViewExt.centerRoundTrans(ImageViewExt.getBaseResOptions(), roundingRadius))
        .into(this as ImageView)
}

/**
 * placeholderId replaces only the placeholder; the error image stays the default.
 */
fun View.centerRoundLoadWeb(url: String, roundingRadius: Int, placeholderId: Int) {
    // Loads the placeholder image through its own request with the same crop and rounding and
    // passes it as thumbnail, so it shows already rounded until the URL finishes.
    val requestBuilder = Glide.with(context)
        .load(placeholderId)
        .apply(
            ImageViewExt.centerRoundTrans(
                ImageViewExt.getBaseResOptions(placeholderId),
                roundingRadius
            )
        )
    Glide.with(this)
        .load(url)
        .apply(
            ImageViewExt.centerRoundTrans(
                ImageViewExt.getBaseResOptions(placeholderId),
                roundingRadius
            )
        )
        .thumbnail(requestBuilder)
        .into(this as ImageView)
}
