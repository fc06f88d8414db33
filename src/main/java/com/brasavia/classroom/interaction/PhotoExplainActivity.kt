/*
 * Shows a student's photo answer for one work id: when the screen opens, pictures saved under the
 * user-and-work preference key are shown in a horizontal list, and if there are none the crop
 * camera opens to take them. Taken pictures are saved first and then sent over the class
 * connection as upload files. The result is stored as a 0/1 submit state, which showImage reads to
 * choose the finished look or the retry look. The companion holds the start and close entry points
 * and the preference helpers, which all use one SPUtils store.
 */
package com.brasavia.classroom.interaction

import android.content.Intent
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasavia.camera.adapter.PhotoAdapter
import com.brasavia.camera.ui.TakePhotoWithCropActivity
import com.brasavia.classroom.common.base.BaseClassActivity
import com.brasavia.classroom.common.clsconnect.command.ControlCommand
import com.brasavia.classroom.common.phone.lock.PhoneLockManager
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.ActivityPhotoExplainBinding
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.brasavia.lib_connect.model.NsUploadFile
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.pointreport.model.PointWork
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonLoadView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

/**
 * Missing or non-String extra gives "". Read from the current intent, so it follows the intent
 * set in onNewIntent.
 */
class PhotoExplainActivity : BaseClassActivity(R.layout.activity_photo_explain) {

    private val workId: String
        get() = intent?.extras?.get(KEY_WORK_ID) as? String ?: ""

    private val mRAdapter = PhotoAdapter(false)
    private val binding by ActivityViewBinding(ActivityPhotoExplainBinding::class.java, this)

