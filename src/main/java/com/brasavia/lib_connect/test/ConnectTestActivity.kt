/*
 * Runs a network check screen for a classroom setup. A background thread listens on a UDP
 * multicast group and passes each parsed classroom model through a main-thread Handler into a list
 * adapter. Tapping a list entry fills the input field. The check button reads the input as a
 * six-digit class code, a single IP, or IPs pulled out of free text. It then runs four
 * reachability checks one after another on the IO dispatcher, colouring each result label and
 * writing a summary. Only one run can be active at a time, and the listener thread is interrupted
 * in onDestroy.
 */
package com.brasavia.lib_connect.test

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.common.config.WebPath
import com.brasavia.lib_connect.R
import com.brasavia.lib_connect.databinding.ActivityConnectTestBinding
import com.brasavia.lib_connect.http.ConnectOkHttp
import com.brasavia.lib_connect.http.ResultItem
import com.brasavia.lib_connect.multicast.ClassRoomModel
import com.brasavia.lib_connect.test.response.ClassResponse
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isTrue
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toggle
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.IpUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RegexUtils
import com.drabelia.mkbase.utils.ToastUtil
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ConnectTestActivity :
    BaseActivity(R.layout.activity_connect_test, true, true) {

    private val binding: ActivityConnectTestBinding by ActivityViewBinding(ActivityConnectTestBinding::class.java, this)

    /**
     * The most recent check run; start looks at it to refuse a second run while this one is still
     * active.
     */
    private var job: Job? = null
    private var thread: MultiThread? = null
    /**
     * Filled from multicast messages through mainHandler; its items feed the input field when
     * tapped.
     */
    private var mAdapter = DeviceAdapter()

    companion object {
        fun openTest(context: Context) {
            context.startActivity(Intent(context, ConnectTestActivity::class.java))
        }
    }

    override fun initView() {
        binding.mHeaderView.setListener {
            when (it.id) {
                R.id.iv_back -> {
                    finish()
                }
            }
        }
        binding.mHeaderView.setTitle("网络检测")
        binding.tvWifiName.text = "当前网络 :${WiFiStateLiveData.getCurrWifiName()}"
        binding.tvIpInfo.text = " 当前IP :${IpUtils.getIPAddress()}"
        mAdapter.setOnItemClickListener { _, _, i ->
            val ip = mAdapter.getItem(i) ?: return@setOnItemClickListener
            binding.edtPing.setText("${ip.localIp}(${ip.clsname})")
            binding.edtPing.setSelection(binding.edtPing.length())
            binding.rvDeviceList.gone()
        }
        binding.rvDeviceList.adapter = mAdapter
        thread = MultiThread(mainHandler)
        thread?.start()
        binding.ivToggle.setOnClickListener {
            // Opening the list is refused while no class has been received, but a visible list can
            // always be hidden.
            if (binding.rvDeviceList.visibility == View.GONE && mAdapter.data.isEmpty()) {
                ToastUtil.showToast("暂未扫描到班级")
                return@setOnClickListener
            }
            binding.rvDeviceList.toggle()
        }
        binding.llRoot.setOnClickListener {
            binding.rvDeviceList.gone()
        }
        binding.btnPing.setOnClickListener {
            val ipTxt = binding.edtPing.text.toString().trim()
            if (ipTxt.isEmpty()) {
                ToastUtil.showToast("请输入大屏ip或者班级码")
                return@setOnClickListener
            }
            // matches needs the whole trimmed text to be exactly six digits, so "123456" counts as
            // a class code while "1234567" goes on to the IP checks.
            if (ipTxt.matches(Regex("\\d{6}"))) {
                //班级码
                start {
                    testClassCode(ipTxt)
                }
            } else if (RegexUtils.isIP(ipTxt)) {
                //ip
                start {
                    testIps(arrayOf(ipTxt))
                }
            } else {
                val ips =
                    RegexUtils.getMatches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)", ipTxt)
                if (ips.isNotEmpty()) {
                    start {
                        testIps(ips.toTypedArray())
                    }
                } else {
                    ToastUtil.showToast("格式错误，请输入大屏ip或者六位班级码")
                }
            }
        }
    }

    private fun start(block: suspend CoroutineScope.() -> Unit) {
        // A second tap during a run only shows a toast; the running job is neither cancelled nor
        // restarted.
        if (job?.isActive.isTrue()) {
            ToastUtil.showToast("正在检测，请稍后")
            return
        }
        // Any failure in the block, such as a failed HTTP await, ends up here. Cancellation is
        // skipped so that leaving the screen does not show a toast.
        job = lifecycleScope.launchWithCatch(block, {
            if (it !is CancellationException) {
                it.message?.let { it1 -> ToastUtil.showToast(it1) }
            }
        })
    }

    suspend fun testClassCode(code: String) {
        val dataBean = MkHttp.get(WebPath.url + "/screen/base/getMachineInfoByCode")
            .add("code", code)
            .toAwaitResponse<ClassResponse.DataBean>().await()
        // The response carries its payload as a JSON string, which is parsed a second time into
        // the model that holds ipList.
        val classModel = GsonUtil.json2Bean(
            dataBean.json,
            ClassResponse.ClassModel::class.java
        )
        val ipList = classModel?.ipList
        if (ipList != null) {
            testIps(ipList.toTypedArray())
        } else {
            ToastUtil.showToast("获取班级码失败")
        }
    }

    suspend fun testIps(ips: Array<String>) {
        // The checks run strictly in sequence. Each label is first set to 0 ("checking") and then
        // to 1 or -1, so the user sees which step is in progress.
        binding.tvTestHomeworkResult.colorTestState(0)
        val homeWorkResult = testHomeWork()
        binding.tvTestHomeworkResult.colorTestState(if (homeWorkResult) 1 else -1)

        binding.tvTestNginxResult.colorTestState(0)
        val nginxResult = testNginx(ips)
        binding.tvTestNginxResult.colorTestState(if (nginxResult) 1 else -1)

        binding.tvTestNsResult.colorTestState(0)
        val nsResult = testNs(ips)
        binding.tvTestNsResult.colorTestState(if (nsResult) 1 else -1)

        binding.tvTestSocketResult.colorTestState(0)
        val socketResultList = testSocket(ips)
        // The socket step counts as passed if at least one IP's WebSocket succeeds; every per-IP
        // result is still kept for the log below.
        val socketResult = socketResultList.any { it.success }
        binding.tvTestSocketResult.colorTestState(if (socketResult) 1 else -1)

        // The positive summary needs all four checks to pass, e.g. a failed homework check alone
        // gives the failure text.
        if (homeWorkResult && nginxResult && nsResult && socketResult) {
            binding.tvTestResult.text = "太棒了，网络畅通，赶快加入班级和老师探索新知识吧"
        } else {
            binding.tvTestResult.text = "有点遗憾，网络异常，请联系老师或者学校技术人员解决"
        }
        socketResultList.forEach {
            LogUtils.iTag("hqq", "ws = ${it.ws} result = ${it.success} data = ${it.data}")
        }
    }

    /**
     * 测试nginx
     */
    private suspend fun testNginx(ips: Array<String>): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // any stops at the first IP that answers successfully. An exception from any IP
                // turns the whole check into false, even if a later IP would have succeeded.
                ips.any {
                    ConnectOkHttp.isSuccess("http://$it:9022/conf/interact_info")
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * 测试信令服务
     */
    private suspend fun testNs(ips: Array<String>): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Same short-circuit and exception rule as testNginx, against port 19560 with a
                // fixed query.
                ips.any {
                    ConnectOkHttp.isSuccess("http://$it:19560?method=get_sessions&id=m_tea")
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * 测试作业接口
     */
    private suspend fun testHomeWork(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Does not use the given IPs, so it reports the same result whatever the input.
                ConnectOkHttp.isSuccess("https://homework.example/")
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * 测试socket
     */
    private suspend fun testSocket(ips: Array<String>): List<ResultItem> {
        return withContext(Dispatchers.IO) {
            val result = ArrayList<ResultItem>(ips.size)
            // Unlike the other checks, this one tries every IP and has no try/catch. An exception
            // thrown here ends the whole run through the handler in start.
            ips.forEach {
                val ws = "ws://$it:19560/chat"
                val resultItem = ConnectOkHttp.socket(ws)
                result.add(resultItem)
            }
            result
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Only sets the interrupt flag; the listener loop notices it after its current receive
            // returns or times out.
            thread?.interrupt()
        } catch (e: Exception) {
        }
    }

    private fun TextView.colorTestState(state: Int) {
        // Sign of state picks the look: positive is blue "成功", negative is red "失败", zero is light
        // blue "检测中".
        val color = when {
            state > 0 -> {
                "#0B44D1"
            }
            state < 0 -> {
                "#E70303"
            }
            else -> {
                "#0BA5D1"
            }
        }
        this.text = when {
            state > 0 -> {
                "成功"
            }
            state < 0 -> {
                "失败"
            }
            else -> {
                "检测中"
            }
        }
        this.setTextColor(color.colorOf())
    }

    /**
     * Built while the activity is constructed, so it handles messages on the main looper and
     * adapter changes happen on the UI thread.
     */
    private var mainHandler = Handler { msg ->
        val model = msg.obj as ClassRoomModel
        // Entries are matched by signature(). A known entry is replaced only when its clsname
        // changed; an unknown one is appended, so repeated broadcasts don't add duplicates.
        val index = mAdapter.data.indexOfFirst { it.signature() == model.signature() }
        if (index != -1) {
            //有 判断是否更新
            val item = mAdapter.getItem(index)
            if (item?.clsname != model.clsname) {
                mAdapter.setData(index, model)
            }
        } else {
            mAdapter.addData(model)
        }
        true
    }

    private class MultiThread(var mainHandler: Handler) : Thread() {
        private val TAG = "MultiThread"
        private val RECEIVE_LENGTH = 1024
        private val HOST_ID = "233.0.0.1"
        /**
         * Used as soTimeout, so each receive blocks at most 5000 ms and the run loop rechecks the
         * interrupt flag at least that often.
         */
        private val MONITOR_INTEVAL = 5000  //  设置5秒超时
        private val PORT = 6166
        private lateinit var mDatagramPacket: DatagramPacket
        private lateinit var mInetAddress: InetAddress
        private lateinit var receiveMulticast: MulticastSocket

        /**
         * If any step fails, the error is only logged and the remaining lateinit fields may stay
         * unset; close checks receiveMulticast before use.
         */
        init {
            val buffer = ByteArray(RECEIVE_LENGTH)
            try {
                mDatagramPacket = DatagramPacket(buffer, RECEIVE_LENGTH)
                mInetAddress = InetAddress.getByName(HOST_ID)
                // A non-multicast address is only logged; setup still goes on to joinGroup.
                if (!mInetAddress.isMulticastAddress) {
                    LogUtils.d(TAG, "IP地址不合法")
                }
                receiveMulticast = MulticastSocket(PORT)
                receiveMulticast.soTimeout = MONITOR_INTEVAL
                receiveMulticast.joinGroup(mInetAddress)
                LogUtils.iTag(TAG, "初始化多播成功")
            } catch (e: Exception) {
                LogUtils.e(TAG, "初始化多播失败 exception: $e")
            }
        }


        override fun run() {
            try {
                // Runs until interrupted. A null result (timeout, unparsable or rejected datagram)
                // just loops again, and the socket is closed in finally whichever way the loop
                // ends.
                while (!isInterrupted) {
                    parseDatagramPacket()?.let {
                        Message.obtain(mainHandler, 0, it).sendToTarget()
                    }
                }
            } catch (e: Exception) {
                LogUtils.iTag(TAG, "multiCastTask ${e.message}")
            } finally {
                close()
            }
        }

        /**
         * Returns a model only when a datagram arrives and its text contains the sender's IP. Any
         * exception, including the 5 s timeout, is swallowed and gives null.
         */
        private fun parseDatagramPacket(): ClassRoomModel? {
            var data: ClassRoomModel? = null
            try {
                receiveMulticast.receive(mDatagramPacket)
                // Decodes only the received byte count as GBK; the packet reuses one 1024-byte
                // buffer, so bytes past length belong to earlier datagrams.
                val dataStr =
                    String(mDatagramPacket.data, 0, mDatagramPacket.length, Charset.forName("GBK"))
                val ip = mDatagramPacket.address.hostAddress
                if (dataStr.contains(ip)) {
                    data = GsonUtil.json2Bean(dataStr, ClassRoomModel::class.java)
                }
            } catch (e: Exception) {
            }
            return data
        }

        fun close() {
            // Skips cleanup when socket creation failed in init, since reading an unset lateinit
            // would throw.
            if (!::receiveMulticast.isInitialized) return
            receiveMulticast.disconnect()
            receiveMulticast.close()
        }
    }

    private class DeviceAdapter :
        BaseQuickAdapter<ClassRoomModel, BaseViewHolder>(R.layout.item_connect_test) {
        /**
         * Each row shows only the class name; the IP appears once the row is tapped and copied
         * into the input.
         */
        override fun convert(helper: BaseViewHolder, item: ClassRoomModel) {
            helper.setText(R.id.tv_device_info, item.clsname)
        }
    }
}
