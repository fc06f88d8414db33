/*
 * Shows a student's smart-pen pages on a drawing view and collects them for correcting, saving or
 * submitting. Live dots from PenCorrectVM.realTimeDotFlow and history dots unpacked from a
 * downloaded archive both go through processEachDot. That method filters each dot, maps it to view
 * coordinates and feeds it to paintView as a touch event. Elapsed homework time is kept in a
 * per-user preferences store and updated by a CountPlusTimer. Submitting renders the page to a
 * bitmap, uploads it, records its path in penOneData, then calls penCorrectVM.correct and pops.
 * Shared state lives in activity-scoped view models and PenCorrectVM companion members.
 */
package com.drabelia.paperpen

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.WebPath
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.CountPlusTimer
import com.brasavia.common.view.pentool.PenToolBar
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MkFileDownloader
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.utils.ZipUtils
import com.drabelia.mkbase.view.CommonDialog
import com.drabelia.mkbase.view.CommonLoadView
import com.drabelia.mkbase.view.dialog
import com.drabelia.paperpen.R
import com.drabelia.paperpen.data.ConnectFailure
import com.drabelia.paperpen.data.ConnectSuccess
import com.drabelia.paperpen.data.Connecting
import com.drabelia.paperpen.data.Disconnected
import com.drabelia.paperpen.data.PaperPenHelper
import com.drabelia.paperpen.data.SearchFailure
import com.drabelia.paperpen.data.Searching
import com.drabelia.paperpen.databinding.FragmentPenCorrectBinding
import com.drabelia.paperpen.model.Paper
import com.drabelia.paperpen.util.DotUtils
import com.drabelia.paperpen.viewmodel.PaperPenVM
import com.drabelia.paperpen.viewmodel.PenCorrectVM
import com.tqltech.tqlpencomm.bean.Dot
import java.io.File
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach

/**
 * Acts as the PenToolBar bound to paintView in initView, so the pen mode, size and colour below
 * set the stroke style for replayed dots.
 */
class PaperPenCorrectFragment : BaseFragment(R.layout.fragment_pen_correct), PenToolBar, View.OnClickListener {
    /**
     * Both view models are activity-scoped, so other fragments of the same activity see the same
     * instances.
     */
    internal val paperPenVM by activityViewModels<PaperPenVM>()
    internal val penCorrectVM by activityViewModels<PenCorrectVM>()

    /**
     * Created on the first getTime call only and stopped in onDestroy.
     */
    private var mCountPlusTimer: CountPlusTimer? = null
    internal val binding: FragmentPenCorrectBinding by FragmentViewBinding(FragmentPenCorrectBinding::class.java, this)
    /**
     * Holds the running submission so processSubmit can ignore repeated taps while one is in
     * flight.
     */
    private var submitJob: Job? = null
    /**
     * Prefix of the preferences file name; the user id is appended, so each user keeps separate
     * saved times.
     */
    private val HOMEWORK_TIME_TEMP = "HOMEWORK_TIME_TEMP"
    /**
     * When true, the save dialog's second button submits nothing.
     */
    var fromCR = false
    /**
     * Key for the saved homework time; back-press confirmation resets the time under this key to
     * 0.
     */
    var bookId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on while the fragment lives; onDestroy clears the flag again.
        _mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun initView() {
        binding.apply {
            tvSave.setOnClickListener(this@PaperPenCorrectFragment)
            // Teachers get no save button, so the submit dialog can only be opened from the
            // student side.
            if(AppInfoHelper.isTeacher()) tvSave.visibility = View.GONE else tvSave.visibility = View.VISIBLE
            tvLinkState.setOnClickListener(this@PaperPenCorrectFragment)
            clHeader.setListener { view ->
                if (view.id == R.id.iv_back) {
                    _mActivity.onBackPressed()
                }
            }
            touchView.apply {
                setResize(true)
                allowInnerWrite = false
                paintView.bindPenBarView(this@PaperPenCorrectFragment)
                paintView.showAllPoint = true
            }
        }

        // Each new penOneData first drops the old page info, so a page from the previous student
        // is not kept.
        PenCorrectVM.penOneData.observe(this) {
            penCorrectVM.clearPaperInfo()
            val spanUtils = SpanUtils.with(binding.tvCorrectName)
                .append("当前学生:")
            val userName = it?.student?.userName
            // The name is only shown (and the student's dots loaded) when a student is known
            if (userName != null) {
                spanUtils.append(userName)
                    .setForegroundColor(colorOf(R.color.myMainColor))
                    .create()
                viewLifecycleOwner.lifecycleScope.launchWithCatch {
                    PaperPenVM.loadStudentDots(this@PaperPenCorrectFragment)
                }
            }
        }

        // Dots with negative force are dropped first. Every remaining dot is then drawn by onEach,
        // and only dots arriving while a current paper is set pass the second filter and are
        // stored through DotUtils.addTempDot.
        viewLifecycleOwner.lifecycleScope.launchWithCatch {
            PenCorrectVM.realTimeDotFlow.filter {
                it.force >= 0
            }.onEach {
                processEachDot(it, false)
            }.filter {
                penCorrectVM.currentPaper != null
            }.catch {
                LogUtils.e("realTimeDotFlow err:${it.stackTraceToString()}")
            }.collect {
                DotUtils.addTempDot(it)
            }
        }
    }

