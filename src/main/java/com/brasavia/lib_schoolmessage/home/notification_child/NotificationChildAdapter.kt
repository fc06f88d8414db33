/*
 * Binds each notification row in a RecyclerView list. Every item gets the same header: title, a
 * relative time, a coloured type badge, a circular avatar and a read-state label. Only type 6
 * items with a notice body go on to show rich content: expandable text, an optional web link, an
 * audio player, and nested grids of images and files. Those grids get their adapters once per
 * recycled row and are refilled with new data on each bind. Tapping an image opens a full-screen
 * browser, while file taps go to a listener the host supplies through setFileListener.
 */
package com.brasavia.lib_schoolmessage.home.notification_child

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.common.audio.play.HorAudioPlayView
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.WebPath
import com.brasavia.common.utils.ToolUtils
import com.brasavia.common.view.decoration.GridSpaceDecoration
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.helper.NoticeHelper
import com.brasavia.lib_schoolmessage.home.notice.FileThumbnailViewAdapter
import com.brasavia.lib_schoolmessage.home.notice.NoticeWebActivity
import com.brasavia.lib_schoolmessage.home.notification_child.bean.NotificationBean
import com.brasavia.lib_schoolmessage.view.ExpandableTextView
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.image.BigPictureTransform
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.TimeUtils

/**
 * des 通知详情列表适配器
 */
