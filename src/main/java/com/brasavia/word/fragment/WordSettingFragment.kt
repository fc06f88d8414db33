/*
 * Shows the student's learning stats and opens the wrong-word or collected-word book, first
 * submitting any answers still saved on the device. Stats come from a GET request made when the
 * fragment is first lazily initialised and again each time it becomes visible, and the reply is
 * drawn into the header and two styled counters. Clicking either book entry checks for a stored
 * selection id and its saved answer record. If answers exist they are posted first, and the book
 * only opens after a successful post. Every path that opens the book first sets the book type on
 * the activity-scoped view model.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.R
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentWordSettingBinding
import com.brasavia.word.helper.PreferenceWordHelper
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.model.SettingModel
import com.brasavia.word.model.WordAnswerModel
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable

class WordSettingFragment : BaseFragment(R.layout.fragment_word_setting), View.OnClickListener {
    companion object {
        fun newInstance() = WordSettingFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Handle of the stats request, so a new request is skipped while one is still running.
     */
    private var mDisposable: Disposable? = null
    /**
     * Handle of the answer submission, so repeated taps during an upload start no second post.
     */
    private var submitDisposable: Disposable? = null

    private val binding: FragmentWordSettingBinding by FragmentViewBinding(FragmentWordSettingBinding::class.java, this)
    private var settingModel = SettingModel()
    private val wordInfoVM by activityViewModels<WordInfoVM>()
    override fun initView() {
        binding.clWrongWord.setOnClickListener(this)
        binding.clCollectWord.setOnClickListener(this)
        // Long-pressing the avatar uploads logs under the user's real name, and returning true
        // consumes the press.
        binding.ivHeader.setOnLongClickListener {
            uploadLog()
            true
        }
    }

    private fun uploadLog() {
        ToastUtil.showToast("开始上传日志")
        LogUtils.uploadLog2OSS(UserInfoHelper.getRealname())
    }

    override fun lazyInit() {
        super.lazyInit()
        // Together with onVisible this can request twice in a row, and the isRunning guard drops
        // the second call while the first is in flight.
        getSettingInfo()
    }

    private fun loadData(model: SettingModel) {
        // A null avatar becomes an empty string, so a failed load falls back to the circle-cropped
        // error image.
        Glide.with(requireContext())
            .load(UserInfoHelper.getAvatar() ?: "")
            .dontAnimate()
            .apply(RequestOptions().circleCrop().error(R.mipmap.home_avatar))
            .into(binding.ivHeader)
        binding.tvName.text = UserInfoHelper.getRealname()

        // Builds two lines in one TextView: the count in large dark text above a smaller, lighter
        // label. The insist-days counter below uses the same layout.
        SpanUtils.with(binding.tvLearnWord)
            .append("${model.learnedCount}").setForegroundColor(colorOf(R.color.text_black_3))
            .setFontSize(dpOf(R.dimen.sp_22)).append("\n")
            .append("学习单词").setForegroundColor(colorOf(R.color.text_black_9))
            .setFontSize(dpOf(R.dimen.sp_14)).create()

        SpanUtils.with(binding.tvLearnDay)
            .append("${model.insistDays}").setForegroundColor(colorOf(R.color.text_black_3))
            .setFontSize(dpOf(R.dimen.sp_22)).append("\n")
            .append("坚持天数").setForegroundColor(colorOf(R.color.text_black_9))
            .setFontSize(dpOf(R.dimen.sp_14)).create()

    }

    override fun onVisible() {
        super.onVisible()
        getSettingInfo()
    }

    private fun getSettingInfo() {
        if (mDisposable.isRunning()) return
        mDisposable = MkHttp.get(WordWebPath.getStudentConfi())
            .add("studentId", UserInfoHelper.getUserId())
            .asResponse(SettingModel::class.java)
            .compose(RxTransformer.switchSchedulers())
            .lifeOnMain(this)
            .subscribe({
                settingModel = it
                loadData(it)
            }, {
                it.show()
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The wrong-word entry passes false and the collection entry passes true, which later
            // picks origin 2 or 3 on submit.
            R.id.cl_wrong_word -> {
                getSaveData(false)
            }
            R.id.cl_collect_word -> {
                getSaveData(true)
            }
        }
    }

    /**
     * 判断是否有存储本地的作答记录，有没提交 就先提交
     */
    private fun getSaveData(isCollection: Boolean) {
        val selectionId = WordInfoHelper.getSelectionId()
        // No stored selection id means there is nothing pending, so the book opens directly.
        if (selectionId.isEmpty()) {
            wordInfoVM.isCollection = isCollection
            _mActivity.start(WrongWordBookFragment.newInstance())
            return
        }
        // A missing saved record is treated as an empty model, so it leads to the same direct
        // navigation as an empty answer list.
        val wordAnswerModel = PreferenceWordHelper.getWordAnswerModelById(selectionId) ?: WordAnswerModel()
        if (wordAnswerModel.answerInfoModelList.isEmpty()) {
            wordInfoVM.isCollection = isCollection
            _mActivity.start(WrongWordBookFragment.newInstance())
            return
        }
        submit(wordAnswerModel, isCollection, selectionId)
    }

    private fun submit(wordAnswerModel: WordAnswerModel, isCollection: Boolean, selectionId: String) {
        // While a submit is in flight, further taps return here without navigating.
        if (submitDisposable.isRunning()) return
        submitDisposable = MkHttp.postForm(WordWebPath.saveChooseStuAnswerRecord())
            .add("answerJson", wordAnswerModel.answerInfoModelList.toJson())
            .add("studentName", UserInfoHelper.getRealname())
            .add("studentId", UserInfoHelper.getUserId())
            .add("classId", UserInfoHelper.getStuClassId())
            .add("origin", if (isCollection) 3 else 2)//2.错题本 3.收藏
            .asResponse(Any::class.java)
            .compose(RxTransformer.switchSchedulers())
            .lifeOnMain(this)
            .subscribe({
                // Clearing the id and deleting the stored answers happens only on success, so
                // after a failure the next tap resubmits the same answers.
                WordInfoHelper.saveSelectionId("")
                PreferenceWordHelper.deleteWordAnswerById(selectionId)
                wordInfoVM.isCollection = isCollection
                _mActivity.start(WrongWordBookFragment.newInstance())
            }, {
                // On failure the error is shown and the user stays on this page, and the local
                // record is kept.
                it.show()
            })
    }
}
