/*
 * Shows a finished dictation's report: a header bar with class, lock and Wi-Fi state, the
 * percentage of correct words, and the per-word list from DictationReportAdapter. newInstance
 * stores the result list and work id in the arguments. initView reads them back, wires the header,
 * binds the adapter and then has loadView compute the rate. A row click either replays that word's
 * audio or opens the photo dictation screen after putting the chosen item in the activity-scoped
 * DicatationViewModel.
 */
package com.brasavia.classroom.dictation

import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasavia.classroom.common.clsconnect.event.ControlEvent
import com.brasavia.classroom.common.phone.lock.PhoneLockManager
import com.brasavia.classroom.common.view.ClassRoomHeaderView
import com.brasavia.classroom.dictation.model.DicatationViewModel
import com.brasavia.classroom.dictation.model.ReportInfoModel
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.FragmentDictationReportBinding
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.weikaiyun.fragmentation.ISupportFragment
import java.text.DecimalFormat

class DictationReportFragment : BaseFragment(R.layout.fragment_dictation_report),
    ClassRoomHeaderView.OnTopButtonClickListener {
    companion object {
        private const val DICTATION_RESULT_LIST = "DICTATION_RESULT_LIST"
        private const val KEY_WORK_ID = "KEY_WORK_ID"
        /**
         * bundleOf throws IllegalArgumentException for values a Bundle cannot hold, so the list
         * passed here must be a Serializable implementation.
         */
        fun newInstance(list: List<ReportInfoModel>, workId: String): DictationReportFragment {
            val fragment = DictationReportFragment()
            fragment.arguments = bundleOf(
                DICTATION_RESULT_LIST to list,
                KEY_WORK_ID to workId
            )
            return fragment
        }
    }
    private lateinit var mHeaderView: ClassRoomHeaderView
    private lateinit var mAdapter: DictationReportAdapter
    private val binding: FragmentDictationReportBinding by FragmentViewBinding(FragmentDictationReportBinding::class.java, this)
    private var result: List<ReportInfoModel> = ArrayList()
    private val workId: String by lazy {
        // Falls back to an empty string when the argument is missing or is not a String.
        arguments?.get(KEY_WORK_ID) as? String ?: ""
    }
    private val dicatationVM by activityViewModels<DicatationViewModel>()

    override fun initView() {
        mHeaderView = findViewById(R.id.mHeaderView)!!
        mHeaderView.setClassInfo()
        ////设置按钮状态
        if (!PhoneLockManager.instance().isLock()) {
            // The state passed is the opposite of the current lock state: LOCK_SCREEN while
            // unlocked, UNLOCK_SCREEN while locked.
            mHeaderView.setStateImgWithState(
                ControlEvent(
                    ControlEvent.LOCK_SCREEN
                )
            )
        } else {
            mHeaderView.setStateImgWithState(
                ControlEvent(
                    ControlEvent.UNLOCK_SCREEN
                )
            )
        }
        mHeaderView.setOnTopButtonClickListener(this)
        //wifi 监听变化
        WiFiStateLiveData.observe(viewLifecycleOwner) {
            // The observer is tied to the view lifecycle, and each Wi-Fi change refreshes the
            // displayed network name.
            mHeaderView.setWifiName()
        }

        //recycleView处理
        @Suppress("UNCHECKED_CAST")
        result = arguments?.getStringArrayList(
            DICTATION_RESULT_LIST
        ) as List<ReportInfoModel>
        LogUtils.eTag("result", result.toJson())
        // The adapter holds this same list, so the isPlaying flags set during playback live on
        // these models.
        mAdapter = DictationReportAdapter(result)
        mAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View, position: Int ->
            val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.iv_radio -> {
                    // Stops the animation and clears the previous row's playing flag before a new
                    // row is flagged, so at most one row is flagged.
                    mAdapter.stopAudioAnimator()
                    if (AudioPlayManager.isPlaying()) {
                        // Releases the current sound before starting the tapped one, so a tap
                        // during playback switches to the tapped word.
                        AudioPlayManager.release()
                        mAdapter.play(item)
                    } else {
                        if (TextUtils.isEmpty(item.voice)) {
                            ToastUtil.showToast("无法获取音频")
                            return@setOnItemChildClickListener
                        }
                        mAdapter.play(item)
                    }
                }
                R.id.cl_next -> {
                    // Passes the tapped item through the activity-scoped view model, because the
                    // new fragment receives only the work id and a flag.
                    dicatationVM.reportInfoModel = item
                    _mActivity.start(
                        PhotoDictationFragment.newInstanceReturn(
                            workId, true
                        )
                    )
                }
            }
        }
        binding.mRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Sets the adapter's recyclerView, which the adapter's row lookup during playback depends
        // on.
        mAdapter.bindToRecyclerView(binding.mRecycler)
        binding.mRecycler.adapter = mAdapter
        loadView()
    }

    private fun loadView() {
        val correctCount = result.count { it.isCorrect == 1 }
        val rate = if (result.isNotEmpty()) correctCount * 1.0 / result.size else 0.0
        // Worked example: 3 of 4 correct gives 0.75, formatted as "75.0" and trimmed to "75"; 2 of
        // 3 gives "66.7" and stays; an empty list gives "0".
        var rateResult = DecimalFormat("0.0").format(rate * 100)
        // Takes the text after the last dot; when it is "0" the fraction part is dropped.
        var flag = rateResult.substring(rateResult.lastIndexOf(".") + 1)
        if (flag == "0") {
            rateResult = rateResult.substring(0, rateResult.indexOf("."))
        }
        LogUtils.eTag("rate", rateResult)
        // The number is drawn bold and larger than the bold percent sign.
        SpanUtils.with(binding.tvCorrect)
            .append(rateResult)
            .setFontSize(dpOf(R.dimen.sp_24))
            .setBold()
            .append("%")
            .setFontSize(dpOf(R.dimen.sp_20))
            .setBold()
            .create()
    }

    override fun onStateImgWiFiClick(v: View?) {
        //重连
        ClsConnectManger.getInstance().reConnectLightClass(context, true)
    }
}
