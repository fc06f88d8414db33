/*
 * Shows a chat screen for one teacher. The screen is opened either through start, which passes
 * extras, or through a URI with query parameters. The teacher id, names, prohibit flag and
 * blacklist flag are read lazily and handed to InteractiveChatFragment. On each resume it fetches
 * the school config, unless the view model says otherwise, and broadcasts the result over
 * EventBus.
 */
package com.brasavia.lib_schoolmessage.chat

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.brasavia.common.school.SchoolConfigHelper
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.chat.model.RefreshDataViewModel
import com.brasavia.lib_schoolmessage.push.RefreshDataMsg
import com.drabelia.mkbase.base.BaseActivity
import org.greenrobot.eventbus.EventBus

class InteractiveChatActivity : BaseActivity(R.layout.activity_chat) {

    companion object {
        /**
         * Stores each value under the same key that the lazy properties below read back.
         */
        @JvmStatic
        fun start(
            context: Context, teaId: String?, teaName: String?, teaRealName: String?,
            isProhibit: Boolean, isBlackList: Boolean
        ) {
            val intent = Intent(context, InteractiveChatActivity::class.java)
            intent.putExtra("KEY_TEA_ID", teaId)
            intent.putExtra("KEY_TEA_NAME", teaName)
            intent.putExtra("KEY_TEA_REAL_NAME", teaRealName)
            intent.putExtra("KEY_IS_PROHIBIT", isProhibit)
            intent.putExtra("KEY_STU_IN_BLACK", isBlackList)
            context.startActivity(intent)
        }
    }

    // Each value comes from the intent's URI query first, then from its extras, else the default
    private val teaId: String by lazy {
        (intent?.data?.getQueryParameter("KEY_TEA_ID")
            ?: intent?.extras?.get("KEY_TEA_ID") ?: "") as String
    }

    private val teaName: String by lazy {
        (intent?.data?.getQueryParameter("KEY_TEA_NAME")
            ?: intent?.extras?.get("KEY_TEA_NAME") ?: "") as String
    }

    private val teaRealName: String by lazy {
        (intent?.data?.getQueryParameter("KEY_TEA_REAL_NAME")
            ?: intent?.extras?.get("KEY_TEA_REAL_NAME") ?: "") as String
    }

    /**
     * A query value that is present but is not "true" (case ignored), such as "1", gives false and
     * does not fall back to the extras.
     */
    private val isProhibit: Boolean by lazy {
        (intent?.data?.getQueryParameter("KEY_IS_PROHIBIT")?.toBoolean()
            ?: intent?.extras?.get("KEY_IS_PROHIBIT") ?: false) as Boolean
    }

    private val isBlackList: Boolean by lazy {
        (intent?.data?.getQueryParameter("KEY_STU_IN_BLACK")?.toBoolean()
            ?: intent?.extras?.get("KEY_STU_IN_BLACK") ?: false) as Boolean
    }

    private val refreshDataViewModel by lazy { ViewModelProvider(this)[RefreshDataViewModel::class.java] }

    override fun initView() {
        val interactiveChatFragment = findFragment(InteractiveChatFragment::class.java)
        // The fragment manager may already hold a restored fragment after recreation, so a new one
        // is added only when none is found.
        if (interactiveChatFragment == null && intent != null) {
            val containerId = R.id.fl_container
            loadRootFragment(
                containerId,
                InteractiveChatFragment.newInstance(teaId, teaName, teaRealName, isProhibit, isBlackList)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // While isLaunchStart is set on the shared view model, the config request is skipped on
        // resume.
        if (!refreshDataViewModel.isLaunchStart) {
            refreshConfig()
        }
    }

    fun refreshConfig() {
        SchoolConfigHelper.requestConfigRxJava().subscribe({
            var isStart = false
            // If several "080" items exist, the last one wins. If there is none, isStart stays
            // false and false is still posted.
            for (item in it) {
                if (item.dictCode == "080") {
                    isStart = item.state == "1"
                }
            }
            EventBus.getDefault().post(RefreshDataMsg(isStart))
        }, {

        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The lazy properties keep any values they have already read, so a new intent does not
        // change them.
        setIntent(intent)
    }

}
