/*
 * Shows a two-tab pager of teaching resources with an add button that opens a popup of import
 * sources, then brings each chosen item into the local database and either posts an upload event
 * or shows a toast. initView reads the arguments written by newInstance, builds the pager and its
 * tab indicator, and sets the button label from whether activityType is "FROM_TEACH". Resource
 * mode offers camera, album, audio, document and a share tip, while micro-lesson mode offers
 * recording or picking a video. Picked items go to saveResourceToDbAutoUpload or
 * saveVideoToDbAutoUpload, which copy and save them in a coroutine and then switch to tab 1 on the
 * main thread. view_pager and view_tabLayout are set only in initView, so the public methods that
 * use them with !! need initView to have run first.
 */
package com.brasavia.pptAssistant.resourcelib.teach_res

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasavia.camera.PickerHelper
import com.brasavia.common.config.environment.EnvironmentSwitcher
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.view.NoScrollViewPager
import com.brasavia.common.view.pop.PopBean
import com.brasavia.common.view.pop.TopRightPopup
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.microlesson.record.RecordHelper
import com.brasavia.pptAssistant.resourcelib.base.BaseResourceFragment
import com.brasavia.pptAssistant.resourcelib.event.UploadResourceEvent
import com.brasavia.pptAssistant.resourcelib.share_add.ShareAddTipDialog
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.brasavia.pptAssistant.resourcelib.navigator.adapter.NoLineNavigatorAdapter

import org.greenrobot.eventbus.EventBus

/**
 * Implements View.OnClickListener itself, so the add button's clicks arrive in onClick and are
 * told apart by view id.
 */
