/*
 * When the credential request fails, logs the error as JSON, still initializes ChiVox with
 * whatever keys the refs hold, and toasts the error message.
 */
package com.brasavia.word.fragment

import android.content.Context
import com.brasavia.word.helper.ChiVoxManager
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import kotlin.jvm.internal.Ref

class InitChiVoxOnError(
    private val context: Context,
    private val appKey: Ref.ObjectRef<String>,
    private val secretKey: Ref.ObjectRef<String>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtils.eTag("error", throwable.toJson())
        // Throws if either ref still holds null.
        ChiVoxManager.chiVoxInit(context, appKey.element!!, secretKey.element!!)
        ToastUtil.showToast(throwable.message)
    }

}
