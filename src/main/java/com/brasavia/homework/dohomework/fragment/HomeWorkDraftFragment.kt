/*
 * Shows a pager of draft pages the user can draw on. The current page can be rotated, undone or
 * cleared, and the user moves one page at a time. The start position, shwId and page list come
 * from newInstance arguments, and initView builds the adapter from them. savePage runs before each
 * page step and on back; it renders the current drawing to a JPEG in a per-user, per-shwId folder
 * and resets that page's PageModel. On back, the whole list is stored through
 * PreferenceHomeWorkHelper and passed to the companion listener before the fragment pops.
 */
package com.brasavia.homework.dohomework.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.coorchice.library.SuperTextView
import com.brasavia.common.config.DirManager
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.graffiti2.PageModel
import com.brasavia.homework.R
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper
import com.brasavia.homework.dohomework.adapter.HomeWorkDraftAdapter
import com.brasavia.homework.dohomework.helper.DraftCallBackListener
import com.brasavia.homework.dohomework.model.HomeWorkDraftBean
import com.brasavia.homework.dohomework.view.DraftToolBarView
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView

class HomeWorkDraftFragment : BaseFragment(R.layout.fragment_draft_home_work),
    View.OnClickListener {
    private val TAG = "HomeWorkDraftFragment"

    /**
     * Page to open first; 0 when arguments or the key are missing or the value is not an Int.
     */
    private val loadPos by lazy { arguments?.get("position") as? Int ?: 0 }
    private val shwId by lazy { arguments?.get("shwId") as? String ?: "" }

    @Suppress("UNCHECKED_CAST")
    private val resList by lazy {
        // Falls back to an empty list, in which case switchToPage rejects every position and no
        // page label is set.
        arguments?.get("resList") as? ArrayList<HomeWorkDraftBean> ?: arrayListOf()
    }
    private lateinit var mAdapter: HomeWorkDraftAdapter
    /**
     * Assigned in initView; savePage writes rendered pages into this folder.
     */
    private var savePath = ""

    companion object {
        /**
         * Shared by all instances: each newInstance call replaces it and onDestroy of any instance
         * sets it to null, so back only reports while it is still set.
         */
        var mListener: DraftCallBackListener? = null

        fun newInstance(
            position: Int, shwId: String, resList: List<HomeWorkDraftBean>,
            listener: DraftCallBackListener
        ): HomeWorkDraftFragment {
            mListener = listener
            val draftHomeWorkFragment = HomeWorkDraftFragment()
            draftHomeWorkFragment.arguments =
                bundleOf("position" to position, "shwId" to shwId, "resList" to resList)
            return draftHomeWorkFragment
        }
    }

    private fun bindView() {
        // The lateinit views must be assigned here, since initView reads them right after this
        // call.
        tv_title = requireView().findViewById(R.id.tv_title)
        stv_rotate = requireView().findViewById(R.id.stv_rotate)
        stv_undo = requireView().findViewById(R.id.stv_undo)
        stv_clear = requireView().findViewById(R.id.stv_clear)
        view_pager = requireView().findViewById(R.id.view_pager)
        img_pre = requireView().findViewById(R.id.img_pre)
        img_next = requireView().findViewById(R.id.img_next)
        tool = requireView().findViewById(R.id.tool)
        tv_page = requireView().findViewById(R.id.tv_page)

        requireView().findViewById<ImageView?>(R.id.iv_back)?.setOnClickListener(this@HomeWorkDraftFragment)
        stv_rotate?.setOnClickListener(this)
        stv_undo?.setOnClickListener(this)
        stv_clear?.setOnClickListener(this)
        stv_rotate?.setOnClickListener(this)
        img_pre?.setOnClickListener(this)
        img_next?.setOnClickListener(this)
        // Builds the title from two spans with different font sizes.
        val builder = SpanUtils.with(tv_title)
            .append("草稿本").setFontSize(dpOf(R.dimen.sp_17))
            .append("（单指写画，双指拖动缩放）").setFontSize(dpOf(R.dimen.sp_14))
        builder.create()
    }

    private lateinit var tool: DraftToolBarView
    private var stv_rotate: SuperTextView? = null
    private var stv_undo: SuperTextView? = null
    private var stv_clear: SuperTextView? = null
    private lateinit var view_pager: ViewPager2
    private var img_pre: ImageView? = null
    private var img_next: ImageView? = null
    private lateinit var tv_page: TextView
    private lateinit var tv_title: TextView

    override fun initView() {
        bindView()
        // Gives a folder of the form saveImagePath/userId/shwId.
        savePath = DirManager.getSaveImagePath() + "/" + UserInfoHelper.getUserId() + "/" + shwId

        mAdapter = HomeWorkDraftAdapter(arrayListOf())
        view_pager.adapter = mAdapter
        mAdapter.bar = tool

        // With swiping off, pages change only through img_pre and img_next, which save the page
        // being left first.
        view_pager.isUserInputEnabled = false
        mAdapter.setOnItemClickListener { _, _, _ -> }

        mAdapter.replaceData(resList)

        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@HomeWorkDraftFragment.onPageSelected(position)
            }
        })
        // An out-of-range loadPos is ignored, leaving the pager on item 0 without a page label.
        switchToPage(loadPos)
        mAdapter.notifyDataSetChanged()
        showPreAndNextBtn()
    }

    private fun onPageSelected(position: Int) {
        val bean = mAdapter.getItem(position)
    }

    override fun onDestroy() {
        super.onDestroy()
        mListener = null
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> _mActivity.onBackPressed()
            R.id.stv_rotate -> {
                val currentItem = view_pager.currentItem
                val bean = mAdapter.getItem(currentItem) ?: return
                // Rotation keeps adding 90 per tap without wrapping (90, 180, 270, 360, ...);
                // savePage applies the total when it renders the page.
                bean.pageModel.rotate += 90.0f
                mAdapter.findTouchView(currentItem)?.setRotate(bean.pageModel.rotate)
            }
            R.id.stv_undo -> {
                val currentItem = view_pager.currentItem
                // Undo acts only on the visible item's paint view; the bean itself is not changed
                // here.
                mAdapter.findTouchView(currentItem)?.paintView?.undo()
            }
            R.id.stv_clear -> {
                val currentItem = view_pager.currentItem
                val bean = mAdapter.getItem(currentItem) ?: return
                bean.apply {
                    // Only a file written by savePage is deleted; setting nowPath back to
                    // sourceUrl shows the original image again.
                    if (nowPath != sourceUrl) FileUtils.deleteFile(nowPath)
                    nowPath = sourceUrl
                    bean.pageModel.wBPath.clear()
                    bean.pageModel.rotate = 0f
                }
                // Rebinds the item so it shows the restored source without strokes or rotation.
                mAdapter.notifyItemChanged(currentItem)
            }
            R.id.img_pre -> {
                // Saves first because currentItem still points at the page being left.
                savePage()
                // At the first or last page the target is out of range and switchToPage ignores
                // it, so the tap only saves.
                switchToPage(view_pager.currentItem - 1)
                showPreAndNextBtn()
            }
            R.id.img_next -> {
                savePage()
                switchToPage(view_pager.currentItem + 1)
                showPreAndNextBtn()
            }
        }
    }

    private fun switchToPage(position: Int) {
        if (position < 0 || position >= mAdapter.data.size) return
        // Label is one-based: position 2 of 5 pages shows "3/5".
        tv_page.text = "${position + 1}/${mAdapter.data.size}"
        view_pager.setCurrentItem(position, false)
    }

    override fun onBackPressedSupport(): Boolean {
        back()
        // Returning true consumes the back event, so back() alone decides how the fragment leaves.
        return true
    }

    private fun back() {
        savePage()
        val list = mAdapter.data
        PreferenceHomeWorkHelper.saveHomeWorkDraftByShwId(shwId, list)
        // The listener receives the adapter's own list together with the index that is currently
        // shown.
        mListener?.onCallBack(list, view_pager.currentItem)
        popToPre()
    }

    private fun savePage() {
        val currentItem = view_pager.currentItem
        val bean = mAdapter.getItem(currentItem) ?: return
        // A page whose PageModel reports no content keeps its current file, and nothing is
        // rendered.
        if (!bean.pageModel.isNotEmpty()) {
            return
        }
        CommonLoadView.show("保存中，请稍等")
        val touchView = mAdapter.findTouchView(currentItem)
        // If no touch view is found or rendering gives null, the old file and the strokes are
        // kept, and only the failure toast is shown.
        val bitmap = touchView?.loadBitmap()
        if (bitmap == null) {
            ToastUtil.showToast("保存失败")
            CommonLoadView.removeAll()
            return
        }
        FileUtils.deleteFile(bean.nowPath)
        // The millisecond time plus the index gives names such as "<millis>_2.jpg", so a new save
        // never reuses an old name.
        val newPath = "$savePath/${System.currentTimeMillis()}_${currentItem}.jpg"
        val rotateBitmap = BitmapUtils.getRotateBitmap(bitmap, bean.pageModel.rotate)
        BitmapUtils.saveFile(rotateBitmap, newPath)
        bean.nowPath = newPath
        // A fresh PageModel drops the strokes and resets the rotation now fixed in the image, so
        // the rotation is not applied a second time on a later save.
        bean.pageModel = PageModel()
        mAdapter.notifyItemChanged(currentItem)
        CommonLoadView.removeAll()
    }

    private fun popToPre() {
        // Once state is saved, the pop is skipped; the list has already been stored and the
        // listener called by then.
        if (this.isStateSaved) {
            return
        }
        pop()
    }

    private fun showPreAndNextBtn() {
        // Hidden on the first and last page respectively; with a single page both stay hidden.
        img_pre?.changeVisible(view_pager.currentItem != 0)
        img_next?.changeVisible(
            view_pager.currentItem != mAdapter.data.size - 1
        )
    }

}
