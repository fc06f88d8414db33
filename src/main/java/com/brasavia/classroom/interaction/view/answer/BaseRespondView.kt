/*
 * Abstract base for answer views in an interactive question: a subclass builds its widgets in
 * initView, loads a question in initData, reports the student's answer through getRespondResult
 * and marks the correct answer through setCorrectAnswer. onSubmitChange locks or unlocks input,
 * and dispatchTouchEvent enforces that lock for the whole subtree. Subclasses call onAnswerClick
 * after each user change so the registered listener can react.
 */
package com.brasavia.classroom.interaction.view.answer

import android.content.Context
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean
import com.brasavia.classroom.interaction.interfaces.IRespondChangeListener
import com.brasavia.classroom.interaction.model.AnswerResultInfo
import com.brasavia.classroom.interaction.model.AnswerViewInfo

abstract class BaseRespondView(context: Context) : RelativeLayout(context) {
    protected var TAG = "BaseRespondView"

    protected lateinit var mRespondInfo: AnswerViewInfo

    private var iRespondChangeListener: IRespondChangeListener? = null

    /**
     * Read by dispatchTouchEvent on every touch; only onSubmitChange changes it, so a fresh view
     * accepts input until a submit state arrives.
     */
    private var touchable = true // 是否可以触摸

    abstract fun initView()

    // 用户作答互动题
    abstract fun initData(info: AnswerViewInfo)

    // 获取答题结果
    abstract fun getRespondResult(): AnswerResultInfo

    /**
     * 设置正确答案显示效果
     * @param info
     */
    abstract fun setCorrectAnswer(info: AnswerViewInfo)

    /**
     * 提交状态发生变化
     * @param questionCmdBean
     */
    open fun onSubmitChange(questionCmdBean: QuestionCmdBean) {
        // 提前结束作答或已作答 都不能再触摸
        touchable = !(questionCmdBean.isEndSubmit || questionCmdBean.isSubmitted)
        // Disabling a ViewGroup does not disable its children, which is why dispatchTouchEvent
        // also checks the flag.
        isEnabled = touchable
        if (!touchable) {
            clearFocus()
        }
    }

    fun setOnRespondChangeListener(l: IRespondChangeListener?) {
        iRespondChangeListener = l
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (touchable) {
            super.dispatchTouchEvent(ev)
        } else {
            // Returning true consumes the event here, so no child sees it and it is not passed
            // back to the parent.
            true
        }
    }

    /**
     * Safe to call with no listener set; the call then does nothing.
     */
    protected fun onAnswerClick() {
        iRespondChangeListener?.onRespondChanged()
    }
}
