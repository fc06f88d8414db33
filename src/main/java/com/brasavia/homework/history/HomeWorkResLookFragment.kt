/*
 * Shows the activity's shared resource list in a swipeable pager that opens at the position passed
 * to newInstance. The pages come from HomeWorkVM.resList, so the list must be filled before
 * initView builds the adapter. Each page change updates a "current/total" indicator and shows the
 * rotate button only for image items.
 */
package com.brasavia.homework.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.homework.R
import com.brasavia.homework.databinding.FragmentHomeWorkResLookBinding
import com.hi.dhl.binding.viewbind
import com.drabelia.mkbase.base.BaseFragment

class HomeWorkResLookFragment : BaseFragment(), View.OnClickListener {
    companion object {
        const val HOME_WORK_RES_LOOK_INDEX = "HOME_WORK_RES_LOOK_INDEX"
        fun newInstance(index: Int): HomeWorkResLookFragment {
            return HomeWorkResLookFragment().apply {
                arguments = Bundle().apply {
                    putInt(HOME_WORK_RES_LOOK_INDEX, index)
                }
            }
        }
    }

    private val homeWorkVM by activityViewModels<HomeWorkVM>()
    private val binding by viewbind<FragmentHomeWorkResLookBinding>()
    private var index = 0

    private lateinit var mAdapter: HomeWorkResLookAdapter

    override fun getLayoutId(): Int = R.layout.fragment_home_work_res_look

    override fun initView() {
        index = arguments?.getInt(HOME_WORK_RES_LOOK_INDEX) ?: 0
        binding.rlTitle.setListener(this)
        // The title is taken from the first resource only, so it stays the same while paging; an
        // empty list gives a null title.
        binding.rlTitle.setTitle(homeWorkVM.resList.firstOrNull()?.quesTitle)
        binding.stvRotate.setOnClickListener(this)
        mAdapter = HomeWorkResLookAdapter(homeWorkVM.resList)
        binding.viewPager.adapter = mAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateComment(position)
            }
        })
        // ViewPager calls onPageSelected only when the current item changes, so opening at page 0
        // would leave the indicator empty; for any other index, setting currentItem reaches
        // updateComment through the listener.
        if (index == 0) {
            updateComment(0)
        } else {
            binding.viewPager.currentItem = index
        }
    }

    override fun onBackPressedSupport(): Boolean {
        AudioPlayManager.release()
        return super.onBackPressedSupport()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> _mActivity.onBackPressed()
            R.id.stv_rotate -> rotateCurImage()
        }
    }

    private fun rotateCurImage() {
        // This rotates the page on screen now, not the starting index.
        mAdapter.rotateImage(binding.viewPager.currentItem)
    }

    /**
     * 更新备注
     */
    private fun updateComment(index: Int) {
        // A position with no item leaves the indicator and button as they were; otherwise position
        // 2 of 5 items shows "3/5".
        val entity = mAdapter.getItemByPos(index) ?: return
        binding.stvIndicator.text = "${index + 1}/${mAdapter.data.size}"
        binding.stvRotate.visibility = if (entity.isImage()) View.VISIBLE else View.GONE
    }
}
