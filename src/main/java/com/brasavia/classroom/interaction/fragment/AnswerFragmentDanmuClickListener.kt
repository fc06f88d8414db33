/*
 * Logs taps on danmaku items. A tap counts as handled only when the clicked set yields a last
 * item. Long clicks and plain view clicks return false, so they are left unconsumed.
 */
package com.brasavia.classroom.interaction.fragment

import com.drabelia.mkbase.utils.LogUtils
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.IDanmakus

class AnswerFragmentDanmuClickListener : IDanmakuView.OnDanmakuClickListener {
    override fun onDanmakuClick(danmakus: IDanmakus): Boolean {
        LogUtils.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size())
        // If last() gives null, the tap is treated as unhandled and returns false.
        val last = danmakus.last()
        if (last != null) {
            LogUtils.d("DFM", "onDanmakuClick: text of latest danmaku:" + last.text)
            return true
        }
        return false
    }

    override fun onDanmakuLongClick(danmakus: IDanmakus): Boolean {
        return false
    }

    override fun onViewClick(view: IDanmakuView): Boolean {
        return false
    }
}
