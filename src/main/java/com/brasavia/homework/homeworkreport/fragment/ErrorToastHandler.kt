/*
 * Shows any error's localized message as a toast; it fits wherever a throwable callback is
 * expected.
 */
package com.brasavia.homework.homeworkreport.fragment

import com.drabelia.mkbase.utils.ToastUtil

internal object ErrorToastHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        ToastUtil.showToast(e.localizedMessage)
    }
}
