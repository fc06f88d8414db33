/*
 * Bridges the pen SDK to the app: a single PenCommAgent is created here with this object as its
 * signal listener, and every SDK callback becomes a LiveData post or flow emission that the view
 * models read. connect() stores the target device, posts Searching, scans for up to 5 s only when
 * the device is not already online, then posts Connecting and asks the agent to connect. The
 * outcome arrives later through onConnected, onConnectFailed or onDisconnected, which report it
 * against the stored device. Live dots go to PaperPenVM or PenCorrectVM, and offline-download
 * callbacks drive PenOfflineDataVM's state and progress.
 */
package com.drabelia.paperpen.data

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.paperpen.model.PenCloudDevice
import com.drabelia.paperpen.model.UploadState
import com.drabelia.paperpen.viewmodel.PaperPenVM
import com.drabelia.paperpen.viewmodel.PenCorrectVM
import com.drabelia.paperpen.viewmodel.PenMicroVM
import com.drabelia.paperpen.viewmodel.PenOfflineDataVM
import com.tqltech.tqlpencomm.BLEException
import com.tqltech.tqlpencomm.BLEScanner
import com.tqltech.tqlpencomm.PenCommAgent
import com.tqltech.tqlpencomm.bean.Dot
import com.tqltech.tqlpencomm.bean.ElementCode
import com.tqltech.tqlpencomm.bean.PenStatus
import com.tqltech.tqlpencomm.listener.TQLPenSignal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

@SuppressLint("StaticFieldLeak")
object PaperPenHelper : TQLPenSignal {

    private const val TAG = "PaperPenHelper"
    /**
     * Registering the listener inside apply means callbacks are wired up the moment this object is
     * first touched, before any connect or command call can be made.
     */
    internal val penCommAgent = PenCommAgent.GetInstance(Utils.getApp()).apply {
        setTQLPenSignalListener(this@PaperPenHelper)
    }

    //连接状态
    val connectStateLiveData = MutableLiveData<ConnectState>()

    //电量数据
    val batteryLiveData = MutableLiveData(0)

    //蓝牙版本
    val btVersionLiveData = MutableLiveData("未知")

    //MCU版本
    val mcuVersionLiveData = MutableLiveData("未知")

    //笔时钟
    val penTimeLiveData = MutableLiveData("未知")

    //笔自动开机
    val penAutoPowerOnLiveData = MutableLiveData<Boolean>(true)

    //笔已用内存
    val penMemoryLiveData = MutableLiveData(0)

    //离线笔迹数量
    val penOffLineData = MutableLiveData(0)

    //蜂鸣声
    val penBeepLiveData = MutableLiveData<Boolean>(null)

    //RGB灯
    val penEnableLiveData = MutableLiveData<Boolean>(false)

    //休眠时间
    val penAutoShutdownLiveData = MutableLiveData(0)

    //判断设备是否在线,超时5s以后默认不在线
    private suspend fun isDeviceOnLine(address: String): Boolean {
        // This resumes true on the first scan result whose address matches, and false if the scan
        // fails or nothing matches within 5 s. Cancelling the caller stops the scan.
        return withTimeoutOrNull(5 * 1000L) { suspendCancellableCoroutine<Boolean> { continuous ->
            continuous.invokeOnCancellation {
                penCommAgent.stopFindAllDevices()
            }
            // The scan callbacks may fire several times, or report failure after a match, so each
            // resume below is guarded by isActive to resume the continuation at most once.
            penCommAgent.FindAllDevices(
                5 * 1000, //5s 五秒时间限制
                object : BLEScanner.OnBLEScanListener {
                    override fun onScanResult(
                        device: BluetoothDevice,
                        rssi: Int,
                        scanRecord: ByteArray
                    ) {
                        if (address == device.address) {
                            if (continuous.isActive) {
                                continuous.resume(true)
                            }
                        }
                    }

                    override fun onScanFailed(exception: BLEException) {
                        if (continuous.isActive) {
                            continuous.resume(false)
                        }
                    }
                })
        } } ?: false
    }

