/*
 * Hosts the teacher login screen. On first creation it loads one root login fragment for the
 * current login channel into fragment_content. The switch button opens a dialog that lists the
 * login channels. createLoginFragment maps a channel's login type to either a web login fragment
 * or an account login fragment. Fragments picked in the dialog are pushed over the root with
 * fromDialog true, and setLoginTypeBtnShow lets them hide the switch button while they show. The
 * companion start opens this activity from any context.
 */
package com.drabelia.tchlogin

import android.content.Context
import android.content.Intent
import android.view.View
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppLoginChannel
import com.brasavia.common.config.AppLoginType
import com.brasavia.login.view.SelectLoginTypeDialog
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.tchlogin.databinding.ActivityLoginBinding
import com.drabelia.tchlogin.fragment.LoginFragment
import com.drabelia.tchlogin.fragment.WebLoginFragment
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.weikaiyun.fragmentation.ISupportFragment

/**
 * 教师端登录页：按登录渠道装入账号密码登录或网页登录，右上角可切换登录方式
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    private val binding by ActivityViewBinding(ActivityLoginBinding::class.java, this)

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
        // The channel read here picks the root fragment. The dialog reads the stored channel again
        // each time it opens, so a later change there is seen.
        val channel = AppChannelHelper.getAppLoginChannel()
        // Fragments restored after recreation are reused, so no second root fragment is stacked.
        if (findFragment(LoginFragment::class.java) == null && findFragment(WebLoginFragment::class.java) == null) {
            loadRootFragment(R.id.fragment_content, createLoginFragment(channel, false))
        }
        binding.tvSwitchLogin.setOnClickListener(this)
        // Formats the version name after a fixed label, so a version name of 2.3.1 is shown as
        // that label followed by 2.3.1.
        binding.tvVersion.text = String.format("版本：%s", AppUtils.getAppVersionName())
    }

    /**
     * 子页面（从切换弹窗打开的登录页）显示期间隐藏切换按钮
     */
    fun setLoginTypeBtnShow(show: Boolean) {
        binding.tvSwitchLogin.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_switch_login) {
            showLoginTypeDialog()
        }
    }

    private fun showLoginTypeDialog() {
        // Each entry holds a display name, a subtitle, an icon and the channel that the entry
        // selects. Several channels share one subtitle or icon, so only loginChannel tells entries
        // apart.
        val items = mutableListOf(
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_datedu), "默认的登录方式", R.mipmap.icon_login_drabelia, AppLoginChannel.iClass30),
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_njedu_jlwx), "南京智慧教育云服务认证中心", R.mipmap.login_logo_jlwx, AppLoginChannel.NjeduJlwx),
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_ahjygl_telit), "安徽教育云统一认证", R.mipmap.login_logo_ahedu, AppLoginChannel.AhjyglTelit),
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_ahjygl_datedu), "安徽教育云统一认证", R.mipmap.login_logo_ahedu, AppLoginChannel.AhjyglDatedu),
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_shenmu), "神木市智慧教育云服务认证中心", R.mipmap.login_logo_shenmu, AppLoginChannel.ShenMu),
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_nwfs), "示范学校分校登录认证", R.mipmap.icon_login_nwfs, AppLoginChannel.Nwfs),
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_Xhwl), "账号密码登录", R.mipmap.icon_login_drabelia, AppLoginChannel.Xhwl),
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_boya), "账号密码登录", R.mipmap.icon_login_boya, AppLoginChannel.Boya),
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_pl), "平凉市教育云平台", R.mipmap.icon_login_pl, AppLoginChannel.Pl),
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_lhq), "罗湖区智慧教育云平台登录认证", R.mipmap.icon_login_lhq, AppLoginChannel.Lhq),
        )
        // Compares each entry with the stored channel, so at most one entry is marked, as the
        // channel values here are distinct. A stored channel that is missing from the list marks
        // none.
        items.forEach {
            // Marks the channel in use so the dialog can highlight it.
            it.setLastLogin(it.loginChannel == AppChannelHelper.getAppLoginChannel())
        }
        SelectLoginTypeDialog(this, { _, item ->
            // Picking the channel in use does nothing, so no identical login page is stacked.
            if (item.loginChannel != AppChannelHelper.getAppLoginChannel()) {
                // Pushes the chosen channel's fragment over the current one, with fromDialog true
                // to mark it as opened from the dialog.
                start(createLoginFragment(item.loginChannel, true))
            }
        }, items).show()
    }

    /**
     * Channels whose loginType is Web, Ahjygl, Njedu or ShenMu get a WebLoginFragment. Every other
     * type, iClass30 among them, gets the account login fragment. fromDialog is false only for the
     * root fragment that initView loads.
     */
    private fun createLoginFragment(channel: AppLoginChannel, fromDialog: Boolean): ISupportFragment =
        when (channel.loginType()) {
            AppLoginType.Web, AppLoginType.Ahjygl, AppLoginType.Njedu, AppLoginType.ShenMu ->
                WebLoginFragment.newInstance(fromDialog, channel)
            else -> LoginFragment.newInstanceStart(fromDialog, channel)
        }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // An Application context has no task of its own, so NEW_TASK is needed.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
