/*
 * Binds chat rows, choosing a layout per item type: right-side and left-side text, audio, image
 * and video, plus a mute-status notice. convert sets the time header, the avatar and per-type
 * content, sizing audio bubbles by duration and showing progress and error icons on right-side
 * media. play flags a model and hands this adapter to AudioPlayManager as listener; onStart then
 * starts a Handler loop that cycles the speaker drawable every 300 ms. stopAudioAnimator, called
 * on completion, error, focus loss or release, ends that loop and restores the static icon.
 */
package com.brasavia.lib_schoolmessage.chat.adapter

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.view.CircleProgressView
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.chat.model.InteractiveItemModel
import com.brasavia.lib_schoolmessage.chat.model.InteractiveItemModel.State
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.selectionActionLimit
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil

class InteractiveChatAdapter(data: List<InteractiveItemModel>) :
    BaseMultiItemQuickAdapter<InteractiveItemModel, BaseViewHolder>(data), AudioPlayManager.OnAudioPlayListener {

    /**
     * Each itemType number maps to one layout, and the right and left variants of a kind share one
     * branch in convert.
     */
    init {
        //右边
        addItemType(0, R.layout.item_interactive_right_text) //文本
        addItemType(5, R.layout.item_interactive_right_text) //文本
        addItemType(7, R.layout.item_interactive_right_audio) //语音
        addItemType(6, R.layout.item_interactive_right_image) //图片
        addItemType(8, R.layout.item_interactive_right_video) //视频

        //左边
        addItemType(1, R.layout.item_interactive_left_text) //文本
        addItemType(3, R.layout.item_interactive_left_audio) //语音
        addItemType(2, R.layout.item_interactive_left_image) //图片
        addItemType(4, R.layout.item_interactive_left_video) //视频

        //禁言状态
        addItemType(9, R.layout.item_interactive_prohibit)
    }

    /**
     * Bubble width for a zero-length clip.
     */
    private val mAudioMinW = dpOf(R.dimen.dp_80)     //音频消息初始长度
    /**
     * Extra width spread over 60 seconds, so a 60 s clip reaches 40% of the horizontal screen
     * width; e.g. with a 1000 px screen and an 80 px minimum this is 320 px.
     */
    private val mAudioMoreW = (AppConfig.getHorScreenWidth() * 0.4f).toInt() - mAudioMinW //音频消息增长长度

    override fun convert(helper: BaseViewHolder, item: InteractiveItemModel) {
        // At position 0 the position check below decides before prev is read.
        val prev = getItem(helper.adapterPosition - 1)
        // The time label shows on the first row or when more than 300000 ms (five minutes)
        // separate this message from the previous one; e.g. 10:00 then 10:06 shows it, 10:00 then
        // 10:04 hides it.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.timeStamp, "MM-dd HH:mm"))
            .setGone(
                R.id.tv_time, helper.adapterPosition == 0
                        || prev != null && item.timeStamp - prev.timeStamp > 5 * 60 * 1000
            )

        val avatarView = helper.getView<ImageView>(R.id.img_tea_avatar)
        // The avatar loads only when user info exists and the layout has an avatar view.
        if (UserInfoHelper.getUserInfoBean(mContext) != null && avatarView != null) {
            //根据sendRole判断要显示哪个头像
            Glide.with(mContext)
                .load(if (item.sendRole == 2) UserInfoHelper.getUserInfoBean(mContext).avatar else item.avatar)
                .apply(RequestOptions().circleCrop().error(R.mipmap.home_avatar_login)).into(avatarView)

            // 当前用户发送的消息，错误图标可点击
            if (item.sendRole == 2) {
                // The tap reaches the adapter's child-click listener, and only for the current
                // user's rows.
                helper.addOnClickListener(R.id.img_error)
            }
        }

        when (item.itemType) {
            1, 5 -> {
                helper.setText(R.id.tv_msg_text, item.content)
                helper.getView<TextView>(R.id.tv_msg_text).selectionActionLimit(AppInfoHelper.StudentPad.isPadApp)
            }
            6, 2 -> {
                //图片更新时，布局高度也相应更新
                val imgContent = helper.getView<View>(R.id.img_content)
                val layoutParams = imgContent.layoutParams
                // Right-side images get a taller box than left-side ones; reassigning the params
                // makes the view lay out again with the new height.
                layoutParams.height = if (item.itemType == 6) dpOf(R.dimen.dp_88) else dpOf(R.dimen.dp_74)
                imgContent.layoutParams = layoutParams

                val imgContentView = helper.addOnClickListener(R.id.img_content)
                    .getView<ImageView>(R.id.img_content)
                Glide.with(mContext)
                    .load(item.imagePath)
                    //设置图片加载时未完成时候的占位
                    .apply(
                        RequestOptions()
                            .placeholder(R.mipmap.img_loading)
                            .error(R.mipmap.img_failed)
                            .transform(CenterCrop(), RoundedCorners(dpOf(R.dimen.dp_5)))
                    ).into(imgContentView)

                if (item.itemType == 6) {
                    val progressView = helper.getView<CircleProgressView>(R.id.cp_loading)
                    // Progress shows while uploading and keeps its last value after a file
                    // failure; any other state hides it.
                    if (item.state != State.file_uploading && item.state != State.file_fail) {
                        progressView.visibility = View.GONE
                    } else {
                        progressView.visibility = View.VISIBLE
                        progressView.setProgress(item.progress)
                    }
                    // The error icon covers both file and HTTP failures, so a failed file upload
                    // shows the progress ring and the icon together.
                    helper.setVisible(
                        R.id.img_error,
                        item.state == State.file_fail || item.state == State.http_fail
                    )
                }
            }
            7, 3 -> {
                // Duration is shown as seconds followed by two apostrophes, e.g. 12 becomes 12''.
                val audioTime = String.format("%s''", item.timeLength)
                helper.setText(R.id.tv_audio, audioTime).addOnClickListener(R.id.tv_audio)

                //更新布局的宽度
                val audioView = helper.getView<SuperTextView>(R.id.tv_audio)
                val layoutParams = audioView.layoutParams
                // Width grows linearly with length: a 30 s clip gets mAudioMinW plus half of
                // mAudioMoreW.
                layoutParams.width = (mAudioMinW + mAudioMoreW / 60f * item.timeLength).toInt()
                // Setting the static third frame here matters because a recycled view may still
                // hold a frame from the animation loop.
                audioView.setDrawable(if (item.itemType == 7) R.mipmap.message_icon_play_white_3 else R.mipmap.message_icon_play_3)

                if (item.itemType == 7) {
                    helper.setVisible(
                        R.id.img_error,
                        item.state == State.file_fail || item.state == State.http_fail
                    )
                }
            }
            // Video rows only register the tap here; right-side videos also show progress and
            // error state in the same way as right-side images.
            8, 4 -> {
                helper.addOnClickListener(R.id.img_video)

                if (item.itemType == 8) {
                    val progressView = helper.getView<CircleProgressView>(R.id.cp_loading)
                    if (item.state != State.file_uploading && item.state != State.file_fail) {
                        progressView.visibility = View.GONE
                    } else {
                        progressView.visibility = View.VISIBLE
                        progressView.setProgress(item.progress)
                    }
                    helper.setVisible(
                        R.id.img_error,
                        item.state == State.file_fail || item.state == State.http_fail
                    )
                }
            }
            9 -> {
                // One layout serves both the mute and the unmute notice, chosen by
                // isProhibitMessage.
                helper.setText(
                    R.id.tv_prohibit_content,
                    if (item.isProhibitMessage) "很遗憾，你已被禁言"
                    else "已允许你发消息，学习有疑问就问老师吧"
                )
            }
            else -> LogUtils.iTag("InteractiveChatAdapter", "error!!! type=${item.type}${item.sendRole}")
        }
    }

    /**
     * 播放动画喇叭
     */
    private val mHandler = Handler(Handler.Callback {
        // Rescheduling comes first, so the 300 ms loop keeps running even when no playing model or
        // bound row is found, such as while the row is scrolled off; only removeMessages stops it.
        sendCycle()

        val model = findPlayModel() ?: return@Callback true
        val tv = findSuperTextView(model) ?: return@Callback true
        // index only grows, and modulo 3 steps the speaker through frames 1, 2, 3 and back; the
        // white set is for type 7 bubbles.
        when (index++ % 3) {
            0 -> tv.setDrawable(if (model.itemType == 7) R.mipmap.message_icon_play_white_1 else R.mipmap.message_icon_play_1)
            1 -> tv.setDrawable(if (model.itemType == 7) R.mipmap.message_icon_play_white_2 else R.mipmap.message_icon_play_2)
            2 -> tv.setDrawable(if (model.itemType == 7) R.mipmap.message_icon_play_white_3 else R.mipmap.message_icon_play_3)
        }

        // Returning true marks the message as handled by this callback.
        return@Callback true
    })

    private fun sendCycle() {
        mHandler.sendEmptyMessageDelayed(MSG, 300L)
    }

    /**
     * Frame counter, never reset, so a new clip may start on any frame.
     */
    private var index = 0
    /**
     * If the row is off screen the flag is still cleared, and convert draws the static frame once
     * the row is bound again.
     */
    fun stopAudioAnimator() {
        mHandler.removeMessages(MSG)

        val model = findPlayModel() ?: return
        model.isPlaying = false
        val tv = findSuperTextView(model) ?: return
        tv.setDrawable(if (model.itemType == 7) R.mipmap.message_icon_play_white_3 else R.mipmap.message_icon_play_3)
    }

    /**
     * The flag is set first so findPlayModel can locate this row once onStart begins the
     * animation.
     */
    fun play(model: InteractiveItemModel) {
        model.isPlaying = true
        AudioPlayManager.playSound(model.audioPath, this)
    }

    /**
     * Linear scan returning the first model flagged as playing, or null.
     */
    private fun findPlayModel(): InteractiveItemModel? {
        for (model in data) {
            if (model.isPlaying) {
                return model
            }
        }
        return null
    }

    private fun findSuperTextView(model: InteractiveItemModel): SuperTextView? {
        // Returns null when the row has no bound holder, so callers skip the drawable update.
        val pos = data.indexOf(model)
        val holder = recyclerView.findViewHolderForAdapterPosition(pos) as BaseViewHolder?
            ?: return null
        return holder.getView(R.id.tv_audio)
    }

    override fun onReStart() {}

    override fun onPrepared(duration: Int) {}

    override fun onStart() {
        // Clearing pending messages first keeps a single chain of frames running; the first frame
        // is drawn at once.
        mHandler.removeMessages(MSG)
        mHandler.sendEmptyMessage(MSG)
    }

    override fun onCompletion() {
        stopAudioAnimator()
        AudioPlayManager.release()
    }

    override fun onError() {
        // Shows a failure toast, then cleans up the same way as completion.
        ToastUtil.showToast("播放失败")
        stopAudioAnimator()
        AudioPlayManager.release()
    }

    override fun onDownLoadSuccess(path: String?) {}

    override fun onAudioFocusChange(focusChange: Int) {
        // Any of the three listed negative focus-change values stops the animation and releases
        // the player; other values are ignored.
        if (focusChange == -3 || focusChange == -2 || focusChange == -1) {
            stopAudioAnimator()
            AudioPlayManager.release()
        }
    }

    override fun onRelease() {
        // Unlike completion and error, this does not call AudioPlayManager.release.
        stopAudioAnimator()
    }

    companion object {
        /**
         * The single message code used by the animation Handler.
         */
        private const val MSG = 1
    }
}