    override fun observeData() {
        super.observeData()
        // State changes are ignored while no cloud device is known, so the label keeps its text
        // until one is set.
        PaperPenHelper.connectStateLiveData.observe(viewLifecycleOwner) { state ->
            if (PaperPenVM.cloudDeviceLiveData.value == null) return@observe
            when (state) {
                is Searching -> {
                    binding.tvLinkState.text = "搜索中"
                }
                is SearchFailure -> {
                    binding.tvLinkState.text = "离线"
                }
                is Connecting -> {
                    binding.tvLinkState.text = "连接中"
                }
                is ConnectSuccess -> {
                    binding.tvLinkState.text = "已连接"
                }
                is Disconnected, is ConnectFailure -> {
                    binding.tvLinkState.text = "连接失败"
                }
            }
        }
    }

    /**
     * Takes the larger of server and local time; for example, server 120 and local 300 gives 300,
     * so locally counted time survives a restart.
     */
    private fun getRevertDuration(shwId: String, serverTime: Int): Int {
        return max(serverTime, getHomeWorkTime(shwId))
    }

    /**
     * 本地缓存时间
     */
    private fun getHomeWorkTime(workId: String): Int {
        // Returns 0 when nothing is saved for this work id.
        return SPUtils.getInstance(HOMEWORK_TIME_TEMP + "_" + UserInfoHelper.getUserId()).getInt(workId, 0)
    }

    private fun saveHomeWorkTime(workId: String, time: Int) {
        SPUtils.getInstance(HOMEWORK_TIME_TEMP + "_" + UserInfoHelper.getUserId()).put(workId, time)
    }

    /**
     * The bookId parameter shadows the field and is the key the timer saves under. Later calls
     * update hwDuration, but the timer started by the first call keeps running.
     */
    internal fun getTime(bookId: String, hwDuration: Int, paper: Paper) {
        //计时
        val duration = getRevertDuration(bookId, hwDuration)
        LogUtils.eTag("getTime", hwDuration, duration)
        penCorrectVM.hwDuration = duration
        if (mCountPlusTimer == null) {
            mCountPlusTimer = CountPlusTimer()
            // Each tick's value becomes hwDuration and is saved at once, so the next
            // getRevertDuration can restore it.
            mCountPlusTimer?.startTimer(1000, {
                LogUtils.eTag("saveHomeWorkTime", it)
                penCorrectVM.hwDuration = it
                saveHomeWorkTime(bookId, penCorrectVM.hwDuration)
            }, duration)
        }
    }

    /**
     * The getter builds a new lambda on each access. It hides the loading view, logs the message
     * and shows the error.
     */
    private val submitErrorHandler: (Throwable) -> Unit
        get() {
            return { ex ->
                CommonLoadView.hide()
                LogUtils.eTag("processSubmit", ex.message)
                ex.show()
            }
        }

    private val submitFinishHandler: () -> Unit
        get() {
            return {
                CommonLoadView.hide()
            }
        }

