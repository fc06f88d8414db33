/*
 * Acts as a gate before MainActivity. For a logged-in user it requests school configuration,
 * derives whether asking is allowed, launches MainActivity with that flag and closes itself.
 * Without login it shows a toast and closes. The request subscription is kept in mDisposable so
 * onDestroy can dispose it. The loading view shown before the request is removed on both success
 * and failure.
 */
package com.brasavia.lib_schoolmessage.home

import android.app.Activity
import android.os.Bundle

import com.brasavia.common.config.WebPath
import com.brasavia.common.school.bean.SchoolSettingModel
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.lib_schoolmessage.R
import com.drabelia.mkbase.ext.getErrorMsg
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonLoadView

import io.reactivex.disposables.Disposable

class TransitActivity : Activity() {


    companion object

    private var mDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transit)

        if (UserInfoHelper.isUserLogin(this)) {
            checkAsk()
        } else {
            ToastUtil.showToast("用户未登录")
            finish()
        }
    }

    override fun onDestroy() {
        // Disposing drops the pending callbacks if the activity is destroyed before the response
        // arrives.
        mDisposable?.dispose()
        super.onDestroy()
    }

    private fun checkAsk() {
        CommonLoadView.show("请稍等...")
        val modelListObservable = MkHttp.get(WebPath.getPublicConfigBySchoolInfo())
            .add("schoolId", UserInfoHelper.getSchoolId())
            .add("userId", UserInfoHelper.getUserId())
            .add("dictCode", "114")
            .asResponseList(SchoolSettingModel::class.java)
        // The flag starts true and each entry with dictCode "114" overwrites it, so the last such
        // entry wins. A list with none leaves asking allowed. For example, states "1" then "0"
        // give false.
        mDisposable = modelListObservable.subscribe({ modelList ->
            var canAsk = true
            (0 until modelList.size).forEach { i ->
                if (modelList[i].dictCode == "114") {
                    canAsk = modelList[i].state == "1"
                }
            }
            CommonLoadView.removeAll()
            MainActivity.start(this, canAsk)
            finish()
        }, { throwable ->
            CommonLoadView.removeAll()
            // On failure the error is logged and shown, and the activity finishes without starting
            // MainActivity.
            LogUtils.eTag("checkAsk 失败", throwable.getErrorMsg())
            ToastUtil.showToast(throwable.getErrorMsg())
            finish()
        })
    }
}