    override fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = mRAdapter
        // Tapping a thumbnail opens the full-screen browser over every picture now in the adapter,
        // starting at the tapped one.
        mRAdapter.setOnItemClickListener { _, _, position ->
            openMango(position)
        }
        showAnswerPhoto()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While the phone lock is on, every key event is consumed here and never reaches the
        // default handling.
        return if (PhoneLockManager.instance().isLock()) true else super.dispatchKeyEvent(event)
    }

    private fun showAnswerPhoto() {
        val pics: List<String> =
            GsonUtil.json2List(getPhotoExplain(preferenceKey(workId)), String::class.java)
        // An empty list means there is nothing to show, so the camera opens for answer photos with
        // the album hidden.
        if (pics.isEmpty()) {
            TakePhotoWithCropActivity.openKtx(this, 0, showAlbum = false, answerPhoto = true) {
                if (it.isEmpty()) {
                    ToastUtil.showToast("你好像没选择任何图片")
                } else {
                    submit(it)
                    // The player is opened one second after submit is called, so it does not wait
                    // for the upload coroutine to finish.
                    Utils.runOnUiThreadDelayed({ ControlCommand.tryOpenPlayer() }, 1000)
                }
            }
        } else {
            showImage(pics)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent has to come before the reload because workId reads the current intent; the
        // reload then runs 100 ms later in lifecycleScope.
        setIntent(intent)
        lifecycleScope.launchWithCatch {
            delay(100)
            showAnswerPhoto()
        }
    }

    private fun submit(images: List<String>) {
        // Pictures are stored before the connection check, so an offline or failed submit still
        // leaves them to be shown on the next open.
        saveImages(images)
        if (ClsConnectManger.getInstance().isConnect()) {
            // Inside the coroutine the loader is shown, each path is wrapped as an upload file,
            // and the command is sent; state 1 and the report are saved only after the send
            // returns.
            Coroutine.async(context = Dispatchers.Main) {
                CommonLoadView.show("上传中")
                val files = images.map {
                    NsUploadFile.toUpload(NsUploadFile(it))
                }
                ClsConnectManger.getInstance().sendSubmitPhotoExplainCommand(files)
                saveSubmitState(preferenceStateKey(workId), 1)
                showImage(images)

                val stuContent = PointWork.StudentContent()
                // The report counts the pictures sent, e.g. three images give photo_count 3.
                stuContent.photo_count = images.size
                PointWork.saveStu(
                    "0048",
                    workId,
                    "photo_upload",
                    "normal_interact",
                    stuContent
                )
            }
                .timeout(10000L)
                .onError {
                    // On error or after the 10,000 ms timeout, the state goes back to 0 and the
                    // list is shown with a retry button; onFinally removes the loader in either
                    // case.
                    saveSubmitState(preferenceStateKey(workId), 0)
                    ToastUtil.showToast(it.message)
                    showImage(images)
                }
                .onFinally {
                    CommonLoadView.removeAll()
                }
        } else {
            ToastUtil.showToast("设备未连接")
            saveSubmitState(preferenceStateKey(workId), 0)
            showImage(images)
        }
    }

    fun showImage(images: List<String>?) {
        binding.ivImageTip.visible()
        binding.rlBottom.visible()
        mRAdapter.replaceData(images ?: emptyList())
        // The button is chosen from the stored state, not from the images passed in: state 1 drops
        // the click listener so no second submit can start, and any other value wires a resubmit
        // of the same list.
        if (getSubmitState(preferenceStateKey(workId)) == 1) {
            binding.stvSubmitFinish.setBackgroundResource(R.drawable.bg_commit_end)
            binding.stvSubmitFinish.text = "提交完成"
            binding.stvSubmitFinish.setOnClickListener(null)
            binding.ivImageTip.setImageResource(R.mipmap.img_finsh)
        } else {
            binding.stvSubmitFinish.setBackgroundResource(R.drawable.bg_commit)
            binding.stvSubmitFinish.text = " 提交 "
            binding.ivImageTip.setImageResource(R.mipmap.img_finsh_cry)
            binding.stvSubmitFinish.setOnClickListener {
                submit(images ?: emptyList())
            }
        }
    }

    private fun saveImages(images: List<String>) {
        // Reads the id with getStringExtra instead of the workId getter, with the same empty
        // fallback.
        val wordId = intent.getStringExtra(KEY_WORK_ID) ?: ""
        savePhotoExplain(preferenceKey(wordId), images.toJson())
    }

    private fun openMango(position: Int) {
        ImageBrowseActivity.start(this,
            MangoConfigModel(mRAdapter.data.map { MultiplexImage(it) }.toMutableList(), position))
    }

    companion object {
        private const val KEY_WORK_ID = "KEY_WORK_ID"
        private const val PICS_PHOTO_EXPLAIN = "KEY_WORK_ID"

        fun start(workId: String) {
            Utils.getApp().startActivity(Intent(Utils.getApp(),
                PhotoExplainActivity::class.java).apply {
                // The new-task flag is needed because the start comes from the application
                // context, not from an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(KEY_WORK_ID, workId)
            })
        }

        @JvmStatic
        @JvmOverloads
        fun close(workId: String = "") {
            var iWorkId = workId
            // An empty id falls back to the id in the running instance's intent; with no running
            // instance the id stays empty. Only the picture list is removed here, and the submit
            // state key is left as it is.
            if (iWorkId.isEmpty()) {
                iWorkId =
                    ActivityUtils.getActivityByClass(PhotoExplainActivity::class.java)?.intent?.getStringExtra(
                        KEY_WORK_ID) ?: ""
            }
            removePhotoExplain(preferenceKey(iWorkId))
            TakePhotoWithCropActivity.cancelCamera()
            ActivityUtils.finishActivity(PhotoExplainActivity::class.java)
        }

        /**
         * Prefixing the user id keeps separate pictures per user for the same work id, e.g. user 7
         * and work 12 give "712".
         */
        fun preferenceKey(workId: String): String {
            return UserInfoHelper.getUserId() + workId
        }

        fun preferenceStateKey(workId: String): String {
            // Same user-and-work suffix as preferenceKey, with a fixed prefix so the state and the
            // picture list sit under different keys, e.g. "SubmitState712".
            return "SubmitState" + UserInfoHelper.getUserId() + workId
        }

        fun savePhotoExplain(key: String, pics: String) {
            SPUtils.getInstance(PICS_PHOTO_EXPLAIN).put(key, pics)
        }

        fun getPhotoExplain(key: String): String {
            return SPUtils.getInstance(PICS_PHOTO_EXPLAIN).getString(key, "")
        }

        // 1 means submitted, 0 means not submitted
        fun saveSubmitState(key: String, state: Int) {
            SPUtils.getInstance(PICS_PHOTO_EXPLAIN).put(key, state)
        }

        fun getSubmitState(key: String): Int {
            // A key that was never written reads as 0, which means not submitted.
            return SPUtils.getInstance(PICS_PHOTO_EXPLAIN).getInt(key, 0)
        }

        private fun removePhotoExplain(key: String) {
            SPUtils.getInstance(PICS_PHOTO_EXPLAIN).remove(key)
        }
    }
}
