/*
 * Shows a notice screen for one homework item, identified by the workId passed in through
 * newInstance. When the view is set up, it fetches that homework and shows a message built around
 * the classes whose students receive it. If the request fails, the same text view shows the error
 * message instead. The refresh button hands the reload off to the hosting AnswerActivity.
 */
package com.brasavia.classroom.interaction.homework

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.interaction.AnswerActivity
import com.brasavia.classroom.interaction.homework.response.HomeWorkInfoResponse
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.FragmentHomeWorkErrorBinding
import com.hi.dhl.binding.viewbind
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp

class HomeWorkErrorFragment : BaseFragment() {
    companion object {
        private const val KEY_WORK_ID = "KEY_WORK_ID"
        /**
         * The id is stored in the fragment arguments so it can be read back by the workId getter,
         * including after the fragment is re-created.
         */
        fun newInstance(workId: String): HomeWorkErrorFragment {
            return HomeWorkErrorFragment().apply {
                arguments = bundleOf(KEY_WORK_ID to workId)
            }
        }
    }

    private val binding by viewbind<FragmentHomeWorkErrorBinding>()
    /**
     * Falls back to an empty string when the arguments or the key are missing, and the request is
     * still sent with that value.
     */
    private val workId: String
        get() = arguments?.getString(KEY_WORK_ID) ?: ""

    override fun getLayoutId(): Int = R.layout.fragment_home_work_error

    override fun initView() {

        binding.stvRefresh.setOnClickListener {
            (_mActivity as AnswerActivity?)?.refreshHomeWork()
        }

        // The first block runs the request inside lifecycleScope, so it is cancelled with the
        // fragment's lifecycle. The second block receives the failure.
        lifecycleScope.launchWithCatch({
            val classNames = MkHttp.get(WebPathConfig.getTeaHomeWorkById())
                .add("workId", workId)
                .await<HomeWorkInfoResponse.DataBean>()
                .classnames
            binding.tvClassNeed.visible()
            binding.tvClassNeed.text = "只有${classNames}的学生才能收到作业哦！"
        }, {
                // The error path reuses the notice text view, so the user always sees one message
                // or the other.
                binding.tvClassNeed.visible()
                binding.tvClassNeed.text = it.errorMsg
            })
    }
}
