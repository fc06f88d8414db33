/*
 * Adds picked image paths to an answer list as resources of type 8, inserting them before a
 * trailing add-button entry so that entry stays last. The fragment's count caps local images at
 * nine; the first path over the limit shows a toast and the rest are skipped. Afterwards the
 * adapter is refreshed and the fragment is told the answer changed.
 */
package com.brasavia.homework.homeworkreport.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean
import com.drabelia.mkbase.utils.ToastUtil

internal class ImageSelectedHandler(
    private val fragment: HomeWorkReportFragment,
    private val imgList: MutableList<HomeWorkAnswerResBean>,
    private val adapter: BaseQuickAdapter<*, *>
) : (List<String>) -> Unit {
    override fun invoke(images: List<String>) {
        for (path in images) {
            val localCount = fragment.getLocalImageCount(imgList)
            if (localCount < 9) {
                val bean = HomeWorkAnswerResBean(8, path)
                if (imgList.size > 0 && imgList.last().isAddButton) {
                    imgList.add(imgList.size - 1, bean)
                } else {
                    imgList.add(bean)
                }
            } else {
                ToastUtil.showToast("最多支持添加9张图片")
                break
            }
        }
        adapter.notifyDataSetChanged()
        fragment.onQuesAnswerChange()
    }
}
