/*
 * Opens a single-report web page in the bridge web view and routes the page's JavaScript calls to
 * native navigation. newInstance builds the page URL once, from the caller's bundle, the user and
 * the students chosen for comparison. It stores the URL as a JSON config among the fragment
 * arguments. initView then registers the handlers and sends two point records.
 */
package com.brasavia.launcher.theinteraction.report

import android.os.Bundle
import com.brasavia.browser.MKBrowserFragment
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.launcher.classRecord.ClassRecordHelper
import com.brasavia.launcher.theinteraction.compare.CompareData
import com.brasavia.launcher.theinteraction.utils.WebViewAction
import com.brasavia.lib_websocket.util.ClassRoomUtils
import com.brasavia.pptAssistant.config.WebPath
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkwebview.model.MKWebConfig

class ReportSingleFragment : MKBrowserFragment() {

    companion object {
        /**
         * The old-classroom branch sends the ID as workid with no token. The other branch sends
         * topicid plus the user's token. Both append contrastlist, so students 11 and 12 give
         * contrastlist=11,12.
         */
        private fun getWebViewUrl(data: Bundle?): String = if (ClassRoomUtils.isOld) {
            "${WebPath.getArrangeReport()}?workid=${data?.getString("KEY_WORK_ID")}&objectIds=${
                data?.getString(
                    "KEY_CLASS_ID"
                )
            }&contrastlist=${CompareData.studentIds.joinToString(",")}"
        } else {
            "${WebPath.getArrangeReport()}?topicid=${data?.getString("KEY_WORK_ID")}&objectIds=${
                data?.getString(
                    "KEY_CLASS_ID"
                )
            }&token=${UserHelper.getToken()}&contrastlist=${CompareData.studentIds.joinToString(",")}"
        }

        fun newInstance(data: Bundle?): ReportSingleFragment {
            val fragment = ReportSingleFragment()
            val bundle = Bundle().apply {
                data?.let { putAll(it) }
                // This is written after putAll, so it replaces any config key the caller passed.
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
                    // Only a non-null payload reaches WebViewAction.toCompare.
                    WebViewAction.toCompare(requireContext(), data)
                }
            }
        }

        ClassRecordHelper.sendPoint("0029")
        PointNormal.save("0156")
    }

    override fun onBackPressedSupport(): Boolean {
        // Back closes the whole hosting activity, and returning true marks the event as handled.
        _mActivity.finish()

        return true
    }
}
