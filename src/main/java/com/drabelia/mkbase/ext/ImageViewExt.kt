/*
 * Builds shared Glide request options with loading and failure images, plus a combined
 * crop-and-round transform that the view loaders reuse.
 */
package com.drabelia.mkbase.ext

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drabelia.mkbase.R

object ImageViewExt {

    /**
     * 公用的RequestOptions
     */
    fun getBaseResOptions(
        placeholderId: Int = R.mipmap.img_loading,
        errorId: Int = R.mipmap.img_failed
    ) = RequestOptions().placeholder(placeholderId).error(errorId)


    /**
     * CenterCrop runs first and RoundedCorners second, so the corners are rounded on the already
     * cropped bitmap.
     */
    fun centerRoundTrans(options: RequestOptions, roundingRadius: Int) = options.transform(
        MultiTransformation(CenterCrop(), RoundedCorners(roundingRadius))
    )
}
