/*
 * Hosts the message screen. On view setup it loads a notification list fragment into the container
 * unless one is already present, then wires the back icon and the title. A tap on the back icon
 * finishes the hosting activity. Long presses on either view upload logs.
 */
package com.brasavia.lib_schoolmessage.home

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.home.notification.StuNotificationFragment
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.weikaiyun.fragmentation.ISupportFragment

class MessageFragment : BaseFragment(R.layout.fragment_message), View.OnClickListener {

    companion object {
        fun newInstance(): MessageFragment {
            val args = Bundle()
            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // Loading only when the lookup finds none avoids adding a second notification fragment as
        // root.
        val findFragment = findFragment(StuNotificationFragment::class.java)
        if (findFragment == null) {
            loadRootFragment(
                R.id.fl_container,
                StuNotificationFragment.newInstance() as ISupportFragment
        )
        }
        // If the back view is absent, the method returns here, so the title setup below is skipped
        // too.
        val ivBack = findViewById<View>(R.id.iv_back) ?: return
        ivBack.let {
            it.setOnLongClickListener {
                ToastUtil.showToast("开始上传日志")
                // Uses the account real name from MkBaseManager and shows a toast first; the
                // title's long press uses UserInfoHelper's real name and shows no toast.
                LogUtils.uploadLog2OSS(MkBaseManager.getMkAccount().realName)
                true
            }
            it.setOnClickListener(this)
        }
        val tvTitle = findViewById<TextView>(R.id.tv_title) ?: return
        tvTitle.let {
            it.text = R.string.message_main_title.stringOf()
            it.setOnLongClickListener {
                LogUtils.uploadLog2OSS(UserInfoHelper.getRealname())
                true
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the back icon registers this listener, so other ids take no action.
            R.id.iv_back -> this@MessageFragment._mActivity.finish()
        }
    }
}
