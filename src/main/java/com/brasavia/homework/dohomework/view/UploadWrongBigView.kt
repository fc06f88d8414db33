/*
 * Shows one big question as a grid of its small questions above a grid of answer images, and a
 * type string set by replaceData switches how it behaves. Only in do-work step 2 can small
 * questions be toggled as selected and photos be added through a take-photo-and-crop screen.
 * Report mode adds an error count, and tapping an existing image opens a full-screen browser.
 * Selection changes and added photos are reported through the callback from setSelectCallBack.
 * replaceData must run before anything reads bigQuesBean, and setShowPhoto only takes effect at
 * the next showHideImage call.
 */
package com.brasavia.homework.dohomework.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.brasavia.camera.ui.TakePhotoWithCropActivity
import com.brasavia.common.utils.ToolUtils
import com.brasavia.common.view.decoration.GridSpaceDecoration
import com.brasavia.homework.R
import com.brasavia.homework.common.config.HomeWorkFilePath
import com.brasavia.homework.databinding.ViewUploadWrongBinding
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean
import com.brasavia.homework.dohomework.uploadwrong.adapter.UploadWrongSmallAdapter
import com.brasavia.homework.homeworkreport.adapter.AnswerImageViewAdapt
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.colorOf
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.SpanUtils
import com.drabelia.mkbase.utils.ToastUtil

