/*
 * Hosts the share-record list on its own screen. start() passes an activityType string, and
 * initView reads it back and hands it to ShareRecordFragment.newInstance along with true.
 */
package com.brasavia.pptAssistant.resourcelib.share_record

import android.content.Context
import android.content.Intent
import android.view.View
import com.brasavia.pptAssistant.R
import com.drabelia.mkbase.base.BaseActivity

/**
 * Description:分享管理
 */
class UnifiedShareActivity : BaseActivity(R.layout.activity_unified_share), View.OnClickListener {

    override fun initView() {
        val type = if (intent != null) intent.getStringExtra("activityType") else ""
        // Loading is skipped when a ShareRecordFragment is already present, so recreating the
        // activity keeps a single instance in fl_container.
        if (findFragment(ShareRecordFragment::class.java) == null) {
            loadRootFragment(R.id.fl_container, ShareRecordFragment.newInstance(type, true))
        }
        findViewById<View>(R.id.iv_back).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
        }
    }

    companion object {
        fun start(context: Context, activityType: String?) {
            val starter = Intent(context, UnifiedShareActivity::class.java)
            starter.putExtra("activityType", activityType)
            context.startActivity(starter)
        }
    }
}
