/*
 * Collects a subjective answer as a list of local image paths, added from a crop-camera screen or
 * a handwriting screen and held in an AnswerImageAdapter. initData restores that list from the
 * JSON in mRespondInfo.txtAnswer. Every add or delete then goes through showPicList, which
 * switches the entry panels by showtype, writes the list back to txtAnswer as JSON and calls
 * onAnswerClick. getRespondResult turns the same list into upload files, and onSubmitChange shows
 * either a submitted thumbnail summary or a read-only list. initData must run before any click,
 * because the click handlers read mRespondInfo.
 */
package com.brasavia.classroom.interaction.view.answer

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brasavia.camera.ui.TakePhotoWithCropActivity
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean
import com.brasavia.classroom.common.clsconnect.bean.QuestionTypeBean
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.interaction.HandWriteActivity
import com.brasavia.classroom.interaction.adapter.AnswerImageAdapter
import com.brasavia.classroom.interaction.model.AnswerResultInfo
import com.brasavia.classroom.interaction.model.AnswerViewInfo
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.CommSubjectViewBinding
import com.brasavia.common.utils.ToolUtils
import com.brasavia.lib_connect.model.NsUploadFile
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.ToastUtil

class SubjectRespondView(context: Context) : BaseRespondView(context), View.OnClickListener {

    private val binding: CommSubjectViewBinding =
        CommSubjectViewBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Built from whatever mRespondInfo holds at first access and then kept for the life of the
     * view, so later initData calls do not rebuild these URLs.
     */
    private val quesImages: List<String> by lazy {
        mRespondInfo.pics.map {
            WebPathConfig.getQuestionPicUrl(mRespondInfo.senderId, it)
        }
    }

    /**
     * Its data list is the one copy of the answer: the txtAnswer JSON, the result photos and the
     * submitted thumbnail are all derived from it.
     */
    private val mAdapter = AnswerImageAdapter()

    /**
     * Time of the last camera launch, used only to debounce the photo buttons.
     */
    private var mLastClickTick = 0L

    override fun initView() {
        binding.rvQuestionImages.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvQuestionImages.adapter = mAdapter
        initListener()
    }