    //连接状态
    fun isConnected(mac: String): Boolean {
        return penCommAgent.isConnect(mac)
    }

    /**
     * Holds the device from the latest connect() call; the connection callbacks post nothing while
     * it is still null.
     */
    private var cloudDevice: PenCloudDevice? = null

    //连接
    suspend fun connect(device: PenCloudDevice) {
        // Runs on IO so the scan wait does not block the caller, while the agent's connect call
        // itself is switched back to Main below.
        withContext(Dispatchers.IO) {
            // Stored before any state is posted so that onConnected or onConnectFailed, which may
            // fire during the agent's connect call, can report against this device.
            cloudDevice = device
            connectStateLiveData.postValue(Searching(device))
            // A device already flagged online skips the scan and goes straight to Connecting.
            if (!device.onLine) {
                val supportLine = isDeviceOnLine(device.mac)
                if (!supportLine) {
                    connectStateLiveData.postValue(SearchFailure(device))
                    return@withContext
                }
            }
            connectStateLiveData.postValue(Connecting(device))
            withContext(Dispatchers.Main) {
                val connectResult = penCommAgent.connect(device.mac)
                // Only an immediate false result is reported here; a successful call posts
                // nothing, and ConnectSuccess comes from onConnected.
                if (!connectResult) {
                    cloudDevice?.let {
                        connectStateLiveData.postValue(ConnectFailure(it))
                    }
                }
            }
        }
    }

    //断开连接
    fun disconnect() {
        // Dot data in all three view models is cleared before the disconnect request; the
        // Disconnected state is posted later by onDisconnected, not here.
        clearDotData()
        penCommAgent.disconnect()
    }

    //断开连接
    fun disconnect(mac: String) {
        clearDotData()
        penCommAgent.disconnect(mac)
    }

    //清除笔迹数据
    fun clearDotData() {
        PaperPenVM.clearDotData()
        PenCorrectVM.clearDotData()
        PenMicroVM.clearDotData()
    }

    /**
     * The property value is discarded; btVersionLiveData only changes when onReceivePenBtFirmware
     * posts a version.
     */
    fun getPenBTFirmVersion() {
        penCommAgent.penBTFirmVersion
    }

    /**
     * As above, the value is discarded; mcuVersionLiveData only changes in onReceivePenMcuVersion.
     */
    fun getPenMcuFirmVersion() {
        penCommAgent.penMcuFirmVersion
    }

    /**
     * 蓝牙连接成功
     */
    override fun onConnected() {
        cloudDevice?.let {
            connectStateLiveData.postValue(ConnectSuccess(it))
        }
    }

    /**
     * 蓝牙连接中断
     */
    override fun onDisconnected() {
        cloudDevice?.let {
            connectStateLiveData.postValue(Disconnected(it))
        }

        //离线数据下载状态非正常
        val offLineDataState = PenOfflineDataVM.penOffLineDataState.value
        // An offline download that was still marked in progress when the link dropped is marked
        // failed so the UI does not wait on it.
        if (offLineDataState?.isIng == true) {
            PenOfflineDataVM.penOffLineDataState.postValue(UploadState.fail)
        }
    }

    /**
     * 蓝牙连接失败
     */
    override fun onConnectFailed() {
        cloudDevice?.let {
            connectStateLiveData.postValue(ConnectFailure(it))
        }
        //离线数据下载状态非正常
        val offLineDataState = PenOfflineDataVM.penOffLineDataState.value
        if (offLineDataState?.isIng == true) {
            PenOfflineDataVM.penOffLineDataState.postValue(UploadState.fail)
        }

    }


    override fun onReceiveDot(dot: Dot) {
        // Student dots are forwarded only while the pen is down; every other dot, down or not,
        // goes to the real-time flow.
        if (dot.isStudent) { //学生
            if (dot.isDown) {
                PenCorrectVM.stuDotLiveData.postValue(dot)
            }
        } else {//老师、纸笔
            // tryEmit does not suspend, and its result is ignored.
            PaperPenVM.realTimeDotFlow.tryEmit(dot)
        }
    }

