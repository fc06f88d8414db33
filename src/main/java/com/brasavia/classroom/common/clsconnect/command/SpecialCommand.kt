/*
 * Handles a special control command. When is_open_2tea is 1, it drops the light-class connection
 * and retries connecting in the background. Otherwise it posts an END_CLASS ControlEvent on
 * EventBus. Each retry reads the current device, uses its remote_url if set, or else asks the
 * cloud URL for one, and stops at the first non-empty address.
 */
package com.brasavia.classroom.common.clsconnect.command

import android.text.TextUtils
import com.brasavia.classroom.common.clsconnect.event.ControlEvent
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.lib_connect.multicast.ClassRoomModel
import com.brasavia.lib_connect.multicast.CloudClassModel
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class SpecialCommand : BaseCommand() {

    // 是否开启二教灯光牌功能 1是 0否
    var is_open_2tea: Int = 0

    override fun execute() {
        if (is_open_2tea == 1) {
            ClsConnectManger.getInstance().disConnectLightClass(Utils.getApp())
            //重新连接
            startReConnect()
        } else {
            EventBus.getDefault().post(ControlEvent(ControlEvent.END_CLASS))
        }
    }

    private fun startReConnect() {
        Coroutine.async {
            // There are at most five attempts (index 0 to 4), each preceded by a one-second delay,
            // and if none finds a URL the loop ends without connecting.
            for (index in 0..4) {
                delay(1000)
                // A null current device ends the whole coroutine, not just this attempt.
                val model = ClsConnectManger.getInstance().qryCurrentDevice() ?: return@async
                if (!TextUtils.isEmpty(model.remote_url)) {
                    ClsConnectManger.getInstance().connectLightClass(Utils.getApp(), model)
                    return@async
                }
                LogUtils.iTag("ok", "qryCloudUrl = ${model.qryCloudUrl}")
                val result: String = MkHttp.get(model.qryCloudUrl).await()
                LogUtils.iTag("ok", "result = $result")
                val resultModel: ClassRoomModel? =
                    GsonUtil.json2Bean(
                        result,
                        CloudClassModel::class.java
                    )?.toClassRoomModel(model.localIp)
                if (!TextUtils.isEmpty(resultModel?.remote_url)) {
                    ClsConnectManger.getInstance().connectLightClass(Utils.getApp(), resultModel)
                    return@async
                }
            }
        }.onError {
            LogUtils.i(
                "远程连接错误,throwable = ${it.message}"
            )
        }
    }
}
