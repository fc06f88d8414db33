/*
 * Runs the photo step of a dictation task: the student's photos are uploaded to OSS one at a time,
 * and each uploaded key is then sent in turn to a recognition endpoint. The results go into
 * `model`, which drives the right/wrong summary, the thumbnail strip and the marks drawn on the
 * `TouchView`. The three lists `localImgUrl`, `imageUrl` and `model` must be kept aligned by image
 * position. The order is: upload chain (`uploadResIndex`), then recognition chain
 * (`getPhotoRecognition`), then `getView`. Submitting draws the marks onto copies of the local
 * photos, uploads those, posts the work, and saves lists and state into `SPUtils` stores so that
 * return mode (`isReturn`) can rebuild the screen without uploading again.
 */
package com.brasavia.classroom.dictation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasavia.camera.ui.TakePhotoWithCropActivity
import com.brasavia.classroom.common.clsconnect.event.ControlEvent
import com.brasavia.classroom.common.config.WebPathConfig
import com.brasavia.classroom.common.phone.lock.PhoneLockManager
import com.brasavia.classroom.common.view.ClassRoomHeaderView
import com.brasavia.classroom.dictation.model.CorrectionResultsModel
import com.brasavia.classroom.dictation.model.DicatationViewModel
import com.brasavia.classroom.dictation.model.DictationFinishMsg
import com.brasavia.classroom.dictation.model.ImageInfoModel
import com.brasavia.classroom.dictation.model.ReportInfoModel
import com.brasavia.classroom.dictation.model.WorkDataModel
import com.brasavia.classroom.lib.R
import com.brasavia.classroom.lib.databinding.FragmentPhotoDictationBinding
import com.brasavia.common.config.WebPath
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.lib_connect.manger.ClsConnectManger
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SPUtils
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TDevice
import com.brasavia.common.view.graffiti2.TouchView
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.drabelia.mkbase.view.CommonLoadView
import com.rxjava.rxlife.lifeOnMain
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Its arguments are read lazily, so instances are built with `newInstance` for a fresh attempt or
 * `newInstanceReturn` to show a saved result.
 */
