/*
 * Runs a timed classroom buzzer round. Each round uploads the lesson image once, broadcasts a
 * quick-answer question command over the NsConnectManger link, collects student submissions for
 * five seconds, then closes the question and shows up to three winners. A round starts as soon as
 * the view is set up and again from either start button. topicId is regenerated each round and
 * shared by the start command, the submission listener, the close command, praise and the point
 * report. Dismissing sends a close command for the latest topic and finishes the host activity.
 */
package com.brasavia.launcher.theinteraction.quick

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brasavia.launcher.theinteraction.analysis.StuSubmitHelper
import com.brasavia.launcher.theinteraction.analysis.model.StuSubmitBean
import com.brasavia.launcher.theinteraction.model.QuestionCommand
import com.brasavia.launcher.theinteraction.random.adapter.RandomResultAdapter
import com.brasavia.launcher.theinteraction.utils.BeepSound
import com.brasavia.launcher.theinteraction.utils.sendPraiseComment
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.model.NsUploadFile
import com.brasavia.pptAssistant.databinding.FragmentTeaQuickBinding
import com.brasavia.pptAssistant.main.bean.CStudentEntity
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseDialogFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.invisible
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Acts as its own click listener, so start and close buttons all route through onClick.
 */
class QuickDialog : BaseDialogFragment(
    R.layout.fragment_tea_quick,
    R.style.AlertDialogFullWidthStyle,
    true,
    false
), View.OnClickListener {
    private val mResultAdapter = RandomResultAdapter()
    /**
     * Read once from the arguments; a missing key yields an empty string.
     */
    private val classId: String by lazy {
        arguments?.getString("KEY_CLASS_ID") ?: ""
    }
    private val className: String by lazy {
        arguments?.getString("KEY_CLASS_NAME") ?: ""
    }
    /**
     * Empty until the first start command is built, then replaced with a fresh UUID every round,
     * so praise and close calls target the latest round.
     */
    private var topicId = ""
    /**
     * Empty means the image has not been uploaded yet; once set, later rounds reuse it and skip
     * the upload.
     */
    private var nsImagePath = ""
    private val binding: FragmentTeaQuickBinding by FragmentViewBinding(FragmentTeaQuickBinding::class.java, this)

    companion object {
        // The bundle should carry KEY_CLASS_ID, KEY_CLASS_NAME and KEY_IMAGE_PATH; quick() asserts
        // the image path non-null on the first upload.
        fun newInstance(data: Bundle?): QuickDialog {
            val dialog = QuickDialog()
            dialog.arguments = data
            return dialog
        }
    }

    override fun initView() {
        binding.ivIngClose.setOnClickListener(this)
        binding.ivResultClose.setOnClickListener(this)
        binding.stvQuickAction.setOnClickListener(this)
        binding.stvQuickAgain.setOnClickListener(this)
        binding.rvStudentResult.adapter = mResultAdapter
        // Sends praise for the tapped student under the current topicId and plays the praise sound
        // in the callback; a null item at that position is ignored.
        mResultAdapter.setOnItemClickListener { _, _, position ->
            val item = mResultAdapter.getItem(position) ?: return@setOnItemClickListener
            sendPraiseComment(item.id, item.realname, classId, className, topicId) {
                BeepSound.playBeepSound(viewLifecycleOwner, R.raw.sound_praise)
            }
        }
        // Opening the dialog alone begins the first round.
        quick()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.stv_quick_action, R.id.stv_quick_again -> {
                quick()
            }
            R.id.iv_ing_close, R.id.iv_result_close -> {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // If no round command was ever sent, topicId is still an empty string here.
        NsConnectManger.getInstance().sendCloseQuestionCommand(topicId)
        activity?.finish()
    }

    private fun quick() {
        // Without a connection, only a toast is shown and no round starts.
        if (!NsConnectManger.getInstance().isConnect()) {
            ToastUtil.showToast(stringOf(R.string.connect_not_connect_ns))
            return
        }
        viewLifecycleOwner.lifecycleScope.launchWithCatch {
            if (nsImagePath.isEmpty()) {
                val loadView = CommonLoadView.show("上传中...")
                // The upload runs on the IO dispatcher; its returned path is stored, so this
                // branch runs only until an upload has succeeded.
                nsImagePath = withContext(Dispatchers.IO) {
                    NsUploadFile.toUpload(NsUploadFile(arguments?.getString("KEY_IMAGE_PATH")!!, channel = "cls"))
                }
                delay(500)
                loadView?.dismiss()
            }
            BeepSound.playBeepSound(viewLifecycleOwner, R.raw.quick)
            changeQuickIng()
            // buildQuickStartCommand assigns the new topicId, so it must run before listenerWork,
            // which listens under that id.
            NsConnectManger.getInstance().sendSaveQuickCommand(buildQuickStartCommand())
            StuSubmitHelper.listenerWork(topicId)
            // answers are collected for five seconds
            delay(5000)
            NsConnectManger.getInstance().sendCloseQuestionCommand(topicId)
            // An empty result list switches to the no-student state instead of the result list.
            val data = StuSubmitHelper.getTopThreeSubmitResult()
            if (data.isEmpty()) {
                changeNoStudentQuick()
            } else {
                changeQuickRightResult(data)
            }
            // join_quick_num counts every collected submission, while quick_result holds only the
            // up to three winners, with URL-decoded names.
            PointWork.saveTea("0159", topicId, "normal_interact", "quick", PointWork.TeacherContent().apply {
                send_class = arguments?.getString("KEY_CLASS_ID") ?: ""
                join_quick_num = StuSubmitHelper.submitData.size
                quick_result = data.map {
                    PointWork.Student(it.uid, StringUtils.urlDecode(it.uname))
                }
            })
        }
    }

    /**
     * Disables the start-action button while a round runs, so that button cannot launch an
     * overlapping round.
     */
    private fun changeQuickIng() {
        binding.clMiddleIng.visible()
        binding.clQuickRightResult.gone()
        binding.tvQuickAnim.text = "抢答中..."
        binding.tvQuickAnim.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpOf(R.dimen.sp_42).toFloat())
        binding.stvQuickAction.text = "抢答中..."
        binding.stvQuickAction.isClickable = false
    }

    /**
     * The in-progress panel stays visible with new text, and the start button becomes clickable
     * again.
     */
    private fun changeNoStudentQuick() {
        binding.tvQuickAnim.text = "没有学生抢答"
        binding.tvQuickAnim.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpOf(R.dimen.sp_32).toFloat())
        binding.stvQuickAction.text = "开始抢答"
        binding.stvQuickAction.isClickable = true
    }

    /**
     * The in-progress panel is made invisible rather than gone, so it keeps its layout space;
     * submitter names are URL-decoded for display.
     */
    private fun changeQuickRightResult(data: List<StuSubmitBean>) {
        binding.clMiddleIng.invisible()
        binding.clQuickRightResult.visible()
        mResultAdapter.replaceData(data.map {
            CStudentEntity().apply {
                realname = StringUtils.urlDecode(it.uname)
                id = it.uid
            }
        })
    }

    /**
     * Generates and stores a new topicId as a side effect; the class name is URL-encoded, and the
     * image list holds only the single uploaded path.
     */
    private fun buildQuickStartCommand(): String {
        topicId = StringUtils.getUUID()
        return QuestionCommand().also {
            it.topicid = topicId
            it.questype = "quick"
            it.cid = arguments?.getString("KEY_CLASS_ID") ?: ""
            it.classname = StringUtils.urlEncode(arguments?.getString("KEY_CLASS_NAME"))
            it.topicname = "抢答"
            it.imgpaths = listOf(nsImagePath)
        }.toJsonString()
    }
}
