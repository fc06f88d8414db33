/*
 * Shows a help screen built from the activity_connect_help layout. It is opened through the
 * companion start helper and closed by tapping its back image.
 */
package com.brasavia.classroom.about

import android.content.Context
import android.content.Intent
import android.view.View
import com.brasavia.classroom.common.base.BaseClassActivity
import com.brasavia.classroom.lib.R

class ConnectHelpActivity : BaseClassActivity(R.layout.activity_connect_help) {

    companion object {
        /**
         * Builds an explicit intent with no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ConnectHelpActivity::class.java))
        }
    }

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
