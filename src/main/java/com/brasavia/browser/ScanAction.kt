/*
 * Opens ScanActivity and returns the scanned text to the bridge callback with a
 * sourcechannel=studentmachine query parameter appended.
 */
package com.brasavia.browser

import com.brasavia.common.sacn.ScanActivity
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.launcher.DLauncher
import com.drabelia.mkbase.utils.LogUtils

class ScanAction(private val fragment:MKBrowserFragment,private val function:CallBackFunction):()->Unit{
    override fun invoke() {
        //调用扫描功能
        DLauncher.init(fragment.requireActivity()).startActivityForResult(ScanActivity::class.java)
        { _, intent ->
            var resultString: String? = null
            val scanResult = intent?.getStringExtra("SCAN_RESULT")
            if (scanResult != null) {
                // "a/b?x=1" becomes "a/b?x=1&sourcechannel=studentmachine", while "a/b" becomes
                // "a/b?sourcechannel=studentmachine".
                resultString = if (scanResult.contains("?")) {
                    scanResult + "&sourcechannel=studentmachine"
                } else {
                    scanResult + "?sourcechannel=studentmachine"
                }
            }
            LogUtils.i("onActivityResult resultString = $resultString")
            // The result code is not checked; without a SCAN_RESULT extra the callback receives
            // null.
            function.onCallBack(resultString)
        }
    }

}
