/*
 * Shows the share-add tip layout as a dialog in FloatViewDialogStyle, closed by its confirm
 * button, with one image that depends on the app's company type.
 */
package com.brasavia.pptAssistant.resourcelib.share_add

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.AppCompanyType
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.ext.visible

class ShareAddTipDialog(context: Context) : AlertDialog(context, R.style.FloatViewDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share_add_tip)
        // findViewById may return null, so a layout without a confirm view simply gets no
        // listener.
        findViewById<View>(R.id.confirm)?.setOnClickListener {
            dismiss()
        }
        // img3 is made visible only for the DrabeLia company type; otherwise it keeps its layout
        // visibility.
        if (AppChannelHelper.getAppCompanyType() == AppCompanyType.DrabeLia) findViewById<View>(R.id.img3)?.visible()
    }
}
