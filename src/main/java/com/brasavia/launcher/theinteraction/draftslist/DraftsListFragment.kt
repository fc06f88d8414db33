/*
 * Shows a drafts list web page in the browser fragment and answers three named calls from that
 * page over the JS bridge. newInstance builds the page URL from the signed-in user's school,
 * subject, id and token plus the class from the caller's Bundle, and stores it with the title in a
 * JSON "config" argument. After super.initView() runs, initView registers the back,
 * releaseExercises and querysendtype handlers on mBridgeWebView.
 */
package com.brasavia.launcher.theinteraction.draftslist

import android.os.Bundle
import com.brasavia.browser.MKBrowserFragment
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.launcher.theinteraction.utils.WebViewAction
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.SessionManager
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkwebview.model.MKWebConfig

class DraftsListFragment : MKBrowserFragment() {
    companion object {
        /**
         * Only the subject name and class name are URL-encoded; the class values are read from the
         * Bundle keys KEY_CLASS_ID and KEY_CLASS_NAME.
         */
        private fun getWebViewUrl(data: Bundle?): String {
            return StringBuilder(WebPath.getArrangeDraftsList()).apply {
                append("?schoolid=").append(UserHelper.getSchoolId())
                append("&subjectid=").append(UserHelper.getSubjectId())
                append("&subjectname=").append(StringUtils.urlEncode(UserHelper.getSubjectName()))
                append("&teaid=").append(UserHelper.getUserId())
                append("&classid=").append(data?.getString("KEY_CLASS_ID"))
                append("&classname=").append(StringUtils.urlEncode(data?.getString("KEY_CLASS_NAME")))
                append("&token=").append(UserHelper.getToken())
            }.toString()
        }

        fun newInstance(data: Bundle?): DraftsListFragment {
            val arg = Bundle()
            // The caller's extras are copied into arguments, so the releaseExercises handler later
            // receives them along with the config.
            if (data != null) arg.putAll(data)
            arg.putString("config", GsonUtil.jsonCreate(MKWebConfig(false, "草稿箱", getWebViewUrl(data))))
            return DraftsListFragment().apply { arguments = arg }
        }
    }


    override fun initView() {
        super.initView()

        mBridgeWebView.registerHandler("back") { _: String?, _: CallBackFunction? ->
            _mActivity.onBackPressed()
        }

        // Hands the page's payload and this fragment's arguments, which carry the caller's class
        // extras, on to WebViewAction.
        mBridgeWebView.registerHandler("releaseExercises") { data: String, _: CallBackFunction? ->
            WebViewAction.releaseExercises(_mActivity, data, arguments, true)
        }

        // Replies with JSON telling the page whether the NS connection is up and how many students
        // are online.
        mBridgeWebView.registerHandler("querysendtype") { _: String, function: CallBackFunction? ->
            //发送状态和在线人数
            val rs = mutableMapOf<String, Any>(
                "nsConnect" to NsConnectManger.getInstance().isConnect,
                "stuOnLineCount" to SessionManager.getOnlineStuCount()
            )
            function?.onCallBack(rs.toJson())
        }
    }
}
