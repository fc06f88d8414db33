/*
 * Base for login screens that adapts the title bar and back handling to how the screen was opened.
 * The "isOpenStart" argument picks the mode. When it is set, the title row is shown below the
 * status bar and back pops this fragment. Otherwise the title is hidden, both content roots get a
 * status-bar top padding, and a CommLoginActivity host may show its login switch.
 */
package com.brasavia.login.fragment

import android.view.View
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppCompanyType
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.login.CommLoginActivity
import com.brasavia.login.R
import com.gyf.immersionbar.ImmersionBar
import com.drabelia.mkbase.base.BaseFragment

abstract class BaseLoginFragment : BaseFragment() {
    /**
     * False when no arguments bundle was passed or the key is absent.
     */
    private val isFromLoginTypeDialog: Boolean
        private get() {
            val arguments = arguments
            return if (arguments != null) {
                arguments.getBoolean("isOpenStart", false)
            } else false
        }

    override fun onVisible() {
        super.onVisible()
        val parentActivity = _mActivity
        if (parentActivity is CommLoginActivity) {
            // The login switch is shown only for DrabeLia builds not opened from the login-type
            // dialog.
            parentActivity
                .checkSwitchLoginShow(
                    (!isFromLoginTypeDialog
                            && AppChannelHelper.getAppCompanyType() == AppCompanyType.DrabeLia)
                )

        }
        // Only the title row or the content roots take the status-bar padding, so the inset is
        // added once in either mode.
        if (isFromLoginTypeDialog) {
            findViewById<View>(R.id.rl_title)?.visibility = View.VISIBLE
            findViewById<View>(R.id.rl_title)?.setPadding(
                0, ImmersionBar.getStatusBarHeight(this), 0, 0
            )
        } else {
            findViewById<View>(R.id.rl_title)?.visibility = View.GONE
            findViewById<View>(R.id.rl_web_root)?.setPadding(
                0, ImmersionBar.getStatusBarHeight(this), 0, 0
            )
            findViewById<View>(R.id.cl_root)?.setPadding(
                0, ImmersionBar.getStatusBarHeight(this), 0, 0
            )
        }
    }

    override fun onBackPressedSupport(): Boolean {
        if (isFromLoginTypeDialog) {
            pop()
            return true
        }
        // On a control pad build, back is consumed by returning true and nothing else happens;
        // elsewhere the default handling runs.
        return if (!AppInfoHelper.isControlPad) {
            super.onBackPressedSupport()
        } else true
    }
}