class TeachResourceFragment() : BaseFragment(R.layout.fragment_teach_resource),
    View.OnClickListener {

    /**
     * Holds the popup shown most recently. Each show replaces it, and the item listeners dismiss
     * the popup through this field.
     */
    private var mSortListPop: TopRightPopup? = null
    /**
     * Becomes true only when the activityType argument equals "FROM_TEACH". If that argument is
     * missing or empty, activityType keeps its default but this stays false, so the micro-lesson
     * label and popup are used.
     */
    private var isTeachResource: Boolean = false

    private var view_pager: NoScrollViewPager? = null
    private var view_tabLayout: View? = null

    private var activityType: String = "FROM_TEACH"
    /**
     * Overwritten in initView. It is null there only when the fragment has no arguments.
     */
    private var switchLocal: Boolean? = false

    companion object {
        /**
         * A null switchLocal leaves the key out of the bundle, and initView then reads it as
         * false.
         */
        fun newInstance(activityType: String, switchLocal: Boolean? = false): TeachResourceFragment {
            val fragment =
                TeachResourceFragment()
            val bundle = Bundle()
            bundle.putString("activityType", activityType)
            if (switchLocal != null) {
                bundle.putBoolean("SWITCH_LOCAL", switchLocal)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // If the layout has no indicator, setup stops here and view_pager stays null.
        val tabLayout = findViewById<MagicIndicator>(R.id.tabLayout_type) ?: return
        view_pager = findViewById(R.id.view_pager)
        view_tabLayout = findViewById(R.id.view_tabLayout)
        // Swiping starts enabled. setCanScroll can change this later.
        view_pager!!.setCanScroll(true)
        if (!TextUtils.isEmpty(arguments?.getString("activityType"))) {
            activityType = arguments?.getString("activityType") ?: ""
            isTeachResource = TextUtils.equals(activityType, "FROM_TEACH")
        }
        // The default false covers a bundle without the key.
        switchLocal = arguments?.getBoolean("SWITCH_LOCAL", false)
        val adapter = TeachResourceAdapter(childFragmentManager, activityType)
        view_pager!!.adapter = adapter

        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = true
        // Tab titles are taken from the same adapter that feeds the pager.
        navigator.adapter = NoLineNavigatorAdapter(view_pager, adapter.getTitles())
        tabLayout.navigator = navigator
        // Ties the indicator's position to the pager's page changes.
        ViewPagerHelper.bind(tabLayout, view_pager)

        val tv_add_resource = findViewById<TextView>(R.id.tv_add_resource) ?: return//如果这个View不存在，则不初始化
        tv_add_resource.text = if (isTeachResource) "添加资源" else "添加微课"
        tv_add_resource.setOnClickListener(this)

        // Runs after the adapter is attached, because switchToLocal does nothing while the pager
        // has no adapter or no pages.
        if (switchLocal == true) {
            switchToLocal()
        }
    }

    /**
     *  切换到本地 Tab
     */
    fun switchToLocal() {
        // Index 1 is treated as the local tab. The guard only skips the jump when there is no
        // adapter or it has zero pages.
        if (view_pager!!.adapter != null && view_pager!!.adapter!!.count > 0) {
            view_pager!!.currentItem = 1
        }
    }

    fun getCurrentItem(): Int {
        return view_pager!!.currentItem
    }

    /**
     * Keeps the two settings opposite: disabling scroll makes view_tabLayout clickable, and
     * enabling scroll makes it not clickable.
     */
    fun setCanScroll(canScroll: Boolean) {
        view_pager!!.setCanScroll(canScroll)
        view_tabLayout!!.isClickable = !canScroll
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_resource -> {
                // Cancels any search in the host activity before the popup opens.
                if (_mActivity is TeachResourceActivity) {
                    (_mActivity as TeachResourceActivity).cancelSearch()
                }
                if (isTeachResource) {
                    showResourceSelectPop()
                } else {
                    showMicroSelectPop()
                }
            }
        }
    }

    private fun showResourceSelectPop() {
        val list: MutableList<PopBean> =
            ArrayList()
        list.add(PopBean("拍照"))
        list.add(PopBean("本地图库"))
        list.add(PopBean("本地音频"))
        list.add(PopBean("本地文档"))
        list.add(PopBean("QQ/微信"))
        // Positions follow the order the list was built in: 0 camera, 1 album, 2 audio, 3
        // document, 4 share tip. Reordering the list means updating these branches too.
        mSortListPop = TopRightPopup(this, BaseQuickAdapter.OnItemClickListener { _, _, position ->
            mSortListPop!!.dismiss()
            when (position) {
                0 -> {
                    // takePhotos runs only through the callback given to the CAMERA permission
                    // request.
                    PermissionUtils.request(
                        this,
                        { takePhotos() },
                        permissions = *arrayOf("android.permission.CAMERA")
                    )
                }

                1 -> openAlbum()
                2 -> selectAudio()//本地音频
                3 -> selectFile()
                4 -> {
                    shareAddTipDialog.show()
                }
            }
        }, list)
        mSortListPop!!.showPopupWindow(R.id.popup_view)
    }

    private fun showMicroSelectPop() {
        val list: MutableList<PopBean> =
            ArrayList()
        list.add(PopBean("录制新微课"))
        list.add(PopBean("从本地选择"))
        mSortListPop = TopRightPopup(this, BaseQuickAdapter.OnItemClickListener { _, _, position ->
            mSortListPop!!.dismiss()
            // Matches on item text rather than position, so branch labels must equal the PopBean
            // names exactly.
            when (list[position].itemName) {
                "录制新微课" -> {
                    // Converts two dimension resources to pixel sizes and passes them with the
                    // fixed code string to RecordHelper.
                    val size = intArrayOf(dpOf(R.dimen.dp_60), dpOf(R.dimen.dp_50))
                    RecordHelper.toNormalRecord(
                        _mActivity as Activity,
                        true,
                        size,
                        "0041"
                    )

                }
                "智能笔录制微课" -> {
                }
                "从本地选择" -> {
                    selectVideo()
                    // The point is saved when the picker is launched, not when a video is actually
                    // chosen.
                    PointNormal.save("0042")
                }
            }
            // This popup cancels the search after a choice is made, while the resource popup does
            // it before showing.
            if (_mActivity is TeachResourceActivity) {
                (_mActivity as TeachResourceActivity).cancelSearch()
            }
        }, list)
        mSortListPop!!.showPopupWindow(R.id.popup_view)
    }

    /**
     *    拍照
     */
    internal fun takePhotos() {
        // Every captured path is wrapped with Uri.EMPTY and false, and all are passed as one
        // vararg batch, so a single loading view covers them.
        PickerHelper.photo { resultList ->
            saveResourceToDbAutoUpload(*resultList.map {
                ResourceAddManger.UriParseResult(
                    Uri.EMPTY, it, false
                )
            }.toTypedArray())
        }
    }

    /**
     *    开启相册
     */
    private fun openAlbum() {
        // The album picker allows up to 9 items, and they are saved together as one batch.
        PickerHelper.album(9) { resultList ->
            saveResourceToDbAutoUpload(*resultList.map {
                ResourceAddManger.UriParseResult(
                    Uri.EMPTY, it, false
                )
            }.toTypedArray())
        }
    }

    private fun selectAudio() {
        //打开系统的文件选择
        val selectAudio = Intent()
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the choice to documents that can be
        // opened as streams. The MIME type narrows this to audio.
        selectAudio.action = Intent.ACTION_OPEN_DOCUMENT
        selectAudio.addCategory(Intent.CATEGORY_OPENABLE)
        selectAudio.type = "audio/*"//音频
        DLauncher.init(this).startActivityForResult(
            Intent.createChooser(
                selectAudio,
                "选择要导入的音频"
            )
        ) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                // parseIntent may give null, and the save routine reports a null entry as a
                // failure.
                saveResourceToDbAutoUpload(ResourceAddManger.parseIntent(data))
            }
        }
    }

    /**
     *   选择文件
     */
    private fun selectFile() {
        //打开系统的文件选择
        val selectFile = Intent()
        selectFile.action = Intent.ACTION_OPEN_DOCUMENT
        selectFile.addCategory(Intent.CATEGORY_OPENABLE)
        selectFile.type = "*/*"//文件
        DLauncher.init(this).startActivityForResult(
            Intent.createChooser(
                selectFile,
                "选择要导入的文件"
            )
        ) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                val parseIntent = ResourceAddManger.parseIntent(data)
                // Items that isMicroVideo flags are refused with a toast, so videos only enter
                // through the micro-lesson flow.
                if (parseIntent?.isMicroVideo() == true) {
                    ToastUtil.showToast("视频文件请在微课中进行上传")
                } else {
                    saveResourceToDbAutoUpload(parseIntent)
                }
            }
        }
    }

    /**
     *    选择视频
     */
    private fun selectVideo() {
        //打开系统的文件选择
        val selectFile = Intent()
        selectFile.action = Intent.ACTION_OPEN_DOCUMENT
        selectFile.addCategory(Intent.CATEGORY_OPENABLE)
        // Same picker setup as selectFile, but filtered to video MIME types.
        selectFile.type = "video/*"//视频
        DLauncher.init(this).startActivityForResult(
            Intent.createChooser(
                selectFile,
                "选择要导入的视频"
            )
        ) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                ResourceAddManger.parseIntent(data)
                // The result goes to the video save path, which stores a video record and posts
                // with the id instead of the path.
                saveVideoToDbAutoUpload(ResourceAddManger.parseIntent(data))
            }
        }
    }

    private val TAG = "TeachResourceFragment"

    /**
     * Lazy, so requireContext is first called when the share tip is opened, after the fragment is
     * attached.
     */
    private val shareAddTipDialog by lazy {
        ShareAddTipDialog(requireContext())
    }

    /**
     *     保存到数据库，并上传到服务器
     */
    private fun saveResourceToDbAutoUpload(vararg filePaths: ResourceAddManger.UriParseResult?) {
        // Shows a loading view tagged "resource" on start and removes it in onFinally, whatever
        // the outcome. UI updates are sent to Dispatchers.Main explicitly.
        Coroutine.async {
            filePaths.forEach {
                // A null entry or a failed copy gives a null model and a failure toast for that
                // entry, and the loop continues. An exception instead ends the loop and goes to
                // onError.
                val model = if (it != null && ResourceAddManger.copyFile(it)) {
                    ResourceAddManger.saveResourceToDb(it.targetPath, it.getSourceName())
                } else null
                if (model != null) {
                    launch(Dispatchers.Main) {
                        // The pager switches to the local tab after each successful save.
                        switchToLocal()
                        // autoUpload chooses between posting an upload event and just confirming
                        // with a toast.
                        if (EnvironmentSwitcher.autoUpload()) {
                            // Posts "FROM_TEACH", the converted resource, the stored file path and
                            // 2. The video path posts "FROM_MICRO", the record id and 1.
                            EventBus.getDefault().post(
                                UploadResourceEvent(
                                    "FROM_TEACH",
                                    BaseResourceFragment.pptModel2Resource(model, UserHelper.getUserId()),
                                    model.path,
                                    2
                                )
                            )
                        } else {
                            ToastUtil.showToast("添加资源成功")
                        }
                    }
                } else {
                    ToastUtil.showToast("添加资源失败")
                }
            }

        }.onStart { CommonLoadView.show("正在保存资源")?.tag = "resource" }
            .onFinally { CommonLoadView.remove("resource") }
            .onError {
                // Logs the exception message under TAG and shows the same text to the user.
                LogUtils.eTag(
                    TAG,
                    "添加资源失败 ${it.localizedMessage}"
                ); ToastUtil.showToast("添加资源失败 ${it.localizedMessage}")
            }
    }

    /**
     * Handles one video with the same copy, save, switch and post sequence, under a loading view
     * tagged "video".
     */
    private fun saveVideoToDbAutoUpload(parsePath: ResourceAddManger.UriParseResult?) {
        Coroutine.async {
            val model = if (parsePath != null && ResourceAddManger.copyFile(parsePath)) {
                ResourceAddManger.saveVideoToDb(parsePath.targetPath, parsePath.getSourceName())
            } else null
            // A null parse result or a failed copy reaches this branch, so no event is posted.
            if (model != null) {
                launch(Dispatchers.Main) {
                    switchToLocal()
                    if (EnvironmentSwitcher.autoUpload()) {
                        EventBus.getDefault().post(
                            UploadResourceEvent(
                                "FROM_MICRO",
                                BaseResourceFragment.recordModel2Resource(model, UserHelper.getUserId()),
                                model.id,
                                1
                            )
                        )
                    } else {
                        ToastUtil.showToast("添加微课成功")
                    }
                }
            } else {
                ToastUtil.showToast("添加微课失败")
            }
        }.onStart { CommonLoadView.show("正在保存视频")?.tag = "video" }
            .onFinally { CommonLoadView.remove("video") }
            .onError {
                // Any exception from copying or saving ends up here after the loading view is
                // removed.
                LogUtils.eTag(
                    TAG,
                    "添加微课失败 ${it.localizedMessage}"
                ); ToastUtil.showToast("添加微课失败 ${it.localizedMessage}")
            }
    }
}
