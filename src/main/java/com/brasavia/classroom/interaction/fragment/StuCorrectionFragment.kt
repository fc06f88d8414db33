/*
 * Shows one student's answer pages in a pager so a classmate can annotate, grade and submit them,
 * in one of two modes chosen by the StuCorrectEvent passed through newInstance. In picture mode
 * (isMixture false) the page URLs come from the event itself. On finish, each annotated page is
 * rendered, saved, compressed and sent with the level through ClsConnectManger. In homework mode
 * (isMixture true), getMutualCorrectData first fetches the homework and picks one question section
 * to page through. On finish, annotated pages are uploaded with OssHelper, the section is saved
 * over HTTP, and the same command is sent with empty file lists. Both submit paths share
 * disposableSubmit, the progress dialog and the level picked on the pen toolbar, and both close
 * the activity on success.
 */
package com.brasavia.classroom.interaction.fragment

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.lifecycleScope
import com.brasavia.classroom.common.clsconnect.event.StuCorrectEvent
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.common.utils.DialogUtils
import com.brasavia.classroom.common.view.graffiti.TouchView
import com.brasavia.classroom.common.view.pentool.PenToolBarView
import com.brasavia.classroom.interaction.adapter.WhiteBoardAdapter
import com.brasavia.classroom.interaction.helper.StuStatisticsHelper
import com.brasavia.classroom.interaction.homework.model.HomeWorkCorrectSubmitBean
import com.brasavia.classroom.interaction.homework.model.HomeWorkQuesSection
import com.brasavia.classroom.interaction.homework.response.HomeWorkCorrectResponse
import com.brasavia.classroom.interaction.model.AnswerStatistics
import com.brasavia.classroom.interaction.model.GroupResponse
import com.brasavia.classroom.interaction.model.LikeResponse
import com.brasavia.classroom.interaction.view.StuLikeView
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.FragmentStuCorrectionBinding
import com.brasavia.common.config.DirManager
import com.brasavia.common.config.WebPath
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.lib_connect.model.NsUploadFile
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.forward
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.onPageSelected
import com.drabelia.mkbase.ext.previous
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.life
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