    override fun getCurrentPenMode(): String {
        return "pen"
    }

    override fun isMark(): Boolean {
        return true
    }

    override fun getCurrentSizeMode(): Int {
        // Both roles currently get size 3.
        return if (AppInfoHelper.isTeacher()) 3 else 3
    }

    override fun getCurrentColorMode(): String {
        // Teachers write in one colour and students in another, which keeps corrections apart from
        // answers.
        return if (AppInfoHelper.isTeacher()) "#E12719" else "#112211"
    }

    private fun saveImage(codeKey: String, bitmap: Bitmap): String? {
        // The file name is built from role, student id and code key, so re-saving the same page
        // overwrites its earlier image after the delete.
        val dirPath = "${Utils.getApp().filesDir.path}/paperpen/"
        val imagePath =
            "${dirPath}${if (AppInfoHelper.isTeacher()) "correct" else "answer"}_${PenCorrectVM.penOneData.value?.student?.userId ?: ""}_${codeKey}.jpg"
        FileUtils.deleteFile(imagePath)
        // Returns null when the bitmap could not be written; the caller turns that into a toast.
        return if (BitmapUtils.saveFile(bitmap, imagePath, recycle = true)) imagePath else null
    }

    /**
     * Returns without doing anything when there is no current paper or it has no code key.
     * OssHelper.syncUpload blocks, so processSubmit calls this on the IO dispatcher.
     */
    internal fun saveImagePageToOss(pageBitmap: Bitmap? = null) {
        val nextPage = penCorrectVM.currentPaper ?: return
        val key = nextPage.codeKey ?: return
        val imagePath = saveImage(key, pageBitmap ?: binding.touchView.loadBitmap())
        if (imagePath == null) {
            ToastUtil.showToast("保存图片失败，请稍后重新翻页保存一次")
            return
        }
        // The layout is homework/penPaper/note/, then the date as yyyy/MM/dd/, then the school id,
        // the student id and the file name.
        val imageOssPath =
            "homework/penPaper/note/" + TimeUtils.getNowString("yyyy/MM/dd/") + UserUtils.getSchoolId() + "/" +
                    (PenCorrectVM.penOneData.value?.student?.userId ?: "studentid") + "/" + StringUtils.getUrlName(imagePath)
        OssHelper.syncUpload(imageOssPath, imagePath)
        PenCorrectVM.penOneData.value?.let {
            // The stored value is the object path built above, not a full URL.
            it.getOrPut(penCorrectVM.currentPaper!!)?.apply {
                imageUrl = imageOssPath
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        val data = PenCorrectVM.penOneData.value
        // A selectIndex of -1 needs confirmation: the back press is consumed, and only confirming
        // resets the saved time and clears data. In every other case the paper and view dots are
        // cleared and false lets the default back handling run.
        if (data?.selectIndex == -1) {
            dialog(
                "确认退出？",
                if (AppInfoHelper.isTeacher()) "退出将清空${PenCorrectVM.penOneData.value?.student?.userName}同学的数据" else "退出将清空作答",
                okDialogBtn = {
                    saveHomeWorkTime(bookId, 0)
                    popWithClearData()
                }
            )
            return true
        } else {
            penCorrectVM.clearPaperInfo()
            PenCorrectVM.clearViewDotData()
        }
        return false
    }

    private fun getTempNetWorkDir(netDotPath: String): File {
        return File(Utils.getApp().cacheDir.absolutePath + "/" + netDotPath)
    }

    /**
     * Only the last underscore segment of the key names the file, so key "abc_3" maps to 3.json in
     * the netDotPath folder.
     */
    private fun getTempNetWorkPaperFile(netDotPath: String, key: String): File {
        val name = key.split("_").lastOrNull() ?: "paper"
        return File(getTempNetWorkDir(netDotPath).toString() + "/" + name + ".json")
    }

    /**
     * @param netDotPath 网络dotpath
     * @param isFirstPager 是否第一页
     */
    private fun getLocalPaperFileFromNetWork(
        netDotPath: String,
        key: String,
        isFirstPager: Boolean,
    ): File {
        // One archive per netDotPath holds every page, so the first page clears the folder and
        // later pages reuse the unpacked files.
        val tempDir = getTempNetWorkDir(netDotPath)
        if (isFirstPager) {
            //删除旧缓存
            FileUtils.deleteAllInDir(tempDir)
        }
        val tempNetWorkPaperFile = getTempNetWorkPaperFile(netDotPath, key)
        if (tempNetWorkPaperFile.exists()) {
            return tempNetWorkPaperFile
        }
        // A non-empty folder without this page's file returns a path that does not exist; the
        // caller checks exists() and then draws nothing.
        val files = tempDir.list()
        if (files != null && files.isNotEmpty()) {
            return tempNetWorkPaperFile
        }
        // The archive goes to a temp zip that is deleted after unzipping. A download or unzip
        // failure still throws out of here, after the delete.
        val cacheFile = File.createTempFile("newDotPath", ".zip")
        try {
            MkFileDownloader.syncDownload(
                WebPath.addAliYunUrlIfNeed(netDotPath),
                cacheFile.absolutePath
            )
            ZipUtils.unzipFile(cacheFile, tempDir)
        } finally {
            cacheFile.delete()
        }
        return tempNetWorkPaperFile
    }

    internal suspend fun processHistoryNetDotData(
        netDotPath: String,
        key: String,
        isFirstPager: Boolean,
    ) {
        // Download, unzip and JSON parsing run on IO. Any exception is logged and shown, and the
        // method returns without drawing.
        withContext(Dispatchers.IO) {
            val tempNetWorkPaperFile = try {
                getLocalPaperFileFromNetWork(netDotPath, key, isFirstPager)
            } catch (e: Exception) {
                LogUtils.t(TAG, e)
                e.show()
                return@withContext
            }
            if (tempNetWorkPaperFile.exists()) {
                val dots = GsonUtil.json2List(tempNetWorkPaperFile.readText(), Dot::class.java)
                if (dots.isNotEmpty()) {
                    // Drawing must happen on the main thread. isOld true marks these dots so they
                    // get the translucent colour.
                    withContext(Dispatchers.Main) {
                        dots.forEach { processEachDot(it, true) }
                    }
                }
            }
        }
    }

    internal fun processSubmit() {
        // Stops a second submission while the previous job is still running.
        if (submitJob.isRunning()) return
        submitJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
            // The current page image is uploaded before the data is sent, so the paper entry
            // carries its imageUrl.
            // The page is drawn to a bitmap on the main thread; the file write and upload run on IO.
            val pageBitmap = penCorrectVM.currentPaper?.let { binding.touchView.loadBitmap() }
            withContext(Dispatchers.IO) { saveImagePageToOss(pageBitmap) }
            // Without penOneData the job ends after the upload, before the loading view is shown.
            val penData = PenCorrectVM.penOneData.value ?: return@launchWithCatch
            CommonLoadView.show("保存中...")
            // The fragment is popped only after correct returns; a throw goes to
            // submitErrorHandler instead, and the page stays open.
            penCorrectVM.correct(penData)
            popWithClearData()
            // uploadType 3 is the save path set by the dialog's second button; any other value
            // shows the submit message.
            if (penCorrectVM.uploadType == 3) {
                ToastUtil.showToast("保存成功")
            } else {
                ToastUtil.showToast("提交成功")
            }
            PenCorrectVM.paperpenCorrected.value = true
        }, submitErrorHandler, null, submitFinishHandler
        )
    }

