/*
 * A full-width dialog picks one or more random students from a class, spins a scrolling list of
 * names, shows the picks and reports each round over the NS connection. initView fills students,
 * either from the current sessions or from a class roster request, then restores the per-class
 * pick history from preferences. onClick changes randomCount or starts random(). random() uploads
 * the image once, runs the spin, takes the picks from the list's visible position, sends start and
 * end commands and saves a point report. dismiss sends a close command for the latest workId,
 * saves the history and finishes the host activity.
 */
package com.brasavia.launcher.theinteraction.random

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.launcher.theinteraction.model.QuestionCommand
import com.brasavia.launcher.theinteraction.random.adapter.RandomResultAdapter
import com.brasavia.launcher.theinteraction.random.adapter.RandomScrollAdapter
import com.brasavia.launcher.theinteraction.utils.BeepSound
import com.brasavia.launcher.theinteraction.utils.sendPraiseComment
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.SessionManager
import com.brasavia.pptAssistant.connect.model.NsUploadFile
import com.brasavia.pptAssistant.databinding.DialogTeaRandomBinding
import com.brasavia.pptAssistant.main.bean.CStudentEntity
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseDialogFragment
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.invisible
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.trans
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import kotlin.math.min
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class RandomDialog : BaseDialogFragment(
    R.layout.dialog_tea_random,
    R.style.AlertDialogFullWidthStyle,
    true,
    false
), View.OnClickListener {
    /**
     * Holds the running pick coroutine so random() can ignore taps while a spin is still in
     * progress.
     */
    private var randomJob: Job? = null

    companion object {
        fun newInstance(data: Bundle?): RandomDialog {
            val dialog = RandomDialog()
            dialog.arguments = data
            return dialog
        }

        /**
         * Upper bound for randomCount; updateRandomCount also caps it at the number of students.
         */
        private const val MAX_RANDOM_COUNT = 4
    }

    val mScrollAdapter = RandomScrollAdapter()
    val mResultAdapter = RandomResultAdapter()
    /**
     * Set by the first upload; once it is non-empty, later rounds skip the upload and reuse this
     * path in both commands.
     */
    var nsImagePath = ""
    val students = arrayListOf<CStudentEntity>()
    var randomCount = 1
    /**
     * Ids of students already picked, saved per class in preferences on dismiss; random() clears
     * it when too few unpicked students remain.
     */
    val studentHistory = arrayListOf<String>()

    private val classId by lazy {
        arguments?.getString("KEY_CLASS_ID") ?: ""
    }
    private val className by lazy {
        arguments?.getString("KEY_CLASS_NAME") ?: ""
    }

    /**
     * Overwritten by each start and end command builder, so praise comments, the point report and
     * the close command all use the id of the latest end command.
     */
    var workId: String = ""
    private val binding by FragmentViewBinding(DialogTeaRandomBinding::class.java, this)

    @OptIn(ExperimentalStdlibApi::class)
    override fun initView() {
        binding.ivCountMinus.setOnClickListener(this)
        binding.ivCountPlus.setOnClickListener(this)
        binding.stvRandomAction.setOnClickListener(this)
        binding.stvRandomAgain.setOnClickListener(this)
        binding.ivIngClose.setOnClickListener(this)
        binding.ivResultClose.setOnClickListener(this)
        binding.rvStudentScroll.adapter = mScrollAdapter
        binding.rvStudentResult.adapter = mResultAdapter
        // attachToRecyclerView throws if an OnFlingListener is already set, so the snap helper is
        // attached only when none is present.
        if (null == binding.rvStudentScroll.onFlingListener) {
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.rvStudentScroll)
        }
        // Tapping a picked student sends a praise comment tagged with the current workId; the
        // praise sound plays in the callback.
        mResultAdapter.setOnItemClickListener { _, _, position ->
            val item = mResultAdapter.getItem(position) ?: return@setOnItemClickListener
            sendPraiseComment(item.id, item.realname, classId, className, workId) {
                BeepSound.playBeepSound(viewLifecycleOwner, R.raw.sound_praise)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWithCatch({
            if (classId.isEmpty()) {
                // Without a class, use the students of the current sessions
                students.addAll(SessionManager.sessionMap.values.map {
                    CStudentEntity().apply {
                        id = it.uid
                        realname = StringUtils.urlDecode(it.studentName.name)
                    }
                })
            } else {
                // Fetches the class roster; the result comes from whichever request form is
                // non-null, and the call fails if none is set.
                val http = MkHttp.get(WebPath.getStuListByClassId())
                    .add("classId", classId)
                val parser = BaseRxHttp.wrapResponseParser<List<CStudentEntity>>(typeOf<List<CStudentEntity>>().javaType)
                val result = http.noBodyParam?.toAwait(parser)?.trans()
                    ?: http.formParam?.toAwait(parser)?.trans()
                    ?: http.jsonParam?.toAwait(parser)?.trans()
                    ?: throw IllegalStateException("请先使用get或postForm")
                // Shuffling gives a different scroll order each time the dialog opens.
                students.addAll(result.await().shuffled())
            }
            mScrollAdapter.replaceData(students)
            updateRandomCount()
            binding.rvStudentScroll.smoothScrollBy(0, 200)
            studentHistory.clear()
            // The history is restored only after the students are loaded.
            studentHistory.addAll(GsonUtil.json2List(PreferenceHelper.getRandomStudent(classId), String::class.java))
        }, {
            it.show()
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_count_minus -> {
                if (checkShowStudentNotEmpty()) {
                    randomCount--
                    updateRandomCount()
                }
            }
            R.id.iv_count_plus -> {
                if (checkShowStudentNotEmpty()) {
                    randomCount++
                    updateRandomCount()
                }
            }
            R.id.stv_random_action, R.id.stv_random_again -> random()
            R.id.iv_ing_close, R.id.iv_result_close -> dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Closes the question under the latest workId, which is the id of the last end command
        // sent.
        NsConnectManger.getInstance().sendCloseQuestionCommand(workId)
        PreferenceHelper.saveRandomStudent(arguments?.getString("KEY_CLASS_ID"), studentHistory.toJson())
        activity?.finish()
    }

    private fun checkShowStudentNotEmpty(): Boolean {
        return if (students.isEmpty()) {
            ToastUtil.showToast("班级没有学生")
            false
        } else {
            true
        }
    }

    private fun updateRandomCount() {
        binding.tvRandomNumber.text = randomCount.toString()
        // Clickability marks the limits: with 3 students the plus button stops at 3; with 10
        // students it stops at MAX_RANDOM_COUNT, 4.
        binding.ivCountMinus.isClickable = randomCount > 1
        binding.ivCountPlus.isClickable = randomCount < min(students.size, MAX_RANDOM_COUNT)
    }

    private fun random() {
        if (checkShowStudentNotEmpty().not()) return
        if (NsConnectManger.getInstance().isConnect().not()) {
            ToastUtil.showToast(R.string.connect_not_connect_ns.stringOf())
            return
        }
        // A second tap during the spin does nothing.
        if (randomJob.isRunning()) return
        randomJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            withContext(Dispatchers.Main) {
                var commonDialog: CommonLoadView? = null
                // The loading view is shown only while uploading, so commonDialog stays null on
                // later rounds and the dismiss call is skipped.
                if (nsImagePath.isEmpty()) {
                    commonDialog = CommonLoadView.show("上传中...")
                    nsImagePath = withContext(Dispatchers.IO) {
                        NsUploadFile.toUpload(NsUploadFile(arguments?.getString("KEY_IMAGE_PATH")!!, channel = "cls"))
                    }
                    delay(500)
                }
                commonDialog?.dismiss()
                // With 10 students, 8 in the history and randomCount 3, 8 + 3 > 10, so the history
                // is cleared and joinCount becomes 10.
                if (studentHistory.size + randomCount > students.size) {
                    studentHistory.clear()
                }
                // Counts students not yet picked, so join_rand_num counts only the
                // remaining pool.
                val joinCount = students.count {
                    !studentHistory.contains(it.id)
                }
                // The sound, the spin and the start command all begin together; the delays below
                // set 1.5 s of spin and 0.5 s of settling before the result is read.
                BeepSound.playBeepSound(viewLifecycleOwner, R.raw.random)
                binding.rvStudentScroll.start()
                changeRandomIng()
                NsConnectManger.getInstance().sendSaveRandomCommand(buildRandomStartCommand())
                delay(1500)
                binding.rvStudentScroll.stop()
                delay(500)
                // The result is read after the scroll has stopped and settled, so
                // findFirstVisibleItemPosition reflects where the list came to rest.
                val layoutManager = binding.rvStudentScroll.layoutManager as LinearLayoutManager
                // Picks are the randomCount consecutive items just after the first visible one;
                // for example, first visible 4 and count 2 give items 5 and 6.
                val start = layoutManager.findFirstVisibleItemPosition() + 1
                val result = (start until (start + randomCount)).map { mScrollAdapter.getItem(it)!! }
                // Recording the picked ids lets the next round's pool count and clearing check
                // take them into account.
                studentHistory.addAll(result.map { it.id })
                changeRandomRightResult()
                mResultAdapter.replaceData(result)
                // Building the end command creates a new workId, so the start and end commands
                // carry different topic ids.
                NsConnectManger.getInstance().sendSaveRandomCommand(buildRandomEndCommand(result))
                val teacherContent = PointWork.TeacherContent()
                teacherContent.send_class = arguments?.getString("KEY_CLASS_ID") ?: ""
                teacherContent.rand_result = result.map { PointWork.Student(it.id, it.realname) }
                teacherContent.join_rand_num = joinCount
                // The point report records the class, the picked students and the size of the
                // unpicked pool counted before this round.
                PointWork.saveTea("0158", workId, "normal_interact", "rand", teacherContent)
            }
        }, {
            it.show()
        })
    }

    /**
     * Switches to the rolling state: the count controls are hidden, the scroll list is shown, the
     * result panel is removed and the action button is relabelled and made unclickable.
     */
    private fun changeRandomIng() {
        binding.clMiddleIng.visible()
        binding.groupRandomCount.invisible()
        binding.rvStudentScroll.visible()
        binding.clRandomRightResult.gone()
        binding.stvRandomAction.text = "选人中..."
        binding.stvRandomAction.isClickable = false
    }

    /**
     * Hides the rolling area and shows the picked students.
     */
    private fun changeRandomRightResult() {
        binding.clMiddleIng.invisible()
        binding.clRandomRightResult.visible()
    }

    /**
     * 开始随机命令
     */
    private fun buildRandomStartCommand(): String {
        // Each round starts under a fresh topic id, and the later steps read it through workId.
        workId = StringUtils.getUUID()
        val questionCommand = QuestionCommand()
        questionCommand.topicid = workId
        questionCommand.questype = "rand"
        questionCommand.cid = arguments?.getString("KEY_CLASS_ID") ?: ""
        questionCommand.classname = StringUtils.urlEncode(arguments?.getString("KEY_CLASS_NAME"))
        questionCommand.topicname = "随机选人"
        questionCommand.imgpaths = listOf(nsImagePath)
        return questionCommand.toJsonString()
    }

    /**
     * 结束随机命令
     * @param data List<CStudentEntity>
     * @return String
     */
    private fun buildRandomEndCommand(data: List<CStudentEntity>): String {
        workId = StringUtils.getUUID()
        val questionCommand = QuestionCommand()
        questionCommand.topicid = workId
        questionCommand.questype = "randend"
        questionCommand.cid = arguments?.getString("KEY_CLASS_ID") ?: ""
        questionCommand.classname = StringUtils.urlEncode(arguments?.getString("KEY_CLASS_NAME"))
        questionCommand.topicname = "随机选人"
        questionCommand.imgpaths = listOf(nsImagePath)
        // Student names are URL-encoded, the same as the class name, before they go into the
        // command.
        questionCommand.randResult = data.map { QuestionCommand.Student(it.id, StringUtils.urlEncode(it.realname)) }
        return questionCommand.toJsonString()
    }
}
