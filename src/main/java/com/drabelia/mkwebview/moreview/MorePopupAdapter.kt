/*
 * Binds each MorePopBean into an item_more_popup row. It sets the title text, then looks up the
 * icon name as a mipmap in the app's package and loads it with Glide, which shows mkweb_icon_more
 * when the load fails.
 */
package com.drabelia.mkwebview.moreview

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkwebview.R

class MorePopupAdapter(items: MutableList<MorePopBean>) : BaseQuickAdapter<MorePopBean, BaseViewHolder>(R.layout.item_more_popup, items) {
    override fun convert(helper: BaseViewHolder, item: MorePopBean?) {
        helper.setText(R.id.tv_title, item?.title)
        val imView = helper.getView<ImageView>(R.id.iv_icon)

        // Resolve the icon name to a mipmap resource, falling back to the default icon
        val id = Utils.getApp().resources.getIdentifier(item?.icon, "mipmap", Utils.getApp().packageName)
        // getIdentifier returns 0 when no mipmap has that name, so the load fails and the error
        // image appears instead.
        Glide.with(mContext).load(id).apply(RequestOptions().error(R.mipmap.mkweb_icon_more)).into(imView)
    }

}
