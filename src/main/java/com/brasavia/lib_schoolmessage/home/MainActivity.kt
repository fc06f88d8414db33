/*
 * Hosts MessageFragment and MessageAndInteractiveFragment in one container and shows one of them
 * on each resume. The choice depends on the showAskTea extra, which is read once in initView. The
 * "type" extra is passed through the intent so that MessageAndInteractiveFragment can pick its
 * starting page. onNewIntent replaces the intent, so later reads of its extras see the newest
 * launch.
 */
package com.brasavia.lib_schoolmessage.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brasavia.common.school.SchoolConfigHelper
import com.brasavia.lib_schoolmessage.R
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.getDataOrValue
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.AppUtils

class MainActivity : BaseActivity(R.layout.activity_main) {
    companion object {
        /**
         * This companion field is shared by every instance and lasts for the process. It is only
         * ever set to true here, never back to false.
         */
        private var isTopIconDefaultValue: Boolean = false //是否显示大图标的默认返回值

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        @JvmStatic
        fun start(context: Context,showAskTea:Boolean = true) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("showAskTea",showAskTea)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    private var showAskTea: Boolean = true

    //-1未进行处理
    private val type: Int by getDataOrValue("type", -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isInstalledStudentLaunch = AppUtils.isAppInstalled("com.brasavia.study.launcher")
        // The launcher check only raises the shared default that isTopIcon falls back on.
        if (isInstalledStudentLaunch) {
            isTopIconDefaultValue = true
        }
        PointNormal.save("0004")
        if (type != -1) {
            // Copies the requested page into the intent's "type" extra, which
            // MessageAndInteractiveFragment.onVisible reads to select its tab.
            intent.putExtra("type", type)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PointNormal.save("0039")
    }

    override fun initView() {
        if (intent != null) {
            showAskTea = intent.getBooleanExtra("showAskTea", true)
        }
        // Fragments are loaded only when none exist yet. After a recreation the restored fragments
        // are reused instead of being added a second time.
        if (findFragment(MessageFragment::class.java) == null) {
            loadMultipleRootFragment(
                R.id.fl_container,
                0,
                MessageFragment.newInstance(),
                MessageAndInteractiveFragment.newInstance()
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would keep returning the first launch intent, and the
        // fragment would miss the new "type".
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (intent != null) {
            // showAskTea keeps the value read in initView; a new intent does not change it.
            if (showAskTea) {
                showHideFragment(findFragment(MessageAndInteractiveFragment::class.java))
            } else {
                showHideFragment(findFragment(MessageFragment::class.java))
            }
        }
        refreshSchoolConfig()
    }

    private fun refreshSchoolConfig() {
        //刷新校园配置
        SchoolConfigHelper.requestConfig(this)
    }

    /**
     * 学生端是否显示大图标
     */
    private fun isTopIcon(): Boolean {
        return if (intent != null) {
            // An explicit "isTopIcon" extra overrides the shared default.
            intent.getBooleanExtra("isTopIcon", isTopIconDefaultValue)
        } else {
            isTopIconDefaultValue
        }
    }
}