    /**
     * Exceptions are swallowed; connection state changes only through the connect, disconnect and
     * failure callbacks.
     */
    override fun onException(exception: BLEException?) {
    }

    /**
     * 返回当前笔已使用内存数量
     *
     * @param size 已使用内存数量（单位 byte）
     */
    override fun onReceivePenMemory(size: Int) {
        penMemoryLiveData.postValue(size)
    }

    /**
     * 返回离线数据量
     * @param num 离线数据量
     */
    override fun onOfflineDataList(num: Int) {
        penOffLineData.postValue(num)
    }


    override fun onReceiveElementCode(elementCode: ElementCode?) {
    }

    override fun onReceivePenMac(macAddr: String?) {
    }


    /**
     * Null strokes are dropped; others are pushed to the offline flow without suspending.
     */
    override fun onReceiveOfflineStrokes(stroke: Dot?) {
        stroke?.let {
            PenOfflineDataVM.penDataFlow.tryEmit(it)
        }
    }

    /**
     * False shows a no-data toast and resets the state to default_; true marks the download as in
     * progress.
     */
    override fun onStartOfflineDownload(boolean: Boolean) {
        if (!boolean) {
            ToastUtil.showToast("暂无离线数据。")
        }
        PenOfflineDataVM.penOffLineDataState.postValue(if (boolean) UploadState.ing else UploadState.default_)
    }

    /**
     * A successful stop returns the state to default_; a failed stop leaves it marked as in
     * progress.
     */
    override fun onStopOfflineDownload(result: Boolean) {
        PenOfflineDataVM.penOffLineDataState.postValue(if (result) UploadState.default_ else UploadState.ing)
    }

    /**
     * Same mapping as stop: a confirmed pause yields default_, a refused one keeps ing.
     */
    override fun onPenPauseOfflineDataTransferResponse(boolean: Boolean) {
        PenOfflineDataVM.penOffLineDataState.postValue(if (boolean) UploadState.default_ else UploadState.ing)
    }

    /**
     * A confirmed resume yields ing; a refused one falls back to default_.
     */
    override fun onPenContinueOfflineDataTransferResponse(boolean: Boolean) {
        PenOfflineDataVM.penOffLineDataState.postValue(if (boolean) UploadState.ing else UploadState.default_)
    }

    override fun onFinishedOfflineDownload(boolean: Boolean) {
        PenOfflineDataVM.penOffLineDataState.postValue(if (boolean) UploadState.success else UploadState.fail)
    }

    /**
     * 离线数据传输进度
     *
     * @param progress 进度
     */
    override fun onReceiveOfflineProgress(progress: Int) {
        LogUtils.iTag(TAG, "获取离线数据数据 $progress%")
        PenOfflineDataVM.penOffLineDataProgress.postValue(progress)
    }

    /**
     * The toast is shown whatever the result; memory and offline count are read again, and only on
     * success are progress and state reset.
     */
    override fun onPenDeleteOfflineDataResponse(boolean: Boolean) {
        ToastUtil.showToast("离线数据清除完成。")
        penCommAgent.penUsedMemory
        penCommAgent.penOfflineDataList
        if (boolean) {
            PenOfflineDataVM.penOffLineDataProgress.postValue(0)
            PenOfflineDataVM.penOffLineDataState.postValue(UploadState.default_)
        }

    }

    override fun onPenNameSetupResponse(boolean: Boolean) {
    }

    /**
     * 返回笔蓝牙版本
     *
     * @param firmVersion 笔蓝牙版本
     */
    override fun onReceivePenBtFirmware(firmVersion: String?) {
        btVersionLiveData.postValue(firmVersion ?: "未知")
    }

    /**
     * 返回笔电量
     *
     * @param battery    电量值
     * @param isCharging 是否在充
     */
    override fun onReceivePenBattery(battery: Int, isCharging: Boolean) {
        // Only the level is posted; isCharging is not used.
        batteryLiveData.postValue(battery)
    }

