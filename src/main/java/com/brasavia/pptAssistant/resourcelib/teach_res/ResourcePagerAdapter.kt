/*
 * Supplies the two pages of the resource screen: position 0 is a TeachResourceFragment and any
 * other position a ShareRecordFragment. Both are told from isResource whether the screen serves
 * courseware ("FROM_TEACH") or micro-lessons ("FROM_MICRO"). The page count and the title array
 * that the activity gives its tab indicator come from the same array, so the two always have the
 * same length.
 */
package com.brasavia.pptAssistant.resourcelib.teach_res

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brasavia.pptAssistant.resourcelib.share_record.ShareRecordFragment

class ResourcePagerAdapter constructor(
    fm: FragmentManager,
    private val isResource: Boolean,
    private var switchLocal: Boolean? = false
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val resTitleArr = arrayOf("我的课件", "我的分享")
    private val microTitleArr = arrayOf("我的微课", "我的分享")

    override fun getCount(): Int {
        return if (isResource) resTitleArr.size else microTitleArr.size
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TeachResourceFragment.newInstance(
                if (isResource) "FROM_TEACH" else "FROM_MICRO",
                switchLocal
            )
            else -> ShareRecordFragment.newInstance(if (isResource) "FROM_TEACH" else "FROM_MICRO", false)
        }
    }

    fun getTitleArr(): Array<String> {
        return if (isResource) resTitleArr else microTitleArr
    }

}
