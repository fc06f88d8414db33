/*
 * Shows one student's submitted answer images from a single group, with a student list, a like
 * control and a grade badge. The student list comes from the shared answerStatistics in
 * StuStatisticsHelper, filtered by the group argument. The fragment registers as that helper's
 * listener in initView and unregisters in onDestroyView. In non-mixed mode a selected student's
 * images and grade are built locally from correctinfo or answerinfo. When quesId is non-empty
 * (mixed mode) they come from an HTTP request, and list taps are ignored while it runs.
 */
package com.brasavia.classroom.interaction.fragment

import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.interaction.adapter.StuReviewAdapter
import com.brasavia.classroom.interaction.helper.StuStatisticsHelper
import com.brasavia.classroom.interaction.homework.model.HomeWorkQuesSection
import com.brasavia.classroom.interaction.homework.response.HomeWorkCorrectResponse
import com.brasavia.classroom.interaction.model.AnswerStatistics
import com.brasavia.classroom.interaction.model.GroupResponse
import com.brasavia.classroom.interaction.model.LikeResponse
import com.brasavia.classroom.interaction.model.RotateImage
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.FragmentStuReviewBinding
import com.brasavia.common.config.WebPath
import com.brasavia.common.view.CommonEmptyView
import com.github.chrisbanes.photoview.PhotoView
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.ImageViewExt
import com.drabelia.mkbase.ext.invisible
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.glide.RetryBitmapTarget
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.image.RotateTransform
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.life
import io.reactivex.disposables.Disposable

