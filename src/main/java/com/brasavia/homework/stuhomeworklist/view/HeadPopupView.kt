/*
 * Shows a dimmed popup menu from the header with version info, eye-mode and orientation toggles,
 * cache clearing and logout. The init block looks up views in the layout that onCreateContentView
 * supplies, fills the labels from user and app helpers, and routes each row's clicks to onClick.
 * Clearing the cache and logging out both ask for confirmation first. Eye mode and orientation
 * switch at once.
 */
package com.brasavia.homework.stuhomeworklist.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.CacheUtil
import com.brasavia.common.utils.EyeUtils
import com.brasavia.homework.R
import com.brasavia.homework.common.utils.ScreenOrientationHelper
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper
import com.brasavia.login.CommLoginActivity
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonDialog
import razerdp.basepopup.BasePopupWindow

class HeadPopupView(private val mContext: Context) : BasePopupWindow(mContext),
    View.OnClickListener {
    lateinit var tv_user_name: TextView
    lateinit var tv_orientation_switch: TextView
    private lateinit var tv_eye_switch: TextView
    lateinit var iv_orientation_switch: ImageView

    init {
        val tv_version = findViewById<TextView>(R.id.tv_version)

        tv_user_name = findViewById(R.id.tv_user_name)
        tv_orientation_switch = findViewById(R.id.tv_orientation_switch)
        iv_orientation_switch = findViewById(R.id.iv_orientation_switch)
        tv_eye_switch = findViewById(R.id.tv_eye_switch)
        // onClick has no branch for the version row, so tapping it only dismisses the popup.
        findViewById<View>(R.id.pop_version).setOnClickListener(this)
        findViewById<View>(R.id.pop_eye_switch).setOnClickListener(this)
        findViewById<View>(R.id.pop_orientation_switch).setOnClickListener(this)
        findViewById<View>(R.id.pop_click_cache).setOnClickListener(this)

        tv_version.text = String.format("版本%s", AppUtils.getAppVersionName())
        tv_user_name.text = UserInfoHelper.getRealname()
        // The label names the action a tap would take, so it reads close_eye while eye mode is
        // already on.
        tv_eye_switch.setText(if (EyeUtils.eye) R.string.close_eye else R.string.open_eye)
        // This is ARGB black at alpha 0x4d, about 30% opacity, which dims the screen behind the
        // popup.
        setBackgroundColor(0x4d000000)
        val pop_logout = findViewById<ConstraintLayout>(R.id.pop_logout)
        // The logout row is hidden on control pads, and the logout lambda checks isControlPad
        // again before starting the login screen.
        pop_logout.visibility = if (AppInfoHelper.isControlPad) View.GONE else View.VISIBLE
        pop_logout.setOnClickListener(this)
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_header_left_popup)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.pop_click_cache -> {
                CommonDialog.javaShowAll(
                    mContext,
                    "确定清除作业缓存数据吗？",
                    "未提交也未保存的\n作业数据也将被清除",
                    "确定",
                    click = { clearCache() }, cancel = { })
            }

            R.id.pop_eye_switch -> {
                toggleEyeMode()
            }

            R.id.pop_orientation_switch -> {
                toggleScreenMode()
            }

            R.id.pop_logout -> {
                CommonDialog.javaShowAll(
                    mContext,
                    "确定退出登录？",
                    "",
                    "确定",
                    click = { if (!AppInfoHelper.isControlPad) CommLoginActivity.starter(context) },
                    cancel = { })
            }
        }
        // Runs after every branch, so the popup closes while a confirmation dialog is still
        // showing.
        dismiss()
    }

    //清除缓存
    private fun clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // only the disk and CacheUtil cleanup sit inside Coroutine.async.
        Glide.get(Utils.getApp()).clearMemory()
        Coroutine.async {
            Glide.get(Utils.getApp()).clearDiskCache()
            CacheUtil.clearAllCache()
        }.onSuccess {
            ToastUtil.showToast("缓存清除成功")
        }
        // Runs right after the async block is launched, not in onSuccess, so homework data is
        // cleared whether or not the disk cleanup finishes or succeeds.
        SubmitHomeWorkHelper.cleanHomeWorkCache()
    }

    private fun toggleEyeMode() {
        // The label is switched to the opposite of the new state: turning eye mode on shows
        // close_eye.
        if (EyeUtils.eye) {
            tv_eye_switch.setText(R.string.open_eye)
            EyeUtils.closeEye()
        } else {
            EyeUtils.openEye()
            tv_eye_switch.setText(R.string.close_eye)
        }
        dismiss()
    }

    private fun toggleScreenMode() {
        // A null LiveData value counts as portrait, so the first toggle requests landscape.
        val isLandScape = ScreenOrientationHelper.ScreenLandscapeLiveData.value == true
        LogUtils.eTag("toggleScreenMode", isLandScape)
        ScreenOrientationHelper.setLandScape(!isLandScape)
    }
}
