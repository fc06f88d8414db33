/*
 * Barcode-scanning screen built on ZXing's CaptureActivity, with its own layout, status-bar
 * styling taken from resource values, and a back button that closes the screen.
 */
package com.brasavia.common.sacn

import android.os.Bundle
import android.view.View
import com.brasavia.common.R
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CaptureActivity
import com.drabelia.mkbase.ext.boolOf

class ScanActivity : CaptureActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Font darkness and bar colour are read from resources rather than hard-coded.
        ImmersionBar.with(this).statusBarDarkFont(boolOf(R.bool.myStatusBarDarkFont)).keyboardEnable(true)
            .statusBarColor(R.color.myStatusBarColor)
            .fitsSystemWindows(true)
            .init()
        findViewById<View>(R.id.iv_back).setOnClickListener { v: View? -> finish() }
    }
    companion object{
        const val SCAN_RESULT = "SCAN_RESULT"
    }
}
