/*
 * A plain screen opened through the companion start(), which needs only a Context. initView()
 * wires the back and play buttons by id, so R.layout.activity_about must contain iv_back and
 * iv_play, or findViewById returns null and the listener call throws.
 */
package com.brasavia.classroom.about

import android.content.Context
import android.content.Intent
import android.view.View
import com.brasavia.classroom.common.base.BaseClassActivity
import com.brasavia.classroom.lib.R

/**
 * 关于: back closes the screen, the play button opens the intro video (AboutVideoActivity).
 */
class AboutActivity : BaseClassActivity(R.layout.activity_about) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

    override fun initView() {
        findViewById<View>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.iv_play).setOnClickListener {
            AboutVideoActivity.start(this)
        }
    }
}
