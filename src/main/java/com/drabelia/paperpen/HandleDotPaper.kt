/*
 * Switches the correction canvas to the paper that a pen-down dot belongs to. handle looks up the
 * paper from the dot's key and the selected student, then sets the fragment's book id and timer.
 * It stops there if the paper is from another book or is already the current page. Otherwise it
 * saves the current page, loads the new page image and records that paper as current. It then
 * redraws the page's history strokes and stored dots, using the fragment's view models and the
 * shared penOneData state.
 */
package com.drabelia.paperpen

import com.brasavia.common.config.WebPath
import com.brasavia.common.user.UserUtils
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.paperpen.data.getKey
import com.drabelia.paperpen.data.isDown
import com.drabelia.paperpen.viewmodel.PenCorrectVM
import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleDotPaper(private val fragment: PaperPenCorrectFragment) {
    //画点加载作业与本作业的切换
    suspend fun handle(dot: Dot) {
        // Only pen-down dots trigger a page lookup; other dot states are ignored.
        if (!dot.isDown()) return
        val penOneData = PenCorrectVM.penOneData.value
        val student = penOneData?.student
        val paper = fragment.paperPenVM.getOrPutPaper(dot.getKey(), UserUtils.getUserId(), student?.userId, student?.classId, { it.show() })
        if (paper != null) {
            fragment.bookId = "${paper.bookId}${paper.codeKey}"
            fragment.getTime(fragment.bookId, paper.hwDuration, paper)
            // A paper from another book only becomes the current paper; its image and strokes are
            // not loaded.
            if (fragment.penCorrectVM.currentPaper != null && fragment.penCorrectVM.currentPaper?.bookId != paper.bookId) {
                ToastUtil.showToast("切换本子，暂未处理。")
                fragment.penCorrectVM.currentPaper = PenCorrectVM.penOneData.value?.getOrPut(paper)
                return
            }
            if (fragment.penCorrectVM.currentPaper?.codeKey == paper.codeKey) {
                return
            }
            fragment.saveImagePageToOss()
            val paperUrl = paper.url.replaceFirst("/", "")
            fragment.binding.touchView.paintView.clearCanvas()
            fragment.binding.touchView.setImage(WebPath.addAliYunUrlIfNeed(paperUrl), "", 0f)
            // If the image is not ready within 3000 ms (false or null), currentPaper keeps its old
            // value.
            if (fragment.binding.touchView.awaitTouchViewImageLoaded(3000L) != true) {
                ToastUtil.showToast("图片加载失败")
                return
            }
            var isFirstInit = false
            // This must be checked before currentPaper is reassigned below, or it could never be
            // true.
            if (fragment.penCorrectVM.currentPaper == null) {
                isFirstInit = true
            }

            fragment.penCorrectVM.currentPaper = PenCorrectVM.penOneData.value?.getOrPut(paper)

            //加载历史点阵轨迹
            val historyNetDotUrl = paper.strokeUrl
            if (historyNetDotUrl.isNotEmpty()) {
                fragment.processHistoryNetDotData(historyNetDotUrl, paper.codeKey, isFirstInit)
            }
            fragment.penCorrectVM.currentPaper?.dotPath.let { dots ->
                if (!dots.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        fragment.penCorrectVM.currentPaper?.dotPath?.forEach { dot ->
                            if (dot.getKey() == paper.codeKey) {
                                fragment.processEachDot(dot, false)
                            }
                        }
                    }
                }
            }
        }
    }
}
