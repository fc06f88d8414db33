/*
 * Rationale step for AndPermission runtime requests. Confirming NewPermissionDialog resumes the
 * pending request and cancelling cancels it. A non-empty noticeMsg replaces the default text.
 */
package com.drabelia.mkbase.permission

import android.content.Context

import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

class NewRuntimeRationale(val noticeMsg: String?) : Rationale<List<String>> {
    override fun showRationale(
        context: Context,
        permissions: List<String>,
        executor: RequestExecutor
    ) {

        NewPermissionDialog.show(context,permissions,{ executor.execute() },{ executor.cancel() },noticeMsg)
    }
}
