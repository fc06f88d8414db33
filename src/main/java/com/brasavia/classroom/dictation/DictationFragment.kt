/*
 * Shows the summary of a dictation assignment and lets the student photograph their written
 * answers. The assignment id and a WorkDataModel come in through the arguments built by
 * newInstance. initView fills the word count, the number of readings and the writing time, and
 * sets the header's lock and WiFi state. The photo button opens the camera, and the chosen photos
 * are passed on to PhotoDictationFragment. The companion's close removes the per-user
 * shared-preferences entry for the assignment and finishes DictationActivity.
 */
package com.brasavia.classroom.dictation

import android.view.View
import androidx.core.os.bundleOf
import com.brasavia.camera.ui.TakePhotoWithCropActivity
import com.brasavia.classroom.common.clsconnect.event.ControlEvent
import com.brasavia.classroom.common.phone.lock.PhoneLockManager
import com.brasavia.classroom.common.view.ClassRoomHeaderView
import com.brasavia.classroom.dictation.model.WorkDataModel
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.FragmentDictationBinding
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.TDevice
import com.drabelia.mkbase.utils.ToastUtil

/**
 * The layout is picked once, when the fragment is built, by device type, so both layouts must hold
 * every view that FragmentDictationBinding and R.id.mHeaderView expect.
 */
class DictationFragment : BaseFragment(if (TDevice.isPad()) R.layout.fragment_dictation else R.layout.fragment_dictation_phone), ClassRoomHeaderView.OnTopButtonClickListener, View.OnClickListener {
    companion object {
        private const val KEY_WORK_ID = "KEY_WORK_ID"
        private const val KEY_WORK_WORD = "KEY_WORK_WORD"

        @JvmStatic
        @JvmOverloads
        fun close(workId: String = "") {
            // An empty workId falls back to the KEY_WORK_ID extra of a running DictationActivity.
            // If no such activity is running, the id is empty and the key is the user id alone.
            val dictationWorkId = if (workId.isEmpty()) (ActivityUtils.getActivityByClass(DictationActivity::class.java)?.intent?.getStringExtra(KEY_WORK_ID) ?: "") else workId
            removeDictation(preferenceKey(dictationWorkId))
            ActivityUtils.finishActivity(DictationActivity::class.java)
        }

        fun newInstance(workId: String, workData: WorkDataModel): DictationFragment {
            val fragment = DictationFragment()
            // bundleOf accepts only types a Bundle can hold, so WorkDataModel has to be
            // Serializable or Parcelable or this call throws.
            fragment.arguments = bundleOf(KEY_WORK_ID to workId, KEY_WORK_WORD to workData)
            return fragment
        }


        fun preferenceKey(workId: String): String {
            // User id and work id are joined with no separator, so user "u1" and work "w9" give
            // the key "u1w9".
            return UserInfoHelper.getUserId() + workId
        }

        private fun removeDictation(key: String) {
            val sharedPreferences = SPUtils.getInstance(DICTATION)
            sharedPreferences.remove(key)
        }

        private const val DICTATION: String = "KEY_WORK_ID"
    }

    private val binding: FragmentDictationBinding by FragmentViewBinding(FragmentDictationBinding::class.java, this)
    /**
     * The literal keys match the companion constants. Missing arguments give an empty id and a
     * default model instead of throwing.
     */
    private val workId: String by lazy { (arguments?.get("KEY_WORK_ID") as? String) ?: "" }
    private val workDataModel: WorkDataModel by lazy { (arguments?.get("KEY_WORK_WORD") as? WorkDataModel) ?: WorkDataModel() }
    private lateinit var mHeaderView: ClassRoomHeaderView

    override fun initView() {
        // Each label pairs a large number with a smaller bold unit, because setFontSize applies to
        // the piece appended just before it. For 12 words on a pad, "12" is set at dp_28 and "个"
        // at dp_16.
        SpanUtils.with(binding.tvWordsNumber)
                .append("" + workDataModel.words.size)
                .setFontSize(dpOf(if (TDevice.isPad()) R.dimen.dp_28 else R.dimen.dp_22))
                .append("个")
                .setFontSize(dpOf(if (TDevice.isPad()) R.dimen.dp_16 else R.dimen.dp_14))
                .setBold()
                .create()
        SpanUtils.with(binding.tvReadTimes)
                .append("" + workDataModel.dictationSetting.sayNumber)
                .setFontSize(dpOf(if (TDevice.isPad()) R.dimen.dp_28 else R.dimen.dp_22))
                .append("次")
                .setFontSize(dpOf(if (TDevice.isPad()) R.dimen.dp_16 else R.dimen.dp_14))
                .setBold()
                .create()

        SpanUtils.with(binding.tvWriteTime)
                .append("" + workDataModel.dictationSetting.writeTime)
                .setFontSize(dpOf(if (TDevice.isPad()) R.dimen.dp_28 else R.dimen.dp_22))
                .append("秒")
                .setFontSize(dpOf(if (TDevice.isPad()) R.dimen.dp_16 else R.dimen.dp_14))
                .setBold()
                .create()

        binding.ivTakephoto.setOnClickListener(this)

        mHeaderView = findViewById(R.id.mHeaderView) as ClassRoomHeaderView
        mHeaderView.setClassInfo()
        // The header receives the LOCK_SCREEN event while the phone is not locked and
        // UNLOCK_SCREEN while it is.
        if (!PhoneLockManager.instance().isLock) {
            mHeaderView.setStateImgWithState(ControlEvent(ControlEvent.LOCK_SCREEN))
        } else {
            mHeaderView.setStateImgWithState(ControlEvent(ControlEvent.UNLOCK_SCREEN))
        }
        mHeaderView.setOnTopButtonClickListener(this)
        // The WiFi name is refreshed on each WiFi state change, and observing stops when the
        // fragment's view is destroyed.
        WiFiStateLiveData.observe(viewLifecycleOwner) {
            mHeaderView.setWifiName()
        }
    }

    override fun onStateImgWiFiClick(view: View?) {
        // Tapping the header's WiFi icon asks the connection manager to reconnect to the class.
        ClsConnectManger.getInstance().reConnectLightClass(context, true)
    }

    private fun openPhoto() {
        // The camera opens without the album and with no countdown. The callback receives the list
        // of chosen photos.
        TakePhotoWithCropActivity.openKtx(_mActivity, 0, showAlbum = false, answerPhoto = true, haveToLevel = false, timeDown = 0, isDictationModule = true) {
            // When no photo comes back, a toast is shown and the fragment stays as it is.
            if (it.isEmpty()) {
                ToastUtil.showToast("你好像没选择任何图片")
                return@openKtx
            }
            // The same workId and model are passed on, so the next screen works on the same
            // assignment.
            _mActivity.start(PhotoDictationFragment.newInstance(workId, it.toMutableList(), workDataModel))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the photo button is registered with this listener.
            R.id.iv_takephoto -> openPhoto()
        }
    }
}