class UploadWrongBigView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var callback: (() -> Unit)? = null
    private lateinit var bigQuesBean: HomeWorkBigQuesBean
    private val mSmallAdapter = UploadWrongSmallAdapter()
    /**
     * Compared against the companion constants. Any other value leaves selection off, the error
     * count hidden and the upload tip hidden.
     */
    private var type: String = ""
    private var showPhoto = true
    private val binding = ViewUploadWrongBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        const val TYPE_DO_WORK_STEP_1 = "TYPE_DO_STEP_1"
        const val TYPE_DO_WORK_STEP_2 = "TYPE_DO_WORK_STEP_2"
        const val TYPE_REPORT = "TYPE_REPORT"
    }

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.common_item_bg)

        // Five small-question cells per row.
        binding.rvSmallList.layoutManager = GridLayoutManager(context, 5)
        binding.rvSmallList.addItemDecoration(
            GridSpaceDecoration(
                dpOf(R.dimen.dp_15),
                dpOf(R.dimen.dp_12)
            )
        )

        binding.rvSmallList.adapter = mSmallAdapter
        mSmallAdapter.setOnItemClickListener { _, _, i ->
            if (isDoStep2().not()) {
                return@setOnItemClickListener
            }
            mSmallAdapter.getItem(i)?.let {
                val smallId = it.smallId
                // The toggle is keyed by smallId plus position. Image visibility is recomputed
                // afterwards because showHideImage reads the selected list.
                mSmallAdapter.toggleSelectItem(smallId, i)
                showHideImage()
                callback?.invoke()
            }
        }

        // Three image columns on pad-sized screens, two otherwise.
        binding.rvImageList.layoutManager = GridLayoutManager(
            context,
            (if (ToolUtils.isPadDimen()) 3 else 2)
        )
        binding.rvImageList.addItemDecoration(
            GridSpaceDecoration(
                dpOf(R.dimen.dp_5),
                dpOf(R.dimen.dp_5)
            )
        )
    }

    private fun isReport() = type == TYPE_REPORT
    private fun isDoStep1() = type == TYPE_DO_WORK_STEP_1
    private fun isDoStep2() = type == TYPE_DO_WORK_STEP_2

    private fun showHideImage() {
        // With photos turned off, both the image grid and the upload tip stay hidden whatever is
        // selected.
        if (!showPhoto) {
            binding.rvImageList.changeVisible(false)
            binding.tvUploadTip.changeVisible(false)
            return
        }

        // hidden only when nothing is selected and there are no answer images
        val show = when {
            bigQuesBean.selectSmallList.isNotEmpty() -> true
            bigQuesBean.isAnswerResEmpty() -> false
            else -> true
        }

        binding.rvImageList.changeVisible(show)
        // The tip needs both step 2 and a visible grid. In report mode, for example, it stays
        // hidden even while images show.
        binding.tvUploadTip.changeVisible(isDoStep2() && show)
    }

    private fun showWrongCount() {
        // Only report mode writes the count; in the other modes tvErrorCount is left as it was.
        if (isReport()) {
            binding.tvErrorCount.visible()
            SpanUtils.with(binding.tvErrorCount).append("错题：")
                .append(bigQuesBean.selectSmallList.size.toString())
                .setForegroundColor(colorOf("#F56C6C")).create()
        }
    }

    fun setSelectCallBack(callback: (() -> Unit)? = null) {
        this.callback = callback
    }

    fun setShowPhoto(show: Boolean) {
        this.showPhoto = show
    }

    fun replaceData(
        bigQues: HomeWorkBigQuesBean,
        homeWorkInfoBean: HomeWorkInfoBean,
        type: String
    ) {
        this.bigQuesBean = bigQues
        this.type = type
        // These run before the adapter gets the new list, since they depend only on bigQuesBean,
        // type and showPhoto.
        showHideImage()
        showWrongCount()

        binding.tvBigTitle.text = bigQues.title
        mSmallAdapter.updateBigQues(bigQues)

        // Step 2 uses the list that includes the add-button entry so photos can be added; the
        // other modes show only the stored answers.
        val list =
            if (isDoStep2()) bigQues.answerResListWithAdd else bigQues.answerResList

        // The adapter is built once. homeWorkInfoBean and the report flag from this first call
        // stay in it, and later calls only swap the list.
        if (binding.rvImageList.adapter == null) {
            val mAnswerImageAdapter = AnswerImageViewAdapt(
                list,
                homeWorkInfoBean,
                isReport(),
                "",
                null
            )
            binding.rvImageList.adapter = mAnswerImageAdapter
            mAnswerImageAdapter.setOnItemClickListener { _, _, i ->
                mAnswerImageAdapter.getItem(i)?.let {
                    onImageClick(
                        mAnswerImageAdapter,
                        it,
                        i
                    )
                }
            }
        } else {
            (binding.rvImageList.adapter as AnswerImageViewAdapt).setNewData(list)
        }
    }

    private fun onImageClick(
        adapter: AnswerImageViewAdapt,
        resBean: HomeWorkAnswerResBean,
        position: Int
    ) {
        if (resBean.isAddButton()) {
            // Example: 4 photos plus the add button give listCount 5, so the picker allows 10 - 5
            // = 5 more, reaching the 9-photo limit. At listCount 10 the toast is shown instead.
            val listCount = adapter.data.size
            if (listCount >= 10) {
                ToastUtil.showToast("最多支持添加9张图片")
                return
            }
            // the list also holds the add button
            TakePhotoWithCropActivity.openKtx(
                context as Activity,
                10 - listCount,
                HomeWorkFilePath.getHomeWorkFileDir()
            ) {
                val listNew =
                    it.map { path -> HomeWorkAnswerResBean(6, path) }
                // Inserts at size - 1, in front of the final entry, so the add button stays last;
                // the callback then reports the change.
                adapter.addData(adapter.data.size - 1, listNew)
                callback?.invoke()
            }
        } else {
            val data = adapter.data
            val imgList = loadImage(data)
            ImageBrowseActivity.start(
                context,
                MangoConfigModel(
                    imgList,
                    position,
                    true
                )
            )
        }
    }

    private fun loadImage(imgList: List<HomeWorkAnswerResBean>): MutableList<MultiplexImage> {
        val imageList = mutableListOf<MultiplexImage>()
        // Skips add-button entries and wraps each remaining entry's pathOrRealUrl in a
        // MultiplexImage, keeping the adapter's order.
        imgList.forEach { imgModel ->
            imgModel.takeIf {
                it.isAddButton().not()
            }?.let {
                MultiplexImage(it.pathOrRealUrl)
            }?.let {
                imageList.add(it)
            }
        }
        return imageList
    }
}
