/*
 * Supplies the fragments of the honor tabs. With showStudy set there are two pages: a
 * HighScoreFragment first, then an ExcellentAnswerFragment. Without it there is one page, the
 * ExcellentAnswerFragment. Every page receives the same Bundle.
 */
package com.brasavia.homework.homeworkreport.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brasavia.homework.homeworkreport.fragment.ExcellentAnswerFragment
import com.brasavia.homework.homeworkreport.fragment.HighScoreFragment

/**
 *    desc   :荣誉表彰tab的适配器
 */
class HonorAnnunciationAdapter(fm: FragmentManager, private val data: Bundle, private val showStudy: Boolean) :
    FragmentPagerAdapter(fm) {
    /**
     * Tab titles; their count sets the page count when showStudy is true.
     */
    val titleArr = arrayOf("班级互学", "优秀作答")

    /**
     * Any position other than 0 yields ExcellentAnswerFragment, and so does every position when
     * showStudy is false.
     */
    override fun getItem(position: Int): Fragment {
        return if (showStudy)
            if (position == 0) HighScoreFragment.newInstance(data) else ExcellentAnswerFragment.newInstance(data)
        else
            ExcellentAnswerFragment.newInstance(data)
    }

    /**
     * A single page without showStudy, so only position 0 is ever requested then.
     */
    override fun getCount(): Int {
        return if (showStudy) titleArr.size else 1
    }
}
