/*
 * Shows the current Wi-Fi name and asks for a class code, then looks that code up over HTTP and
 * hands any classrooms it finds to the connection manager. Tapping start trims the input and
 * ignores it if empty. Otherwise it closes the dialog before the request runs, so the outcome is
 * shown only through toasts. An empty result and a failed request show the same message.
 */
package com.brasavia.classroom.connroom.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.connroom.response.ClassCodeBean
import com.brasavia.classroom.lib.R
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.ToastUtil

class ClassCodeDialog(context: Context) : Dialog(context) {
    private val tv_wifi_name: TextView
    private val et_input: EditText

    init {
        setContentView(R.layout.dialog_class_code)
        tv_wifi_name = findViewById(R.id.stv_wifi_name)
        et_input = findViewById(R.id.et_input)
        findViewById<View>(R.id.stv_start_connect).setOnClickListener { startConnect() }
        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    /**
     * The Wi-Fi name is filled in on each show rather than once in init, so reopening the dialog
     * reflects a network change.
     */
    override fun show() {
        super.show()
        tv_wifi_name.text = WiFiStateLiveData.getCurrWifiName()
    }

    private fun startConnect() {
        val code = et_input.text.toString().trim()
        // Blank or whitespace-only input returns without dismissing, so the dialog stays open for
        // another try.
        if (TextUtils.isEmpty(code)) {
            return
        }
        dismiss()
        MkHttp.get(WebPathConfig.getMachineInfoByCode())
            .add("code", code)
            .asResponse(ClassCodeBean::class.java)
            .subscribe({ bean ->
                val models = bean.jsonBean.toClassRoomArray()
                // A null or empty classroom array is treated as a wrong code or a different
                // network, not as an error.
                if (models == null || models.isEmpty()) {
                    ToastUtil.showToast("\u73ed\u7ea7\u7801\u9519\u8bef\u6216\u672a\u8fde\u63a5\u5230\u540c\u4e00\u7f51\u7edc")
                } else {
                    ToastUtil.showToast("\u5f00\u59cb\u8fde\u63a5\u8bfe\u5802")
                    // The array is spread as varargs, so every classroom returned is passed in one
                    // call.
                    ClsConnectManger.getInstance().connectLightClass(
                        context,
                        *models
                    )
                }
            }) {
                // The error callback reuses the empty-result text, so the user cannot tell a
                // failed request from a bad code.
                ToastUtil.showToast("\u73ed\u7ea7\u7801\u9519\u8bef\u6216\u672a\u8fde\u63a5\u5230\u540c\u4e00\u7f51\u7edc")
            }
    }


}
