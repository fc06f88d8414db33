/*
 * Supplies a fixed pair of pages, cloud at position 0 and local at position 1, each a
 * BaseResourceFragment for the given activityType; any other position also yields a cloud page.
 * Titles come from the courseware array only when activityType is exactly "FROM_TEACH", otherwise
 * from the micro-lesson array.
 */
package com.brasavia.pptAssistant.resourcelib.teach_res

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brasavia.pptAssistant.resourcelib.ResourceConstant
import com.brasavia.pptAssistant.resourcelib.base.BaseResourceFragment

class TeachResourceAdapter constructor(fm: FragmentManager, private val activityType: String) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val microTitle = arrayOf("网盘微课", "本地微课")
    private val resourceTitle = arrayOf("网盘课件", "本地课件")

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> BaseResourceFragment.newInstance(ResourceConstant.TYPE_CLOUD, activityType)
            1 -> BaseResourceFragment.newInstance(ResourceConstant.TYPE_LOCAL, activityType)
            else -> BaseResourceFragment.newInstance(ResourceConstant.TYPE_CLOUD, activityType)
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Indexes the two-element array directly, so it relies on getCount keeping positions
        // within 0..1.
        return if (activityType == "FROM_TEACH") resourceTitle[position] else microTitle[position]
    }

    fun getTitles(): Array<String> {
        return if (activityType == "FROM_TEACH") resourceTitle else microTitle
    }

}
