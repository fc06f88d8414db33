/*
 * A ViewPager adapter that shows one student resource per page: an image loaded with its stored
 * rotation, an audio player, both or neither. Page views are cached by position through weak
 * references. instantiateItem reuses a view that is still reachable instead of inflating and
 * binding again, and rotateImage acts only on such a page. The ViewHolder stored in each view's
 * tag is how rotateImage reaches the image view.
 */
package com.brasavia.homework.history

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.brasavia.common.audio.play.HorAudioPlayView
import com.brasavia.common.config.WebPath
import com.brasavia.homework.R
import com.brasavia.homework.history.entity.HomeWorkStudentResourceEntity
import com.drabelia.mkbase.ext.rotateLoad
import java.lang.ref.WeakReference

class HomeWorkResLookAdapter(var data: List<HomeWorkStudentResourceEntity>) : PagerAdapter() {
    /**
     * Weak references let unused page views be collected; entries are never removed, only found
     * empty.
     */
    private val cacheView: SparseArray<WeakReference<View>>

    init {
        cacheView = SparseArray(data.size)
    }

    fun getItemByPos(position: Int): HomeWorkStudentResourceEntity? {
        return when {
            position >= 0 && position < data.size -> {
                data.get(position)
            }
            else -> {
                null
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val weakReference = cacheView[position]
        var view = weakReference?.get()
        // A live cached view was only removed from the container in destroyItem, so it is re-added
        // without binding again.
        if (view == null) {
            view = LayoutInflater.from(container.context).inflate(R.layout.item_home_work_res_look, container, false)
            val holder = ViewHolder(view.findViewById(R.id.pv_res_image), view.findViewById(R.id.mAudioPlayView))
            getItemByPos(position)?.let {
                val url = WebPath.addAliYunUrlIfNeed(it.url)
                // Image and audio are checked separately, so a resource may show both or neither.
                if (it.isImage()) {
                    holder.photo.visibility = View.VISIBLE
                    holder.photo.rotateLoad(url, it.rotation)
                } else {
                    holder.photo.visibility = View.GONE
                }
                if (it.isAudio()) {
                    holder.playView.visibility = View.VISIBLE
                    holder.playView.initData(url, it.duration * 1000)
                } else {
                    holder.playView.visibility = View.GONE
                }
            }
            view.tag = holder
            cacheView.put(position, WeakReference(view))
        }
        container.addView(view)
        // view is non-null here, either taken from the cache or just inflated.
        return view!!
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    fun rotateImage(position: Int) {
        cacheView[position]?.get()?.let {
            getItemByPos(position)?.let { item ->
                val url = WebPath.addAliYunUrlIfNeed(item.url)
                // Rotation grows by 90 on each call (0, 90, 180, 270, 360) and is kept on the
                // item, so a page inflated later also loads with it.
                item.rotation += 90
                (it.tag as ViewHolder).photo.rotateLoad(url, item.rotation)
            }
        }
    }

    class ViewHolder(val photo: ImageView, val playView: HorAudioPlayView)
}
