/*
 * Debug screen for choosing the backend base URL (production, test, xw-test or custom text) and
 * toggling DebugModel flags. It writes straight into EnvironmentSwitcher.debugModel. The radio
 * group fills the URL field, and the field's text watcher maps the text back to a radio button, so
 * each one drives the other. Switch changes call EnvironmentSwitcher.refreshState(false), and the
 * model is saved when the screen is destroyed. In a release build of a non-teacher app, the
 * editors stay hidden until the password panel is passed.
 */
package com.brasavia.common.config.environment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat

import com.brasavia.common.R
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.databinding.ActivityEnvironmentConfigBinding
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.user.tchuser.UserHelper
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.weikaiyun.fragmentation.SupportHelper

class EnvironmentActivity : AppCompatActivity(), RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private val binding: ActivityEnvironmentConfigBinding by ActivityViewBinding(ActivityEnvironmentConfigBinding::class.java, this)
    /**
     * Evaluated once, when the activity is constructed; true only when the app is not a debug
     * build and not the teacher app.
     */
    private val needPassword = !AppUtils.isAppDebug() && !AppInfoHelper.isTeacher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Also fires for programmatic setText calls (refreshView, radio selection), so every URL
        // change goes through refreshRadioSelectState.
        binding.edtUrlInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshRadioSelectState(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.commonTitle.setListener(this)
        binding.groupOption.setOnCheckedChangeListener(this)
        binding.tvOpenX5.setOnClickListener(this)
        binding.btnUpload.setOnClickListener(this)
        binding.btnPasswordSure.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)

        // Listeners are already attached here, so the setText in refreshView checks the radio
        // button matching the current base URL through the watcher.
        refreshView()
        showInfo()
        // The hidden switches are still loaded and listened to by refreshView; only their
        // visibility changes.
        if (!AppInfoHelper.isTeacher) {
            binding.swResource.gone()
            binding.swAutoUpload.gone()
            binding.tvOpenX5.gone()
        }
        binding.clPassword.visibility = if (needPassword) View.VISIBLE else View.GONE
        binding.llEditor.visibility = if (needPassword) View.GONE else View.VISIBLE
        // Returning false leaves the long press unconsumed, so on release the normal click handler
        // also runs and resets the debug model as well.
        binding.btnReset.setOnLongClickListener {
            ToastUtil.showToast("清除用户数据和登录渠道")
            UserInfoHelper.clearAllData(this)
            SPUtils.getInstance("USER_MODEL").put("userInfoModel", "")
            UserUtils.setLoginUserBean(null)
            AppChannelHelper.setAppLoginChannel(
                AppChannelHelper.defaultAppChannel.loginChannel())
            false
        }
    }

    private fun refreshView() {
        initSwitcher(binding.swWebview)
        initSwitcher(binding.swResource)
        initSwitcher(binding.swLogcat)
        initSwitcher(binding.swVersion)
        initSwitcher(binding.swAutoUpload)
        initSwitcher(binding.swHomepage)
        initSwitcher(binding.swAddSSLParams)
        binding.edtUrlInput.setText(EnvironmentSwitcher.getBaseUrl())
    }

    private fun showInfo() {
        binding.tvVersion.text =
            "应用版本名 = ${AppUtils.getAppVersionName()} 版本号 = ${AppUtils.getAppVersionCode()} \n 当前域名 = ${EnvironmentSwitcher.getBaseUrl()}"

    }

    /**
     * Sets isChecked before attaching the listener, so the first load does not fire
     * onCheckedChanged. On later calls (after reset) the listener is already attached, so changed
     * values do call refreshState. Ids not listed still get the listener.
     */
    private fun initSwitcher(switcher: SwitchCompat) {
        val debugModel = EnvironmentSwitcher.debugModel
        when (switcher.id) {
            R.id.sw_logcat -> {
                switcher.isChecked = debugModel.canLogcat
            }
            R.id.sw_webview -> {
                switcher.isChecked = debugModel.canDebugWebView
            }
            R.id.sw_resource -> {
                switcher.isChecked = debugModel.canDebugResourceDb
            }
            R.id.sw_version -> {
                switcher.isChecked = debugModel.useMinVersionCode
            }
            R.id.sw_autoUpload -> {
                switcher.isChecked = debugModel.autoUpload
            }
            R.id.sw_homepage -> {
                switcher.isChecked = debugModel.useCloudControl
            }
            R.id.sw_add_SSLParams -> {
                switcher.isChecked = debugModel.addSSLParams
            }
        }
        switcher.setOnCheckedChangeListener(this)
    }


    /**
     * The target activity is named by a string in this app's package, so it is resolved only at
     * runtime.
     */
    private fun openX5DebugActivity() {
        ActivityUtils.startActivity(packageName, "com.brasavia.pptAssistant.resourcelib.x5.X5WebActivity")
    }

    /**
     * For server/test/xw-test, setText runs the watcher, which re-checks the same button. Whatever
     * text is in the field is then stored as customUrl, so customUrl holds the chosen preset too,
     * not only custom input.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.cb_server ->
                binding.edtUrlInput.setText(EMTypeServer.getUseUrl())
            R.id.cb_test -> {
                binding.edtUrlInput.setText(EMTypeTest.getUseUrl())
            }
            R.id.cb_xw_test -> {
                binding.edtUrlInput.setText(EMTypeXwTest.getUseUrl())
            }
        }
        val url = binding.edtUrlInput.text.toString()
        binding.edtUrlInput.setSelection(url.length)
        // Compared before customUrl is overwritten below.
        val urlChanged = !TextUtils.equals(url, EnvironmentSwitcher.getBaseUrl())
        EnvironmentSwitcher.debugModel.customUrl = url
        // In the teacher app, switching to a different base URL clears the stored teacher user;
        // re-selecting the same URL keeps it.
        if (AppInfoHelper.isTeacher && urlChanged) {
            UserHelper.setUserBean(null)
        }
        showInfo()
    }

    /**
     * Presets are tried in order against their current getUseUrl values. Example: in a plain
     * student build, typing the student-service URL checks cbServer. Any other text goes to the
     * custom branch.
     */
    private fun refreshRadioSelectState(input: String) {
        when {
            TextUtils.equals(input, EMTypeServer.getUseUrl()) ->
                binding.cbServer.isChecked = true
            TextUtils.equals(input, EMTypeTest.getUseUrl()) ->
                binding.cbTest.isChecked = true
            TextUtils.equals(input, EMTypeXwTest.getUseUrl()) ->
                binding.cbXwTest.isChecked = true
            else -> {
                // If custom is already checked, checking it again fires no group callback, so the
                // text is stored here. Otherwise checking cbCustom triggers onCheckedChanged,
                // which stores it.
                if (binding.cbCustom.isChecked) {
                    EnvironmentSwitcher.debugModel.customUrl = input
                }
                binding.cbCustom.isChecked = true
            }
        }
    }

    /**
     * Maps each switch id to one DebugModel flag; an unknown id changes nothing but still calls
     * refreshState.
     */
    override fun onCheckedChanged(switcher: CompoundButton, isChecked: Boolean) {
        val debugModel = EnvironmentSwitcher.debugModel
        when (switcher.id) {
            R.id.sw_logcat -> {
                debugModel.canLogcat = isChecked
            }
            R.id.sw_webview -> {
                debugModel.canDebugWebView = isChecked
            }
            R.id.sw_resource -> {
                debugModel.canDebugResourceDb = isChecked
            }
            R.id.sw_version -> {
                debugModel.useMinVersionCode = isChecked
            }
            R.id.sw_autoUpload -> {
                debugModel.autoUpload = isChecked
            }
            R.id.sw_homepage -> {
                debugModel.useCloudControl = isChecked
            }
            R.id.sw_add_SSLParams -> {
                debugModel.addSSLParams = isChecked
            }
        }
        EnvironmentSwitcher.refreshState(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_open_x5 -> openX5DebugActivity()
            R.id.btn_upload -> {
                LogUtils.uploadLog2OSS(UserUtils.getUserRealName())
            }
            // resetAll is followed by refreshView, whose setters re-fire the switch listeners and
            // the URL watcher for any value that changed.
            R.id.btn_reset -> {
                EnvironmentSwitcher.resetAll()
                refreshView()
                ToastUtil.showToast("数据已恢复")
            }
            R.id.btn_password_sure -> {
                // TextUtils.equals compares the Editable's characters with the string. The unlock
                // is not stored, so the panel shows again on the next launch.
                if (TextUtils.equals(binding.edtPassword.text, DEFAULT_PASSWORD)) {
                    binding.llEditor.visible()
                    binding.clPassword.gone()
                    SupportHelper.hideSoftInput(binding.edtPassword)
                } else {
                    ToastUtil.showToast("密码错误")
                }
            }
        }
    }

    /**
     * Saves every edit made on this screen to local storage when the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        EnvironmentSwitcher.saveDebugModelToLocal()
    }

    companion object {
        private const val DEFAULT_PASSWORD = "zxcvbnm"
    }
}
