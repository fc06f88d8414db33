/*
 * Feeds a two-tab pager where each tab is a BaseResourceFragment with activityType "FROM_CONNECT":
 * tab 0 uses fragmentType 2 and tab 1 uses type 1. Only the visible page reaches resumed state.
 */
package com.brasavia.pptAssistant.resourcelib.connect_res

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brasavia.pptAssistant.resourcelib.base.BaseResourceFragment

class ConnectResourceAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titleArr = arrayOf("网盘课件", "本地课件")
    override fun getItem(position: Int): Fragment =
        when (position) {
            0 -> BaseResourceFragment.newInstance(
                2,
                "FROM_CONNECT"
            )
            1 -> BaseResourceFragment.newInstance(
                1,
                "FROM_CONNECT"
            )
            else -> BaseResourceFragment.newInstance(
                2,
                "FROM_CONNECT"
            )
        }

    override fun getCount() = titleArr.size


    /**
     * A position outside 0..1 throws ArrayIndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence = titleArr[position]
}
