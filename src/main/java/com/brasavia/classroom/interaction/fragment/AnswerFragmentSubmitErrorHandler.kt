/*
 * Error callback that shows the throwable's message as a toast, except for cancellation, which
 * stays silent.
 */
package com.brasavia.classroom.interaction.fragment

import com.drabelia.mkbase.utils.ToastUtil
import java.util.concurrent.CancellationException

/**
 * 说明：提交失败时提示错误信息，取消时不提示
 */
internal val AnswerFragmentSubmitErrorHandler: (Throwable) -> Unit = {
    if (it !is CancellationException) {
        ToastUtil.showToast(it.message)
    }
}
