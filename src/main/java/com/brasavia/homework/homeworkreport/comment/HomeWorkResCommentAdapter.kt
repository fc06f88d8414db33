/*
 * Supplies ViewPager pages, one per resource, each showing an image, an audio player or neither.
 * Inflated pages are kept per position through weak references and reused while still alive.
 * rotateImage reaches the cached page through its ViewHolder tag to redraw a turned image.
 */
package com.brasavia.homework.homeworkreport.comment

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.brasavia.common.audio.play.HorAudioPlayView
import com.brasavia.homework.R
import com.brasavia.homework.homeworkreport.bean.HomeWorkResCommentEntity
import com.drabelia.mkbase.ext.rotateLoad
import java.lang.ref.WeakReference

class HomeWorkResCommentAdapter(var data: List<HomeWorkResCommentEntity>) :
    PagerAdapter() {

    /**
     * Entries are never removed, not even in destroyItem, so a slot is rebuilt only after its view
     * has been garbage-collected.
     */
    private val cacheView = SparseArray<WeakReference<View>>(data.size)

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        var itemView: View? = cacheView.get(position)?.get()
        //标记为空才需要重新创建
        if (itemView == null) {
            itemView = LayoutInflater.from(container.context)
                .inflate(R.layout.item_home_work_res_comment, container, false)
            val viewHolder = ViewHolder(
                itemView.findViewById(R.id.pv_res_image),
                itemView.findViewById(R.id.mAudioPlayView)
            )
            getItemByPos(position)?.let {
                if (it.isImage()) {
                    viewHolder.photo.visibility = View.VISIBLE
                    viewHolder.photo.rotateLoad(it.url, it.rotation)
                } else {
                    viewHolder.photo.visibility = View.GONE
                }
                if (it.isAudio()) {
                    viewHolder.playView.visibility = View.VISIBLE
                    // Duration is multiplied by 1000 before it reaches the player, so 12 becomes
                    // 12000.
                    viewHolder.playView.initData(it.url, it.duration * 1000)
                } else {
                    viewHolder.playView.visibility = View.GONE
                }
            }
            itemView.tag = viewHolder
            cacheView.put(position, WeakReference(itemView))
        }
        container.addView(itemView)
        return itemView!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getCount(): Int = data.size

    /**
     * The identity check works because instantiateItem returns the page view itself as the key
     * object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    fun getItemByPos(position: Int): HomeWorkResCommentEntity? =
        data.getOrNull(position)

    fun rotateImage(position: Int) {
        val view = cacheView.get(position)?.get()
        view?.let {
            getItemByPos(position)?.run {
                // Rotation grows by 90 on each call without wrapping, for example 270 then 360. If
                // the cached page view is gone, the whole call does nothing and the stored angle
                // stays unchanged.
                rotation += 90
                (it.tag as ViewHolder).photo.rotateLoad(url, rotation)
            }
        }
    }

    class ViewHolder(val photo: ImageView, val playView: HorAudioPlayView)
}
