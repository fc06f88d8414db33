/*
 * Overlay rationale: confirming PermissionDialog's overlay popup resumes the pending request. No
 * cancel callback is given, so executor.cancel() is never called here.
 */
package com.drabelia.mkbase.permission

import android.content.Context

import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

class OverlayRationale : Rationale<Void> {

    override fun showRationale(context: Context, data: Void?, executor: RequestExecutor) {
        PermissionDialog.showOverlay(context) { executor.execute() }
    }
}
