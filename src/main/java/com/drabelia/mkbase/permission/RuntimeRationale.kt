/*
 * Rationale shown before AndPermission continues a request: PermissionDialog's right button
 * resumes it through the executor, and cancel aborts it.
 */
package com.drabelia.mkbase.permission

import android.content.Context
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

class RuntimeRationale: Rationale<List<String>> {

    override fun showRationale(context: Context, permissions: List<String>, executor: RequestExecutor) {
        PermissionDialog.show(context, permissions, rightBtn = {
            executor.execute()
        }, cancel = {
                executor.cancel()
        })
    }
}
