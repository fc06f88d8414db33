/*
 * Base for launcher activities that receive login, user and debug settings as JSON intent extras
 * and store them as global state. Subclasses then take over in reallyDo. initView is final, so
 * every subclass goes through this setup and reaches reallyDo only when both user extras parse.
 */
package com.brasavia.launcher

import android.content.pm.ActivityInfo
import android.os.Build
import com.brasavia.common.config.AppChannel
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.environment.DebugModel
import com.brasavia.common.config.environment.EnvironmentSwitcher
import com.brasavia.common.user.tchuser.LoginUserBean
import com.brasavia.common.user.tchuser.UserBean
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.ToastUtil

abstract class BaseLauncherActivity(layoutId: Int) : BaseActivity(layoutId) {
    final override fun initView() {
        // Landscape is requested on every API level except 26, where the orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        if (intent == null) {
            finish()
            return
        }
        val loginUserBean = GsonUtil.json2Bean(
            intent.getStringExtra("LAUNCHER_LOGIN_MODEl"),
            LoginUserBean::class.java
        )
        val userBean =
            GsonUtil.json2Bean(intent.getStringExtra("LAUNCHER_USER_MODEL"), UserBean::class.java)
        // If either bean fails to parse, the launch stops with a toast before any global state is
        // written.
        if (loginUserBean == null || userBean == null) {
            ToastUtil.showToast("参数异常，请检查应用版本")
            finish()
            return
        }
        AppConfig.setPad(true)
        // The debug extra is optional; a missing or unparsable value falls back to a default
        // DebugModel.
        val debugModel = GsonUtil.json2Bean(
            intent.getStringExtra("LAUNCHER_DEBUG_MODEL"),
            DebugModel::class.java
        ) ?: DebugModel()
        EnvironmentSwitcher.debugModel = debugModel
        EnvironmentSwitcher.refreshState(false)
        // Zero means no channel override, so the existing default channel is kept.
        if (debugModel.defaulAppChannel != 0) {
            AppChannelHelper.defaultAppChannel = AppChannel.valueInt(debugModel.defaulAppChannel)
        }
        // The bean is marked as logged in before saving, so the stored login bean reflects an
        // active session.
        loginUserBean.isLogin = true
        PreferenceHelper.saveLoginUserBean(loginUserBean)
        UserHelper.setUserBean(userBean)
        reallyDo()
    }

    abstract fun reallyDo()
}