    override fun onPenSensitivitySetUpResponse(boolean: Boolean) {
    }

    /**
     * 返回笔时间
     *
     * @param time 笔时间（单位：秒）
     */
    override fun onReceivePenTime(time: Long) {
        //(Cx1+1262275200)x1000
        val tt = (time + 1262275200) * 1000
        // The seconds value is offset and scaled to milliseconds; for example time 100 gives (100
        // + 1262275200) * 1000 = 1262275300000 ms before formatting.
        penTimeLiveData.postValue(TimeUtils.millis2String(tt))
    }

    override fun onPenTimetickSetupResponse(boolean: Boolean) {

    }

    override fun onReceivePenName(penName: String?) {

    }

    /**
     * These pen type, dot type and customer callbacks are accepted but ignored.
     */
    override fun onPenDotTypeResponse(boolean: Boolean) {}
    override fun onReceivePenDotType(dotType: Int) {}
    override fun onReceivePenTypeInt(penType: Int) {}
    override fun onPenWriteCustomerIDResponse(boolean: Boolean) {}
    override fun onReceivePenCustomer(penCustome: String?) {}

    /**
     * 返回关机时间
     *
     * @param time 关机时间
     */
    override fun onReceivePenAutoOffTime(time: Int) {
        penAutoShutdownLiveData.postValue(time)
    }

    override fun onPenAutoShutdownSetUpResponse(boolean: Boolean) {

    }

    override fun onReceivePenType(penType: String?) {
    }

    /**
     * 返回自动开机状态
     *
     * @param model 开机 true  不开机 false
     */
    override fun onReceivePenAutoPowerOnModel(model: Boolean) {
        penAutoPowerOnLiveData.postValue(model)
    }

    override fun onPenAutoPowerOnSetUpResponse(boolean: Boolean) {}

    /**
     * Set to true on the first beep-mode report and never reset within this object.
     */
    var isPenBeepInit = false

    /**
     * 返回蜂鸣状态
     *
     * @param model 开启 true， 关闭 false
     */
    override fun onReceivePenBeepModel(model: Boolean) {
        isPenBeepInit = true
        penBeepLiveData.postValue(model)
    }

    override fun onPenBeepSetUpResponse(boolean: Boolean) {}

    override fun onPenChangeLedColorResponse(boolean: Boolean) {}

    override fun onPenFactoryResetSetUpResponse(boolean: Boolean) {}

    /**
     * 返回笔mcu版本
     *
     * @param firmVersion 笔mcu版本
     */
    override fun onReceivePenMcuVersion(firmVersion: String?) {
        mcuVersionLiveData.postValue(firmVersion ?: "未知")
    }

    /**
     * Status, LED level, data type, sensitivity, pressure and write-result callbacks below have
     * empty bodies, so none of them changes any LiveData.
     */
    override fun onReceivePenAllStatus(penStatus: PenStatus?) {

    }

    /**
     * 返回RGB灯开关状态
     *
     * @param model ture为开灯，false为关灯
     */
    override fun onReceivePenEnableLed(model: Boolean) {
        penEnableLiveData.postValue(model)
    }

    override fun onReceivePenHandwritingColor(mode: Int) {


    }

    override fun onPenLedConfigResponse(boolean: Boolean) {

    }

    override fun onReceivePenLedConfig(level: Int) {

    }

    override fun onReceivePenDataType(dataType: Byte) {

    }

    override fun onReceivePenSensitivity(sensitivity: Int) {

    }

    override fun onReceivePresssureValue(pressureValue: Int, touchTime: Int) {

    }

    override fun onWriteCmdResult(result: Int) {

    }

    /**
     * Reads the beep mode and discards it; penBeepLiveData only changes when onReceivePenBeepModel
     * is called.
     */
    fun refreshPenMsg() {
        penCommAgent.penBeepMode
    }


}
