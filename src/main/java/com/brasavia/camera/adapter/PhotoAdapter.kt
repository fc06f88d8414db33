/*
 * Binds each image path string into an item_pic row: the path is loaded into the iv_content view
 * via the load extension, and the delete icon's visibility follows showDelete.
 */
package com.brasavia.camera.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.lib_camera.R
import com.drabelia.mkbase.ext.load

class PhotoAdapter(private val showDelete: Boolean = true, data: MutableList<String>? = null) :
  BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic, data) {

  override fun convert(helper: BaseViewHolder, item: String) {
    helper.getView<View>(R.id.iv_content).load(item)
    // setGone receives showDelete to control the delete icon's visibility; the click is registered
    // with the adapter so the host's child-click listener handles deletion by position.
    helper.setGone(R.id.iv_item_delete, showDelete).addOnClickListener(R.id.iv_item_delete)
  }
}
