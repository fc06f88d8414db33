/*
 * Hosts a pager of child pages that HonorAnnunciationAdapter builds from this fragment's
 * arguments, with a MagicIndicator tab strip bound to that pager. newInstance hands the arguments
 * bundle over as-is, and it carries a HomeWorkListBean. That bean's hwTypeCode and firstType
 * decide isPhotoOrPaperPen, which renames the header, hides the tab strip and is passed inverted
 * to the adapter. The back button finishes the host activity.
 */
package com.brasavia.homework.homeworkreport.fragment

import android.os.Bundle
import com.brasavia.common.view.CustomNavigatorAdapter
import com.brasavia.homework.R
import com.brasavia.homework.databinding.FragmentHonorAnnunciationBinding
import com.brasavia.homework.homeworkreport.adapter.HonorAnnunciationAdapter
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean
import com.hi.dhl.binding.viewbind
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * description ：优秀作业
 */
class HonorAnnunciationFragment :
    BaseFragment(R.layout.fragment_honor_annunciation) {

    private var isPhotoOrPaperPen = false

    /**
     * True only when the bean's hwTypeCode equals "202"; a missing bean gives false.
     */
    private val isPhotoAnswer by lazy {
        arguments?.getParcelable<HomeWorkListBean>(WORK_LIST_BEAN)?.hwTypeCode == "202"
    }
    /**
     * True when the bean's firstType is 5 or more.
     */
    private val isPaperPen by lazy {
        arguments?.getParcelable<HomeWorkListBean>(WORK_LIST_BEAN)?.firstType!! >= 5
    }

    private val binding: FragmentHonorAnnunciationBinding by viewbind()

    override fun initView() {
        // Without arguments nothing is set up, since both the adapter and the type checks read
        // them.
        if (arguments == null) return

        binding.mHeaderView.setListener {
            if (it.id == R.id.iv_back) {
                _mActivity.finish()
            }
        }

        // Same as isPaperPen || isPhotoAnswer; the lazy isPhotoAnswer is only read when isPaperPen
        // is false.
        isPhotoOrPaperPen = if (isPaperPen) isPaperPen else isPhotoAnswer
        if (isPhotoOrPaperPen) {
            binding.mHeaderView.setTitle("优秀作业")
        }

        val fragmentAdapter = HonorAnnunciationAdapter(
            childFragmentManager,
            requireArguments(),
            !isPhotoOrPaperPen
        )
        binding.ViewPagerGlory.adapter = fragmentAdapter
        //隐藏指示器,清单详情为照片作答，更名显示优秀作业，指示器隐藏
        binding.magicIndicator.changeVisible(!isPhotoOrPaperPen)
        //初始化顶部滑块
        val commonNavigator = CommonNavigator(context)
        //改变背景色
        commonNavigator.setBackgroundColor(colorOf(R.color.color_background_white))
        //使大小一样
        commonNavigator.isAdjustMode = true
        // Tab titles come from the adapter's titleArr, so the strip lists the same pages the pager
        // holds.
        commonNavigator.adapter =
            CustomNavigatorAdapter(binding.ViewPagerGlory, fragmentAdapter.titleArr)
        //绑定
        binding.magicIndicator.navigator = commonNavigator
        // Links pager scrolling to the indicator, so the highlighted tab follows page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.ViewPagerGlory)
    }

    companion object {
        /**
         * Argument keys; only WORK_LIST_BEAN is read inside this class.
         */
        const val WORK_LIST_BEAN = "WORK_LIST_BEAN"
        const val WORK_ID = "WORK_ID"
        const val CLASS_ID = "CLASS_ID"

        fun newInstance(bundle: Bundle): HonorAnnunciationFragment {
            val fragment = HonorAnnunciationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
