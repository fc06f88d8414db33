/*
 * Supplies a pager with two fragment pages, a notification list at position 0 and an interactive
 * list at position 1, titled from mainTitle.
 */
package com.brasavia.lib_schoolmessage.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brasavia.lib_schoolmessage.home.interactive.InteractiveListFragment
import com.brasavia.lib_schoolmessage.home.notification.StuNotificationFragment

/**
 * The `!!` throws NullPointerException when a null manager is passed.
 */
class MessageAndInteractivePagerAdapter(fm: FragmentManager?) :
    FragmentPagerAdapter(fm!!) {

    /**
     * Page count and titles both come from this array, so adding a title adds a page, and getItem
     * then needs a matching branch.
     */
    val mainTitle: Array<String> = arrayOf("学习通知", "问老师")


    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                //通知
                StuNotificationFragment.newInstance()
            }
            1 -> {
                //互动
                InteractiveListFragment.newInstance()
            }
            else -> {
                // Any position past 1 yields another interactive list; with getCount at 2 the
                // pager does not reach this branch.
                InteractiveListFragment.newInstance()
            }
        }
    }

    override fun getCount() = mainTitle.size

    override fun getPageTitle(position: Int): CharSequence? {
        return mainTitle[position]
    }
}
