/*
 * Binds each NotificationBean to a notice card. Title, relative time, type badge, circular teacher
 * avatar and read-state label are set on every bind, then the body branches on whether noticeBean
 * is present. Without it, only the expandable message text can show. With it, the image grid, file
 * grid, audio player, expandable content and first link are each shown only when their data is
 * non-empty. Image taps open ImageBrowseActivity directly, while file taps go to the FileListener
 * given through setFileListener.
 */
package com.brasavia.lib_schoolmessage.home.notice

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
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
import com.brasavia.lib_schoolmessage.home.notification_child.bean.NotificationBean
import com.brasavia.lib_schoolmessage.view.ExpandableTextView
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.TimeUtils
import java.util.ArrayList

class NoticeAdapter : BaseQuickAdapter<NotificationBean, BaseViewHolder>(R.layout.item_notiice_from_launch) {
  /**
   * Stays null until setFileListener is called; while null, the safe call in the file click
   * handler drops taps.
   */
  private var fileListener: FileThumbnailViewAdapter.FileListener? = null

  fun setFileListener(listener: FileThumbnailViewAdapter.FileListener) {
    fileListener = listener
  }

  override fun convert(helper: BaseViewHolder, item: NotificationBean) {
    helper.setText(R.id.tv_message_title, item.title).setText(R.id.tv_message_time, TimeUtils.getFriendlyTimeSpanByNow(item.time))
    val tv_message_type = helper.getView<SuperTextView>(R.id.tv_message_type)
    setTextViewType(item, tv_message_type)

    val iv_teacher_header = helper.getView<ImageView>(R.id.iv_teacher_header)
    Glide.with(mContext).load(item.tea_avatar).apply(RequestOptions().transform(CircleCrop())).into(iv_teacher_header)

    val tv_browser = helper.getView<SuperTextView>(R.id.tv_browser)
    setReadState(tv_browser, item)
    helper.itemView.setBackgroundResource(R.drawable.item_notification_no_press_bg)
    //没有 noticeBean 时只显示文本内容
    if (item.noticeBean == null) {
      // In setGone the second argument means visible, so false hides a view: every media section
      // is hidden, and the text shows only when message is non-empty.
      helper.setGone(R.id.rv_image, false).setGone(R.id.mAudioPlayView, false)
          .setGone(R.id.rv_file, false).setGone(R.id.cl_net, false)
          .setGone(R.id.etv_content, TextUtils.isEmpty(item.message).not())
      val etv_content = helper.getView<ExpandableTextView>(R.id.etv_content)
      // Passing the stored isExpandable restores the fold state on a recycled view, and the
      // callback writes each user toggle back onto the item.
      etv_content.setCommendInfo(item.message, item.isExpandable)
      etv_content.setExpandChange {
        item.isExpandable = it
      }
      // Returning here skips the media binding, so the nested adapters keep their previous rows,
      // but those views are hidden.
      return
    }
    // Comparing with true turns a null noticeBean or a null urlList into false.
    val isHaveUrl = item.noticeBean?.urlList?.isNotEmpty() == true
    helper.setGone(R.id.rv_image, item.noticeBean!!.images.isNotEmpty())
        .setGone(R.id.rv_file, item.files.isNotEmpty())
        .setGone(R.id.mAudioPlayView, TextUtils.isEmpty(item.noticeBean!!.audioPath).not())
        .setGone(R.id.etv_content, TextUtils.isEmpty(item.noticeBean!!.content).not())
        .setGone(R.id.cl_net, isHaveUrl)
    if (isHaveUrl) {
      // Only the first entry of urlList is shown and opened; any further links are not bound.
      val intent = item.noticeBean!!.urlList!![0]
      helper.setText(R.id.tv_link, intent.url)
      helper.getView<View>(R.id.cl_net).setOnClickListener {
        // Opens the link in NoticeWebActivity with navigation shown, landscape on control pads,
        // and the web toolbar and downloads turned off.
        NoticeWebActivity.start(ActivityUtils.getTopActivity(), intent.url) {
          it.url = intent.url
          it.showNav = true
          it.landscape = AppInfoHelper.isControlPad
          it.showWebViewTool = false
          it.supportDownload = false
        }
      }
    }
    val etv_content = helper.getView<ExpandableTextView>(R.id.etv_content)
    etv_content.setCommendInfo(item.noticeBean!!.content, item.isExpandable)
    etv_content.setExpandChange {
      item.isExpandable = it
    }
    helper.setGone(R.id.mAudioPlayView, TextUtils.isEmpty(item.noticeBean!!.audioPath).not())
    if (TextUtils.isEmpty(item.noticeBean!!.audioPath).not()) {
      val audioPlayView: HorAudioPlayView = helper.getView(R.id.mAudioPlayView)
      audioPlayView.findViewById<View>(R.id.cl_audio_root)
          .setBackgroundResource(R.drawable.audio_view_bg)
      // audioLength is scaled by 1000 before it is passed on, so a length of 12 becomes 12000.
      audioPlayView.initData(
          WebPath.addAliYunUrlIfNeed(item.noticeBean!!.audioPath), item.noticeBean!!.audioLength * 1000)
    }
    val rv_image = helper.getView<RecyclerView>(R.id.rv_image)
    // The adapter is created and the grid configured only the first time this RecyclerView is
    // bound; later binds cast and reuse the existing adapter. The decoration count check keeps
    // repeated setup from stacking spacing. Pad dimensions give 4 columns, otherwise 3.
    val customAdapter: CustomNineGridViewAdapter = rv_image.adapter?.let {
      rv_image.adapter as CustomNineGridViewAdapter
    } ?: run {
      val mCustomAdapter = CustomNineGridViewAdapter()
      rv_image.layoutManager = GridLayoutManager(mContext, if (ToolUtils.isPadDimen()) 4 else 3)
      if (rv_image.itemDecorationCount < 1) {
        val mness = dpOf(R.dimen.dp_15)
        rv_image.addItemDecoration(GridSpaceDecoration(mness, mness))
      }
      rv_image.adapter = mCustomAdapter
      mCustomAdapter
    }
    // replaceData swaps in this notice's images on every bind, because the reused adapter still
    // holds the previous row's list.
    customAdapter.replaceData(item.noticeBean!!.images)
    // The listener is reassigned on each bind so that it captures the current item. It rebuilds
    // the full image list and opens the browser at the tapped index, so tapping the third of five
    // images opens at index 2.
    customAdapter.setOnItemClickListener { _, _, position ->
      val list = ArrayList<MultiplexImage>()
      item.noticeBean!!.images.forEach {
        list.add(MultiplexImage(WebPath.addAliYunUrlIfNeed(it), type = 1))
      }
      val mConfigModel = MangoConfigModel(list, position)
      mContext?.let { it1 -> ImageBrowseActivity.start(it1, mConfigModel) }
    }
    val rv_file = helper.getView<RecyclerView>(R.id.rv_file)
    val mFileAdapter: FileThumbnailViewAdapter = rv_file.adapter?.let {
      rv_file.adapter as FileThumbnailViewAdapter
    } ?: run {
      val mFileAdapter = FileThumbnailViewAdapter()
      // The same column rule is written the other way round: 3 columns when not on pad dimensions,
      // 4 on pads.
      rv_file.layoutManager = GridLayoutManager(mContext, if (ToolUtils.isPadDimen().not()) 3 else 4)
      if (rv_file.itemDecorationCount < 1) {
        val mness = dpOf(R.dimen.dp_15)
        rv_file.addItemDecoration(GridSpaceDecoration(mness, mness))
      }
      rv_file.adapter = mFileAdapter
      mFileAdapter
    }
    mFileAdapter.replaceData(item.files)

    mFileAdapter.setOnItemClickListener { _, _, position ->
      mFileAdapter.getItem(position)?.let {
        // adapterPosition is read at tap time rather than captured at bind time, so the notice
        // index reflects the row's current place in the list.
        fileListener?.onPreview(helper.adapterPosition, position, it)
      }
    }
  }

