/*
 * Splash screen that tries an automatic login and then routes the user to the main or login
 * screen. checkAutoLogin reads the stored login type and starts either an account login or a
 * phone-token login. If a login was started, its callback or error handler finishes the splash and
 * opens the next screen. If none was started, loginTask opens the login screen after one second.
 */
package com.drabelia.c30Online

import android.app.Activity
import android.os.Bundle
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.c30Online.ext.launchWithCatch
import com.drabelia.c30Online.main.MainActivity
import com.drabelia.c30Online.main.login.LoginActivity
import com.drabelia.c30Online.main.util.C30Utils
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.Utils

class SplashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_splash)
        C30Utils.setStatusBarTransparent(false, window, 0)
        // True means a login request is in flight and its result will navigate, so the delayed
        // jump must not also fire.
        if (!checkAutoLogin()) {
            Utils.runOnUiThreadDelayed(loginTask, 1000)
        }
    }

    /**
     * Finishing first stops the splash from staying on the back stack under the login screen.
     */
    private val loginTask = Runnable {
        finish()
        toLogin()
    }

    private fun checkAutoLogin(): Boolean {
        // A missing key defaults to 1, so stored credentials are used for account login; any other
        // value takes the phone path.
        val loginType = SPUtils.getInstance().getInt("loginType", 1)
        return if (loginType == 1) { //账号登录
            accountLogin()
        } else { //手机号登录
            phoneLogin()
        }
    }

    private fun phoneLogin(): Boolean {
        // A loginStatus of 3 skips auto-login, so the delayed login screen appears.
        if (C30Utils.loginStatus == 3) {
            return false
        }
        // Both a non-200 reply and a thrown exception end the same way: the splash finishes and
        // the login screen opens.
        getScopeInContext(this).launchWithCatch({
            C30Utils.sustainLogin(C30Utils.selectUserId, "app_teacher", C30Utils.token) {
                if (it.code == 200) {
                    finish()
                    MainActivity.start(this@SplashActivity)
                } else {
                    LogUtils.eTag("login error", it.toJson())
                    finish()
                    toLogin()
                }
            }
        }, { e ->
            LogUtils.eTag("checkAutoLogin error", e.toJson())
            finish()
            toLogin()
        })
        // Returns as soon as the coroutine is launched, before any result arrives.
        return true
    }

    private fun accountLogin(): Boolean {
        val password = SPUtils.getInstance().getString("password", "")
        // Account login needs a saved password; an empty one falls back to the delayed login
        // screen.
        if (password.isEmpty() || C30Utils.loginStatus == 3) {
            return false
        }
        val userName = SPUtils.getInstance().getString("userName", "")
        getScopeInContext(this).launchWithCatch({
            C30Utils.login(userName, password, C30Utils.selectUserId, "", 1) {
                if (it.code == 200) {
                    finish()
                    MainActivity.start(this@SplashActivity)
                } else {
                    LogUtils.eTag("login error", it.toJson())
                    finish()
                    toLogin()
                }
            }
        }, { e ->
            LogUtils.eTag("checkAutoLogin error", e.toJson())
            finish()
            toLogin()
        })
        return true
    }

    /**
     * This is called after finish(), which still allows starting an activity because finishing
     * does not destroy the activity immediately.
     */
    private fun toLogin() {
        LoginActivity.start(this)
    }
}