class NotificationChildAdapter :
    BaseQuickAdapter<NotificationBean, BaseViewHolder>(R.layout.item_notification_child) {
    /**
     * Receives file preview taps; while it is null, tapping a file does nothing.
     */
    private var fileListener: FileThumbnailViewAdapter.FileListener? = null

    /**
     * The field is read when a file is tapped, not when a row is bound, so setting it later still
     * affects rows already on screen.
     */
    fun setFileListener(listener: FileThumbnailViewAdapter.FileListener) {
        fileListener = listener
    }

    /**
     * All three paths set the visibility of the same five content views, because a recycled holder
     * may have shown another kind of item before; setGone(id, true) shows a view and false makes
     * it gone.
     */
    override fun convert(helper: BaseViewHolder, item: NotificationBean) {
        helper.setText(R.id.tv_message_title, item.title)
        helper.setText(
            R.id.tv_message_time,
            TimeUtils.getFriendlyTimeSpanByNow(item.time)
        )
        val tv_browser = helper.getView<TextView>(R.id.tv_browser)
        val tv_message_type = helper.getView<SuperTextView>(R.id.tv_message_type)
        val iv_teacher_header = helper.getView<ImageView>(R.id.iv_teacher_header)
        setTextViewType(item, tv_message_type)

        Glide.with(mContext).load(item.tea_avatar).apply(
            RequestOptions().transform(
                CircleCrop()
            )
        ).into(iv_teacher_header)
        // isNotice uses the same type 6 test as the branch below and picks between the
        // confirm-read and tap-to-view labels.
        setReadState(tv_browser, item.type == 6, item.isRead, item)
        if (item.type == 6) {//通知
            helper.itemView.setBackgroundResource(R.drawable.item_notification_no_press_bg)
            val notice = item.noticeBean
            // A type 6 item without a notice body falls back to the plain message and returns
            // before the grids are set up, so the nested adapters keep their previous data but
            // stay hidden.
            if (notice == null) {//通知内容为空
                helper.setGone(R.id.rv_image, false)
                    .setGone(R.id.rv_file, false)
                    .setGone(R.id.cl_net, false)
                    .setGone(R.id.mAudioPlayView, false)
                    .setGone(R.id.etv_content, !TextUtils.isEmpty(item.message))
                val etvContent = helper.getView<ExpandableTextView>(R.id.etv_content)
                etvContent.setCommendInfo(item.message, item.isExpandable)
                // The expansion state is written back into the item so it survives recycling; the
                // next bind passes it to setCommendInfo.
                etvContent.setExpandChange { item.isExpandable = it }
                return
            }
            val url_list = notice.urlList
            // Only the first entry of urlList is shown and opened; any further links are ignored.
            val netVisible = !url_list.isNullOrEmpty()
            helper.setGone(R.id.rv_image, notice.images.isNotEmpty())
                .setGone(R.id.mAudioPlayView, !TextUtils.isEmpty(notice.audioPath))
                .setGone(R.id.etv_content, !TextUtils.isEmpty(notice.content))
                .setGone(R.id.rv_file, item.files.isNotEmpty())
                .setGone(R.id.cl_net, netVisible)

            if (netVisible) {
                val urlItem = url_list!![0]
                helper.setText(R.id.tv_link, urlItem.url)
                // The listener is replaced on each bind that shows a link; when there is no link,
                // cl_net is gone, so an older listener cannot be tapped.
                helper.getView<View>(R.id.cl_net).setOnClickListener {
                    // The page opens from the top activity rather than the adapter's context. It
                    // shows the navigation bar but no web tools or downloads, and it uses
                    // landscape only when AppInfoHelper.isControlPad is true.
                    NoticeWebActivity.start(ActivityUtils.getTopActivity(), urlItem.url) {
                        it.url = urlItem.url
                        it.showNav = true
                        it.landscape = AppInfoHelper.isControlPad
                        it.showWebViewTool = false
                        it.supportDownload = false
                    }
                }
            }


            val etvContent = helper.getView<ExpandableTextView>(R.id.etv_content)
            etvContent.setCommendInfo(notice.content, item.isExpandable)
            etvContent.setExpandChange { item.isExpandable = it }
            helper.setGone(R.id.mAudioPlayView, !TextUtils.isEmpty(notice.audioPath))
            if (!TextUtils.isEmpty(notice.audioPath)) {
                val autoPlayerView =
                    helper.getView<HorAudioPlayView>(R.id.mAudioPlayView)
                val lin =
                    autoPlayerView.findViewById<View>(R.id.cl_audio_root)
                lin.setBackgroundResource(R.drawable.audio_view_bg)
                // The path goes through addAliYunUrlIfNeed before playback, and audioLength is
                // multiplied by 1000, so a length of 12 is passed as 12000.
                val path = WebPath.addAliYunUrlIfNeed(notice.audioPath)
                autoPlayerView.initData(
                    path, notice.audioLength * 1000
                )
            }
            val rvImage = helper.getView<RecyclerView>(R.id.rv_image)
            // The adapter and layout manager are created only the first time this holder's grid is
            // bound; later binds cast and reuse it, so rv_image must only ever hold a
            // CustomNineGridViewAdapter.
            val nineGridViewAdapter = if (rvImage.adapter == null) {
                val adapter = CustomNineGridViewAdapter()

                rvImage.adapter = adapter
                // The grid uses 4 columns when ToolUtils.isPadDimen() is true and 3 otherwise.
                rvImage.layoutManager = GridLayoutManager(
                    mContext,
                    if (ToolUtils.isPadDimen()) 4 else 3
                )
                // This guard keeps a single spacing decoration, so gaps do not build up if this
                // block runs again.
                if (rvImage.itemDecorationCount < 1) {
                    //横向间距
                    val spaceWidth = R.dimen.dp_15.dpOf()
                    rvImage.addItemDecoration(
                        GridSpaceDecoration(spaceWidth, spaceWidth)
                    )
                }

                adapter
            } else {
                rvImage.adapter as CustomNineGridViewAdapter
            }

            nineGridViewAdapter.replaceData(notice.images)
            // The browser gets every image of the notice, each URL passed through
            // addAliYunUrlIfNeed, and opens at the tapped position so the user can swipe to the
            // others.
            nineGridViewAdapter.setOnItemClickListener { _, _, position ->
                val result = notice.images.mapTo(mutableListOf()) { path ->
                    MultiplexImage(WebPath.addAliYunUrlIfNeed(path), type = 1)
                }
                val config = MangoConfigModel(result, position)
                mContext?.let { ImageBrowseActivity.start(it, config) }
            }

            //----------文件
            val rvFile = helper.getView<RecyclerView>(R.id.rv_file)
            // This follows the same create-once-then-reuse pattern as the image grid, so rv_file
            // must only hold a FileThumbnailViewAdapter.
            val fileAdapter = if (rvFile.adapter == null) {
                val adapter = FileThumbnailViewAdapter()
                rvFile.adapter = adapter
                val spanCount = if (!ToolUtils.isPadDimen()) 3 else 4
                rvFile.layoutManager = GridLayoutManager(mContext, spanCount)
                if (rvFile.itemDecorationCount < 1) {
                    //横向间距
                    val h = R.dimen.dp_15.dpOf()
                    rvFile.addItemDecoration(
                        GridSpaceDecoration(h, h)
                    )
                }
                adapter
            } else {
                rvFile.adapter as FileThumbnailViewAdapter
            }

            fileAdapter.replaceData(item.files)
            // If getItem returns null for the position, the tap is dropped. Otherwise the listener
            // gets this row's position in the outer list, the file's index and the file itself.
            fileAdapter.setOnItemClickListener { _, _, position ->
                val fileItem = fileAdapter.getItem(position) ?: return@setOnItemClickListener
                fileListener?.onPreview(helper.adapterPosition, position, fileItem)
            }
        } else {
            // Non-notice items show only their message, and they pass null instead of the stored
            // expansion state.
            helper.itemView.setBackgroundResource(R.drawable.item_notification_bg)
            helper.setGone(R.id.rv_image, false)
                .setGone(R.id.rv_file, false)
                .setGone(R.id.mAudioPlayView, false)
                .setGone(R.id.etv_content, !TextUtils.isEmpty(item.message))
                .setGone(R.id.cl_net, false)

            helper.getView<ExpandableTextView>(
                R.id.etv_content
            ).setCommendInfo(item.message, null)
        }
    }

    /**
     * The label and colours come from the notice's serviceName and serviceColor when the name is
     * non-empty. Otherwise they come from item.type: 1 and 2 share, 3 and 5 homework, 4
     * evaluation, 6 notice, 7 exam.
     */
    private fun setTextViewType(item: NotificationBean, tv_message_type: SuperTextView) {
        //如果返回值用这个没返回 走下面的
        val notice = item.noticeBean
        val isCustomType = notice?.serviceName?.isNotEmpty() ?: false
        if (isCustomType) {
            try {
                tv_message_type.text = item.noticeBean?.serviceName
                // The fill uses the same hex code with 14 prepended as its alpha, so serviceColor
                // "3399FF" gives a "#143399FF" fill and "#3399FF" text.
                tv_message_type.solid =
                    ("#14" + item.noticeBean?.serviceColor).colorOf()
                tv_message_type.setTextColor(
                    ("#" + item.noticeBean?.serviceColor).colorOf()
                )
            } catch (e: Exception) {
                // Any exception from colour parsing falls back to the notice style, and the text
                // already set to serviceName is overwritten.
                tv_message_type.text = "通知"
                tv_message_type.solid = Color.parseColor("#14DD1B29")
                tv_message_type.setTextColor(Color.parseColor("#DD1B29"))
            }
        } else {
            when (item.type) {
                1, 2 -> {
                    tv_message_type.text = "分享"
                    tv_message_type.solid = Color.parseColor("#143399FF")
                    tv_message_type.setTextColor(Color.parseColor("#3399FF"))
                }
                3, 5 -> {
                    tv_message_type.text = "作业"
                    tv_message_type.solid = Color.parseColor("#1431A67E")
                    tv_message_type.setTextColor(Color.parseColor("#31A67E"))
                }
                4 -> {
                    tv_message_type.text = "评价"
                    tv_message_type.solid = Color.parseColor("#14DD1B29")
                    tv_message_type.setTextColor(Color.parseColor("#DD1B29"))
                }
                6 -> {
                    tv_message_type.text = "通知"
                    tv_message_type.solid = Color.parseColor("#14DD1B29")
                    tv_message_type.setTextColor(Color.parseColor("#DD1B29"))
                }
                7 -> {
                    tv_message_type.text = "考试"
                    tv_message_type.solid = Color.parseColor("#1431A67E")
                    tv_message_type.setTextColor(Color.parseColor("#31A67E"))
                }
            }
        }
    }

    /**
     * Unread rows get white text on the button drawable; read rows get grey text, and passing
     * resource 0 clears the background.
     */
    private fun setReadState(
        textView: TextView,
        isNotice: Boolean,
        isRead: Boolean,
        item: NotificationBean,
    ) {
        if (!isRead) {
            textView.setTextColor(mContext.resources.getColor(R.color.text_white))
            textView.setBackgroundResource(
                R.drawable.notification_look_up_btn_bg
            )
            textView.text = if (isNotice) "确认已读" else "点击查看"
        } else {
            textView.setTextColor(mContext.resources.getColor(R.color.text_black_9))
            textView.setBackgroundResource(0)
            textView.text = "已读"
        }
        // A non-empty url changes only the text to the opened string; the colour and background
        // set above stay as they are.
        if (item.url.isNotEmpty()) {
            // 有链接，显示已打开，不显示已读
            textView.text = R.string.notice_have_open.stringOf()
        }
    }

    /**
     * Cell adapter for the rv_image grid; each entry is an image path string.
     */
    private class CustomNineGridViewAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_notice_image) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // 获取图片
            val iv = helper.getView<ImageView>(R.id.iv_image)
            // The preview URL is requested with a size argument of 1000, and BigPictureTransform
            // gets the same 1000 before a 5 px corner rounding. RGB_565 stores 2 bytes per pixel
            // instead of 4 for ARGB_8888, and a failed load shows img_failed.
            val url = NoticeHelper.loadPreviewUrl(item, 1000)
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(BigPictureTransform(1000, false), RoundedCorners(5))
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.mipmap.img_failed)
            Glide.with(mContext).setDefaultRequestOptions(options).load(url).into(iv)
        }
    }
}
