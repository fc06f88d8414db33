package com.brasavia.pptAssistant.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 尺寸变化时回调的 FrameLayout（课件控制页用它跟随左侧画板区域大小调整翻页控件）。
 */
class SizeChangeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onSizeChangedListener: ((width: Int, height: Int, oldWidth: Int, oldHeight: Int) -> Unit)? = null

    fun setOnSizeChangedListener(listener: (width: Int, height: Int, oldWidth: Int, oldHeight: Int) -> Unit) {
        onSizeChangedListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        onSizeChangedListener?.invoke(w, h, oldw, oldh)
    }
}
