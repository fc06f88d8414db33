/*
 * Lets the user mark one or more error types for a word question and send them as a report. The
 * word, word id and question id come from the argument bundle that newInstance builds. initView
 * wires up the header listener, the word label and the adapter, and lazyInit then fills the
 * adapter with five fixed types whose ids run from "1" to "5". Tapping a row flips its selection.
 * Submit joins the selected ids with commas and starts one request in the view's lifecycle scope,
 * which toasts and navigates back on success.
 */
package com.brasavia.word.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.word.R
import com.brasavia.word.adapter.WordErrorAdapter
import com.brasavia.word.api.WebApi
import com.brasavia.word.databinding.FragmentWordErrorReportBinding
import com.brasavia.word.model.ErrorTypeModel
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.ToastUtil
import kotlinx.coroutines.Job

class WordErrorReportFragment : BaseFragment(layoutResID = R.layout.fragment_word_error_report),
    View.OnClickListener {

    private val binding by FragmentViewBinding(FragmentWordErrorReportBinding::class.java, this)
    /**
     * A missing or non-string argument yields an empty string, and the value is read once on first
     * access.
     */
    private val word: String by lazy {
        arguments?.get(ERROR_WORD) as? String ?: ""
    }
    private val wordId: String by lazy {
        arguments?.get(ERROR_WORD_ID) as? String ?: ""
    }
    private val questionId: String by lazy {
        arguments?.get(ERROR_QUESTION_ID) as? String ?: ""
    }

    companion object {
        const val ERROR_WORD = "ERROR_WORD"
        const val ERROR_WORD_ID = "ERROR_WORD_ID"
        const val ERROR_QUESTION_ID = "ERROR_QUESTION_ID"

        /**
         * The bundle keys must match the lazy readers above, or all three values come out empty.
         */
        fun newInstance(word: String, wordId: String, questionId: String) :WordErrorReportFragment{
            val fragment = WordErrorReportFragment()
            val args = Bundle()
            args.putString(ERROR_WORD, word)
            args.putString(ERROR_WORD_ID, wordId)
            args.putString(ERROR_QUESTION_ID,questionId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        binding.mWordHeaderView.setListener(this)
        binding.tvWrongWord.text = word

        binding.tvErrorSubmit.setOnClickListener(this)
        binding.eRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // mAdapter is lateinit and getData writes to it, so initView must run before lazyInit or
        // that access throws.
        mAdapter = WordErrorAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item != null) {
                // This flips the flag on the model in place; notifyDataSetChanged redraws every
                // row, not just the tapped one.
                item.isSelect = !item.isSelect
                mAdapter.notifyDataSetChanged()
            }
        }
        binding.eRecyclerView.adapter = mAdapter
    }

    private lateinit var mAdapter: WordErrorAdapter

    override fun lazyInit() {
        super.lazyInit()
        getData()
    }

    private fun getData() {
        val listData = ArrayList<ErrorTypeModel>()
        listData.add(ErrorTypeModel("1", "单词错误", false))
        listData.add(ErrorTypeModel("2", "词意错误", false))
        listData.add(ErrorTypeModel("3", "音频错误", false))
        listData.add(ErrorTypeModel("4", "音标错误", false))
        listData.add(ErrorTypeModel("5", "选项错误", false))

        mAdapter.replaceData(listData)
    }

    private var reportJob: Job? = null

    private fun reportWrongQuestion(wrongType: String) {
        // Blocks double submission: a tap while reportJob still reports running is dropped.
        if (reportJob.isRunning()) return
        // Because the job lives in the view lifecycle scope, it is cancelled when the view is
        // destroyed.
        reportJob = viewLifecycleOwner.lifecycleScope.launchWithCatch(
            {
                WebApi.reportWrongQuestion(word, wordId, questionId, wrongType)
                ToastUtil.showToast("提交成功")
                _mActivity.onBackPressedSupport()
            },
            {
                it.show()
            },
            finallyBlock = {
            }
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> _mActivity.onBackPressedSupport()
            R.id.tv_error_submit -> {
                val list = ArrayList<String>()
                // Ids follow adapter order rather than tap order, so choosing types 4 then 2 sends
                // "2,4".
                mAdapter.data.forEach {
                    if (it.isSelect) list.add(it.typeId)
                }
                if (list.isEmpty()) {
                    ToastUtil.showToast("请先选择错误类型")
                } else {
                    val join = TextUtils.join(",", list)
                    reportWrongQuestion(join)
                }
            }
        }
    }
}
