/*
 * Loads the paper chosen by selectIndex in the shared penOneData onto the correction canvas. It
 * follows the same steps as the dot-driven switch but does not save the previous page or restart
 * the timer. A different book only updates currentPaper, and an already shown page is skipped. A
 * failed image load leaves the state untouched, and on success the stored history strokes and
 * matching dots are redrawn.
 */
package com.drabelia.paperpen

import com.brasavia.common.config.WebPath
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.paperpen.data.getKey
import com.drabelia.paperpen.viewmodel.PenCorrectVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadSelectedPaper(private val fragment: PaperPenCorrectFragment) {
    suspend fun load() {
        val penMap = PenCorrectVM.penOneData.value ?: return
        // An index of -1, or one not below the map size, selects nothing and the call does
        // nothing.
        if (penMap.selectIndex < penMap.papers.values.size && penMap.selectIndex != -1) {
            val paper = penMap.papers.values.toMutableList()[penMap.selectIndex]
            if (fragment.penCorrectVM.currentPaper != null && fragment.penCorrectVM.currentPaper?.bookId != paper.bookId) {
                ToastUtil.showToast("切换本子，暂未处理。")
                fragment.penCorrectVM.currentPaper = PenCorrectVM.penOneData.value?.getOrPut(paper)
                return
            }
            if (fragment.penCorrectVM.currentPaper?.codeKey == paper.codeKey) {
                return
            }
            // Drops the first slash, so "/page/1.png" becomes "page/1.png" before the host is
            // added if needed.
            val paperUrl = paper.url.replaceFirst("/", "")
            fragment.binding.touchView.paintView.clearCanvas()
            fragment.binding.touchView.setImage(WebPath.addAliYunUrlIfNeed(paperUrl), "", 0f)
            if (fragment.binding.touchView.awaitTouchViewImageLoaded(3000L) != true) {
                ToastUtil.showToast("图片加载失败")
                return
            }
            var isFirstInit = false
            if (fragment.penCorrectVM.currentPaper == null) {
                isFirstInit = true
            }

            fragment.penCorrectVM.currentPaper = PenCorrectVM.penOneData.value?.getOrPut(paper)

            //加载历史点阵轨迹
            val historyNetDotUrl = paper.strokeUrl
            if (historyNetDotUrl.isNotEmpty()) {
                fragment.processHistoryNetDotData(historyNetDotUrl, paper.codeKey, isFirstInit)
            }
            // Only dots keyed to this page's codeKey are replayed, on the main thread.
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