    /**
     * A dot is dropped when it has negative force or a negative page or book id. Pressure above 0
     * draws DOWN and MOVE, while pressure exactly 0 only ends a stroke with UP.
     */
    internal fun processEachDot(dot: Dot, isOld: Boolean) {
        if (dot.force < 0){
            return
        }
        if (dot.PageID < 0 || dot.BookID < 0) return
        // For this section and owner only two rectangles are accepted, and each is shifted to the
        // origin. For example, x 500 and y 100 in the first rectangle become 95 and 80, and x 100
        // and y 300 in the second become 100 and 100. Dots outside both are dropped.
        if (dot.SectionID == 2 && dot.OwnerID == 200) {
            if (dot.x > 405 && dot.y > 20 && dot.x < 615 && dot.y < 175) {
                LogUtils.iTag(TAG, "processEachDot: 小尺寸板")
                dot.x = dot.x - 405
                dot.y = dot.y - 20
            } else if (dot.x > 0 && dot.y > 200 && dot.x < 260 && dot.y < 390) {
                LogUtils.i(TAG, "processEachDot: 大尺寸板")
                dot.x = dot.x - 0
                dot.y = dot.y - 200
            } else {
                return
            }
        }
        binding.touchView.apply {
            // The integer and fractional coordinate parts are joined, then getPoint scales them
            // from the paper size to the view size, falling back to A4 size when no paper is set.
            val actualX = DotUtils.joiningTogether(dot.x, dot.fx)
            val actualY = DotUtils.joiningTogether(dot.y, dot.fy)
            val x = DotUtils.getPoint(
                actualX,
                realWidth,
                penCorrectVM.currentPaper?.width ?: A4_WIDTH
            )
            val y = DotUtils.getPoint(
                actualY,
                realHeight,
                penCorrectVM.currentPaper?.height ?: A4_HEIGHT
            )
            if (dot.force > 0) {
                when (dot.type) {
                    Dot.DotType.PEN_DOWN -> {
                        paintView.processDot(
                            MotionEvent.ACTION_DOWN,
                            x, y,
                            getDotColor(dot, isOld),
                            getDotWidth(dot, isOld)
                        )
                    }
                    Dot.DotType.PEN_MOVE -> {
                        paintView.processDot(
                            MotionEvent.ACTION_MOVE,
                            x, y,
                            getDotColor(dot, isOld),
                            getDotWidth(dot, isOld)
                        )
                    }
                    else -> {}
                }
            } else {
                when (dot.type) {
                    Dot.DotType.PEN_UP -> {
                        paintView.processDot(
                            MotionEvent.ACTION_UP,
                            x, y,
                            getDotColor(dot, isOld),
                            getDotWidth(dot, isOld)
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun getDotColor(dot: Dot, isOld: Boolean): String {
        // Keeps the low 24 bits as RGB; for example, 0xFF112233 becomes "#112233". Old dots become
        // "#66112233", an ARGB colour with reduced opacity.
        return String.format("#%06X", 0xFFFFFF and dot.color).run {
            if (isOld) {
                this.replace("#", "#66")
            } else {
                this
            }
        }
    }

    private fun getDotWidth(dot: Dot, isOld: Boolean): Float {
        // One specific colour value draws at width 3, and every other colour draws at 2.7.
        return if (dot.color == -2021607) 3f else 2.7f
    }

    companion object {
        /**
         * Page size used by processEachDot when the current paper gives none.
         */
        const val A4_WIDTH = 2550.0
        const val A4_HEIGHT = 3300.0

        private const val TAG = "PaperPenCorrectFragment"
    }

    private fun popWithClearData() {
        // Shared view-model data is cleared before popping, so the next fragment opened on this
        // activity starts empty.
        penCorrectVM.clearPaperInfo()
        PenCorrectVM.clearDotData()
        pop()
    }

    override fun onDestroy() {
        super.onDestroy()
        _mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Stops the timer so its callback no longer writes hwDuration or preferences after the
        // fragment is gone.
        mCountPlusTimer?.stopTimer()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> {
                // The first button submits with uploadType 1. The second saves with uploadType 3,
                // unless fromCR is set.
                CommonDialog.javaShowAll(
                    context,
                    "提交后不可修改，确定提交吗？",
                    "(保存后,可继续进行作答)",
                    "提交",
                    if (fromCR) "取消" else "保存",
                    click = {
                        penCorrectVM.uploadType = 1
                        processSubmit()
                    },
                    cancel = {
                        if (!fromCR) {
                            // When fromCR is set the second button is "取消" and submits nothing.
                            penCorrectVM.uploadType = 3
                            processSubmit()
                        }
                    }
                )

            }
            R.id.tv_linkState -> {
                val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // A disabled adapter only produces a toast, and autoConnect is still called.
                if (!mBluetoothAdapter.isEnabled) {
                    ToastUtil.showToast("检测到未打开蓝牙，请先开启")
                }
                paperPenVM.autoConnect()
            }
        }
    }
}