  /**
   *  设置消息的类型
   */
  private fun setTextViewType(item: NotificationBean, tv_message_type: SuperTextView) {
    // A non-empty serviceName takes precedence over the numeric type when choosing the badge.
    var isHaveServiceName = false
    item.noticeBean?.serviceName?.let {
      isHaveServiceName = it.isNotEmpty()
    }
    if (isHaveServiceName) {
      try {
        tv_message_type.text = item.noticeBean?.serviceName
        // The background is "#14" followed by serviceColor, which adds a low alpha to the same hue
        // as the text. For example, "3399FF" gives a #143399FF background and #3399FF text. If
        // either color call throws, the catch falls back to the red 通知 badge.
        tv_message_type.setSolid(colorOf("#14" + item.noticeBean?.serviceColor))
        tv_message_type.setTextColor(colorOf("#" + item.noticeBean?.serviceColor))
      } catch (e: Exception) {
        tv_message_type.text = "通知"
        tv_message_type.setSolid(Color.parseColor("#14DD1B29"))
        tv_message_type.setTextColor(Color.parseColor("#DD1B29"))
      }
    } else {
      // Types with no branch here change nothing, so a recycled badge keeps the text and colors
      // from its previous bind.
      when (item.type) {
        1, 2 -> {
          tv_message_type.text = "分享"
          tv_message_type.setSolid(Color.parseColor("#143399FF"))
          tv_message_type.setTextColor(Color.parseColor("#3399FF"))
        }
        3, 5 -> {
          tv_message_type.text = "作业"
          tv_message_type.setSolid(Color.parseColor("#1431A67E"))
          tv_message_type.setTextColor(Color.parseColor("#31A67E"))
        }
        4 -> {
          tv_message_type.text = "评价"
          tv_message_type.setSolid(Color.parseColor("#14DD1B29"))
          tv_message_type.setTextColor(Color.parseColor("#DD1B29"))
        }
        6 -> {
          tv_message_type.text = "通知"
          tv_message_type.setSolid(Color.parseColor("#14DD1B29"))
          tv_message_type.setTextColor(Color.parseColor("#DD1B29"))
        }
        7 -> {
          tv_message_type.text = "考试"
          tv_message_type.setSolid(Color.parseColor("#1431A67E"))
          tv_message_type.setTextColor(Color.parseColor("#31A67E"))
        }
      }
    }
  }

