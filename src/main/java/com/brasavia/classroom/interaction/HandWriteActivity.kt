/*
 * Lets the user draw over a list of images page by page, then saves the pages that were drawn on
 * as compressed JPEG files and returns their paths to the caller. open starts the screen with the
 * image paths in an intent extra and hands the returned path list to a callback. initView builds
 * the pager adapter from that extra and wires up the pen toolbar, the arrows and the buttons. Undo
 * and clear act on the page currently shown. Confirm runs saveImage, which checks each page view
 * on the main thread, writes and compresses each drawn page on the IO dispatcher, then sets the
 * result under the same extra key and finishes.
 */
package com.brasavia.classroom.interaction

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.brasavia.classroom.common.utils.DialogUtils
import com.brasavia.classroom.common.view.pentool.PenToolBarView
import com.brasavia.classroom.interaction.adapter.WhiteBoardAdapter
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.ActivityHandWriteBinding
import com.brasavia.common.config.DirManager
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban

class HandWriteActivity :
    BaseActivity(R.layout.activity_hand_write),
    View.OnClickListener {
    companion object {
        private const val KEY_IMAGE_LIST = "KEY_IMAGE_LIST"
        private const val TAG = "HandWriteActivity"
        /**
         * The callback gets the path list from the result intent, or an empty list when the result
         * carries no intent, as happens after the close button finishes without setting a result.
         */
        fun open(activity: Activity, picList: List<String>, callback: ((List<String>) -> Unit)? = null) {
            DLauncher.init(activity).startActivityForResult(
                Intent(
                    activity,
                    HandWriteActivity::class.java
                ).putStringArrayListExtra(
                    KEY_IMAGE_LIST,
                    ArrayList(picList)
                )
            ) { _, intent ->
                callback?.invoke(intent?.getStringArrayListExtra(KEY_IMAGE_LIST) ?: emptyList())
            }
        }
    }

    private val binding: ActivityHandWriteBinding by ActivityViewBinding(ActivityHandWriteBinding::class.java, this)
    private lateinit var mAdapter: WhiteBoardAdapter
    /**
     * Created on first use, so the dialog exists only once a save has started.
     */
    private val saveProgressDialog by lazy {
        DialogUtils.createSpinnerProgressDialog("正在保存...", this)
    }

    override fun initView() {
        binding.penToolBar.setMark(true)
        // The adapter gets the toolbar and the incoming path list, which is null if the extra is
        // missing.
        mAdapter = WhiteBoardAdapter(
            this,
            binding.penToolBar,
            intent.getStringArrayListExtra(KEY_IMAGE_LIST)
        )
        binding.viewPager.adapter = mAdapter
        // Each page change re-evaluates which arrows are visible.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setPreNextInfo()

            }
        })
        // The listener is not fired for the initial page, so the arrows are set once here.
        setPreNextInfo()
        binding.penToolBar.setPenToolBarListener(toolBarListener)
        binding.pre.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.tvWriteConfirm.setOnClickListener(this)
        binding.llClose.setOnClickListener(this)
    }

    private val toolBarListener = object : PenToolBarView.PenToolBarListener {
        override fun onScreenShotClick() {

        }

        override fun onLevelClick(level: String) {
        }

        override fun onUndoClick() {
            mAdapter.undo(binding.viewPager.currentItem)
        }

        override fun onClearClick() {
            mAdapter.clear(binding.viewPager.currentItem)
        }

        override fun onPenClick(colorMode: String, sizeMode: Int) {

        }

        override fun onEraserClick() {

        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_write_confirm -> {
                saveImage()
            }
            R.id.ll_close -> {
                finish()
            }
            R.id.pre -> {
                pageTo(binding.viewPager.currentItem - 1)
            }
            R.id.next -> {
                pageTo(binding.viewPager.currentItem + 1)
            }

        }
    }

    private fun saveImage() {
        // The block's value, picList, is what onSuccess receives; onError runs instead if any
        // write or compression throws.
        Coroutine.async(context = Dispatchers.Main) {
            saveProgressDialog.show()
            val picList = ArrayList<String>()
            val array = mAdapter.viewArr
            val size = array.size()
            for (i in 0 until size) {
                array.keyAt(i)
                val touchView = array.valueAt(i)
                val pathList = touchView.paintView?.pathList
                // only pages that were actually drawn on are saved
                if (pathList?.isNotEmpty() == true) {
                    // The bitmap is rendered on the main dispatcher, and only the file work below
                    // moves to IO.
                    val bitmap = touchView.loadBitmap()
                    val targetDir = DirManager.getSaveHandWriteTargetDir()
                    // Files are named by the current time in milliseconds inside the hand-write
                    // directory.
                    val path = targetDir + System.currentTimeMillis() + ".jpg"
                    val imagePath = withContext(Dispatchers.IO) {
                        BitmapUtils.saveFile(bitmap, path)
                        // Luban writes a compressed copy into the same directory, and the first
                        // result's absolute path is the one returned rather than the uncompressed
                        // file.
                        Luban.with(this@HandWriteActivity).load(path)
                            .setTargetDir(targetDir).get()[0].absolutePath
                    }
                    picList.add(imagePath)
                }
            }

            picList
        }.onError {
            saveProgressDialog.dismiss()
            // On failure, the cached page views keep their strokes and the pager rebuilds its pages.
            mAdapter.notifyDataSetChanged()
            ToastUtil.showToast("保存失败")
        }.onSuccess {
            saveProgressDialog.dismiss()
            val intent = Intent()
            intent.putStringArrayListExtra(KEY_IMAGE_LIST, it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Any index outside 0..count-1 leaves the pager unchanged. For example, with 3 pages, next on
     * the last page asks for 3 and nothing happens.
     */
    private fun pageTo(index: Int) {
        when (index) {
            -1 -> {

            }
            in 0..mAdapter.count - 1 -> {
                binding.viewPager.currentItem = index
            }
        }
    }

    private fun setPreNextInfo() {
        // With a single page (count 1), both arrows are hidden, because item 0 is both first and
        // last.
        binding.pre.changeVisible(binding.viewPager.currentItem != 0)
        binding.next.changeVisible(binding.viewPager.currentItem != mAdapter.count - 1)
    }
}
