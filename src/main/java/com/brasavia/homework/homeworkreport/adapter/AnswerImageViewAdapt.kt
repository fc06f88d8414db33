/*
 * Binds a list of answer images, where an item flagged isAddButton is drawn as an add cell instead
 * of a picture. Each real image may get a delete button and a revision badge. Tapping delete asks
 * for confirmation, then deleImage removes the resource from the server when it has a resId, from
 * OSS when it has only a url, or only locally otherwise. Every branch ends in deleImagePath, which
 * deletes the local file, drops the item, redraws and tells adapterItemClick.
 */
package com.brasavia.homework.homeworkreport.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.homework.R
import com.brasavia.homework.common.config.HomeWorkWebPath
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.glide.RoundBorderTransform
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.oss.OssHelper
import com.drabelia.mkbase.oss.OssResultListener
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonDialog

class AnswerImageViewAdapt(
    data: List<HomeWorkAnswerResBean>,
    private val homeWorkInfoBean: HomeWorkInfoBean,
    private val isReport: Boolean,
    comment: String,
    private val adapterItemClick: HomeWorkQuestionAdapterItemClick?
) :
    BaseQuickAdapter<HomeWorkAnswerResBean, BaseViewHolder>(
        R.layout.item_image_view_recycler_homework_question,
        data
    ) {


    /**
     * Readable from outside but set only through updateComment; an empty value makes
     * showCommentMark return false.
     */
    var comment: String = comment
        private set

    /**
     * When true, the add cell shows the big_correct icon whatever isReport says.
     */
    var isBigCorrect = false

    fun updateComment(comment: String) {
        this.comment = comment
    }

    override fun convert(helper: BaseViewHolder, item: HomeWorkAnswerResBean) {
        // Example: outside report mode every non-add item shows delete; in report mode an item
        // with an empty resId shows it and one with resId r1 does not.
        helper.getView<View>(R.id.dele).changeVisible(
            !item.isAddButton && (!isReport || item.resId.isNullOrEmpty())
        )
        // A reviseNumber of 1 or 2 maps to the second or third badge; 0 or any other value falls
        // back to the first.
        val tipimg = when (item.reviseNumber) {
            1 -> R.mipmap.icon_revision_two
            2 -> R.mipmap.icon_revision_three
            else -> R.mipmap.icon_revision_one
        }
        // The badge shows only for resType 8 items that have a resId, and iv_comment_mark is
        // hidden on every bind.
        helper.setGone(R.id.tipimg, item.resType == 8 && !TextUtils.isEmpty(item.resId))
            .setImageResource(R.id.tipimg, tipimg)
            .setGone(R.id.iv_comment_mark, false)

        helper.getView<View>(R.id.dele).setOnClickListener {
            CommonDialog.javaShow(mContext, "删除后不可恢复，确定删除吗？", "确定") {
                deleImage(item)
            }
        }
        val img = helper.getView<ImageView>(R.id.img)
        if (item.isAddButton) {
            val imgId = if (isBigCorrect) R.mipmap.big_correct
            else if (isReport) R.mipmap.icon_revise_camera else R.mipmap.icon_camera
            Glide.with(mContext)
                .load(imgId)
                .fitCenter()
                .into(img)
        } else {
            // Both caches are skipped, so each bind reloads from pathOrRealUrl and a file
            // rewritten at the same path is not shown from a stale cache.
            Glide.with(mContext)
                .load(item.pathOrRealUrl)
                .placeholder(R.mipmap.img_loading)
                .error(R.mipmap.img_failed)
                .apply(
                    RequestOptions().transform(
                        MultiTransformation<Bitmap>(
                            CenterCrop(),
                            RoundBorderTransform()
                        )
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(img)
        }
    }


    private fun deleImage(item: HomeWorkAnswerResBean) {
        if (!TextUtils.isEmpty(item.resId)) {
            MkHttp.get(HomeWorkWebPath.deleteStuWorkResource())
                .add("shwId", homeWorkInfoBean.shwId)
                .add("resId", item.resId)
                .asResponse(Any::class.java)
                .compose(RxTransformer.showLoading())
                .subscribe({
                    deleImagePath(item)
                }, { e -> e.message?.let { ToastUtil.showToast(it) } })
        } else if (!TextUtils.isEmpty(item.url)) {
            // Reached only when resId is empty but a url exists; progress updates are ignored.
            OssHelper.delete(item.url, "datedu",
                listener = object : OssResultListener {
                    override fun onSuccess() {
                        deleImagePath(item)
                    }

                    override fun onFailure(message: String) {
                        ToastUtil.showToast(message)
                    }

                    override fun onProgress(progress: Float) {
                    }
                })
        } else {
            // An item with neither a resId nor a url has nothing remote to delete, so only local
            // cleanup runs.
            deleImagePath(item)
        }
    }

    private fun deleImagePath(item: HomeWorkAnswerResBean) {
        LogUtils.iTag("删除文件", "path = " + item.path)
        FileUtils.deleteFile(item.path)
        // remove drops the first element equal to item, and the full notifyDataSetChanged redraws
        // every row, since the positions after it shift.
        data.remove(item)
        this@AnswerImageViewAdapt.notifyDataSetChanged()
        adapterItemClick?.onItemImageDele()
    }

    /**
     * 1.有评语 2.非显示添加按钮 3.最后一项
     */
    private fun showCommentMark(position: Int, resBean: HomeWorkAnswerResBean): Boolean {
        if (TextUtils.isEmpty(comment) || resBean.isAddButton) {
            return false
        }
        // Example: with three items where index 2 is the add cell, index 1 returns true because
        // the next item is the add cell, and index 0 returns false.
        var isShow = position == data.size - 1
        if (!isShow) {
            val item = getItem(position + 1)
            isShow = item?.isAddButton == true
        }
        return isShow
    }
}
