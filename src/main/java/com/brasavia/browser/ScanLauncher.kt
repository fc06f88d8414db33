/*
 * Opens the scan activity for a result and passes its "SCAN_RESULT" string extra to the JS bridge
 * callback.
 */
package com.brasavia.browser

import com.brasavia.common.sacn.ScanActivity
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.LogUtils

class ScanLauncher(
    private val fragment: MKBrowserFragment, private val function: CallBackFunction
) : () -> Unit {
    override fun invoke() {
        DLauncher.init(fragment.requireActivity()).startActivityForResult(
            ScanActivity::class.java
        ) { _, intent ->
            val resultString = intent?.getStringExtra("SCAN_RESULT")
            LogUtils.i("scan onActivityResult resultString = $resultString")
            function.onCallBack(resultString)
        }
    }
}
