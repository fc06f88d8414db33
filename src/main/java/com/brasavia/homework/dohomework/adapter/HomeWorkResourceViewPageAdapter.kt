/*
 * Pager adapter that builds one page per ResourceItem: a video layout, an audio player, a zoomable
 * image, or a document thumbnail that opens, downloads or deletes a local copy. Built pages are
 * kept in soft references keyed by position, with a ViewHolder as the view tag. This lets
 * instantiateItem reuse them, and lets the rotate, query and release methods reach a page's views
 * later. destroyItem only removes a page from the container, so it stays cached until memory
 * pressure clears it.
 */
package com.brasavia.homework.dohomework.adapter

import android.Manifest
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.brasavia.common.audio.play.HorAudioPlayView
import com.brasavia.common.config.WebPath
import com.brasavia.homework.R
import com.github.chrisbanes.photoview.PhotoView
import com.drabelia.mkbase.http.MkFileDownloader
import com.drabelia.mkbase.image.LongPictureTransform
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.FileOpenUtil
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog

import java.lang.ref.SoftReference

class HomeWorkResourceViewPageAdapter(
      private val context: Context,
      private val resources: List<ResourceItem>
) : PagerAdapter() {
    /**
     * Sized to the resource count; soft references let the system drop page views under memory
     * pressure, after which they are rebuilt.
     */
    private val cacheView: SparseArray<SoftReference<View>> = SparseArray<SoftReference<View>>(resources.size)
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A cleared or never-built entry yields null, and the page is built anew below.
        var view = cacheView[position]?.get()
        if (view == null) {
            val holder = ViewHolder(resources[position])
            // Enum identity comparison; any type other than VIDEO, AUDIO or IMAGE, that is DOC,
            // falls to the last branch.
            if (holder.item.type === ResourceType.VIDEO) {
                view = LayoutInflater.from(context).inflate(R.layout.resource_vp_item_video, container, false)
            } else if (holder.item.type === ResourceType.AUDIO) {
                view = LayoutInflater.from(context).inflate(R.layout.resource_vp_item_audio, container, false)
                holder.audioView = view.findViewById(R.id.audioview)
                // The Long duration is narrowed to Int for the player.
                holder.audioView?.initData(holder.item.filePath, holder.item.duration.toInt())
            } else if (holder.item.type === ResourceType.IMAGE) {
                view = LayoutInflater.from(context).inflate(R.layout.vp_item_image, container, false)
                holder.photoView = view.findViewById(R.id.mPhotoView)
                Glide.with(context).load(holder.item.filePath).error(R.mipmap.img_failed).skipMemoryCache(false).transform(LongPictureTransform(4000))
                    .into(holder.photoView!!)
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.resource_vp_item_doc, container, false)
                holder.thumbView = view.findViewById(R.id.docIcon)
                Glide.with(context).load(holder.item.thumbPath).placeholder(R.mipmap.img_loading).error(R.mipmap.img_failed).fitCenter().into(holder.thumbView!!)
                // A long press asks for confirmation, then deletes the downloaded copy at
                // localPath and reports the outcome.
                view.setOnLongClickListener {
                    context.dialog(message = "是否删除已下载的文件？", okButtonCaption = "删除") {
                        ToastUtil.showToast(if (FileUtils.deleteFile(holder.item.localPath)) "删除成功" else "删除失败")
                    }
                    true
                }
                view.setOnClickListener {
                    // An existing local copy is opened directly; otherwise storage permission is
                    // requested and, once granted, the file is downloaded to localPath and opened
                    // on success.
                    if (FileUtils.isFileExists(holder.item.localPath)) {
                        FileOpenUtil.safeOpenFileWithSystem(context, holder.item.localPath)
                    } else {
                        PermissionUtils.requestXXP(ActivityUtils.getTopActivity(), true, onGranted = {
                            MkFileDownloader.download(WebPath.addAliYunUrlIfNeed(holder.item.filePath), holder.item.localPath, object : OssResultListener {
                                override fun onSuccess() {
                                    ToastUtil.showToast("下载成功")
                                    FileOpenUtil.safeOpenFileWithSystem(context, holder.item.localPath)
                                }

                                override fun onProgress(progress: Float) {}
                                override fun onFailure(msg: String) {
                                    ToastUtil.showToast(msg)
                                }
                            })
                        }, permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    }
                }
            }
            // The tag is how findViewHolder gets the per-page views and the item back from a
            // cached view.
            view.setTag(holder)
            cacheView.put(position, SoftReference<View>(view))
        }
        // Also runs for cached views, so reuse depends on destroyItem having already removed the
        // view from the container.
        container.addView(view)
        return view!!
    }

    override fun getCount(): Int {
        return resources.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page is identified by the view itself, which is what instantiateItem returns.
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * True only for image pages whose view is still cached.
     */
    fun isPhotoViewShow(position: Int): Boolean {
        val holder = findViewHolder(position)
        return holder?.photoView != null
    }

    fun onDestroyView() {
        for (i in 0 until cacheView.size()) {
            val holder = findViewHolder(cacheView.keyAt(i))
            // Only audio pages are released; video and other pages are skipped.
            if (holder?.item?.type !== ResourceType.VIDEO) {
                if (holder?.item?.type === ResourceType.AUDIO) {
                    holder?.audioView?.onRelease()
                }
            }
        }
    }

    fun rotateImageView(position: Int) {
        val holder = findViewHolder(position)
        if (holder != null && holder.item.type === ResourceType.IMAGE) {
            // Rotation accumulates on the item without wrapping: 0, 90, 180, 270, 360 and onward.
            holder.item.rotationTo += 90f
            holder.photoView?.setRotationTo(holder.item.rotationTo)
        }
    }

    private fun findViewHolder(position: Int): ViewHolder? {
        val view = cacheView[position]?.get()
        // Null when the view was collected or its tag is not a ViewHolder.
        return view?.tag as? ViewHolder
    }

    fun onPageScrollStateChanged(position: Int) {}
    fun onPause() {}

    private class ViewHolder internal constructor(val item: ResourceItem) {
        var photoView: PhotoView? = null
        var audioView: HorAudioPlayView? = null
        var thumbView: ImageView? = null
    }

    enum class ResourceType {
        IMAGE, AUDIO, VIDEO, DOC
    }

    class ResourceItem {
        val type: ResourceType
        var filePath: String
        var localPath: String = ""
        var thumbPath: String = ""
        var rotationTo = 0f
        var duration: Long = 0

        @JvmOverloads
        constructor(type: ResourceType = ResourceType.IMAGE, filePath: String = "") {
            this.type = type
            this.filePath = filePath
        }
    }

    companion object {
        private val TAG = HomeWorkResourceViewPageAdapter::class.java.name
    }

}
