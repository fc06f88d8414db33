/*
 * Shows three on/off study settings for the current student and saves each tap to the server.
 * newInstance packs three Int selections into the arguments, and initView reads them through lazy
 * argument readers into three flags, with 1 meaning on. lazyInit then draws the icons from those
 * flags. A tap works out the toggled values, sends all three in one request, and only the success
 * callback writes them back to the flags and redraws. mDisposable stops a second tap from starting
 * another request while one is still running.
 */
package com.brasavia.word.fragment

import android.view.View

import androidx.core.os.bundleOf

import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.R
import com.brasavia.word.api.WordWebPath
import com.brasavia.word.databinding.FragmentStudyQuesAddBinding
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain

import io.reactivex.disposables.Disposable

class StudyQuesAddFragment : BaseFragment(R.layout.fragment_study_ques_add), View.OnClickListener {
    private val binding: FragmentStudyQuesAddBinding by FragmentViewBinding(FragmentStudyQuesAddBinding::class.java, this)

    private var allow_show_word: Boolean = false
    private var allow_show_mean: Boolean = false
    private var allow_word_spelling: Boolean = false

    /**
     * Each reads its key from the arguments once, on first access; a missing or non-Int value
     * falls back to 0, which counts as off.
     */
    private val chineseSelect by lazy(QuesAddIntArgument(this, CHINESE_SELECT, 0))
    private val learnSelect by lazy(QuesAddLearnSelectArgument(this, LEARN_SELECT, 0))
    private val spellingSelect by lazy(QuesAddSpellingSelectArgument(this, SPELLING_SELECT, 0))
    /**
     * Holds the pending save request, so toggleSelect can drop taps while a save is in flight.
     */
    private var mDisposable: Disposable? = null

    companion object {
        const val CHINESE_SELECT = "CHINESE_SELECT"
        const val LEARN_SELECT = "LEARN_SELECT"
        const val SPELLING_SELECT = "SPELLING_SELECT"

        fun newInstance(chineseSelect: Int, learnSelect: Int, spellingSelect: Int) = StudyQuesAddFragment().apply {
            val bundle = bundleOf(
                CHINESE_SELECT to chineseSelect,
                LEARN_SELECT to learnSelect,
                SPELLING_SELECT to  spellingSelect
            )
            arguments = bundle
        }
    }

    override fun initView() {
        binding.mHeaderView.setListener(this)
        binding.clMeanSelect.setOnClickListener(this)
        binding.clWordSelect.setOnClickListener(this)
        binding.clWordSpelling.setOnClickListener(this)

        // Only 1 turns a flag on; any other value, including the default 0, leaves it off.
        allow_show_word = chineseSelect == 1
        allow_show_mean = learnSelect == 1
        allow_word_spelling = spellingSelect == 1
    }

    /**
     * loadView reads the flags that initView sets, so it relies on initView having run first.
     */
    override fun lazyInit() {
        super.lazyInit()
        loadView()
    }

    override fun onClick(v0: View) {
        when (v0.id) {
            R.id.cl_mean_select -> toggleSelect(isWordShow = false, isMeanShow = true, isSpell = false)
            R.id.cl_word_select -> toggleSelect(isWordShow = true, isMeanShow = false, isSpell = false)
            R.id.cl_word_spelling -> toggleSelect(isWordShow = false, isMeanShow = false, isSpell = true)
            R.id.iv_back -> _mActivity.run {
                onBackPressedSupport()
            }
        }
    }

    /**
     * Each flag drives one icon: word to ivWordSelect, mean to ivMeanSelect and spelling to
     * ivWordSpelling.
     */
    private fun loadView() {
        if (allow_show_word) {
            binding.ivWordSelect.setImageResource(R.drawable.on)
        } else {
            binding.ivWordSelect.setImageResource(R.drawable.off)
        }
        if (allow_show_mean) {
            binding.ivMeanSelect.setImageResource(R.drawable.on)
        } else {
            binding.ivMeanSelect.setImageResource(R.drawable.off)
        }
        if (allow_word_spelling) {
            binding.ivWordSpelling.setImageResource(R.drawable.on)
        } else {
            binding.ivWordSpelling.setImageResource(R.drawable.off)
        }
    }

    /**
     * Exactly one argument is true per call, so only that setting is inverted. For example, with
     * word on, mean off and spell off, a mean tap sends 1, 1, 0.
     */
    private fun toggleSelect(isWordShow: Boolean, isMeanShow: Boolean, isSpell: Boolean) {
        if (mDisposable.isRunning()) return

        // Flags change only once the server has accepted the save, so a failed save leaves them
        // in line with the server and the icons.
        val chineseChecked = if (isWordShow) !allow_show_word else allow_show_word

        val meanChecked = if (isMeanShow) !allow_show_mean else allow_show_mean

        val spellChecked = if (isSpell) !allow_word_spelling else allow_word_spelling

        // Every request carries all three settings, so the server receives the full state and not
        // just the tapped one.
        mDisposable = MkHttp.get(WordWebPath.setStudentConfig())
            .add("studentId", UserInfoHelper.getUserId())
            .add("chineseWordSel", if (chineseChecked) 1 else 0)
            .add("listenMeaningSel", if (meanChecked) 1 else 0)
            .add("completeWrite", if (spellChecked) 1 else 0)
            .asResponse(Any::class.java)
            .compose(RxTransformer.switchSchedulers())
            .lifeOnMain(this)
            .subscribe(
                {
                    allow_show_word = chineseChecked
                    allow_show_mean = meanChecked
                    allow_word_spelling = spellChecked
                    loadView()
                    ToastUtil.showToast("设置成功")
                },
                ToggleSelectErrorHandler
            )
    }
}
