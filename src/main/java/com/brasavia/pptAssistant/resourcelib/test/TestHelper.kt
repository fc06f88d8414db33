/*
 * Debug helpers gated by EnvironmentSwitcher.canDebugResDb(); showResourceDbData shows a resource
 * model's text in an alert dialog and returns whether it did.
 */
package com.brasavia.pptAssistant.resourcelib.test

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.brasavia.common.config.environment.EnvironmentSwitcher
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel

object TestHelper {


    fun showTestInfo(context: Context?) {
        if (EnvironmentSwitcher.canDebugResDb()) {

        }
    }

    /**
     * 弹窗显示资源数据
     */
    fun showResourceDbData(mContext: Context?, model: ResourceModel): Boolean {
        return if (EnvironmentSwitcher.canDebugResDb()) {
            // mContext must be non-null whenever resource debugging is enabled, or the !! throws
            // before any dialog is built.
            AlertDialog.Builder(mContext!!).setMessage(model.toString()).show()
            true
        } else {
            false
        }
    }

}
