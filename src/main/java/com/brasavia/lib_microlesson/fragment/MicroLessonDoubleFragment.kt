/*
 * Shows micro-lesson items handed in through the arguments bundle, with no network call, split
 * into two lists. Items whose targetType is "2" go to the student list and all others to the
 * common list. Tapping an item in either list opens SimpleVideoPlayActivity with its title and
 * URL. A header label is added above a list only when that list has items.
 */
package com.brasavia.lib_microlesson.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brasavia.common.config.WebPath
import com.brasavia.lib_microlesson.R
import com.brasavia.lib_microlesson.adapter.MicroLessonAdapter
import com.brasavia.lib_microlesson.model.MicroLessonModel
import com.brasavia.video.SimpleVideoPlayActivity
import com.drabelia.mkbase.base.BaseFragment

class MicroLessonDoubleFragment : BaseFragment(R.layout.fragment_micro_lesson_double) {

    private lateinit var mStuAdapter: MicroLessonAdapter
    private lateinit var mCommonAdapter: MicroLessonAdapter

    override fun initView() {
        // Both views are nullable: if one is missing, its adapter is still built and filled but
        // never attached.
        val rvStu: RecyclerView? = findViewById(R.id.mRecyclerView_student)
        val rvCommon: RecyclerView? = findViewById(R.id.mRecyclerView_common)

        mStuAdapter = MicroLessonAdapter()
        mStuAdapter.setOnItemClickListener { _, _, i ->
            val item = mStuAdapter.getItem(i) ?: return@setOnItemClickListener
            SimpleVideoPlayActivity.start(
                requireContext(),
                item.title,
                WebPath.addAliYunUrlIfNeed(item.getRealUrl())
            )
        }
        rvStu?.adapter = mStuAdapter

        mCommonAdapter = MicroLessonAdapter()
        mCommonAdapter.setOnItemClickListener { _, _, i ->
            val item = mCommonAdapter.getItem(i) ?: return@setOnItemClickListener
            SimpleVideoPlayActivity.start(
                requireContext(),
                item.title,
                WebPath.addAliYunUrlIfNeed(item.getRealUrl())
            )
        }
        rvCommon?.adapter = mCommonAdapter

        // If there are no arguments or the key is absent, both lists stay empty and no headers are
        // added.
        val data = arguments?.getParcelableArrayList<MicroLessonModel>(KEY_MODEL_LIST) ?: emptyList()
        // partition keeps the original order: targetType values ["2","1","2"] put the first and
        // third items in the student list and the second in the common list.
        val (mListStu, mListCommon) = data.partition { it.targetType == "2" }
        mStuAdapter.replaceData(mListStu)
        mCommonAdapter.replaceData(mListCommon)
        // Headers are added after the data, and only for non-empty lists, so an empty list shows
        // no label.
        if (mListStu.isNotEmpty()) mStuAdapter.addHeaderView(rvStu?.getTopHeaderView("仅自己可看"))
        if (mListCommon.isNotEmpty()) mCommonAdapter.addHeaderView(rvCommon?.getTopHeaderView("全部学生可看"))
    }

    private fun RecyclerView.getTopHeaderView(title: String): View {
        // The view is inflated against the RecyclerView for layout params but not attached,
        // because the adapter adds it as its header.
        return layoutInflater.inflate(R.layout.item_home_work_mark_top_view, this, false)
            .apply {
                findViewById<TextView>(R.id.tv_title).text = title
            }
    }

    companion object {
        const val KEY_MODEL_LIST = "KEY_MODEL_LIST"

        /**
         * A null bundle leaves arguments null, so both lists come out empty.
         */
        fun newInstance(data: Bundle?): MicroLessonDoubleFragment {
            return MicroLessonDoubleFragment().apply {
                arguments = data
            }
        }
    }
}