class StuCorrectionFragment : BaseFragment(R.layout.fragment_stu_correction), View.OnClickListener,
    StuStatisticsHelper.IStudentListListener {

    /**
     * Holds the running submit coroutine from either saveImage or correct. While it is active,
     * further finish taps are ignored, so only one submission runs at a time.
     */
    private var disposableSubmit: Job? = null
    private lateinit var mAdapter: WhiteBoardAdapter
    /**
     * Read on first use, which is upData during initView. If the arguments are missing or are not
     * a StuCorrectEvent, it throws IllegalArgumentException carrying the key name.
     */
    private val mCorrectEvent by lazy {
        arguments?.get(KEY_STU_CORRECT_EVENT) as? StuCorrectEvent
            ?: throw IllegalArgumentException(KEY_STU_CORRECT_EVENT)
    }
    /**
     * Stays empty until a level is chosen on the toolbar. saveImage refuses to submit while it is
     * empty, and both paths send it with the command.
     */
    private var level = ""
    private var saveProgressDialog: ProgressDialog? = null
    private var mDisposableData: Disposable? = null
    /**
     * Set only in homework mode, to the first question that has student responses. It carries the
     * pages' URLs and the score that correct submits.
     */
    private var mHomeWorkQuesSection: HomeWorkQuesSection? = null
    private lateinit var mSlvLike: StuLikeView

    private val binding: FragmentStuCorrectionBinding by FragmentViewBinding(FragmentStuCorrectionBinding::class.java, this)

    override fun initView() {
        // Registered here and removed in onDestroyView, so the shared helper stops calling this
        // fragment once its views are gone.
        StuStatisticsHelper.getInstance().setStudentListListener(this)
        binding.viewPager.onPageSelected {
            updateIndicator(it)
        }
        binding.penToolBar.setPenToolBarListener(toolBarListener)
        binding.penToolBar.setDefaultColor("#FF5c5c")
        binding.stvFinishCorrect.setOnClickListener(this)
        binding.pre.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        // The like view sits inside the pen toolbar, so it is looked up there rather than through
        // the fragment binding.
        mSlvLike = binding.penToolBar.findViewById(R.id.slv_like)
        upData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.stv_finish_correct -> {
                if (mCorrectEvent.isMixture) {
                    correct()
                } else {
                    saveImage()
                }
            }

            R.id.pre -> binding.viewPager.previous()
            R.id.next -> binding.viewPager.forward()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StuStatisticsHelper.getInstance().removeStudentListListener(this)
    }

    override fun onStudentLikeChanged(likeResponse: LikeResponse) {
        // Only picture mode refreshes on like changes; homework mode sets its like state once,
        // after the data loads.
        if (!mCorrectEvent.isMixture) {
            mSlvLike.updateNsLikeState(mCorrectEvent.topicid, mCorrectEvent.accept_stuid)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Consumes every back press so the screen can only be left through the finish button or a
        // load failure.
        ToastUtil.showToast("请点击完成批改")
        return true
    }

//region 初始化展示数据
    private fun upData() {
        if (mCorrectEvent.isMixture) {
            getMutualCorrectData()
        } else {
            // Each entry of accept_studata is turned into a full picture URL for accept_stuid. The
            // order is kept, so page i of the pager matches entry i, which saveImage relies on
            // when it indexes srcList by page key.
            val picList = mCorrectEvent.accept_studata.map {
                WebPathConfig.getQuestionPicUrl(mCorrectEvent.accept_stuid, it)
            }
            upAdapter(picList)
            mSlvLike.updateNsLikeState(mCorrectEvent.topicid, mCorrectEvent.accept_stuid)
        }
    }

    private fun upAdapter(picList: List<String>) {
        mAdapter = WhiteBoardAdapter(requireContext(), binding.penToolBar, picList)
        binding.viewPager.adapter = mAdapter
        updateIndicator(0)
        // An empty list means there is nothing to correct, so a toast is shown and the activity
        // closes straight away.
        if (mAdapter.count == 0) {
            ToastUtil.showToast("该学生未作答")
            _mActivity.finish()
        }
    }
//endregion

//region 翻页指示器辅助方法
    @SuppressLint("SetTextI18n")
    private fun updateIndicator(position: Int) {
        val count = mAdapter.count
        // Example: with 3 pages at position 0 the text is "1/3", the previous arrow is hidden and
        // the next arrow is shown. With 0 or 1 pages both arrows are hidden.
        binding.stvIndicator.text = String.format("%s/%s", position + 1, count)
        if (count <= 1) {
            binding.pre.gone()
            binding.next.gone()
        } else if (position == 0) {
            binding.pre.gone()
            binding.next.visible()
        } else if (position == count - 1) {
            binding.pre.visible()
            binding.next.gone()
        } else {
            binding.pre.visible()
            binding.next.visible()
        }
    }
//endregion

//region 保存批注
    private fun saveImage() {
        if (disposableSubmit?.isActive == true) return
        // In picture mode, grading is required before anything is rendered or sent.
        if (TextUtils.isEmpty(level)) {
            ToastUtil.showToast("请给同学一个等级评价吧！")
            return
        }
        disposableSubmit = lifecycleScope.launchWithCatch({
            showSaveProgressDialog()
            // Example: with accept_studata [a, b, c] and strokes only on page 1, correctedList
            // becomes [b] and uploadList gets b's annotated image. srcList - correctedList then
            // sends [a, c] as the untouched pages.
            val srcList = ArrayList(mCorrectEvent.accept_studata)
            val correctedList = ArrayList<String>()
            val uploadList = ArrayList<String>()
            val viewArr = mAdapter.viewArr
            // viewArr keys are page positions. Only views held by the adapter are visited, and a
            // page counts as corrected only if its paint view has at least one path.
            for (i in 0 until viewArr.size()) {
                val key = viewArr.keyAt(i)
                val touchView = viewArr.valueAt(i) as TouchView
                if (touchView.paintView.pathList.isNotEmpty()) {
                    correctedList.add(srcList[key])
                    val bitmap = touchView.loadBitmap()
                    val saveBitmapPath = saveBitmap(bitmap)
                    uploadList.add(NsUploadFile.toUpload(NsUploadFile(saveBitmapPath)))
                }
            }
            ClsConnectManger.getInstance().sendStuCorrectCommand(
                mCorrectEvent.topicid,
                mCorrectEvent.correction_stuid,
                mCorrectEvent.accept_stuid,
                uploadList,
                srcList - correctedList,
                level,
                StuStatisticsHelper.getInstance().getGroupIndex(mCorrectEvent.topicid)
            )
            _mActivity.finish()
            LogUtils.i("学生互批完成")
        }, {
            // On any failure the cached page views keep their strokes and the pager is refreshed
            // before the error is shown.
            mAdapter.notifyDataSetChanged()
            ToastUtil.showToast(it.message)
            LogUtils.i("学生互批失败 ：${it.message}")
        }, finallyBlock = {
            dismissSaveProgressDialog()
        })
    }

    /**
     * Runs on the IO dispatcher. The bitmap is first written as a full-quality JPEG named by the
     * current millisecond, then Luban compresses that file into the same directory, and the path
     * of Luban's first output is returned. A file that cannot be created raises an error, which
     * ends the calling submit in its failure handler.
     */
    private suspend fun saveBitmap(bitmap: Bitmap): String {
        return withContext(Dispatchers.IO) {
            val targetDir = DirManager.getSaveHandWriteTargetDir()
            val filePath = DirManager.getSaveHandWriteTargetDir() + System.currentTimeMillis() + ".jpg"
            if (!FileUtils.createOrExistsFile(filePath)) error("保存Bitmap失败")
            BitmapUtils.saveFile(bitmap, filePath, Bitmap.CompressFormat.JPEG, 100, true)
            val outFile = Luban.with(requireContext()).load(filePath).setTargetDir(targetDir).get()[0]
            outFile.absolutePath
        }
    }
//endregion

//region 保存作业批改
    private fun correct() {
        if (disposableSubmit?.isActive == true) return
        // In homework mode the gate is the section's score rather than level. If no section was
        // loaded, this check passes and the error thrown below sends the flow to the failure
        // handler instead.
        if (mHomeWorkQuesSection?.stuScore == "0") {
            ToastUtil.showToast("请给同学一个等级评价吧！")
            return
        }
        disposableSubmit = lifecycleScope.launchWithCatch({
            showSaveProgressDialog()
            val homeWorkQuesSection = mHomeWorkQuesSection ?: error("获取题目失败")
            val viewArr = mAdapter.viewArr
            val count = viewArr.size()
            if (count <= 0) return@launchWithCatch
            for (i in 0 until count) {
                val key = viewArr.keyAt(i)
                val touchView = viewArr.valueAt(i) as TouchView
                // Unannotated pages keep their original URL in the section and are not uploaded.
                if (touchView.paintView.pathList.isEmpty()) continue
                val bitmap = touchView.loadBitmap()
                val saveBitmapPath = saveBitmap(bitmap)
                withContext(Dispatchers.IO) {
                    val stuResList = homeWorkQuesSection.stuResList[key]
                    // The object path combines today's date, the homework id and the original file
                    // name. Example: original url ".../p1.jpg" on homework 42 becomes
                    // "homework/check/<yyyy/MM/dd>/42/p1.jpg".
                    val ossPath = "homework/check/${TimeUtils.getNowString("yyyy/MM/dd")}/${mCorrectEvent.shwId}/${FileUtils.getFileName(stuResList.url)}"
                    OssHelper.syncUpload(ossPath, saveBitmapPath)
                    // The response URL is replaced before the submit bean is built below, so the
                    // saved result points at the annotated upload. The local file is removed once
                    // it is uploaded.
                    stuResList.url = ossPath
                    FileUtils.deleteFile(saveBitmapPath)
                }
            }
                // The server save must succeed before the classroom command is sent. If the await
                // fails, no command goes out and the activity stays open.
                MkHttp.get(WebPathConfig.saveCorrectResult())
                    .add("shwId", mCorrectEvent.shwId)
                    .add("userId", UserInfoHelper.getUserId())
                    .add("realname", UserInfoHelper.getRealname())
                    .add("correctJson", HomeWorkCorrectSubmitBean.createCorrectSubmitBean(homeWorkQuesSection))
                    .await<Any>()
                ClsConnectManger.getInstance().sendStuCorrectCommand(
                    mCorrectEvent.topicid,
                    mCorrectEvent.correction_stuid,
                    mCorrectEvent.accept_stuid,
                    ArrayList(),
                    ArrayList(),
                    level,
                    StuStatisticsHelper.getInstance().getGroupIndex(mCorrectEvent.topicid)
                )
                _mActivity.finish()
                LogUtils.i("学生互批完成")
        }, {
            // mAdapter is only assigned once a section loads, so without this guard a failure
            // before loading would throw again inside the handler.
            if (::mAdapter.isInitialized) {
                mAdapter.notifyDataSetChanged()
            }
            ToastUtil.showToast(it.message)
            LogUtils.i("学生互批失败 ：${it.message}")
        }, finallyBlock = {
            dismissSaveProgressDialog()
        })
    }
//endregion

//region 批改处理
    private val toolBarListener = object : PenToolBarView.PenToolBarListener {
        override fun onUndoClick() {
            // Undo and clear act only on the page currently shown.
            mAdapter.undo(binding.viewPager.currentItem)
        }

        override fun onClearClick() {
            mAdapter.clear(binding.viewPager.currentItem)
        }

        override fun onLevelClick(level: String) {
            setCorrectionLevel(level)
        }

        override fun onEraserClick() {
        }

        override fun onPenClick(colorMode: String, sizeMode: Int) {
        }

        override fun onScreenShotClick() {
        }
    }

    private fun setCorrectionLevel(level: String) {
        // Any toolbar level tap restyles the finish button as active, even before the level is
        // checked for emptiness.
        binding.stvFinishCorrect.setTextColor(colorOf(R.color.white))
        binding.stvFinishCorrect.setSolid(colorOf("#009AFF"))
        this.level = level
        if (!TextUtils.isEmpty(level)) {
            binding.ivLevel.gone()
            // Maps the level to a score and badge: A gives 8, B 6, C 4, and any other non-empty
            // level gives 2. Example: choosing "B" stores "6" into the section's stuScore, which
            // is then no longer "0".
            val stuScore: Int = when (level) {
                "A" -> {
                    binding.ivLevel.setImageResource(R.mipmap.circle_a)
                    8
                }

                "B" -> {
                    binding.ivLevel.setImageResource(R.mipmap.circle_b)
                    6
                }

                "C" -> {
                    binding.ivLevel.setImageResource(R.mipmap.circle_c)
                    4
                }

                else -> {
                    binding.ivLevel.setImageResource(R.mipmap.circle_d)
                    2
                }
            }
            mHomeWorkQuesSection?.stuScore = stuScore.toString()
            // The badge shrinks from twice its size to normal around its centre over 500 ms. It
            // was hidden above and is shown only when the animation starts, so it first appears
            // already enlarged.
            val scaleAnimation = ScaleAnimation(
                2f, 1.0f, 2f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 500
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.ivLevel.visible()
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            binding.ivLevel.animation = scaleAnimation
            scaleAnimation.start()
        }
    }
//endregion

    private fun showSaveProgressDialog(msg: String = "正在保存...") {
        // A single dialog is created lazily and reused by later saves, with only its message
        // updated each time.
        val progressDialog = saveProgressDialog
            ?: DialogUtils.createSpinnerProgressDialog(msg, requireContext()).apply {
                saveProgressDialog = this
            }
        progressDialog.setMessage(msg)
        try {
            progressDialog.show()
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    private fun dismissSaveProgressDialog() {
        saveProgressDialog?.dismiss()
    }

//region 学生互批获取互批数据
    private fun getMutualCorrectData() {
        // Skips a new request while one is still in flight. life(this) ties the subscription to
        // this fragment's lifecycle.
        if (mDisposableData.isRunning()) return
        mDisposableData = MkHttp.get(WebPathConfig.getMutualCorrectData())
            .add("shwId", mCorrectEvent.shwId)
            .asResponse(HomeWorkCorrectResponse.DataBean::class.java)
            .life(this)
            .subscribe({
                for (bigQues in it.bigQuesList) {
                    // Non-photo big questions are searched through their small questions, and each
                    // visited small question is titled "bigTitle-n". Example: if the second small
                    // question under "3" is the first one with responses, it becomes "3-2" and is
                    // chosen. Photo questions (isPhoto == 1) are chosen as a whole when they have
                    // responses.
                    if (bigQues.isPhoto != 1) {
                        val smallQuesList = bigQues.smallQuesList
                        if (smallQuesList != null) {
                            for ((index, smallQues) in smallQuesList.withIndex()) {
                                smallQues.title = String.format("%s-%s", bigQues.title, index + 1)
                                smallQues.bigId = bigQues.bigId
                                if (smallQues.stuResList != null) {
                                    mHomeWorkQuesSection = HomeWorkQuesSection(smallQues)
                                    break
                                }
                            }
                        }
                        // The first big question that yields a section ends the search, so later
                        // questions are never shown.
                        if (mHomeWorkQuesSection != null) break
                        continue
                    }
                    if (bigQues.stuResList != null) {
                        mHomeWorkQuesSection = HomeWorkQuesSection(bigQues)
                        break
                    }
                }
                // If no question has responses, no adapter is created and the screen stays empty.
                mHomeWorkQuesSection?.let { section ->
                    val list = ArrayList<String>()
                    section.stuResList.forEach { resList ->
                        list.add(WebPath.addAliYunUrlIfNeed(resList.url))
                    }
                    mSlvLike.updateHwLikeState(section.currentQesId, mCorrectEvent.accept_stuid, mCorrectEvent.shwId)
                    upAdapter(list)
                }
            }, {
                // A failed load closes the activity, because there is nothing to correct without
                // the data.
                LogUtils.eTag("getMutualCorrectData error", it.toJson())
                ToastUtil.showToast(it.message)
                _mActivity.finish()
            })
    }
//endregion

    companion object {
        private const val KEY_STU_CORRECT_EVENT = "KEY_STU_CORRECT_EVENT"
        /**
         * The event is stored as a Parcelable under the same key that mCorrectEvent later reads
         * back.
         */
        fun newInstance(stuCorrectEvent: StuCorrectEvent): StuCorrectionFragment {
            val args = Bundle()
            val fragment = StuCorrectionFragment()
            args.putParcelable(KEY_STU_CORRECT_EVENT, stuCorrectEvent)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Group and answer updates from the helper are not acted on in this screen.
     */
    override fun onGroupChanged(groupResponse: GroupResponse) {
    }

    override fun onStudentAnswerChanged(answerStatistics: AnswerStatistics) {
    }
}
