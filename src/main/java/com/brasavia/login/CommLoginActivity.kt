/*
 * Hosts the login screen: it picks a layout and window mode from device flags, loads a web-based
 * or native login fragment according to the configured login type, and wires the toolbar views for
 * update checks, Wi-Fi settings, a connectivity test and switching login channel. A network
 * broadcast receiver is registered only once the user agreement is confirmed. That receiver and
 * onResume both feed checkWifiState, which swaps the network icon. initView must run before
 * onResume and onTouchEvent, because it assigns the view and helper those methods dereference with
 * !!. A long press on the logo asks for a time-based password before offering the login-channel
 * dialog, whose choice starts a new fragment on top of the root one.
 */
package com.brasavia.login

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.coorchice.library.SuperTextView
import com.brasavia.common.broadcast.receiver.NetBroadcastReceiver
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppCompanyType
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.AppLoginChannel
import com.brasavia.common.config.AppLoginType
import com.brasavia.common.config.environment.EnvironmentSwitcher
import com.brasavia.common.event.AgreementConfirmEvent
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.NetworkUtil
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.common.utils.ToolUtils
import com.brasavia.login.fragment.DateduLoginFragment
import com.brasavia.login.fragment.WebLoginFragment
import com.brasavia.login.helper.TouchEmptyCloseKeyBoardUtils
import com.brasavia.login.util.ConnectUtil
import com.brasavia.login.view.SelectLoginTypeDialog
import com.gyf.immersionbar.ImmersionBar
import com.drabelia.agreement.AgreementDialog
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonDialog
import com.weikaiyun.fragmentation.ISupportFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click, long-click and network-change listener, so onClick, onLongClick and
 * onNetworkChange dispatch on view ids or connectivity for every view this class wires.
 */
