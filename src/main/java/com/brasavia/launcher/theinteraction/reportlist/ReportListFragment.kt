/*
 * Opens the report-list web page for one class and maps its back and openExplain JavaScript calls
 * to native navigation. It works like the single-report screen but has no comparison list and no
 * point records.
 */
package com.brasavia.launcher.theinteraction.reportlist

import android.os.Bundle
import com.brasavia.browser.MKBrowserFragment
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.launcher.theinteraction.utils.WebViewAction
import com.brasavia.pptAssistant.config.WebPath
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkwebview.model.MKWebConfig

class ReportListFragment : MKBrowserFragment() {

    companion object {
        /**
         * School, subject, user ID and token come from UserHelper when the fragment is created.
         * Only the class ID comes from the caller's bundle.
         */
        private fun getWebViewUrl(data: Bundle?): String =
            "${WebPath.getArrangeReportList()}?schoolid=${UserHelper.getSchoolId()}&subjectid=${UserHelper.getSubjectId()}&subjectname=${UserHelper.getSubjectName()}&teaid=${UserHelper.getUserId()}&classid=${
                data?.getString(
                    "KEY_CLASS_ID"
                )
            }&token=${UserHelper.getToken()}"

        fun newInstance(data: Bundle?): ReportListFragment {
            val fragment = ReportListFragment()
            val bundle = Bundle().apply {
                data?.let { putAll(it) }
                // This is written after putAll, so it replaces any config key in the passed
                // bundle.
                putString("config", MKWebConfig(false, "", getWebViewUrl(data)).toJson())
            }
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun initView() {
        super.initView()

        mBridgeWebView.apply {
            registerHandler("back") { _, _ ->
                _mActivity.onBackPressed()
            }

            registerHandler("openExplain") { data, _ ->
                data?.run {
                    WebViewAction.toCompare(requireContext(), data)
                }
            }
        }
    }
}
