/*
 * Gates Bluetooth use behind the location permission and an enabled adapter, then scans for smart
 * pens. Callers run checkBluetooth first and start collecting findBluetoothDevice only after
 * success. The scan pairs each pen with its cloud binding record, cached in tempCloudDeviceList.
 */
package com.drabelia.paperpen.data

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import com.drabelia.mkbase.http.tryAwait
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import com.drabelia.paperpen.api.PaperPenAPI
import com.drabelia.paperpen.model.PenCloudDevice
import com.drabelia.paperpen.model.PenModel
import com.tqltech.tqlpencomm.BLEException
import com.tqltech.tqlpencomm.BLEScanner
import com.tqltech.tqlpencomm.util.BLEByteUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

object BluetoothHelper {
    private const val TAG = "BluetoothHelper"
    /**
     * Shared cache of cloud binding per pen id; findBluetoothDevice clears it at the start of
     * every scan.
     */
    val tempCloudDeviceList = mutableMapOf<String, PenCloudDevice?>()

    fun checkBluetooth(activity: Activity, success: () -> Unit, fail: () -> Unit) {
        // If the permission is refused, the empty second callback runs, so neither success nor
        // fail is called.
        PermissionUtils.requestXXP(activity, true, {
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            if (defaultAdapter == null) {
                ToastUtil.showToast("当前设备不支持蓝牙")
                // The activity is finished before fail runs, so fail sees an activity already
                // finishing; the other failure branches keep the same order.
                activity.finish()
                fail()
            } else if (!defaultAdapter.isEnabled) {
                // Asks the user before sending the system enable request. Only RESULT_OK counts as
                // success; a denial or the dialog's no button both finish the activity and call
                // fail.
                activity.dialog(
                    message = "检测到未打开蓝牙，是否打开？",
                    okDialogBtn = {
                        DLauncher.init(activity)
                            .startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) { resultCode, _ ->
                                if (resultCode == RESULT_OK) {
                                    success()
                                } else {
                                    ToastUtil.showToast("蓝牙打开失败")
                                    activity.finish()
                                    fail()
                                }
                            }
                    },
                    noDialogBtn = {
                        activity.finish()
                        fail()
                    },
                )
            } else {
                success()
            }
        }, {}, ACCESS_FINE_LOCATION)
    }

    /**
     * Scanning runs as long as the returned flow is collected. Each matching device is emitted as
     * a PenModel with its cloud record, or null when the pen has no binding.
     */
    fun findBluetoothDevice(): Flow<PenModel> {
        callbackFlow<BluetoothDevice> {
            val listener = object : BLEScanner.OnBLEScanListener {
                override fun onScanResult(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray) {
                    // Scan results that are not recognised as this pen type are dropped. A device
                    // reported several times is emitted each time.
                    if (BLEByteUtil.isToneSmartPen(scanRecord)) {
                        // trySend does not suspend; if the channel buffer is full, this result is
                        // lost.
                        trySend(device)
                        LogUtils.iTag(TAG, device.address)
                    }
                }

                override fun onScanFailed(bleException: BLEException) {
                    LogUtils.iTag(TAG, "error = ${bleException.message}")
                }
            }
            // Clearing here forces every new scan to query the server again for each pen's
            // binding.
            tempCloudDeviceList.clear()
            PaperPenHelper.penCommAgent.FindAllDevices(600 * 1000, listener)
            // Keeps the scan running until the collector cancels; only then does
            // stopFindAllDevices run.
            awaitClose {
                PaperPenHelper.penCommAgent.stopFindAllDevices()
            }
        }.map {
            // The address with its colons removed is the pen id, e.g. "AA:BB:CC:DD:EE:FF" becomes
            // "AABBCCDDEEFF".
            val penId = it.address.replace(":", "")
            // 按笔 id 缓存云端绑定信息
            val cloud = tempCloudDeviceList[penId] ?: PaperPenAPI.queryUserPenByPenId(penId).tryAwait()
            ?.takeIf { it.penId.isNotEmpty() }.apply {
                // This runs only on a cache miss. A response with an empty penId is stored as
                // null, and a null reads as a miss, so an unbound pen is queried again on every
                // scan hit.
                tempCloudDeviceList[penId] = this
            }
            PenModel(it, cloud)
        }.flowOn(Dispatchers.IO).let {
            return it
        }
    }
}
