/*
 * Hosts a two-tab word screen, with a learning page and a settings page under a header that shows
 * either the chosen book's name or a prompt to pick one. A book passed in as JSON is parsed and
 * put into the activity-scoped WordInfoVM. The fragment observes that view model's saveBean to
 * refresh the header. With no book, the initial guide dialog is shown instead. Tab clicks swap the
 * visible child fragment and reset the header, and clicks on either header area open
 * BookSelectFragment.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import com.brasavia.word.R
import com.brasavia.word.databinding.FragmentWordMainBinding
import com.brasavia.word.helper.WordInfoHelper
import com.brasavia.word.helper.WordInfoVM
import com.brasavia.word.model.BookInfoModel
import com.brasavia.word.pop.InitialGuideDialog
import com.brasavia.word.view.WordTabLayout
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.utils.GsonUtil

class WordMainFragment : BaseFragment(R.layout.fragment_word_main),
    WordTabLayout.TabClickListener,
    View.OnClickListener {

    private val binding by FragmentViewBinding(FragmentWordMainBinding::class.java, this)
    private val wordInfoVM: WordInfoVM by activityViewModels()

    /**
     * A missing or non-String argument becomes "", which initView treats as no book chosen.
     */
    private val common by lazy { arguments?.get(COMMON) as? String ?: "" }

    companion object {

        const val COMMON = "COMMON"

        /**
         * Stores the serialized book under COMMON, which is where the lazy common property reads
         * it back.
         */
        fun newInstance(common: String): WordMainFragment {
            return WordMainFragment().apply {
                arguments = Bundle().apply {
                    putString(COMMON, common)
                }
            }
        }

    }

    override fun initView() {
        if (common.isNotEmpty()) {
            binding.clHeaderTitle.visibility = View.GONE
            binding.clSelectBook.visibility = View.VISIBLE
            // The bean is nullable here, so the title is set only when book_id is non-empty. The
            // bean is still written to saveBean even when it is null.
            val bean = GsonUtil.json2Bean(common, BookInfoModel.BookBean::class.java)
            if (!TextUtils.isEmpty(bean?.book_id)) {
                binding.mHeaderView.setTitle(bean?.book_name)
            }
            wordInfoVM.saveBean.value = bean
        } else {
            binding.mHeaderView.setTitle("")
            binding.clHeaderTitle.visibility = View.VISIBLE
            binding.clSelectBook.visibility = View.GONE
            InitialGuideDialog(requireContext(), _mActivity).showDialog()
        }
        binding.mHeaderView.setListener(this)
        binding.wordTab.setTabClickListener(this)
        binding.clSelectBook.setOnClickListener(this)
        binding.clHeaderTitle.setOnClickListener(this)
        // Child fragments restored after recreation are looked up first, so they are not created
        // twice. They are loaded as roots only when none exist, with index 0 shown.
        fragments = arrayOf(
            findFragment(WordLearningFragment::class.java) ?: WordLearningFragment.newInstance(),
            findFragment(WordSettingFragment::class.java) ?: WordSettingFragment.newInstance()
        )
        binding.wordTab.setTabBarTheme()
        if (findFragment(WordLearningFragment::class.java) == null) {
            loadMultipleRootFragment(R.id.fragment_content, 0, fragments[0], fragments[1])
        }
        WordInfoHelper.initBarColor(colorOf(R.color.header_color))
        // Because saveBean is shared with the activity, a book chosen elsewhere updates this
        // header. A null value is skipped so the header is not cleared.
        wordInfoVM.saveBean.observe(this) { bean ->
            if (bean == null) return@observe
            binding.mHeaderView.setTitle(bean.book_name)
            binding.clSelectBook.visibility = View.VISIBLE
            binding.clHeaderTitle.visibility = View.GONE
        }
    }

    /**
     * Array index matches tab position: 0 is learning, 1 is settings. It is filled in initView,
     * which must run before any tab click.
     */
    lateinit var fragments: Array<BaseFragment>
    private var isShow = false

    private fun switchFragment(position: Int) {
        // getOrNull makes out-of-range positions do nothing.
        fragments.getOrNull(position)?.let { showHideFragment(it) }
    }

    /**
     * Tab 0 rebuilds the header from saveBean, while tab 1 hides both header areas and blanks the
     * title. Any other position is ignored.
     */
    override fun onTabClick(position: Int) {
        when (position) {
            0 -> {
                if (wordInfoVM.saveBean.value == null) {
                    binding.mHeaderView.setTitle("")
                    binding.clHeaderTitle.visibility = View.VISIBLE
                    binding.clSelectBook.visibility = View.GONE
                } else {
                    binding.mHeaderView.setTitle(wordInfoVM.saveBean.value!!.book_name)
                    binding.clHeaderTitle.visibility = View.GONE
                    binding.clSelectBook.visibility = View.VISIBLE
                }
                switchFragment(0)
            }
            1 -> {
                binding.clSelectBook.visibility = View.GONE
                binding.clHeaderTitle.visibility = View.GONE
                binding.mHeaderView.setTitle("")
                switchFragment(1)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> _mActivity.onBackPressedSupport()
            // Both header areas open the same book picker.
            R.id.cl_select_book -> _mActivity.start(BookSelectFragment.newInstance())
            R.id.cl_header_title -> _mActivity.start(BookSelectFragment.newInstance())
        }
    }


}