class CommLoginActivity : BaseActivity(), NetBroadcastReceiver.OnNetworkChangeListener,
    View.OnClickListener, View.OnLongClickListener {
    /**
     * Assigned in initView; checkWifiState dereferences it with !!, so the layout must contain
     * tv_network_setting as a SuperTextView.
     */
    private var tv_network_setting: SuperTextView? = null
    /**
     * Uses activity_login_land when either isLingChuangLauncher or isLingChuangLogin is set,
     * otherwise activity_login; both layouts must supply the ids looked up in initView.
     */
    override fun getLayoutId(): Int {
        return if (AppInfoHelper.StudentPad.isLingChuangLauncher || AppInfoHelper.StudentPad.isLingChuangLogin) {
            R.layout.activity_login_land
        } else {
            R.layout.activity_login
        }
    }

    override fun initView() {
        utils = TouchEmptyCloseKeyBoardUtils()
        if (AppInfoHelper.StudentApp.isApp) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else {
            // Builds other than the student app run full screen instead of tinting the status bar.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Web, Ahjygl, Njedu and ShenMu use the web login. Every other login type falls back to the
        // native login.
        if (AppChannelHelper.getAppLoginType() == AppLoginType.Web || AppChannelHelper.getAppLoginType() == AppLoginType.Ahjygl || AppChannelHelper.getAppLoginType() == AppLoginType.Njedu || AppChannelHelper.getAppLoginType() == AppLoginType.ShenMu) {
            // The null checks mean that a fragment already present in the fragment manager, such
            // as one restored after recreation, is not loaded a second time as root.
            if (findFragment(WebLoginFragment::class.java) == null) {
                loadRootFragment(
                    R.id.fragment_content,
                    WebLoginFragment.newInstance(false, AppChannelHelper.getAppLoginChannel())
                )
            }
        } else {
            if (findFragment(DateduLoginFragment::class.java) == null) {
                loadRootFragment(
                    R.id.fragment_content,
                    DateduLoginFragment.newInstanceStart(false, AppChannelHelper.getAppLoginChannel())
                )
            }
        }

        Log.e("initView", "AgreementDialog")
        //首次进入App弹窗同意用户协议以及隐私协议
        AgreementDialog.showDialogIfNoConfirm(this, object : AgreementDialog.DialogClickListener{
            // Registering the receiver on confirm happens only for isDrabeliaApp; other builds get
            // it only from the preference check later in initView. The AgreementConfirmEvent is
            // posted for every build.
            override fun onConfirmClick() {
                if (AppInfoHelper.StudentApp.isDrabeliaApp) {
                    LogUtils.config.agreementConfirm = true
                    registerBroadcastReceiver()
                }
                EventBus.getDefault().post(AgreementConfirmEvent())
            }
        })
        if (AppInfoHelper.StudentApp.isApp || AppInfoHelper.TeacherAPP.isApp || AppInfoHelper.StudentPad.isLauncher) {
            if (AppChannelHelper.getAppCompanyType() == AppCompanyType.DrabeLia) {
                PreferenceHelper.getAgreementConfirm()
            }
        }
        // Both layouts must contain these ids with these view types, or the casts throw when the
        // screen opens.
        var tv_check_update = findViewById(R.id.tv_check_update) as TextView
        tv_check_update.setOnClickListener(this)
        tv_check_update.setOnLongClickListener(this)

        tv_network_setting = findViewById(R.id.tv_network_setting) as SuperTextView
        tv_network_setting?.setOnClickListener(this)
        tv_network_setting?.setOnLongClickListener(this)

        var tv_home_work = findViewById<View>(R.id.tv_network_auth)
        tv_home_work.setOnClickListener(this)

        // tv_switch_login is optional; checkSwitchLoginShow also tolerates its absence.
        var tv_switch_login: View? = findViewById(R.id.tv_switch_login)
        if (tv_switch_login != null) {
            tv_switch_login.setOnClickListener(this)
        }

        //版本信息
        var tv_version: TextView? = findViewById(R.id.tv_version)
        if (tv_version != null) {
            tv_version?.text = String.format("版本：%s", AppUtils.getAppVersionName())
        }
        // If both this check and the confirm callback run, the null check in
        // registerBroadcastReceiver keeps a single receiver.
        if (PreferenceHelper.getAgreementConfirm()) {
            registerBroadcastReceiver()
        }
        val ivLogoApp = findViewById<ImageView>(R.id.iv_logo_app)
        // Resource id 0 clears both the image and the background, so the logo shows nothing but
        // still takes the long press below.
        ivLogoApp?.setImageResource(0)
        ivLogoApp?.setBackgroundResource(0)
        ivLogoApp?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Pushes the logo below the status bar; reassigning layoutParams makes the view
                // apply the changed margin.
                this.topMargin = ImmersionBar.getStatusBarHeight(this@CommLoginActivity)
                it.layoutParams = this
            }

            it.setOnLongClickListener {
                //显示密码弹窗
                val editText = EditText(this@CommLoginActivity)
                editText.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(50)) //密码最长50个字符

                val alterDialog = android.app.AlertDialog.Builder(this@CommLoginActivity)
                alterDialog.setTitle("输入密码").setIcon(android.R.drawable.ic_dialog_info)
                    .setView(editText)
                    .setNegativeButton("取消", null)
                // The expected password is rebuilt on each press from fixed text plus the current
                // month and hour (MMHH) and two-digit year and day (yydd), so a value that matched
                // in an earlier hour no longer matches.
                alterDialog.setPositiveButton("确定") { _, _ ->
                    val password = editText.text.toString() //获取密码编辑文本框输入的密码
                    val p2 = TimeUtils.millis2String(System.currentTimeMillis(), "yydd")
                    val p1 =
                        "837zxc${TimeUtils.millis2String(System.currentTimeMillis(), "MMHH")}huw${p2}425"
                    if (p1 == password) {
                        //密码正确时显示登录方式选择弹窗
                        showLoginTypeDialog()
                    } else {
                        //密码错误时提示
                        ToastUtil.showToast("密码错误")
                    }
                }
                alterDialog.show()
                // Returning false leaves the long press unconsumed.
                false
            }

        }
    }

    /**
     * Builds the nine fixed channel entries, marks as last used the one whose channel equals the
     * current login channel, and shows them in SelectLoginTypeDialog.
     */
    private fun showLoginTypeDialog() {
        val mutableListOf = mutableListOf<SelectLoginTypeDialog.DialogItemBean>()
        mutableListOf.add(
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_datedu),
                "默认的登录方式", R.mipmap.icon_login_drabelia,
                AppLoginChannel.iClass30)
        )
        mutableListOf.add(
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_njedu_jlwx),
                "南京智慧教育云服务认证中心", R.mipmap.login_logo_jlwx,
                AppLoginChannel.NjeduJlwx)
        )
        mutableListOf.add(
            SelectLoginTypeDialog.DialogItemBean(getString(R.string.login_ahjygl_telit),
                "安徽教育云统一认证", R.mipmap.login_logo_ahedu,
                AppLoginChannel.AhjyglTelit)
        )
        mutableListOf.add(
            SelectLoginTypeDialog.DialogItemBean(
                getString(R.string.login_ahjygl_datedu),
                "安徽教育云统一认证", R.mipmap.login_logo_ahedu,
                AppLoginChannel.AhjyglDatedu)
        )
        mutableListOf.add(
            SelectLoginTypeDialog.DialogItemBean(
                getString(R.string.login_shenmu),
                "神木市智慧教育云服务认证中心", R.mipmap.login_logo_shenmu,
                AppLoginChannel.ShenMu)
        )
        mutableListOf.add(
            SelectLoginTypeDialog.DialogItemBean(
                getString(R.string.login_qqedu),
                "腾讯智慧校园身份认证中心", R.mipmap.icon_login_drabelia,
                AppLoginChannel.QQEdu)
        )
        mutableListOf.add(
            SelectLoginTypeDialog.DialogItemBean(
                getString(R.string.login_zhxy_dsyz),
                "示范甲校,示范乙校", R.mipmap.icon_login_dsyz,
                AppLoginChannel.DsyzZhxy)
        )
        mutableListOf.add(
            SelectLoginTypeDialog.DialogItemBean(
                getString(R.string.login_nwfs),
                "示范学校分校登录认证", R.mipmap.icon_login_nwfs,
                AppLoginChannel.Nwfs)
        )
        mutableListOf.add(
            SelectLoginTypeDialog.DialogItemBean(
                getString(R.string.login_lhq),
                "罗湖区智慧教育云平台登录认证", R.mipmap.icon_login_lhq,
                AppLoginChannel.Lhq)
        )
        mutableListOf.forEach {
            it.setLastLogin(it.loginChannel == AppChannelHelper.getAppLoginChannel())
        }
        SelectLoginTypeDialog(this,
            { index, itemBean ->
                val appLoginChannel = itemBean.loginChannel
                // Picking the channel already in use does nothing, so no duplicate fragment is
                // started.
                if (AppChannelHelper.getAppLoginChannel() == appLoginChannel) {
                    return@SelectLoginTypeDialog
                }
                // Routing mirrors initView: the four web types open WebLoginFragment, and every
                // other type, iClass30 included, opens DateduLoginFragment. Unlike initView, it
                // passes true and starts the fragment on top of the current one instead of loading
                // a root fragment.
                when (appLoginChannel.loginType()) {
                    AppLoginType.iClass30 -> {
                        start(
                            DateduLoginFragment.newInstanceStart(
                                true,
                                appLoginChannel
                            )
                        )
                    }
                    AppLoginType.Web,
                    AppLoginType.Ahjygl,
                    AppLoginType.Njedu,
                    AppLoginType.ShenMu,
                    -> {
                        start(
                            WebLoginFragment.newInstance(
                                true,
                                appLoginChannel
                            )
                        )
                    }
                    else -> {
                        start(
                            DateduLoginFragment.newInstanceStart(
                                true,
                                appLoginChannel
                            )
                        )
                    }
                }
            }, mutableListOf).show()
    }

    /**
     * Idempotent while the field is set: a second call finds mNetBroadcastReceiver non-null and
     * returns. The receiver reports connectivity back through onNetworkChange.
     */
    private fun registerBroadcastReceiver() {
        if (mNetBroadcastReceiver == null) {
            mNetBroadcastReceiver = NetBroadcastReceiver().apply {
                setOnNetworkChangeListener(this@CommLoginActivity)
                registerReceiver(this, filter)
            }
        }
    }

    /**
     * Detaches the listener before unregistering so no callback reaches the destroyed activity; if
     * no receiver was ever registered, nothing happens.
     */
    private fun unRegisterBroadcastReceiver() {
        mNetBroadcastReceiver?.apply {
            setOnNetworkChangeListener(null)
            unregisterReceiver(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the icon each time the screen resumes, including when no receiver exists yet
        // because the agreement is still unconfirmed.
        checkWifiState(NetworkUtil.isConnected(this))
    }

    override fun onRestart() {
        super.onRestart()
        // Only the native fragment is asked to restore data; with a web login nothing happens
        // here.
        val dateduLoginFragment = findFragment(DateduLoginFragment::class.java)
        dateduLoginFragment?.restoreLoginDataFromOldPackage()
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterBroadcastReceiver()
    }

    /**
     * Lets other code toggle the switch-login entry; it does nothing when the layout lacks that
     * view.
     */
    fun checkSwitchLoginShow(show: Boolean) {
        var mv_switch_login = findViewById<View>(R.id.tv_switch_login)
        if (mv_switch_login != null) {
            mv_switch_login.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * The student app gets the stu icon pair and every other build the white pair; enable chooses
     * the connected or disconnected icon. Throws if called before initView.
     */
    private fun checkWifiState(enable: Boolean) {
        if (AppInfoHelper.StudentApp.isApp) {
            tv_network_setting!!.setDrawable(if (enable) R.mipmap.icon_stu_net else R.mipmap.icon_stu_nonet)
        } else {
            tv_network_setting!!.setDrawable(if (enable) R.mipmap.icon_white_net else R.mipmap.icon_white_nonet)
        }
    }

    private var utils: TouchEmptyCloseKeyBoardUtils? = null
    /**
     * Lets the helper close the keyboard on touches the activity receives, then keeps the default
     * handling; utils is set in initView, so this relies on initView having run.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        utils!!.apply {
            autoClose(this@CommLoginActivity, event)
        }
        return super.onTouchEvent(event)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_check_update -> {
                BoardCastManager.sendCheckUpdateBoardCast(this)
            }
            R.id.tv_network_setting -> {
                WiFiStateLiveData.gotoWifiSetting(this)
            }
            R.id.tv_network_auth -> {
                testLInk()
            }
            R.id.tv_switch_login -> {
                showLoginTypeDialog()
            }
        }
    }

    private var job: Job? = null
    /**
     * Two guards apply. Taps that ToolUtils.isFastDoubleClick(5000) reports as repeats are dropped
     * silently. A tap while the previous check's job is still running only shows a toast. The job
     * lives in lifecycleScope, so it is cancelled with the activity.
     */
    private fun testLInk() {
        if (ToolUtils.isFastDoubleClick(5000)) return
        if (job.isRunning()) {
            ToastUtil.showToast("正在检测，请稍后")
            return
        }
        // The second lambda, the error block, is empty; testHomeWork already turns exceptions into
        // false, so its result always reaches one of the two toasts.
        job = lifecycleScope.launchWithCatch(
            {
                val success = testHomeWork()
                LogUtils.iTag("连接成功？", success)
                if (success) {
                    ToastUtil.showToast("网络连接成功")
                } else {
                    ToastUtil.showToast("网络连接失败")
                }
            },
            {}
        )
    }

    private suspend fun testHomeWork(): Boolean {
        // Runs off the main thread. It yields what isSuccess returns, and false on any exception.
        return withContext(Dispatchers.IO) {
            try {
                ConnectUtil.isSuccess("http://fs.edu-portal.example/Android/studentclient/login/classPad/index.html")
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * closeAllActivity runs after super on every back press, even one that super handled by
     * popping a started fragment.
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        //关闭全部页面，退出当前APP
        ActivityUtils.closeAllActivity()
    }

    override fun onNetworkChange(isConnect: Boolean) {
        checkWifiState(isConnect)
    }

    /**
     * Network setting opens the environment config screen and check update sends the admin
     * broadcast. Returning true consumes the press, so the click does not also fire afterwards.
     */
    override fun onLongClick(v: View): Boolean {
        if (v.id == R.id.tv_network_setting) {
            EnvironmentSwitcher.startConfigActivity(this)
        } else if (v.id == R.id.tv_check_update) {
            BoardCastManager.sendAdminBoardCast(this)
        }
        return true
    }

    /**
     * Non-null once registerBroadcastReceiver has run; unRegisterBroadcastReceiver does not reset
     * it.
     */
    private var mNetBroadcastReceiver: NetBroadcastReceiver? = null

    companion object {
        @JvmStatic
        fun starter(context: Context) {
            val intent = Intent(context, CommLoginActivity::class.java)
            // An Application context is not an activity, so it needs FLAG_ACTIVITY_NEW_TASK to
            // start one; activity contexts start the screen in their current task.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Starts nothing: it returns true only when the device is not a control pad and no user is
         * logged in, leaving the decision to open this screen to the caller.
         */
        @JvmStatic
        fun startIfLauncherWithoutUserInfo(context: Context): Boolean {
            //非管控平板且用户未登录
            return !AppInfoHelper.isControlPad && !UserInfoHelper.isUserLogin(context)
        }

        /**
         * Opens this screen only after the user confirms the dialog, going through starter so an
         * Application context also works.
         */
        fun startWithDialog(context: Context) {
            CommonDialog.javaShow(
                context,
                "确定回到登录页吗",
                "确定"
            ) {
                starter(context)
            }
        }
    }
}
