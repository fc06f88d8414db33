/*
 * Hosts a ViewPager whose pages come from MicroLessonPageAdapter, which is built from this
 * fragment's arguments. A MagicIndicator tab bar sits above it, with titles taken from the
 * adapter's typeTitle. ViewPagerHelper.bind keeps the tabs and the pager in step.
 */
package com.brasavia.lib_microlesson.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brasavia.common.view.CustomNavigatorAdapter
import com.brasavia.lib_microlesson.R
import com.brasavia.lib_microlesson.adapter.MicroLessonPageAdapter
import com.brasavia.homework.databinding.FragmentMicroLessonMainBinding
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MicroLessonMainFragment : BaseFragment(R.layout.fragment_micro_lesson_main) {

    private val binding: FragmentMicroLessonMainBinding by FragmentViewBinding(FragmentMicroLessonMainBinding::class.java, this)

    override fun initView() {

        // With null arguments, initView returns here, so the pager and the indicator are both left
        // unset.
        binding.viewPager.adapter =
            MicroLessonPageAdapter(childFragmentManager, arguments ?: return)

        val commonNavigator = CommonNavigator(context)
        commonNavigator.setBackgroundColor(Color.WHITE)
        // Adjust mode spreads the tabs evenly across the full width.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter =
            CustomNavigatorAdapter(
                binding.viewPager,
                (binding.viewPager.adapter!! as MicroLessonPageAdapter).typeTitle
            )
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    companion object {
        /**
         * The default empty bundle keeps arguments non-null, so the early return in initView is
         * not reached through this factory.
         */
        fun newInstance(data: Bundle = bundleOf()): MicroLessonMainFragment {

            return MicroLessonMainFragment().apply {
                arguments = data
            }
        }
    }
}
