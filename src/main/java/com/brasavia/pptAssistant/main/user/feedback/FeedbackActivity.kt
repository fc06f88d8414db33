/*
 * Collects a feedback text and up to COUNT images, compresses and uploads the images to OSS, then
 * sends the text together with the uploaded paths in one HTTP request. The image grid keeps the
 * ADD placeholder as its last item while fewer than COUNT images are chosen. Tapping the
 * placeholder opens a camera-or-album dialog, and onImageSelected inserts the picked paths before
 * it. Removing an image puts the placeholder back. onSubmit chains the upload Observable into the
 * request and ignores taps while an earlier submission is still running.
 */
package com.brasavia.pptAssistant.main.user.feedback

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.brasavia.camera.PickerHelper
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.view.bottomSelect
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.databinding.ActivityFeedbackBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.lxj.xpopup.core.BasePopupView
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban

class FeedbackActivity : BaseActivity(), View.OnClickListener {
    private val binding: ActivityFeedbackBinding by ActivityViewBinding(ActivityFeedbackBinding::class.java, this)
    private lateinit var mAdapter: FeedbackImageAdapter
    private var mBottomSelectDialog: BasePopupView? = null
    /**
     * Kept so onSubmit can check whether the previous submission is still in progress.
     */
    private var mDisposableSubmit: Disposable? = null

    override fun getLayoutId() =
        if (AppConfig.isPad()) R.layout.activity_feedback_land else R.layout.activity_feedback

    override fun initView() {
        val columns = if (AppConfig.isPad()) 7 else 3
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, columns)
        // The list starts with only the placeholder, so itemCount - 1 is the number of real
        // images.
        mAdapter = FeedbackImageAdapter(mutableListOf(ADD))
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position) ?: return@setOnItemClickListener
            // Only the placeholder reacts to a tap; tapping an image does nothing.
            if (data == ADD) {
                showImageSelectDialog()
            }
        }
        // Any child click is treated as removing the item at that position.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.remove(position)
            // A full grid of COUNT images has no placeholder, so it is appended again; e.g. 9
            // images, remove one, giving 8 images plus ADD and the counter 8/9.
            if (ADD !in mAdapter.data) {
                mAdapter.data.add(ADD)
                mAdapter.notifyDataSetChanged()
            }
            // itemCount - 1 relies on the placeholder being present, which the block above
            // ensures.
            binding.tvImageCount.text = String.format("%s/%s", mAdapter.itemCount - 1, COUNT)
        }
        binding.mRecyclerView.adapter = mAdapter
        binding.mCommonHeaderView.setListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.edtOpinion.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.tvOpinionCount.text = String.format("%s/200", s?.length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        binding.edtOpinion.filters = arrayOf<InputFilter>(InputFliterUtil.LengthFilter(200))

        binding.tvImageCount.text = String.format("%s/%s", mAdapter.itemCount - 1, COUNT)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_submit -> onSubmit()
        }
    }

    private fun showImageSelectDialog() {
        mBottomSelectDialog?.dismiss()
        mBottomSelectDialog = bottomSelect(
            itemIds = arrayListOf(R.string.dialog_image_select_from_photo, R.string.dialog_image_select_from_album)
        ) { position, _ ->
            when (position) {
                0 -> takePhotos()
                1 -> openAlbum()
            }
        }
    }

    private fun takePhotos() {
        PickerHelper.photo { images -> onImageSelected(images) }
    }

    private fun openAlbum() {
        // data.size includes the placeholder, hence the + 1; with 3 images plus ADD (size 4), 9 -
        // 4 + 1 = 6 more may be picked.
        val maxSelectNum = COUNT - mAdapter.data.size + 1
        PickerHelper.album(maxSelectNum) { images -> onImageSelected(images) }
    }

    private fun onImageSelected(images: List<String>) {
        if (images.isNullOrEmpty()) return
        // Inserts before the last element, which is the placeholder whenever the picker could be
        // opened.
        mAdapter.addData(mAdapter.data.size - 1, images)
        // With 8 images plus ADD (size 9) the placeholder stays; with 9 images plus ADD (size 10)
        // it is removed so no more can be added.
        if (mAdapter.data.size <= COUNT) {
            if (ADD !in mAdapter.data) {
                mAdapter.data.add(ADD)
            }
        } else {
            mAdapter.data.removeAll { it == ADD }
            mAdapter.notifyDataSetChanged()
        }
        // Counts non-placeholder entries instead of using itemCount - 1, because the placeholder
        // may have just been removed.
        binding.tvImageCount.text = String.format("%s/%s", mAdapter.data.count { it != ADD }, COUNT)
    }

    private fun onSubmit() {
        // Returns early while mDisposableSubmit reports as running, so repeated taps do not start
        // a second request.
        if (mDisposableSubmit.isRunning()) return
        val opinion = binding.edtOpinion.text.trim().toString()
        if (opinion.isEmpty()) {
            ToastUtil.showToast("反馈内容不能为空")
            return
        }
        // With only the placeholder in the list, nothing is uploaded and imgUrl is sent as an
        // empty string.
        val uploadImageOb: Observable<String> = if (mAdapter.data.size > 1) {
            // Compression and the blocking uploads run on the IO scheduler, off the main thread.
            Observable.just(mAdapter.data.filter { it != ADD })
                .observeOn(Schedulers.io())
                .flatMap { Observable.just(Luban.with(this).load(it).get()) }
                .flatMap {
                    // Each compressed file gets a date-based path with a UUID name and is uploaded
                    // synchronously, one after another. The request receives the object paths, not
                    // full URLs, as a JSON array string.
                    val urls = mutableListOf<String>()
                    it.forEach { file ->
                        val path =
                            "aliba/resources/feedback/${TimeUtils.getNowString("yyyy/MM/dd")}/${StringUtils.getUUID()}.jpg"
                        OssHelper.syncUpload(path, file.absolutePath)
                        urls.add(path)
                    }
                    Observable.just(GsonUtil.jsonCreate(urls))
                }
        } else {
            Observable.just("")
        }
        // The request starts only after every upload has finished; an error in compression or
        // upload reaches the error callback, as a network failure does.
        mDisposableSubmit = uploadImageOb.flatMap {
            MkHttp.get(WebPath.getFeedBack())
                .add("creator", UserHelper.getRealname())
                .add("creatorId", UserHelper.getUserId())
                .add("description", opinion)
                .add("imgUrl", it)
                .add("dictType", "30602")
                .add("dictCategory", "30707")
                .add("parent", "0")
                .add("replyId", "0")
                .asResponse(Any::class.java)
        }.compose(RxTransformer.showLoading("提交中..."))
            .lifeOnMain(this)
            .subscribe({
                ToastUtil.showToast("感谢反馈！您的支持是我们前进最大的动力~")
                // The screen closes only on success; on failure it stays open with the text and
                // images intact, so the user can retry.
                finish()
            }, {
                ToastUtil.showToast("网络异常，请检查网络后重试！")
            })
    }

    companion object {
        // Placeholder item at the end of the image list that opens the picker
        const val ADD = "ADD"
        /**
         * Maximum number of images; the placeholder does not count toward it.
         */
        const val COUNT = 9
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}
