/*
 * Two-tab pager whose pages are both MicroLessonListFragment, told apart by a type string, with
 * tab titles from typeTitle.
 */
package com.brasavia.lib_microlesson.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brasavia.lib_microlesson.fragment.MicroLessonListFragment

class MicroLessonPageAdapter(fm: FragmentManager, var data: Bundle) :
    FragmentPagerAdapter(fm) {
    val typeTitle: Array<String> = arrayOf("我的微课", "学校微课")

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            // Position 0 gets FRAGMENT_STUDENT and any other position FRAGMENT_COMMON; each page
            // gets its own copy of data, so one fragment adding or removing argument keys does not
            // affect the other.
            MicroLessonListFragment.newInstance(
                "FRAGMENT_STUDENT",
                Bundle(data)
            )
        } else {
            MicroLessonListFragment.newInstance(
                "FRAGMENT_COMMON",
                Bundle(data)
            )
        }
    }

    override fun getCount(): Int {
        return typeTitle.size
    }

    override fun getPageTitle(position: Int): CharSequence? = typeTitle[position]
}