  private fun setReadState(textView: SuperTextView, item: NotificationBean) {
    // Read notices get grey stroke and text with wider 22dp padding; unread ones get blue with
    // 14dp padding.
    if (item.isRead) {
      textView.setStrokeColor(colorOf("#D2D8DB"))
      textView.setTextColor(colorOf("#7C8394"))
      textView.text = stringOf(R.string.notice_have_read)
      textView.setPadding(dpOf(R.dimen.dp_22), 0, dpOf(R.dimen.dp_22), 0)
    } else {
      textView.setStrokeColor(colorOf("#2586FF"))
      textView.setTextColor(colorOf("#2586FF"))
      textView.text = stringOf(R.string.confirm_have_read)
      textView.setPadding(dpOf(R.dimen.dp_14), 0, dpOf(R.dimen.dp_14), 0)
    }
    //有链接的通知显示为已打开
    if (item.url.isNotEmpty()) {
      textView.text = stringOf(R.string.notice_have_open)
    }
  }

  /**
   * Each cell of the image grid loads its URL through WebPath.addAliYunUrlIfNeed, the same
   * conversion the image browser uses, with 5px rounded corners.
   */
  private class CustomNineGridViewAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_notice_image) {
    override fun convert(helper: BaseViewHolder, item: String) {
      val iv = helper.getView<ImageView>(R.id.iv_image)
      Glide.with(mContext).load(WebPath.addAliYunUrlIfNeed(item))
          .apply(RequestOptions().transform(RoundedCorners(5)))
          .into(iv)
    }
  }
}
