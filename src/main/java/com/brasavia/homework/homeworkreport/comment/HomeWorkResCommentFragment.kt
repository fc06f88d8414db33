/*
 * Shows a swipeable pager of homework resources together with their attached comment. The list
 * arrives as JSON in the fragment arguments, is parsed in initView and handed to
 * HomeWorkResCommentAdapter. Each page selection calls updateComment, which refreshes the page
 * counter, the rotate button and the comment panel (decoded text or an audio player). isExpand is
 * shared by the click handler and updateComment, so a collapsed text panel stays collapsed while
 * paging. Callers go through openComment or newInstance, which pack the list and the start index
 * into the arguments bundle.
 */
package com.brasavia.homework.homeworkreport.comment

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.homework.R
import com.brasavia.homework.databinding.FragmentHomeWorkResCommentBinding
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean
import com.brasavia.homework.homeworkreport.bean.HomeWorkResCommentEntity
import com.hi.dhl.binding.viewbind
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.utils.GsonUtil
import com.weikaiyun.fragmentation.SupportActivity
import java.net.URLDecoder

/**
 * description ：批注图片
 */
class HomeWorkResCommentFragment : BaseFragment(), View.OnClickListener {
    /**
     * Start page read from the arguments; it is only used while initView runs.
     */
    private var index = 0
    private lateinit var mAdapter: HomeWorkResCommentAdapter
    /**
     * Whether the text comment panel is shown; it starts expanded and is toggled by the expand and
     * pack-up buttons.
     */
    private var isExpand = true
    override fun getLayoutId(): Int = R.layout.fragment_home_work_res_comment

    private val binding: FragmentHomeWorkResCommentBinding by viewbind()

    override fun initView() {
        val jsonStr = arguments?.getString(HOME_WORK_RES_COMMENT_LIST)
        // If the JSON cannot be turned into a list, setup stops before any listener or adapter is
        // attached.
        val data =
            GsonUtil.json2List(jsonStr, HomeWorkResCommentEntity::class.java) ?: return
        index = arguments?.getInt(HOME_WORK_RES_COMMENT_INDEX) ?: 0
        binding.rlTitle.setListener(this)
        // The header shows the first item's title; an empty list passes null.
        binding.rlTitle.setTitle(data.firstOrNull()?.title)
        binding.stvExpand.setOnClickListener(this)
        binding.layoutComment.stvPackUp.setOnClickListener(this)
        binding.stvRotate.setOnClickListener(this)
        mAdapter = HomeWorkResCommentAdapter(data)
        binding.viewPager.adapter = mAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateComment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Selecting the page already on screen raises no page-selected event, so page 0 must be
        // refreshed directly; any other index reaches updateComment through onPageSelected.
        if (index == 0) {
            updateComment(index)
        } else {
            binding.viewPager.currentItem = index
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Stops any playing voice comment before the default back handling leaves the screen.
        AudioPlayManager.release()
        return super.onBackPressedSupport()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.stv_expand -> {
                isExpand = true
                binding.stvExpand.visibility = View.GONE
                binding.layoutComment.root.visibility = View.VISIBLE
            }
            R.id.stv_pack_up -> {
                isExpand = false
                binding.stvExpand.visibility = View.VISIBLE
                binding.layoutComment.root.visibility = View.GONE
            }
            R.id.stv_rotate -> rotateCurImage()
            R.id.iv_back -> _mActivity.onBackPressed()
        }
    }

    private fun rotateCurImage() {
        // Rotates whichever page is on screen; updateComment shows the button only when that page
        // is an image.
        mAdapter.rotateImage(binding.viewPager.currentItem)
    }

    private fun updateComment(position: Int) {
        // Out-of-range positions leave the views untouched. The counter is one-based, so position
        // 2 of five items shows 3/5.
        val item = mAdapter.getItemByPos(position) ?: return
        binding.stvIndicator.text = "${position + 1}/${mAdapter.data.size}"
        binding.stvRotate.visibility = if (item.isImage()) View.VISIBLE else View.GONE
        // With no comment attached, the panel keeps whatever visibility the previous page left.
        val comment = item.commentBean ?: return
        if (comment.isWord()) {
            // Text comments honour isExpand, so a panel the user packed up stays packed up when
            // paging to another text comment.
            binding.stvExpand.visibility = if (isExpand) View.GONE else View.VISIBLE
            binding.layoutComment.root.visibility = if (isExpand) View.VISIBLE else View.GONE
            binding.layoutComment.mAudioPlayView.visibility = View.GONE
            binding.layoutComment.svWord.visibility = View.VISIBLE
            // Words are stored Base64 + URL encoded; fall back to the raw text if decoding fails
            binding.layoutComment.tvCommentWord.text =
                try {
                    URLDecoder.decode(
                        String(
                            Base64.decode(comment.words, Base64.DEFAULT),
                            Charsets.UTF_8
                        ), "UTF-8"
                    )
                } catch (e: Exception) {
                    comment.words
                }
        } else if (comment.isVoice()) {
            binding.stvExpand.visibility = View.GONE
            binding.layoutComment.root.visibility = View.GONE
            binding.layoutComment.mAudioPlayView.visibility = View.VISIBLE
            binding.layoutComment.svWord.visibility = View.GONE
            // The voice duration is multiplied by 1000 before it reaches the player, so 12 becomes
            // 12000.
            binding.layoutComment.mAudioPlayView.initData(
                comment.voice.realPath(),
                comment.voice.duration * 1000
            )
        } else {
            // Comments that are neither text nor voice hide both the expand button and the panel.
            binding.stvExpand.visibility = View.GONE
            binding.layoutComment.root.visibility = View.GONE
        }
    }

    companion object {
        const val HOME_WORK_RES_COMMENT_LIST: String = "HOME_WORK_RES_COMMENT_LIST"
        const val HOME_WORK_RES_COMMENT_INDEX: String = "HOME_WORK_RES_COMMENT_INDEX"
        fun openComment(
            context: Context,
            data: List<HomeWorkAnswerResBean>,
            position: Int,
            comment: String
        ) {
            // A context that is not a SupportActivity is ignored, so nothing opens.
            val activity = context as? SupportActivity ?: return
            activity.start(
                newInstance(
                    data,
                    position,
                    comment
                )
            )
        }

        private fun newInstance(
            data: List<HomeWorkAnswerResBean>,
            position: Int,
            comment: String
        ): HomeWorkResCommentFragment {

            // Add-button placeholders are dropped, and every remaining resource is paired with the
            // same comment string; the list is then serialized to JSON for the bundle.
            val infoList = data.filterNot { it.isAddButton }.map {
                HomeWorkResCommentEntity(
                    it.resType,
                    "",
                    it.pathOrRealUrl,
                    comment,
                    it.duration
                )
            }
            return newInstance(
                GsonUtil.jsonCreate(infoList),
                position
            )
        }

        /**
         * Stores the JSON list and the start index under the keys that initView reads back.
         */
        fun newInstance(resJson: String, index: Int): HomeWorkResCommentFragment {
            val fragment = HomeWorkResCommentFragment()
            val bundle = Bundle()
            bundle.putString(HOME_WORK_RES_COMMENT_LIST, resJson)
            bundle.putInt(HOME_WORK_RES_COMMENT_INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
