/*
 * Mirroring home screen that lays out four actions in a two-column grid: take photos and compare
 * them, open booth mode, pick album images to compare, and go to the device home screen. A status
 * label shows RealCastService's record mode. It is filled once at setup and refilled each time
 * mRecordUse emits, and tapping it asks the service to switch. The back key and the left title
 * button both open the same confirm dialog, which is the only place here that closes the push and
 * pops this fragment.
 */
package com.brasavia.pptAssistant.main.haveclass.samescreen

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.brasavia.camera.PickerHelper
import com.brasavia.camera.TakePhotoActivity
import com.brasavia.common.utils.ToolUtils
import com.brasavia.common.view.decoration.GridSpaceDecoration
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.compare.CompareActivity
import com.brasavia.pptAssistant.databinding.FragmentSameScreenBinding
import com.brasavia.pptAssistant.func.viewmodel.FuncStatusViewModel
import com.brasavia.rtsp.service.RealCastService
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.permission.permission
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.view.dialog

class SameScreenFragment : BaseFragment(R.layout.fragment_same_screen), View.OnClickListener {

    private val binding by FragmentViewBinding(FragmentSameScreenBinding::class.java, this)

    private val mStatusViewModel: FuncStatusViewModel by lazy {
        ViewModelProvider(this).get(FuncStatusViewModel::class.java)
    }

    override fun initView() {
        // Both lookups are nullable, so a layout without these views is tolerated; onClick reacts
        // only to tv_left.
        findViewById<TextView?>(R.id.tv_left)?.setOnClickListener(this)
        findViewById<TextView?>(R.id.tv_right)?.setOnClickListener(this)
        binding.rlMirrorFunction.layoutManager = GridLayoutManager(requireContext(), 2)
        // 条目间距与外边距
        val spaceInner: Int = dpOf(R.dimen.dp_10)
        val space: Int = dpOf(R.dimen.dp_22)
        binding.rlMirrorFunction.addItemDecoration(
            GridSpaceDecoration(
                spaceInner,
                spaceInner,
                space,
                space
            )
        )
        // The order of this list fixes the positions matched in the click handler below: 0 photo,
        // 1 booth, 2 album, 3 home.
        binding.rlMirrorFunction.adapter =
            SameScreenAdapter(
                listOf(
                    SameScreenBean("拍照", R.mipmap.screen_icon_take),
                    SameScreenBean("移动展台", R.mipmap.screen_icon_booth),
                    SameScreenBean("图库", R.mipmap.screen_icon_pic),
                    SameScreenBean("回到桌面", R.mipmap.screen_icon_home)
                )
            ).apply {
                setOnItemClickListener { _, _, position ->
                    if (ToolUtils.isFastDoubleClick(1000)) return@setOnItemClickListener
                    when (position) {
                        // This action needs camera and storage permission. The camera returns a
                        // result, and only RESULT_OK with a non-null KEY_IMAGE_LIST reaches
                        // CompareActivity, so a cancel or a missing list does nothing.
                        0 -> PermissionUtils.requestXXP(_mActivity, true, {
                            TakePhotoActivity.startResult(
                                _mActivity,
                                "MODE_EXPLAIN",
                                "3",
                                { resultCode, data ->
                                    if (resultCode == Activity.RESULT_OK && data != null) {
                                        val stringArrayListExtra =
                                            data.getStringArrayListExtra("KEY_IMAGE_LIST")
                                        if (stringArrayListExtra != null) {
                                            CompareActivity.start(
                                                _mActivity,
                                                stringArrayListExtra,
                                                "0131",
                                                "MODE_EXPLAIN"
                                            )
                                        }
                                    }
                                })
                        }, permissions = arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ))
                        // Same permission gate as the photo action, but booth mode is started with
                        // no result callback, so nothing follows it here.
                        1 -> PermissionUtils.requestXXP(_mActivity, true, {
                            TakePhotoActivity.start(
                                _mActivity,
                                "MODE_BOOTH",
                                "3",
                                null
                            )
                        }, permissions = arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ))
                        // Uses the other permission helper and asks only for storage; the picked
                        // items are copied into an ArrayList for CompareActivity.
                        2 -> permission(onGranted = {
                            PickerHelper.album(100, false) { every ->
                                CompareActivity.start(
                                    requireContext(),
                                    ArrayList(every),
                                    "0022"
                                )
                            }
                        }, permissions = *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        3 -> {
                            requireContext().startLauncher()
                            PointNormal.save("0024")
                        }
                    }
                }
            }
        PointNormal.mark("0130")
        linkInfo()
        // Each emission re-reads getRecordUse instead of using the emitted value, which is only
        // logged.
        RealCastService.mRecordUse.observe(this) {
            LogUtils.eTag("recordUse", it)
            linkInfo()
        }
        // Only asks the service to switch; the label text changes only when mRecordUse emits.
        binding.stvLinkInfo.setOnClickListener {
            RealCastService.changeRecord()
        }
    }

    /**
     * Maps record use 1 to CPU acceleration and 2 to GPU acceleration; 0 or any other value shows
     * that no connection was detected.
     */
    private fun linkInfo() {
        binding.stvLinkInfo.text =
            when (RealCastService.getRecordUse()) {
                1 -> "CPU加速中,点击切换"
                2 -> "GPU加速中,点击切换"
                else -> "未检测到连接"
            }
    }

    override fun onVisible() {
        super.onVisible()
        PointNormal.insert("0022")
    }

    /**
     * Returning true consumes the back press, so the fragment leaves only through the dialog's
     * confirm button.
     */
    override fun onBackPressedSupport(): Boolean {
        showDisconnectDialog()
        return true
    }

    /**
     * Fires a MAIN intent in the HOME category; any exception from startActivity is swallowed,
     * leaving the user on this screen.
     */
    private fun Context.startLauncher() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Confirm records a point, closes the push with true and pops the fragment; no cancel action
     * is passed.
     */
    private fun showDisconnectDialog() {
        dialog(
            message = getString(R.string.tip_close_mirror), okButtonCaption = "我要断开",
            cancelButtonCaption = "不了，谢谢",
            okDialogBtn = {
                PointNormal.insert("0130")
                RealCastService.closePush(true)
                pop()
            }
        )
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_left) {
            showDisconnectDialog()
        }
    }

    companion object {
        private const val TAG = "SameScreenFragment"

        /**
         * Starts with an empty argument Bundle; nothing in this class reads from it.
         */
        fun newInstance(): SameScreenFragment = SameScreenFragment().apply {
            arguments = Bundle()
        }
    }
}