    override fun initData(info: AnswerViewInfo) {
        mRespondInfo = info
        // txtAnswer is read as a JSON array of path strings, so a view that is built again shows
        // the images picked before.
        mAdapter.replaceData(GsonUtil.json2List(info.txtAnswer, String::class.java))
        showPicList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_panel_photo, R.id.tv_continue_photo -> {
                // The 10-image cap is checked before the debounce, so a tap at the cap never
                // updates mLastClickTick.
                if (checkImageOverLimit()) {
                    return
                }
                // ignore repeated taps within two seconds
                if (System.currentTimeMillis() - mLastClickTick > 2 * 1000) {
                    openCamera()
                    mLastClickTick = System.currentTimeMillis()
                }
            }

            R.id.rl_panel_write, R.id.tv_continue_write -> {
                if (checkImageOverLimit()) {
                    return
                }
                // This only shows a toast and the whiteboard still opens; openWhiteBoard cuts down
                // whatever comes back to fit the remaining slots.
                if (quesImages.size + mAdapter.data.size > MAX_PIC) {
                    ToastUtil.showToast(
                        String.format(
                            "还能再批%s张图片，答案超过%s张将不会保存哦！",
                            MAX_PIC - mAdapter.data.size,
                            MAX_PIC
                        )
                    )
                }
                openWhiteBoard()
            }

            R.id.iv_repeat_image -> {
                // The submitted thumbnail opens the browser at the first image.
                openMango(0)
            }

            else -> {}
        }
    }

    override fun getRespondResult(): AnswerResultInfo {
        val infoTemp = AnswerResultInfo()
        infoTemp.questionId = mRespondInfo.quesid
        infoTemp.sort = mRespondInfo.sort
        infoTemp.type = QuestionTypeBean.subject
        infoTemp.raiseHands = mRespondInfo.raiseHands
        // One NsUploadFile per stored path, in list order.
        infoTemp.photos = mAdapter.data.map {
            NsUploadFile(it)
        }
        infoTemp.ans = if (infoTemp.photos.isEmpty()) null else ""
        infoTemp.quesgroup = mRespondInfo.quesgroup
        return infoTemp
    }

    override fun onSubmitChange(questionCmdBean: QuestionCmdBean) {
        // After submission the editing panel is replaced by a thumbnail of the first image, with
        // the count badge and shadow shown only when there are two or more images.
        if (questionCmdBean.isSubmitted) {
            binding.subjectPanel.gone()
            binding.clSubmit.visible()
            // Glide is not started for a finishing Activity, and with no images the summary stays
            // empty.
            if (mAdapter.data.isNotEmpty() && !ToolUtils.isActivityFinishing(context)) {
                Glide.with(context)
                    .load(mAdapter.data.first())
                    .thumbnail(0.2f)
                    .apply(RequestOptions().transform(RoundedCorners(dpOf(R.dimen.dp_5))))
                    .into(binding.ivRepeatImage)
                binding.stvImageCount.text = mAdapter.data.size.toString()
                binding.stvImageCount.changeVisible(mAdapter.data.size > 1)
                binding.viewShadowBg.changeVisible(mAdapter.data.size > 1, false)
            }
        } else if (questionCmdBean.isEndSubmit) {
            binding.subjectPanel.visible()
            binding.clSubmit.gone()
            mAdapter.setShowDelete(false)
            binding.tvContinuePhoto.gone()
            binding.tvContinueWrite.gone()
            binding.rlPanelPhoto.isEnabled = false
            binding.rlPanelWrite.isEnabled = false
        }
    }

    override fun setCorrectAnswer(info: AnswerViewInfo) {

    }

    private fun initListener() {
        binding.rlPanelPhoto.setOnClickListener(this)
        binding.rlPanelWrite.setOnClickListener(this)
        binding.tvContinuePhoto.setOnClickListener(this)
        binding.tvContinueWrite.setOnClickListener(this)

        binding.tvContinuePhoto.setOnClickListener(this)
        binding.tvContinueWrite.setOnClickListener(this)

        // The delete tap removes the file from disk and then from the list; showPicList then
        // rewrites txtAnswer so the JSON no longer holds that path.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            FileUtils.deleteFile(mAdapter.getItem(position))
            mAdapter.remove(position)
            showPicList()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            openMango(position)
        }

        binding.ivRepeatImage.setOnClickListener(this)
    }

    /**
     * Opens the image browser over all stored answer images, starting at position.
     */
    private fun openMango(position : Int){
        val images = mAdapter.data.map { image ->
            MultiplexImage(image)
        }.toMutableList()
        val mangoConfigModel = MangoConfigModel(
            images,
            position
        )
        ImageBrowseActivity.start(context, mangoConfigModel)
    }

    /**
     * Returns true and shows a toast once 10 or more images are held.
     */
    private fun checkImageOverLimit(): Boolean {
        var flag = false
        if (mAdapter.data.size >= MAX_PIC) {
            ToastUtil.showToast("最多支持10张图片哦！")
            flag = true
        }
        return flag
    }

    /**
     * Example: showtype "camera" with no images shows the photo panel and hides the write panel;
     * with images, only the continue-photo button shows.
     */
    private fun showPicList() {
        if (mAdapter.data.isNotEmpty()) {
            binding.rlPanelPhoto.gone()
            binding.rlPanelWrite.gone()
            binding.rlPanelPic.visible()
            binding.tvContinuePhoto.changeVisible(mRespondInfo.showtype != "postil")
            binding.tvContinueWrite.changeVisible(mRespondInfo.showtype != "camera")
        } else {
            binding.rlPanelPhoto.changeVisible(mRespondInfo.showtype != "postil")
            binding.rlPanelWrite.changeVisible(mRespondInfo.showtype != "camera")
            binding.rlPanelPic.gone()
        }
        // Keeps txtAnswer in step with the list on every change so that initData can restore it.
        mRespondInfo.txtAnswer = GsonUtil.jsonCreate(mAdapter.data)
        onAnswerClick()
    }

    private fun openCamera() {
        // The camera is limited to the slots left, e.g. 3 held allows 7; whatever it returns is
        // added and the view refreshed.
        TakePhotoWithCropActivity.openKtx(context as Activity, MAX_PIC - mAdapter.data.size) {
            mAdapter.addData(it)
            showPicList()
        }
    }

    private fun openWhiteBoard() {
        // Example: with 8 held and 5 pages returned, min(10 - 8, 5) = 2 pages are added and the
        // remaining 3 are dropped.
        HandWriteActivity.open(context as Activity, quesImages) {
            mAdapter.addData(
                it.subList(
                    0,
                    Math.min(MAX_PIC - mAdapter.data.size, it.size)
                )
            )
            showPicList()
        }
    }

    companion object {
        /**
         * The single cap used by the limit check, the camera quota and the whiteboard trimming.
         */
        private const val MAX_PIC = 10
    }

}