class PhotoDictationFragment : BaseFragment(R.layout.fragment_photo_dictation),
    ClassRoomHeaderView.OnTopButtonClickListener,
    View.OnClickListener {
    private val workId by lazy {
        arguments?.get(KEY_WORK_ID) as? String ?: ""
    }
    private val binding by FragmentViewBinding(FragmentPhotoDictationBinding::class.java, this)
    private lateinit var mHeaderView: ClassRoomHeaderView
    /**
     * Set only in `setImageSize`, as `img_width / touchView.realWidth`, and it stays 0.0 until
     * then; `screenshot` uses it to scale the icon size.
     */
    private var widthRatios = 0.0 // 识别图片宽度与画板宽度的比例
    private var heightRatios = 0.0 // 识别图片高度与画板高度的比例
    /**
     * Changed only when the bottom area is clicked, where it takes the adapter's current
     * selection.
     */
    private var index = 0//当前选中的图片位置
    /**
     * Set true by `getView` only when every image was recognised and the work is not already
     * submitted. It is cleared when submitting starts and set back to true on each failure in the
     * submit chain, so it also blocks double submission.
     */
    private var isSubmit = false//是否可以提交
    /**
     * Set true by `showLoadingImage` and false again in `getView`, so thumbnail clicks are ignored
     * while uploading and recognising.
     */
    private var isBanClick = false//防止识别中间切换

    /**
     * The adapter holds one comma-separated string per image, built by `showLoadingImage` and
     * `setImageslist` in the form `path,status,count,position,selected`.
     */
    private val mRAdapter = PhotoInfoAdapter(false)

    //图片URL
    // 本地选择的imgUrl
    private var localImgUrl: List<String> = emptyList()

    /**
     * OSS object keys of the uploaded photos; this list is replaced by `firstImg` once every
     * upload has succeeded.
     */
    private var imageUrl = arrayListOf<String>()
    /**
     * Filled in upload order by `uploadResIndex`, so key i belongs to local photo i.
     */
    private var firstImg = arrayListOf<String>()

    //存储识别信息
    var model = arrayListOf<CorrectionResultsModel>()

    //展开，收起状态
    private var isExpand = true
    
    /**
     * When no word list was passed in, as in return mode, the code falls back to
     * `dicatationVM.workDataModel` wherever the words are needed.
     */
    private val workDataModel by lazy {
        arguments?.get(KEY_WORK_WORD) as? WorkDataModel ?: WorkDataModel()
    }
    
    //返回类型用作的数据
    private var reportInfoModel = ReportInfoModel()
    private val isReturn by lazy {
        arguments?.get(IS_RETURN) as? Boolean ?: false
    }

    /**
     * Shared with the activity. It carries `isBack` (already submitted), the timer listener,
     * `hwDuration`, the report entry to show and the word list used by `getSingleImage`.
     */
    private val dicatationVM by activityViewModels<DicatationViewModel>()
    /**
     * OSS keys of the annotated screenshots, appended in image order by `saveImagePageToOss` and
     * sent as JSON in `setSubmitWorkContent`.
     */
    private var screenImg = arrayListOf<String>()

    /**
     * Each `SPUtils` store is opened by a constant name. The submit and restore paths key entries
     * as `workId + userId`, while `preferenceKey` puts the user id first.
     */
    companion object {
        private const val KEY_WORK_ID = "KEY_WORK_ID"
        private const val KEY_WORK_WORD = "KEY_WORK_WORD"
        private const val SUBMIT_IMAGE = "SUBMIT_IMAGET" // 提交的图片
        private const val IMAGE_MODEL = "IMAGE_MODEL" // 本地识别结果
        private const val LOCAL_IMAGE = "LOCAL_IMAGE" // 拍摄或选择的本地图片
        private const val DICTATION_REPORT_RESULT = "DICTATION_REPORT_RESULT" // 听写拍照报告结果
        private const val SUBMIT_STATE = "SUBMIT_STATE" // 提交状态
        private const val IS_RETURN = "IS_RETURN" // 是否已经存在结果
        private const val IMAGES = "IMAGES"
        // Holds the same text as `KEY_WORK_ID`, so `savePhotoDictation` writes into the store with
        // that name.
        private const val PICS_PHOTO_DICTATION = KEY_WORK_ID

        // The image list goes under `IMAGES`, and `initView` passes it to `submit`, so uploading
        // starts as soon as the view is set up.
        @JvmStatic
        fun newInstance(
            workId: String,
            img: MutableList<String>,
            workword: WorkDataModel
        ) = PhotoDictationFragment().apply {
            arguments = bundleOf(
                KEY_WORK_ID to workId,
                IMAGES to img,
                KEY_WORK_WORD to workword
            )
        }

        // No images or word list are passed; with `isReturn` true, `initView` rebuilds the screen
        // from the saved stores and the view model.
        @JvmStatic
        fun newInstanceReturn(workId: String, isReturn: Boolean) =
            PhotoDictationFragment().apply {
                arguments = bundleOf(
                    KEY_WORK_ID to workId,
                    IS_RETURN to isReturn
                )
            }


        // The user id is placed first, then the work id.
        fun preferenceKey(workId: String): String {
            return UserInfoHelper.getUserId() + workId
        }

        fun savePhotoDictation(key: String, pics: String) {
            SPUtils.getInstance(PICS_PHOTO_DICTATION).put(key, pics)
        }

        fun saveSubmitState(key: String, state: Int) {
            SPUtils.getInstance(SUBMIT_STATE).put(key, state)
        }

        fun getSubmitState(key: String): Int {
            return SPUtils.getInstance(SUBMIT_STATE).getInt(key, 0)
        }

        // Stored as JSON; `getReportState` returns the raw string, which callers parse.
        fun saveReportState(key: String, list: MutableList<ReportInfoModel>) {
            SPUtils.getInstance(DICTATION_REPORT_RESULT).put(key, list.toJson())
        }

        fun getReportState(key: String): String {
            return SPUtils.getInstance(DICTATION_REPORT_RESULT).getString(key, "")
        }

        fun saveLocalImg(key: String, image: List<String>) {
            SPUtils.getInstance(LOCAL_IMAGE).put(key, image.toJson())
        }

        fun getLocalImg(key: String): String {
            return SPUtils.getInstance(LOCAL_IMAGE).getString(key, "")
        }

        fun saveAliyunImg(key: String, img: MutableList<String>) {
            SPUtils.getInstance(SUBMIT_IMAGE).put(key, img.toJson())
        }

        fun getAliyunImg(key: String): String {
            return SPUtils.getInstance(SUBMIT_IMAGE).getString(key, "")
        }

        fun saveModel(key: String, list: MutableList<CorrectionResultsModel>) {
            SPUtils.getInstance(IMAGE_MODEL).put(key, list.toJson())
        }

        fun getModel(key: String): String {
            return SPUtils.getInstance(IMAGE_MODEL).getString(key, "")
        }
    }

    /**
     * The header, the recycler and the adapter must be set up before `submit` or `showReturn` run,
     * because both write into the adapter and the touch view.
     */
    override fun initView() {
        // The check keeps a second `initView` call from registering again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        mHeaderView = findViewById(R.id.mHeaderView)!!
        mHeaderView.setClassInfo()
        if (!PhoneLockManager.instance().isLock())
            mHeaderView.setStateImgWithState(ControlEvent(ControlEvent.LOCK_SCREEN)) // 未锁屏
        else
            mHeaderView.setStateImgWithState(ControlEvent(ControlEvent.UNLOCK_SCREEN)) // 锁屏
        mHeaderView.setOnTopButtonClickListener(this)

        // Bound to the view lifecycle, so the Wi-Fi name refreshes only while the view exists.
        WiFiStateLiveData.observe(viewLifecycleOwner) { mHeaderView.setWifiName() }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recycler.adapter = mRAdapter
        // `IMAGES` is present only when the fragment comes from `newInstance`.
        arguments ?.getStringArrayList(IMAGES) ?.let { submit(it) }
        
        //是否返回
        if (isReturn) {
            // The key format matches the saves made in the submit click, so the same user and work
            // restore their own lists.
            val currentKey = workId + UserUtils.getUserId()
            val cblBottom = binding.clBottom
            cblBottom.setOnClickListener(this)
            
            // The saved model, local paths and OSS keys are restored together, which keeps them
            // aligned by image position as they were at submit time.
            model = GsonUtil.json2List(getModel(currentKey), CorrectionResultsModel::class.java) as ArrayList<CorrectionResultsModel>

            localImgUrl = GsonUtil.json2List(getLocalImg(currentKey), String::class.java)
            imageUrl = GsonUtil.json2List(getAliyunImg(currentKey), String::class.java) as ArrayList<String>
            // The view model's report entry supplies which image index to open first.
            reportInfoModel = dicatationVM.reportInfoModel
            showReturn(reportInfoModel.index)
            mHeaderView.setShowBack(this)
        }
        
        binding.stvExpand.setOnClickListener(this)
        binding.stvPickUp.setOnClickListener(this)
        binding.stvRefreshPhoto.setOnClickListener(this)
        binding.stvSubmitFinish.setOnClickListener(this)

        // The model is sorted by `index` so that `tempModel[i]` belongs to thumbnail i. Marks are
        // drawn only from `loadScreen`, after the touch view has loaded the image, because
        // `imageList` divides by the view's `realWidth` and `realHeight`.
        mRAdapter.setOnItemClickListener { _, _, i ->
            if (isBanClick) return@setOnItemClickListener
            val tempModel = model.sortedBy { it.index }
            mRAdapter.selectPosition = i
            binding.touchView.clearCorrectImageView()
            binding.touchView.allowInnerWrite = false
            binding.touchView.setImage(WebPath.addAliYunUrlIfNeed(imageUrl[i]), "", 0F)
            binding.touchView.setListener(object : TouchView.imageScreen {
                override fun loadScreen() {
                    imageList(tempModel[i])
                }
            })
        }
    }

    override fun onStateImgWiFiClick(v: View?) {
        // 点击wifi图标重连教室端
        ClsConnectManger.getInstance().reConnectLightClass(context, true)
    }

    /**
     * An empty result only shows a toast. Otherwise the previous keys and results are cleared
     * before the new photos go through the full upload and recognition chain again.
     */
    private fun showAnswerPhoto() {
        TakePhotoWithCropActivity
            .openKtx(
                activity = _mActivity,
                answerPhoto = true
            ) { result ->
                if (result.isEmpty()) {
                    ToastUtil.showToast("你好像没选择任何图片")
                } else {
                    clearAllInfo()
                    submit(result)
                }
            }
    }
    
    /**
     * The paths are saved first, whatever happens next. Uploading starts only when the classroom
     * connection is up. The coroutine runs on Main with a 10000 ms timeout, and its errors are
     * shown as a toast.
     */
    private fun submit(result: List<String>) {
        saveImages(result)

        localImgUrl = result
        if (ClsConnectManger.getInstance().isConnect) {
            Coroutine
                .async(context = Dispatchers.Main) {
                    showLoadingImage()
                    firstImg = arrayListOf()
                    uploadResIndex(0)
                }
                .timeout(10000)
                .onError {
                    ToastUtil.showToast(it.message)
                }
                .onFinally { }
        } else {
            ToastUtil.showToast("设备未连接")
        }
    }

    /**
     * Returns `correct,wrong,recognised`. Correct counts the words `sendSubmitInfo` marks with
     * `isCorrect == 1`. Wrong is the total word count minus correct, so words never found count as
     * wrong. Recognised counts the images whose request succeeded. Example: 10 words, 6 correct, 3
     * images with 2 recognised gives "6,4,2".
     */
    private fun getCorrectSize(
        list: MutableList<CorrectionResultsModel>,
    ): String {
        var allnumber = 0
        var jiantounumber = 0
        val alllist = sendSubmitInfo()
        alllist.forEach {
            // ==1 才是对的，==0是错的
            if (it.isCorrect == 1) {
                allnumber += 1
            }
        }
        list.forEach {
            if (it.isDistinguish) {
                jiantounumber += 1
            }
        }
        // Uses the fragment's own words when it has any, otherwise the view model's, so return
        // mode still gets a total.
        val cuoti =
            ((if (workDataModel.words.isNotEmpty()) workDataModel else dicatationVM.workDataModel).words.size - allnumber).toString()
        return allnumber.toString() + "," + cuoti + "," + jiantounumber
    }

    /**
     * 设置图片List
     * 每项为：本地图片路径，识别状态（1 有识别结果，2 无识别结果），识别词个数，图片索引，
     * 选中图片的索引（未选中为-1）
     */
    private fun setImageslist(index: Int) {
        // Builds `path,status,count,position,selected` for each photo. Status is 2 when the result
        // has no forms and 1 otherwise. Count is the number of forms judged 0 or 1 with non-empty
        // user text on a recognised image. Example: for photo 0 with 3 such forms, selected at 0,
        // the entry is "p0,1,3,0,0". `model[i]` is read by list position here, which relies on
        // results being appended in image order.
        val imagemodel = arrayListOf<String>()
        for (i in localImgUrl.indices) {
            var recognition = 0
            if (model[i].isDistinguish) {
                for (k in 0 until model[i].forms.size) {
                    if (model[i].forms[k].judge == 1 || model[i].forms[k].judge == 0) {
                        if (model[i].forms[k].usertext.isNotEmpty()) {
                            recognition += 1
                        }
                    }
                }
            }
            val ret = if (model[i].forms.isEmpty()) 2 else 1
            if (i == index) {
                imagemodel.add("${localImgUrl[i]},$ret,$recognition,$i,$index")
            } else {
                imagemodel.add("${localImgUrl[i]},$ret,$recognition,$i,-1")
            }
        }
        mRAdapter.replaceData(imagemodel)
        // Also removes the loading overlay, which ends the loading state begun in
        // `showLoadingImage`.
        CommonLoadView.removeAll()
    }

    /**
     * Locks thumbnail clicks, shows the first local photo and hides the submit and retake buttons
     * while work is in progress. Each thumbnail gets status 0 and count 0 until results arrive.
     */
    private fun showLoadingImage() {
        isBanClick = true
        CommonLoadView.removeAll()
        CommonLoadView.show("正在上传，请稍候……", R.color.black)
        binding.touchView.clearCorrectImageView()
        binding.touchView.allowInnerWrite = false
        binding.touchView.setImage(WebPath.addAliYunUrlIfNeed(localImgUrl[0]), "", 0F)
        binding.stvSubmitFinish.visibility = View.GONE
        binding.stvRefreshPhoto.visibility = View.GONE
        binding.tvSubTitle.text = "努力识别中..."

        val imagemodel = arrayListOf<String>()
        for (i in localImgUrl.indices) {
            imagemodel.add("${localImgUrl[i]},0,0,$i,-1")
        }
        mRAdapter.replaceData(imagemodel)
    }

    /**
     * 历史记录查看
     */
    private fun showReturn(index: Int) {
        // Type 2 is the read-only history layout: no submit or retake button, and a details button
        // is shown.
        getView(2, index)
    }

    /**
     * Type 1 is the fresh-result layout used after recognition. Both types fill the summary, show
     * image `index` with its marks and rebuild the thumbnail list. `imageUrl[index]` must exist at
     * this point.
     */
    private fun getView(
        type: Int,
        index: Int
    ) {
        isBanClick = false
        val size = getCorrectSize(model)
        val info = size.split(",")
        if (type == 2) {
            binding.stvSubmitFinish.visibility = View.GONE
            binding.stvPickUp.visibility = View.VISIBLE
            binding.stvRefreshPhoto.visibility = View.GONE
            binding.stvDetails.visibility = View.VISIBLE
        } else {
            // Submitting needs every image recognised. Example: with 3 images where one request
            // failed, `isDistinguish` is false for one of them, so 2 ≠ 3, the button turns grey
            // and `isSubmit` stays false until the student retakes the photos.
            if (info[2].toInt() == model.size && !dicatationVM.isBack) {
                //可以提交
                binding.stvSubmitFinish.background =
                    drawableOf(R.drawable.bg_commit_blue)
                binding.stvSubmitFinish.visibility = View.VISIBLE
                isSubmit = true
            } else {
                //不能提交，按钮置灰
                binding.stvSubmitFinish.background =
                    drawableOf(R.drawable.bg_commit_end)
                binding.stvSubmitFinish.visibility = View.VISIBLE
                isSubmit = false
            }
            binding.stvPickUp.visibility = View.VISIBLE
            binding.stvRefreshPhoto.visibility = View.VISIBLE
        }

        // The summary reads as correct and wrong counts, with the wrong count in red, followed by
        // a hint about blurry or tilted photos.
        SpanUtils.with(binding.tvSubTitle)
            .append("答对" + info[0] + "个,")
            .setFontSize(dpOf(R.dimen.sp_16)).setBold()
            .append("答错")
            .setFontSize(dpOf(R.dimen.sp_16)).setBold()
            .append(info[1])
            .setForegroundColor(colorOf(R.color.color_red))
            .setFontSize(dpOf(R.dimen.sp_16))
            .setBold()
            .append("个")
            .setFontSize(dpOf(R.dimen.sp_16))
            .setBold()
            .append("\n")
            .append("未识别词汇可能是照片模糊、倾斜导致")
            .create()
        binding.touchView.clearCorrectImageView()
        binding.touchView.allowInnerWrite = false
        binding.touchView.setImage(WebPath.addAliYunUrlIfNeed(imageUrl[index]), "", 0F)
        binding.touchView.setListener(object : TouchView.imageScreen {
            override fun loadScreen() {
                imageList(model[index])
            }
        })

        setImageslist(index)

    }

    /**
     * 截图
     */
    private fun screenshot(flag: Int) {
        // Each call handles one image and is called again from `saveImagePageToOss` after that
        // image's upload. Once `flag` reaches the number of keys, every annotated image is
        // uploaded and the collected keys are submitted as JSON.
        if (imageUrl.size <= flag) {
            setSubmitWorkContent(screenImg.toJson())
            return
        }
        // This reads the local file while the bound is imageUrl. Both lists hold one entry per
        // image once uploading has finished.
        // A photo file that is gone or cannot be decoded stops the chain, as a failed save does.
        val originBitmap = BitmapUtils.loadBitmap(localImgUrl[flag], Bitmap.Config.ARGB_8888) ?: run {
            isSubmit = true
            ToastUtil.showToast("读取图片失败")
            return
        }
        // The output bitmap has the photo's own size, so the marks are placed in photo pixel
        // coordinates.
        val outBitmap = Bitmap.createBitmap(originBitmap.width, originBitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = RectF()
        rect.set(0F, 0F, originBitmap.width.toFloat(), originBitmap.height.toFloat())

        Canvas(outBitmap).apply {
            // 先画原图
            drawBitmap(originBitmap, null, rect, paint)

            // 在每个识别位置画上对错图标
            val modelPoints = model[flag]
            // `setImageSize` also updates `widthRatios` and `heightRatios`, and it runs before any
            // icon rectangle below is computed from them.
            setImageSize(modelPoints, originBitmap.width.toFloat(), originBitmap.height.toFloat()).forEach { point ->
                val info = point.split(",")
                // 只当点上对号或错号
                BitmapFactory.decodeResource(resources, R.mipmap.icon_right)
                // `info[0]` is "true" only for a form judged 1, which selects the right icon; a
                // form judged 0 gets the error icon.
                val pointImageBitmap = if(info[0].toBoolean()){
                (BitmapFactory.decodeResource(resources,R.mipmap.icon_right))
            }else{
                (BitmapFactory.decodeResource(resources,R.mipmap.icon_error))}
                val pointRect = RectF()
                // The icon is 30 dp on a pad and 25 dp on other devices, multiplied by the
                // image-to-view ratio so it covers the same share of the photo as on screen.
                // Example: `img_width` 2000 and view width 1000 give a ratio of 2, so the icon is
                // twice its dp size in pixels.
                if (TDevice.isPad()) pointRect.set(
                    info[1].toFloat(),
                    info[2].toFloat(),
                    info[1].toFloat() + (dpOf(R.dimen.dp_30) * widthRatios).toFloat(),
                    info[2].toFloat() + (dpOf(R.dimen.dp_30) * heightRatios).toFloat()
                ) else pointRect.set(
                    info[1].toFloat(),
                    info[2].toFloat(),
                    info[1].toFloat() + (dpOf(R.dimen.dp_25) * widthRatios).toFloat(),
                    info[2].toFloat() + (dpOf(R.dimen.dp_25) * heightRatios).toFloat()
                )
                drawBitmap(pointImageBitmap, null, pointRect, paint)
            }
        }
        // Saving and uploading continue on a coroutine, and that step starts the next image.
        saveImagePageToOss(flag, outBitmap)
    }

    /**
     * Writes into `filesDir/dictation/` under the name taken from the URL, deleting any old file
     * first. `recycle = true` means the bitmap must not be used after this call. Returns null when
     * saving fails.
     */
    private fun saveImg(url: String, bitmap: Bitmap): String? {
        val outImgPath = Utils.getApp().filesDir.path + "/dictation/" + StringUtils.getUrlName(url)
        FileUtils.deleteFile(outImgPath)
        return if (BitmapUtils.saveFile(bitmap, outImgPath, recycle = true)) outImgPath else null
    }

    /**
     * The object key holds a date folder, the user id and `workId_flag`, so each image of a work
     * gets its own folder. An upload error restores `isSubmit` and is rethrown to
     * `launchWithCatch`.
     */
    private fun saveImagePageToOss(flag: Int, bitmap: Bitmap) {
        viewLifecycleOwner.lifecycleScope.launchWithCatch {
            val localPath = saveImg(localImgUrl[flag], bitmap)
            if (localPath != null) {
                val aliUrl =
                    "dictation/answer/note/${TimeUtils.getNowString("yyyy/MM/dd/")}${UserUtils.getUserId()}/${workId}_${flag}/${StringUtils.getUrlName(localPath)}"
                try {
                    OssHelper.toUpload(aliUrl, localPath)
                } catch (e: Throwable) {
                    isSubmit = true
                    throw e
                }
                // The key is added only after its upload finishes, and the next image starts only
                // then, so `screenImg` stays in image order.
                screenImg.add(aliUrl)
                screenshot(flag + 1)
            } else {
                isSubmit = true
                ToastUtil.showToast("保存图片失败")
            }
        }
    }


    /**
     * Called when the recognition chain has gone past the last image; it opens the fresh-result
     * layout on the first image.
     */
    private fun showImage() {
        getView(1, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Expand and collapse show or hide the image area and swap which of the two buttons is
            // visible.
            R.id.stv_expand -> {
                isExpand = true
                binding.clShowImage.visibility = View.VISIBLE
                binding.stvPickUp.visibility = View.VISIBLE
                binding.stvExpand.visibility = View.GONE
            }
            R.id.stv_pick_up -> {
                isExpand = false
                binding.clShowImage.visibility = View.GONE
                binding.stvPickUp.visibility = View.GONE
                binding.stvExpand.visibility = View.VISIBLE
            }
            R.id.stv_refresh_photo -> {
                //拍张照片
                if (dicatationVM.isBack) return
                showAnswerPhoto()
            }
            R.id.stv_submit_finish -> {
                //提交
                if (dicatationVM.isBack || !isSubmit) return
                isSubmit = false
                //停止计时
                dicatationVM.stopTimeListener.stopTimer()
                screenImg = arrayListOf()
                // 保存图片以及识别结果
                saveLocalImg(workId + UserUtils.getUserId(), localImgUrl)
                saveAliyunImg(workId + UserUtils.getUserId(), imageUrl)
                saveModel(workId + UserUtils.getUserId(), model)
                //保存听写单词数据
                dicatationVM.workDataModel = workDataModel
                //开始提交截图
                screenshot(0)
            }

            R.id.cl_bottom -> {
                // The adapter's selection decides which image's words the details show.
                index = mRAdapter.selectPosition
                //查看index 单词详情
                val info = getSingleImage(index)
                if (info.list.size == 0) {
                    ToastUtil.showToast("该图片上未识别到与听写相关的单词")
                } else {
                    showBottomDialog(info)
                }
            }

            // This id comes from the header's back button, wired by `setShowBack(this)` in return
            // mode.
            R.id.iv_back -> {
                pop()
            }

        }
    }

    /**
     * 获取单个列表数据
     */
    private fun getSingleImage(index: Int): ImageInfoModel {
        val tempModel = model.sortedBy { it.index }
        val info = ImageInfoModel()
        if (tempModel[index].forms.isNotEmpty()) {
            dicatationVM.workDataModel.words.forEach { wordModel ->
                tempModel[index].forms.forEach { result ->
                    if (wordModel.title == result.usertext && (result.judge == 1 || result.judge == 0)) {
                        val item = ImageInfoModel.info()
                        item.isCorrect = result.judge
                        item.word = wordModel.title
                        item.voice = wordModel.englishSoundsUrl
                        info.list.add(item)
                    }
                }
            }
        }
        if (info.list.isNotEmpty()) {
            // `mutableMapOf` keeps the order in which each word first appeared while later matches
            // overwrite its value.
            val result = mutableMapOf<String, ImageInfoModel.info>()
            info.list.map {
                result[it.word] = it
            }
            info.list.clear()
            result.entries.map {
                info.list.add(it.value)
            }
            info.list.forEach {
                if (it.isCorrect == 1) {
                    info.correctNum += 1
                } else {
                    info.wrongNum += 1
                }
            }
        }
        LogUtils.eTag("infoList", info.toJson())
        return info
    }

    /**
     * 弹框
     */
    private fun showBottomDialog(info: ImageInfoModel) {
        CheckDetailsPopUp(_mActivity, info)
    }

    /**
     * Flattens every form with user text and a 0 or 1 judge into a report entry. `removeDuplicate`
     * then keeps only the correct ones, one per word. Example: forms "dog" judged 0 and "sun"
     * judged 1 leave only "sun".
     */
    private fun cancleData(): MutableList<ReportInfoModel> {
        //list化
        val resultList = arrayListOf<ReportInfoModel>()
        model.forEach { result ->
            result.forms.forEach { results ->
                if (results.usertext != "" && (results.judge == 1 || results.judge == 0)) {
                    val report = ReportInfoModel()
                    report.word = results.usertext
                    report.index = result.index
                    report.isCorrect = results.judge
                    resultList.add(report)
                }
            }
        }
        LogUtils.eTag("resultList", resultList.toJson())
        return removeDuplicate(resultList)
    }

    /**
     * Makes one report entry per dictation word with its title, meaning and sound URL. Correctness
     * and index keep their `ReportInfoModel` defaults until `sendSubmitInfo` fills them in.
     */
    private fun getWorkWord(): MutableList<ReportInfoModel> {
        val testList = mutableListOf<ReportInfoModel>()
        val model =
            if (workDataModel.words.isNotEmpty()) workDataModel else dicatationVM.workDataModel
        // 整理workword
        model.words.forEach { wordModel ->
            val report = ReportInfoModel()
            report.word = wordModel.title
            report.wordMeaning = wordModel.translate
            report.voice = wordModel.englishSoundsUrl
            testList.add(report)
        }
        return testList
    }

    /**
     * For each dictation word, a matching recognised entry copies its image index and sets
     * `isCorrect`. Words with no match keep their defaults, which is the list both the summary and
     * the submission count from.
     */
    private fun sendSubmitInfo(): MutableList<ReportInfoModel> {
        //提交详情
        val testList = getWorkWord()
        val list = cancleData()
        for (i in testList.indices) {
            for (k in list.indices) {
                if (testList[i].word == list[k].word) {
                    testList[i].index = list[k].index
                    if (list[k].isCorrect == 1) {
                        testList[i].isCorrect = 1
                    } else {
                        testList[i].isCorrect = 0
                    }
                }
            }
        }
        LogUtils.eTag("reportInfo", testList.toJson())
        return testList
    }

    /**
     * Keeps only entries with `isCorrect == 1`, one per word with the last one winning. It changes
     * the given list in place and returns that same instance.
     */
    fun removeDuplicate(list: ArrayList<ReportInfoModel>): MutableList<ReportInfoModel> {
        val result = mutableMapOf<String, ReportInfoModel>()
        list.map {
            if (it.isCorrect == 1) {
                result[it.word] = it
            }
        }
        list.clear()
        result.entries.map {
            list.add(it.value)
        }
        //整理后的数据
        LogUtils.eTag("newList", list.toJson())
        return list
    }

    /**
     * 存储本地拍摄的图片
     */
    private fun saveImages(images: List<String>) {
        // This store is keyed by `preferenceKey`, not by the `workId + userId` key used at submit
        // time.
        savePhotoDictation(preferenceKey(arguments?.getString(KEY_WORK_ID) ?: ""), images.toJson())
    }

    /**
     * 放大查看图片
     */
    private fun openMango(position: Int) {
        ImageBrowseActivity.start(
            requireContext(),
            MangoConfigModel(mRAdapter.data.map { MultiplexImage(it) }.toMutableList(), position)
        )
    }

    /**
     * Joins the word titles with commas. With more than one word every title gets a trailing
     * comma, e.g. "a,b,"; a single word gets none.
     */
    private fun getText(): String {
        val testStr = StringBuffer()
        workDataModel.words.forEachIndexed { _, t ->
            if (workDataModel.words.size == 1) {
                testStr.append("${t.title}")
            } else {
                testStr.append("${t.title},")
            }
        }

        return testStr.toString()
    }

    /**
     * 图片识别
     */
    internal fun getPhotoRecognition(index: Int) {
        if (imageUrl.size <= index) {
            showImage()
            return
        }

        val testText = getText()
        val imgurl = WebPath.addAliYunUrlIfNeed(imageUrl[index])
        val url = WebPathConfig.AiIdentifyAndCorrect()
        // Sends the full OSS URL of the image together with the expected word text for grading.
        MkHttp.postForm(url)
            .add("imageUrl", imgurl)
            .add("text", testText)
            .asResponse(CorrectionResultsModel::class.java)
            .compose(RxTransformer.showLoading())
            .lifeOnMain(this)
            .subscribe({
                //需要和图片本身记录下是否识别
                it.index = index
                it.isDistinguish = true
                model.add(it)
                getPhotoRecognition(index + 1)

            }, {
                val info = CorrectionResultsModel()
                info.index = index
                info.isDistinguish = false
                model.add(info)
                getPhotoRecognition(index + 1)
                ToastUtil.showToast("当前存在图片识别错误")
            })
    }

    /**
     * Joins the correct words in the same way as `getText`, including the trailing comma when
     * there is more than one word.
     */
    private fun getCorrectText(wordList: MutableList<ReportInfoModel>): String {
        //答对的单词，用逗号隔开
        val testStr = StringBuffer()
        val testText = mutableListOf<String>()
        wordList.forEach { result ->
            if (result.isCorrect == 1) {
                testText.add(result.word)
            }
        }
        testText.forEachIndexed { _, t ->
            if (testText.size == 1) {
                testStr.append("$t")
            } else {
                testStr.append("$t,")
            }
        }
        LogUtils.eTag("text", testStr.toString().toJson())
        return testStr.toString()

    }

/*
*  需要提交结果返回页面
 */
    private fun setSubmitWorkContent(
       photo:String
    ){
        val infoList = sendSubmitInfo()
        val testStr = getCorrectText(infoList)
        val url = WebPathConfig.setSubmitWorkContent()
        MkHttp.postForm(url)
            .add("workId", workId)
            .add("userId", UserUtils.getUserId())
            .add("userName", UserUtils.getUserRealName())
            .add("time", dicatationVM.hwDuration)
            .add("content", testStr)
            .add("photos", photo)
            .asResponse(Any::class.java)
            .compose(RxTransformer.showLoading())
            .lifeOnMain(this)
            .subscribe({
                // 通知交作业
                ClsConnectManger.getInstance().sendSubmitDictationCommand(imageUrl)
                //提交成功返回不能修改按钮
                dicatationVM.isBack = true
                //清除计时监听
                dicatationVM.stopTimeListener = null
                // 保存提交状态
                saveSubmitState(workId + UserUtils.getUserId(), 1)
                saveReportState(workId + UserUtils.getUserId(), infoList)
                // 跳到结果报告页面
                _mActivity.start(DictationReportFragment.newInstance(infoList, workId))
            }, {
                isSubmit = true
                LogUtils.iTag("setSubmitWorkContent error", it.toJson())
                ToastUtil.showToast(it.message)
            })
    }

    /**
     * `localImgUrl` is left as it is, because `submit` replaces it right after this runs.
     */
    private fun clearAllInfo() {
        imageUrl = arrayListOf()
        firstImg = arrayListOf()
        model = arrayListOf()
    }

    /**
     * 一张一张上传到阿里云，提交返回结果
     */
    private fun uploadResIndex(index: Int) {
        if (localImgUrl.size <= index) {
            imageUrl = firstImg
            getPhotoRecognition(0)
        } else {
            val aliurl = "resource/mobile/dictation/${TimeUtils.getNowString("yyyy/MM/dd")}/${
                FileUtils.getFileName(
                    localImgUrl[index]
                )
            }"
            OssHelper.upload(aliurl, localImgUrl[index], "datedu", listener = object : OssResultListener {
                override fun onSuccess() {
                    firstImg.add(aliurl)
                    LogUtils.eTag("subdictationsuccess", "uploadResIndex= $index  aliurl= $aliurl ")
                    uploadResIndex(index + 1)
                }

                override fun onFailure(msg: String) {
                    ToastUtil.showToast("上传失败，请检查网络后重试")
                    lifecycleScope.launchWithCatch {
                        CommonLoadView.removeAll()
                        binding.stvRefreshPhoto.visibility = View.VISIBLE
                    }
                    LogUtils.eTag(
                        "subdictationfailure",
                        "uploadResIndex= $index  aliurl= $aliurl  onFailure = $msg"
                    )
                }

                override fun onProgress(m: Float) {}
            })
        }
    }

    /**
     * Converts each usable form box into touch-view coordinates, placing the mark at the box's
     * right edge and vertical middle. Example: `img_width` 2000 over a view width of 1000 gives 2;
     * a box with left 400 and width 200 gives x = 300. Each entry has the form `judge==1,x,y`.
     */
    internal fun imageList(
        resultsModel: CorrectionResultsModel,
    ) {
        // 将识别框坐标换算到画板坐标
        val xMultiples = resultsModel.img_width.toDouble() / binding.touchView.realWidth
        val yMultiples = resultsModel.img_height.toDouble() / binding.touchView.realHeight

        val result = mutableListOf<String>()
        if (resultsModel.forms.isNotEmpty()) {
            for (i in 0 until resultsModel.forms.size) {
                if (resultsModel.forms[i].judge == 1 || resultsModel.forms[i].judge == 0) {
                    if (resultsModel.forms[i].usertext.isNotEmpty()) {
                        val xValue =
                            (resultsModel.forms[i].box.width + resultsModel.forms[i].box.left) / xMultiples
                        val yValue =
                            (resultsModel.forms[i].box.top + resultsModel.forms[i].box.height / 2) / yMultiples
                        result.add("${(resultsModel.forms[i].judge == 1)},${xValue.toInt()},${yValue.toInt()}")
                    }
                }
            }
        }
        LogUtils.eTag("touchView", result.toJson())
        binding.touchView.setImgViewList(result)
    }

    /**
     * Does the same conversion as `imageList` but against the screenshot bitmap's size, so a
     * bitmap as wide as `img_width` keeps the raw box coordinates. It also stores the
     * image-to-view ratios that `screenshot` uses for icon size.
     */
    private fun setImageSize(
        resultsModel: CorrectionResultsModel,
        screenWidth: Float,
        screenHeight: Float
    ): MutableList<String> {
        // 将识别框坐标换算到图片坐标
        val xMultiples = resultsModel.img_width.toDouble() / screenWidth
        val yMultiples = resultsModel.img_height.toDouble() / screenHeight

        val result = mutableListOf<String>()
        if (resultsModel.forms.isNotEmpty()) {
            for (i in 0 until resultsModel.forms.size) {
                if (resultsModel.forms[i].judge == 1 || resultsModel.forms[i].judge == 0) {
                    if (resultsModel.forms[i].usertext.isNotEmpty()) {
                        val xValue =
                            (resultsModel.forms[i].box.width + resultsModel.forms[i].box.left) / xMultiples
                        val yValue =
                            (resultsModel.forms[i].box.top + resultsModel.forms[i].box.height / 2) / yMultiples
                        result.add("${(resultsModel.forms[i].judge == 1)},${xValue.toInt()},${yValue.toInt()}")
                    }
                }
            }
        }

        widthRatios = resultsModel.img_width / binding.touchView.realWidth.toDouble()
        heightRatios = resultsModel.img_height / binding.touchView.realHeight.toDouble()
        return result
    }

    /**
     * 收到听写结束消息时将提交按钮置灰
     */
    @Subscribe
    fun subscribRereshView(msg: DictationFinishMsg) {
        if( msg.flag == false){
            binding.stvSubmitFinish.background =
                drawableOf(R.drawable.bg_commit_end)
        }

    }

    override fun onDestroy() {
        // The camera flow is cancelled before the base class tears down, and the EventBus
        // registration made in `initView` is removed afterwards.
        TakePhotoWithCropActivity.cancelCamera()
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
