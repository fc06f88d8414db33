/*
 * Shows the status of a bound smart pen (MAC, firmware versions, clock, memory use, auto-shutdown
 * time) and offers its settings. initView fires the pen-agent reads and wires the clicks.
 * observeData copies the pen values, published through PaperPenHelper's LiveData, into the views.
 * onClick and onRefresh issue further reads or open sub-screens. The bound device comes from
 * PaperPenVM.cloudDeviceLiveData, and a null value there means no pen is bound.
 */
package com.drabelia.paperpen

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasavia.common.config.AppInfoHelper
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import com.drabelia.mkwebview.MKWebViewActivity
import com.drabelia.paperpen.data.ConnectSuccess
import com.drabelia.paperpen.data.PaperPenHelper
import com.drabelia.paperpen.databinding.FragmentPenSettingBinding
import com.drabelia.paperpen.util.PenShutDownTimeDialog
import com.drabelia.paperpen.viewmodel.PaperPenVM

class PaperPenSettingFragment : BaseFragment(R.layout.fragment_pen_setting),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Activity-scoped, so it is the same instance other fragments of the host activity get; only
     * unbindPen is called on it here.
     */
    private val paperPenVM: PaperPenVM by activityViewModels()
    private val binding by FragmentViewBinding(FragmentPenSettingBinding::class.java, this)
    override fun initView() {
        // The returned values are discarded. The screen takes its values from the LiveData
        // observed in observeData, not from these calls.
        PaperPenHelper.penCommAgent.penOfflineDataList
        PaperPenHelper.penCommAgent.penMcuFirmVersion
        PaperPenHelper.penCommAgent.penBTFirmVersion
        PaperPenHelper.penCommAgent.penUsedMemory
        PaperPenHelper.penCommAgent.penAutoShutDownTime

        binding.tvUnbindPen.setOnClickListener(this)
        binding.clUsinghelper.setOnClickListener(this)
        binding.clPenTime.setOnClickListener(this)
        binding.clPenMemory.setOnClickListener(this)
        binding.tvPenMemory.setOnClickListener(this)
        binding.clHeader.setListener(this)
        binding.clDowntime.setOnClickListener(this)
        // The view with id scroll_view is looked up as the SwipeRefreshLayout. The field is
        // declared further down but must be set here before onRefresh runs.
        mSwipeRefreshLayout = findViewById<SwipeRefreshLayout?>(R.id.scroll_view)
        mSwipeRefreshLayout?.setOnRefreshListener(this)
        // With no bound device, the unbind button shows placeholder text instead of an action
        // label.
        PaperPenVM.cloudDeviceLiveData.value?:run {
            binding.tvUnbindPen.text = "未知"
        }

        if (AppInfoHelper.isTeacher()){
            binding.clPenMemory.visibility=View.VISIBLE
        }
    }

    override fun observeData() {
        super.observeData()
        PaperPenVM.cloudDeviceLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvPenMac.text = "MAC:${it.mac}"
            }else{
                binding.tvPenMac.text = "MAC"
            }
        }

        PaperPenHelper.btVersionLiveData.observe(viewLifecycleOwner) {
            binding.tvPenBtVersion.text = it
        }

        PaperPenHelper.mcuVersionLiveData.observe(viewLifecycleOwner) {
            binding.tvPenMcuVersion.text = it
        }

        PaperPenHelper.penTimeLiveData.observe(viewLifecycleOwner) {
            binding.tvPenTime.text = it
        }

        // The memory label combines two LiveData. Each observer reads the other's current value (0
        // if unset), so whichever updates last rebuilds the full text. For example, memory 40 and
        // offline data 2048 give "40%（" + getUnit(2048f) + " ）".
        PaperPenHelper.penMemoryLiveData.observe(viewLifecycleOwner) {
            binding.tvPenMemory.text =
                "${it}%（${FileUtils.getUnit(PaperPenHelper.penOffLineData.value?.toFloat() ?: 0f)} ）"
        }

        PaperPenHelper.penOffLineData.observe(viewLifecycleOwner) {
            binding.tvPenMemory.text =
                "${PaperPenHelper.penMemoryLiveData.value ?: 0}%（${FileUtils.getUnit(it.toFloat())} ）"
        }

        PaperPenHelper.penAutoShutdownLiveData.observe(viewLifecycleOwner) {
            binding.tvPenShutdown.text = "${it}分钟"
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            // The click does nothing when no device is bound.
            R.id.tv_unbind_pen -> PaperPenVM.cloudDeviceLiveData.value?.let{
                dialog(message = "确定解除与${it.mac}的绑定吗？") {
                    // The device is read again when the dialog is confirmed, because it may have
                    // been cleared while the dialog was open. In that case the lambda returns
                    // without unbinding.
                    paperPenVM.unbindPen(PaperPenVM.cloudDeviceLiveData.value?:return@dialog)
                }
            }

            R.id.iv_back -> {
                _mActivity.onBackPressed()
            }

            // Teachers get the web tutorial and return early. Every other user opens
            // PaperPenImageFragment instead.
            R.id.cl_usinghelper -> {
                if (AppInfoHelper.isTeacher()){
                    MKWebViewActivity.start(_mActivity,"https://fs.tutorial.example/Android/test/test.html"){
                        it.showNav = true
                        it.title = "使用教程"
                        it.showWebTitle = false
                    }
                    return
                }
                start(PaperPenImageFragment())
            }

            R.id.cl_pen_time -> {
                PaperPenHelper.penCommAgent.penRtc
            }

            R.id.cl_pen_memory -> {
                PaperPenHelper.penCommAgent.penUsedMemory
            }

            R.id.tv_pen_memory -> {
                // The offline-data upload screen needs a bound device; without one a toast is
                // shown.
                PaperPenVM.cloudDeviceLiveData.value?:let {
                    ToastUtil.showToast("未连接智能笔")
                    return
                }
                start(PaperPenOffLineDataUploadFragment())
            }

            R.id.cl_downtime -> {
                // Two guards run in order: a bound device first, then an active connection
                // (ConnectSuccess). Only when both hold does the dialog open.
                PaperPenVM.cloudDeviceLiveData.value?:let {
                    ToastUtil.showToast("请绑定智能笔后重试！")
                    return
                }

                if(PaperPenHelper.connectStateLiveData.value !is ConnectSuccess){
                    ToastUtil.showToast("离线状态不支持设置关机时间")
                    return
                }

                showDialog()

            }
            else -> {
            }
        }
    }

    private fun showDialog() {
        // The dialog starts from the last reported shutdown time, or 0 if none has arrived yet.
        val dialog = PenShutDownTimeDialog.Builder(PaperPenHelper.penAutoShutdownLiveData.value
            ?: 0).create()
        dialog.setDialogButtonListener(object :
            PenShutDownTimeDialog.OnButtonClickListener {
            override fun onClickSure(changeTime: Int) {
                // toShort keeps only the low 16 bits of the chosen minutes. The time is read back
                // afterwards so the label reflects the pen's reported value.
                PaperPenHelper.penCommAgent.setPenAutoShutDownTime(changeTime.toShort())
                PaperPenHelper.penCommAgent.penAutoShutDownTime
            }
        })
        dialog.show(_mActivity.supportFragmentManager, "PenShutDownTimeDialog")
    }

    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onRefresh() {
        PaperPenHelper.penCommAgent.penRtc
        PaperPenHelper.penCommAgent.penUsedMemory
        // The spinner is cleared right away. The requested values arrive later through the
        // observers.
        mSwipeRefreshLayout!!.isRefreshing = false
    }
}
