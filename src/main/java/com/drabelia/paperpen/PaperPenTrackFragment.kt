/*
 * Replays recorded dot-pen strokes over downloaded page images, one page at a time, with a
 * progress bar and a speed menu. The arguments are read in initView. lazyInit then downloads and
 * unzips the stroke archive, and getView loads the image for the current page.
 * processHistoryNetDotData parses that page's dots and processDot draws them one by one with a
 * delay set by the speed. progressDrag jumps forward by stopping that loop through needStopDot,
 * taking dotMutex, drawing the skipped dots at once and then resuming. The playback state
 * (dotPaths, totalSize, nowPostion, needStopDot) is shared by these steps, and dotMutex lets only
 * one of them walk the dots at a time.
 */
package com.drabelia.paperpen

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.WebPath
import com.brasavia.common.view.pentool.PenToolBar
import com.brasavia.common.view.pop.SimplePopupMenu
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkFileDownloader
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.utils.ZipUtils
import com.drabelia.paperpen.databinding.FragmentPenTrackBinding
import com.drabelia.paperpen.util.DotUtils
import com.drabelia.paperpen.viewmodel.PenCorrectVM
import com.tqltech.tqlpencomm.bean.Dot
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PaperPenTrackFragment : BaseFragment(R.layout.fragment_pen_track), PenToolBar {
    private val binding: FragmentPenTrackBinding by FragmentViewBinding(FragmentPenTrackBinding::class.java, this)
    private val penCorrectVM by activityViewModels<PenCorrectVM>()
    /**
     * Page size from the arguments, passed to DotUtils.getPoint with the view's real size to place
     * each dot.
     */
    private var height = 0.0
    private var width = 0.0
    private var mSpeedPop: SimplePopupMenu<String>? = null
    private var isSeekDrag = false // 进度条是否在拖拽
    private var url = ""
    private var paperUrl = ArrayList<String>()
    private var speed = 1.0
    /**
     * Base delay in milliseconds between two replayed dots; processDot divides it by speed.
     */
    private var sleepTime = 100
    private val speedList = mutableListOf<String>()
    private var paperFiles: List<File> = emptyList()
    var dotPaths: List<Dot> = emptyList()
    /**
     * Number of dots on the current page. Progress percentages are computed against it, and 0
     * means nothing is loaded.
     */
    private var totalSize = 0
    /**
     * Index into dotPaths of the dot the replay has reached; processDot assigns it before drawing
     * a dot, and progressDrag moves it to the seek target.
     */
    private var nowPostion = 0
    /**
     * Checked before each dot in processDot; setting it to true ends that loop at its next step
     * without waiting for the lock.
     */
    private var needStopDot = false
    /**
     * Held for the whole replay loop in processDot and for the seek in progressDrag, so only one
     * of them moves nowPostion.
     */
    private val dotMutex = Mutex()
    /**
     * Current page, used both in paperUrl and in paperFiles.
     */
    private var index = 0

    companion object {
        fun newInstance(
            url: String,
            imgList: ArrayList<String>,
            height: String,
            weight: String
        ): PaperPenTrackFragment {
            val args = Bundle()
            args.putString("PAPER_PEN_TRACK", url)
            args.putStringArrayList("PAPER_PEN_URL", imgList)
            args.putString("HEIGHT", height)
            args.putString("WEIGHT", weight)
            val fragment = PaperPenTrackFragment()
            fragment.arguments = args
            return fragment
        }

        private const val TAG = "PaperPenTrackFragment"
        const val A4_WIDTH = 2550.0
        const val A4_HEIGHT = 3300.0

    }

    override fun initView() {
        binding.clHeader.setListener {
            if (it.id == R.id.iv_back) {
                _mActivity.onBackPressed()
            }
        }
        url = requireArguments().getString("PAPER_PEN_TRACK").toString()
        paperUrl = requireArguments().getStringArrayList("PAPER_PEN_URL")!!
        height = requireArguments().getString("HEIGHT")!!.toDouble()
        width = requireArguments().getString("WEIGHT")!!.toDouble()
        refreshView()
        // Both arrows only move within the page bounds, put the speed back to 1.0 and reload
        // through getView, which stops any running replay.
        binding.imgPre.setOnClickListener {
            if (index != 0) {
                index--
                refreshView()
                speed = 1.0
                binding.seekbarSpeed.text = "${speed}X"
                getView(paperUrl[index])
            }
        }
        binding.imgNext.setOnClickListener {
            if (index != paperUrl.size - 1) {
                index++
                refreshView()
                speed = 1.0
                binding.seekbarSpeed.text = "${speed}X"
                getView(paperUrl[index])
            }
        }

        seekBarInit()

    }

    override fun lazyInit() {
        super.lazyInit()
        // The download and unzip run once the fragment is first shown. On success,
        // getLocalPaperFile loads the page at index.
        viewLifecycleOwner.lifecycleScope.launchWithCatch {
            getLocalPaperFile()
        }
    }

    /**
     * 设置进度条
     */
    fun setPro(pro: Int) {
        // Percent of the dots reached, rounded down. For example, pro 60 with totalSize 250 gives
        // 24.
        var i = if (totalSize == 0) 0 else pro * 100 / totalSize
        // With integers this skips any value not above the bar's current one, so the bar only
        // moves forward, except that 0 always goes through to reset it.
        if (i - binding.seekbarPro.progress < 1 && i != 0) {
            return
        }
        if (isSeekDrag) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.seekbarPro.setProgress(i, true)
        } else {
            binding.seekbarPro.setProgress(i)
        }
    }

    private fun showPopupMenu() {
        // A new menu is built on each click. A picked entry such as "1.5" is parsed into speed,
        // which shortens the next replay delays to 100 / 1.5, about 66 ms.
        mSpeedPop = SimplePopupMenu<String>(this) { position: Int, selectData: String? ->
            if (mSpeedPop != null) {
                mSpeedPop!!.selectedPos = position
                speed = selectData?.toDouble() ?: speed
                binding.seekbarSpeed.text = "${selectData}X"
            }
        }
        // speed only ever holds values from speedList, so its toString matches an entry: 1.0 gives
        // "1.0", and that entry, index 1, is preselected.
        mSpeedPop?.replaceData(speedList, speedList.indexOf(speed.toString()))
        mSpeedPop?.setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        mSpeedPop?.showPopupWindow(binding.seekbarSpeed)
    }

    /**
     * 初始化SeekBar
     */
    private fun seekBarInit() {

        speedList.add("0.5")
        speedList.add("1.0")
        speedList.add("1.5")
        speedList.add("2.0")


        binding.seekbarSpeed.text = "${speed}X"

        binding.seekbarSpeed.setOnClickListener {
            showPopupMenu()
        }

        binding.seekbarPro.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            // While this is true, setPro leaves the bar alone so the replay does not pull the
            // thumb from under the finger.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeekDrag = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

                LogUtils.iTag(
                    "onStopTrackingTouch",
                    "当前：" + seekBar.progress + ",最大：" + seekBar.max
                )
                isSeekDrag = false

                // Percent the replay has already reached. Dropping the thumb below it snaps the
                // bar back, so seeking only goes forward.
                val pre = if (totalSize == 0) 0 else nowPostion * 100 / totalSize
                LogUtils.iTag(
                    "onStopTrackingTouch",
                    "pre：" + pre + ",nowPostion:" + nowPostion + ","
                )
                if (seekBar.progress < pre) { //如果进度小于执行进度则不让其拖动
                    binding.seekbarPro.progress = pre
                } else {
                    viewLifecycleOwner.lifecycleScope.launchWithCatch {
                        progressDrag(binding.seekbarPro.progress)
                    }
                }

            }
        })
    }

    /**
     * 拖拽到指定位置阅览笔迹
     */
    suspend fun progressDrag(progress: Int) {
        // The stop flag is raised before the lock is requested, so the running processDot loop
        // returns at its next dot and releases dotMutex.
        withContext(Dispatchers.IO) {
            needStopDot = true
            // Waits until that loop has returned, so nowPostion no longer moves.
            dotMutex.withLock {
                val pre = nowPostion //记录拖拽前笔序号
                // Percent back to a dot index, rounded down. For example, 40 percent of 250 dots
                // is index 100.
                val toPostion = progress * totalSize / 100 //拖拽后的坐标

                if (dotPaths.isEmpty()) {
                    // Leaves the whole IO block, so with no dots the replay is not restarted.
                    return@withContext
                }
                if (pre == toPostion) {
                    // Only leaves the lock, so processDot still runs below and resumes from the
                    // unchanged position.
                    return@withLock
                }

                //根据前后进度对比正向累加遍历dot并写入
                if (pre <= toPostion) for (runPosition in pre until toPostion) {
                    LogUtils.vTag("progressDrag", runPosition.toString() + ",runPosition:" + nowPostion + ",position:" + totalSize)
                    withContext(Dispatchers.Main) {
                        setPro(runPosition)
                        processEachDot(dotPaths[runPosition], true)
                    }
                }

                //重新记录当前进度
                nowPostion = toPostion
            }
            // Called after the lock is released, because processDot takes the same non-reentrant
            // Mutex.
            processDot()
        }
    }

    private fun refreshView() {
        // All three branches set up the touch view the same way, as a read-only viewer bound to
        // this pen bar; only the arrows differ. With a single page, the first branch is taken.
        if (index == 0) { //首张纸
            binding.touchView.setResize(true)
            binding.touchView.allowInnerWrite = false
            binding.touchView.paintView.bindPenBarView(this)
            binding.touchView.paintView.showAllPoint = true
            binding.imgPre.visibility = View.GONE
            binding.imgNext.visibility = View.VISIBLE
        } else if (index == paperUrl.size - 1) { //末尾纸
            binding.touchView.setResize(true)
            binding.touchView.allowInnerWrite = false
            binding.touchView.paintView.bindPenBarView(this)
            binding.touchView.paintView.showAllPoint = true
            binding.imgPre.visibility = View.VISIBLE
            binding.imgNext.visibility = View.GONE
        } else { //除首尾外的中间
            binding.touchView.setResize(true)
            binding.touchView.allowInnerWrite = false
            binding.touchView.paintView.bindPenBarView(this)
            binding.touchView.paintView.showAllPoint = true
            binding.imgPre.visibility = View.VISIBLE
            binding.imgNext.visibility = View.VISIBLE
        }
    }

    /**
     * 加载图片
     */
    private fun getView(imageUrl: String) {

        // Stops a replay of the previous page; processHistoryNetDotData later waits for dotMutex
        // before starting the new one.
        needStopDot = true //默认停止点写入

        setPro(0)
        mSpeedPop?.selectedPos = speedList.indexOf(speed.toString())

        viewLifecycleOwner.lifecycleScope.launchWithCatch {
            binding.touchView.paintView.clearCanvas() //显示图片前先擦除画布
            val loaded = binding.touchView.run {
                setImage(WebPath.addAliYunUrlIfNeed(imageUrl), "",0f)
                awaitTouchViewImageLoaded(3000L)
            }
            // Dots are parsed and replayed only when the wait returns true; false or null leaves
            // the canvas empty.
            if (loaded == true) {
                processHistoryNetDotData() //将历史记录内点数据进行解析
            }
        }
    }

    override fun getCurrentSizeMode(): Int {
        return if (AppInfoHelper.isTeacher()) 3 else 3
    }


    override fun getCurrentColorMode(): String {
        return if (AppInfoHelper.isTeacher()) "#E12719" else "#112211"
    }

    override fun getCurrentPenMode(): String {
        return "pen"
    }

    override fun isMark(): Boolean {
        return true
    }


    override fun onBackPressedSupport(): Boolean {
        pop()
        return true
    }

    /**
     * 获取下载路径
     */
    private fun getTempNetWorkDir(netDotPath: String): File {
        val baseDir = Utils.getApp().cacheDir.canonicalFile
        val tempFilePath =
            baseDir.absolutePath + "/" + netDotPath
        val tempDir = File(tempFilePath).canonicalFile
        // Canonical paths resolve any ".." segments, so a path that would land outside the cache
        // directory, or on the directory itself, is rejected before anything is deleted.
        if (!tempDir.path.startsWith(baseDir.path + File.separator)) {
            throw IllegalArgumentException("Invalid dot path: $netDotPath")
        }
        return tempDir
    }

    /**
     * 获取笔记zip文本内容，并解压到目录
     */
    private fun getLocalPaperFileFromNetWork(netDotPath: String): List<File> {
        //清理路径
        val dotDir = getTempNetWorkDir(netDotPath).also { FileUtils.deleteAllInDir(it) }
        val list = arrayListOf<File>()
        // The zip is removed in the finally block, even when the download or the unzip throws.
        val tempFile = File.createTempFile("newDotPath", ".zip")
        val urlWithAli = WebPath.addAliYunUrlIfNeed(netDotPath) //补全url
        try {
            //同步下载文件
            MkFileDownloader.syncDownload(urlWithAli, tempFile.absolutePath)
            // Only top-level files are taken; subdirectories are ignored. They keep the archive's
            // order, the order in which the hand-in zipped the pages and sent their images
            // (PenCorrectVM.correct), so the index of a page in paperUrl also picks its file.
            ZipUtils.unzipFile(tempFile, dotDir).forEach {
                if (it.parentFile == dotDir) {
                    list.add(it)
                }
            }
        } finally {
            //删除下载的zip文件
            tempFile.delete()
        }
        return list
    }

    private suspend fun getLocalPaperFile() {
        // A failed download or unzip is logged and shown to the user, and nothing is loaded after
        // it.
        withContext(Dispatchers.IO) {
            try {
                paperFiles = getLocalPaperFileFromNetWork(url)
            } catch (e: Exception) {
                LogUtils.t(TAG, e)
                e.show()
                return@withContext
            }

            if (paperFiles.isNotEmpty()) {
                getView(paperUrl[index])
            } else {
                LogUtils.eTag(TAG, "未获取到json文件")
                ToastUtil.showToast("未获取到json文件")
            }
        }
    }

    private suspend fun processHistoryNetDotData() {
        //将本地记录的dot记录转成运动轨迹
        withContext(Dispatchers.IO) {
            // paperFiles[index] needs at least as many unzipped files as paperUrl has pages; the
            // file at that index holds a JSON array of Dot.
            if (paperFiles[index].exists()) {
                val oldDotList = GsonUtil.json2List(paperFiles[index].readText(), Dot::class.java)
                // Dots are replayed in time order, and the position starts at the first dot for
                // each newly loaded page.
                dotPaths = oldDotList.sortedBy { it.timelong }
                totalSize = dotPaths.size
                nowPostion = 0
                processDot()
            }
        }
    }

    private suspend fun processDot() {
        dotMutex.withLock {
            // Cleared only after the lock is held, so a stop raised for an earlier loop does not
            // also stop this one.
            needStopDot = false
            if (dotPaths.isEmpty()) {
                return
            }
            var position = nowPostion

            //当进度已达终点，不再执行
            if (position > totalSize) {
                return
            }

            // Runs from the current position to the last dot. The sleep blocks this IO thread
            // while the lock stays held, and at speed 2.0 each step waits 50 ms.
            for (i in position until totalSize) {
                LogUtils.iTag(
                    "processDot",
                    i.toString() + ",nowPostion:" + nowPostion + ",totalSize:" + totalSize
                )
                if (needStopDot) {
                    return
                }
                nowPostion = i
                withContext(Dispatchers.Main) {
                    setPro(i)
                    processEachDot(dotPaths[i], true)
                }
                Thread.sleep((sleepTime / speed).toLong())
            }
        }
    }

    /**
     * 解析dot
     */
    fun processEachDot(dot: Dot, oldDot: Boolean) {
        // The checks drop a dot before any drawing: negative force, negative page or book IDs, and
        // on the section-2/owner-200 board, points outside both known rectangles.
        if (dot.force < 0) { //力度小于0，不处理
            return
        }
        // PageID、BookID 都需要大于等于0才生效
        if (dot.PageID < 0 || dot.BookID < 0) {
            return
        }

        // 点阵笔的点有强度值，0表示未按下 ，大于0表示按下
        // 不按下就抬笔
        if (dot.SectionID == 2 && dot.OwnerID == 200) {
            // Points inside a rectangle are shifted so that the rectangle's corner becomes the
            // origin. For example, x 500 and y 100 on the small board become 95 and 80.
            if (dot.x > 405 && dot.y > 20 && dot.x < 615 && dot.y < 175) {
                LogUtils.iTag(TAG, "processEachDot: 小尺寸板")
                dot.x -= 405
                dot.y -= 20
            } else if (dot.x > 0 && dot.y > 200 && dot.x < 260 && dot.y < 390) {
                LogUtils.i(TAG, "processEachDot: 大尺寸板")
                dot.x -= 0
                dot.y -= 200
            } else {
                return
            }
        }
        // 根据坐标动态设置 X y
        val doubleX = DotUtils.joiningTogether(dot.x, dot.fx)
        val doubleY = DotUtils.joiningTogether(dot.y, dot.fy)
        val nowX = DotUtils.getPoint(doubleX, binding.touchView.realWidth, width)
        val nowY = DotUtils.getPoint(doubleY, binding.touchView.realHeight, height)
        // Down and move need force above 0; with force 0 only pen-up is drawn.
        if (dot.force > 0) {
            if (dot.type == Dot.DotType.PEN_DOWN) {
                binding.touchView.paintView.processDot(
                    action = MotionEvent.ACTION_DOWN,
                    x = nowX,
                    y = nowY,
                    color = getDotColor(dot, oldDot),
                    penSize = getDotWidth(dot, oldDot)
                )
            }
            if (dot.type == Dot.DotType.PEN_MOVE) {
                binding.touchView.paintView.processDot(
                    action = MotionEvent.ACTION_MOVE,
                    x = nowX,
                    y = nowY,
                    color = getDotColor(dot, oldDot),
                    penSize = getDotWidth(dot, oldDot)
                )
            }
        } else {
            // force below 0 has already returned, so this branch only sees force 0, where down and
            // move dots are ignored.
            if (dot.type == Dot.DotType.PEN_UP) {
                binding.touchView.paintView.processDot(
                    action = MotionEvent.ACTION_UP,
                    x = nowX,
                    y = nowY,
                    color = getDotColor(dot, oldDot),
                    penSize = getDotWidth(dot, oldDot)
                )
            }
        }
    }

    private fun getDotColor(dot: Dot, oldDot: Boolean): String {
        // The alpha byte is dropped and the RGB is written as six hex digits. For example,
        // 0xFF112233 gives "#112233" and, for an old dot, "#66112233".
        val intColor = dot.color.and(0x00FFFFFF)
        val orgColor = String.format("#%06X", intColor)
        return if (oldDot) {
            orgColor.replace("#", "#66") // 透明度40%
        } else {
            orgColor
        }
    }

    // 画笔大小，颜色为 #E12719 的笔迹较粗一点
    private fun getDotWidth(dot: Dot, oldDot: Boolean): Float {
        return if (dot.color == -2021607) 3.0f else 2.7f
    }

    //返回时清空保存的纸信息
    private fun popWithClearData() {
        // Both the view model's paper info and the dot data kept in the PenCorrectVM companion are
        // cleared before leaving.
        penCorrectVM.clearPaperInfo()
        PenCorrectVM.clearDotData()
        pop()
    }

}