class StuReviewFragment() : BaseFragment(R.layout.fragment_stu_review),
        StuStatisticsHelper.IStudentListListener {

    private val binding by FragmentViewBinding(FragmentStuReviewBinding::class.java, this)

    private var mStuAdapter = StuReviewAdapter()
    private var mPhotoAdapter = PhotoAdapter()

    //初始位置
    private val index by lazy {
        (arguments?.get("KEY_STU_INDEX") as? Int) ?: 0
    }

    /**
     * Default -1; updateStudentList keeps only students whose groupindex equals this value
     * exactly.
     */
    private val group by lazy {
        (arguments?.get("KEY_STU_GROUP") as? Int) ?: -1
    }

    //是否是结束状态  结束为true，不可再进行更改
    private val end by lazy {
        (arguments?.get("KEY_WORK_END") as? Boolean) ?: false
    }

    //题目id  不为空是混评
    private val quesId by lazy {
        (arguments?.get("KEY_QUES_ID") as? String) ?: ""
    }

    /**
     * The in-flight mixed-mode image request; setSelected(position) checks it before accepting a
     * tap.
     */
    private var mDisposableData: Disposable? = null

    //当前显示的学生uid
    private var mCurrentUid: String = ""

    /**
     * Taken from answerinfo.topicid and used only for the non-mixed like state, together with
     * mCurrentUid.
     */
    private var mWorkId: String = ""

    /**
     * The student list is filled before setSelected(index) runs, because selection reads the
     * student from the adapter; an out-of-range index yields null and nothing is selected.
     */
    override fun initView() {
        //监听数据变化
        StuStatisticsHelper.getInstance().setStudentListListener(this)
        binding.rlStuList.adapter = mStuAdapter
        mStuAdapter.setOnItemClickListener { _, _, position ->
            setSelected(position)
        }
        // Once the work has ended, likes can no longer be changed.
        binding.slvLike.isEnabled = !end
        binding.ivBack.setOnClickListener {
            _mActivity.finish()
        }

        binding.viewPager.adapter = mPhotoAdapter
        // Swiping is off, so the page changes only through the indicator.
        binding.viewPager.isUserInputEnabled = false
        // Shown whenever replaceData receives an empty list, e.g. a student with no submitted
        // images.
        mPhotoAdapter.setEmptyView(CommonEmptyView(requireContext(), "该学生未提交"))
        // The indicator callback rotates the page at pos: each call adds 90 degrees, so three
        // calls give 270. Rebinding the item makes convert reload it with the new RotateTransform.
        binding.pagerIndicator.bindViewPager2(binding.viewPager) { pos -> // 处理旋转
            mPhotoAdapter.getItem(pos)?.let { rotateImage ->
                rotateImage.angle += 90f
            }
            mPhotoAdapter.notifyItemChanged(pos)
        }

        //初始化
        updateStudentList()
        setSelected(index)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops helper callbacks from touching the binding after the view is gone.
        StuStatisticsHelper.getInstance().removeStudentListListener(this)
    }

    private fun isMixture(): Boolean {
        return !TextUtils.isEmpty(quesId)
    }

    /**
     * mCurrentUid and mWorkId are set first because onStudentLikeChanged reads them later. In
     * mixed mode the grade arrives asynchronously with the fetched images; otherwise it is read
     * directly from correctinfo.level.
     */
    private fun setSelected(student: AnswerStatistics.CalcBean?) {
        student ?: return
        mCurrentUid = student.answerinfo.uid
        mWorkId = student.answerinfo.topicid
        if (isMixture()) {
            // 点赞
            binding.slvLike.updateHwLikeState(
                quesId,
                mCurrentUid,
                student.answerinfo.shwId
            )
        } else {
            binding.slvLike.updateNsLikeState(mWorkId, mCurrentUid)
        }

        if (isMixture()) {
            updateHwImageList(student.answerinfo.shwId)
        } else {
            updateLevel(student.correctinfo?.level)
            updateNsImageList(student)
        }
    }


    private fun setSelected(position: Int) {
        // A tap while the mixed-mode request is running is dropped, and the highlighted student
        // stays unchanged.
        if (isRunning(mDisposableData)) {
            return
        }
        val student = mStuAdapter.getItem(position) ?: return
        mStuAdapter.setSelected(position)
        setSelected(student)
    }

    /**
     * Null or empty hides the badge but keeps its space. "A", "B" and "C" map to their own icons,
     * and any other non-empty value, such as "D", falls to circle_d.
     */
    private fun updateLevel(level: String?) {
        if (TextUtils.isEmpty(level)) {
            binding.ivLevel.invisible()
        } else {
            binding.ivLevel.visible()
            when (level) {
                "A" -> binding.ivLevel.setImageResource(R.mipmap.circle_a)
                "B" -> binding.ivLevel.setImageResource(R.mipmap.circle_b)
                "C" -> binding.ivLevel.setImageResource(R.mipmap.circle_c)
                else -> binding.ivLevel.setImageResource(R.mipmap.circle_d)
            }
        }
    }

    private fun updateNsImageList(student: AnswerStatistics.CalcBean) {
        val data = arrayListOf<RotateImage>()
        // Uncorrected submissions (no correctinfo, or both correction lists empty) show the raw
        // answer paths under the student's uid.
        if (student.correctinfo == null
                || (student.correctinfo.uncorrect_paths.isEmpty() && student.correctinfo.corrected_paths.isEmpty())) {
            //未批改图片
            student.answerinfo.anss.forEach {
                it.imgpaths.forEach { path ->
                    val imgPath = WebPathConfig.getQuestionPicUrl(student.answerinfo.uid, path)
                    data.add(RotateImage(imgPath))
                }
            }
        } else {
            //已批改图片
            student.correctinfo.uncorrect_paths.forEach { path ->
                val imgPath = WebPathConfig.getQuestionPicUrl(student.answerinfo.uid, path)
                data.add(RotateImage(imgPath))
            }
            student.correctinfo.corrected_paths.forEach { path ->
                val imgPath = WebPathConfig.getQuestionPicUrl(student.correctinfo.correction_stuid, path)
                data.add(RotateImage(imgPath))
            }
        }
        //显示答案图片
        mPhotoAdapter.replaceData(data)
        // Refreshes the indicator to match the replaced page count.
        binding.pagerIndicator.updateState()
    }

    private fun updateHwImageList(shwId: String?) {
        // 显示答案图片
        mDisposableData = MkHttp.get(WebPathConfig.getMutualCorrectData())
                .add("shwId", shwId)
                .asResponse(HomeWorkCorrectResponse.DataBean::class.java)
                .life(this)
                .subscribe({ data ->
                    val stuEntities = mutableListOf<HomeWorkQuesSection>()
                    // For a non-photo big question, its small questions are titled "big-n" in
                    // order. The first one with stuResList is taken, and the inner break moves on
                    // to the next big question. A photo big question with stuResList instead ends
                    // the whole scan via the outer break.
                    for (bigQuesList in data.bigQuesList) {
                        if (bigQuesList.isPhoto != 1) {
                            if (bigQuesList.smallQuesList != null) {
                                var index = 0
                                for (smallQuesList in bigQuesList.smallQuesList) {
                                    index++
                                    smallQuesList.title = String.format("%s-%s", bigQuesList.title, index)
                                    smallQuesList.bigId = bigQuesList.bigId
                                    if (smallQuesList.stuResList != null) {
                                        stuEntities.add(HomeWorkQuesSection(smallQuesList))
                                        break
                                    }
                                }
                            }
                        } else {
                            if (bigQuesList.stuResList != null) {
                                stuEntities.add(HomeWorkQuesSection(bigQuesList))
                                break
                            }
                        }
                    }
                    if (stuEntities.isNotEmpty()) {
                        //显示答案图片
                        val imageList = stuEntities.last().stuResList.map {
                            RotateImage(WebPath.addAliYunUrlIfNeed(it.url))
                        }
                        mPhotoAdapter.replaceData(imageList)
                        binding.pagerIndicator.updateState()
                        //显示评级
                        val score = stuEntities.last().stuScore
                        //显示等级
                        val level = when {
                            score.toFloat() >= 8f -> "A"
                            score.toFloat() >= 6 -> "B"
                            score.toFloat() >= 4 -> "C"
                            score.toFloat() >= 2 -> "D"
                            else -> ""
                        }
                        updateLevel(level)
                    } else {
                        // With no section found the pager is cleared, the empty view appears and
                        // the badge is hidden.
                        mPhotoAdapter.replaceData(arrayListOf<RotateImage>())
                        binding.pagerIndicator.updateState()
                        updateLevel(null)
                    }
                }) { t ->
                    LogUtils.eTag("error", t.toJson())
                    ToastUtil.showToast(t.message)
                }
    }

    override fun onStudentLikeChanged(likeResponse: LikeResponse) {
        // Only non-mixed mode refreshes here, using the work and student stored by the last
        // selection.
        if (!isMixture()) {
            binding.slvLike.updateNsLikeState(mWorkId, mCurrentUid)
        }
    }

    override fun onStudentAnswerChanged(answerStatistics: AnswerStatistics) {
        updateStudentList()
    }

    override fun onGroupChanged(groupResponse: GroupResponse) {
        updateStudentList()
    }

    /**
     * Does nothing while the helper has no statistics; otherwise the list is rebuilt from the
     * group's students in result order.
     */
    private fun updateStudentList() {
        val answerStatistics = StuStatisticsHelper.getInstance().answerStatistics
        if (answerStatistics != null) {
            val students = arrayListOf<AnswerStatistics.CalcBean>()
            for (calcBean in answerStatistics.result) {
                if (calcBean.answerinfo.groupindex == group) {
                    students.add(calcBean)
                }
            }
            //如果不为空刷新学生列表
            mStuAdapter.replaceData(students)
        }
    }

    /**
     * Each page holds one RotateImage, whose angle is mutated in place by the indicator callback.
     */
    private class PhotoAdapter : BaseQuickAdapter<RotateImage, BaseViewHolder>(R.layout.item_single_photo_view) {
        override fun convert(helper: BaseViewHolder, item: RotateImage) {
            // 加载图片并按角度旋转
            val photoView = helper.getView<PhotoView>(R.id.photoView)
            // The bitmap is rotated by the item's current angle and delivered through
            // RetryBitmapTarget, which receives the path as well as the view.
            Glide.with(photoView).asBitmap().load(item.path)
                    .apply(ImageViewExt.getBaseResOptions())
                    .transform(RotateTransform(item.angle))
                    .into(RetryBitmapTarget(photoView, item.path))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle) = StuReviewFragment().apply {
            arguments = data
        }
    }
}
