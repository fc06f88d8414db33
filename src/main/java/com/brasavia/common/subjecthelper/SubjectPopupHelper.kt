/*
 * Shows a subject picker popup anchored to a view. The user's subject list comes from a per-user
 * cache, or from a network request by phase when the cache is empty. Whichever list is used is
 * written back to the cache. An all-subjects entry with empty id and code is then put in front,
 * and the list goes to a single reused popup. A check on the running job drops calls made while a
 * previous load is still in progress. An entry picked in the popup is handed to the caller's
 * callback.
 */
package com.brasavia.common.subjecthelper

import android.content.Context
import android.view.View

import com.brasavia.common.config.WebPath
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.pop.TopRightPopupNew
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.trans
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.SPUtils

import kotlinx.coroutines.Job

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toAwait

class SubjectPopupHelper {
    companion object {
        private const val TAG = "SubjectPopupHelper"
        /**
         * Store name for cached subject lists; each entry is keyed by user id and holds the list
         * serialised with toJson.
         */
        private const val SUBJECT_LIST_TEMP = "SUBJECT_LIST_TEMP_2"
        private fun saveClassSubjectList(userId: String, data: List<SubjectBean>) {
            SPUtils.getInstance(SUBJECT_LIST_TEMP).put(userId, data.toJson())
        }

        private fun getClassSubjectList(userId: String): List<SubjectBean> {
            return GsonUtil.json2List(
                SPUtils.getInstance(SUBJECT_LIST_TEMP).getString(userId),
                SubjectBean::class.java
            )
        }
    }

    private var popup: TopRightPopupNew<SubjectBean>? = null
    private var job: Job? = null

    @OptIn(ExperimentalStdlibApi::class)
    fun showSubjectPop(
        context: Context, view: View, callback: (SubjectBean) -> Unit, lastSubId: String?
    ) {
        // Ignores calls while an earlier load is still running, so only one request and one popup
        // update happen at a time.
        if (job.isRunning()) {
            return
        }
        job = context.getScopeInContext().launchWithCatch({
            var list = getClassSubjectList(UserInfoHelper.getUserId())
            if (list.isEmpty()) {
                // No cached subjects for this user: load them for the current phase
                val http = MkHttp.get(WebPath.getSubjectListByPhase()).apply {
                    add("phase", UserInfoHelper.getPhase())
                }
                val parser = BaseRxHttp.wrapResponseParser<List<SubjectBean>>(typeOf<List<SubjectBean>>().javaType)
                // Uses the first parameter form that is set on the builder; if none is set, the
                // exception ends this launch before anything is cached or shown.
                val request = http.noBodyParam?.toAwait(parser)?.trans()
                    ?: http.formParam?.toAwait(parser)?.trans()
                    ?: http.jsonParam?.toAwait(parser)?.trans()
                    ?: throw IllegalStateException("请先使用get或postForm")
                list = request.await()
            }
            saveClassSubjectList(UserInfoHelper.getUserId(), list)
            val data = list.toMutableList()
            // The all-subjects entry goes first, and only its empty id and code set it apart from
            // the real subjects.
            data.add(0, SubjectBean("", "", "全部"))
            // The popup is created once and then reused, so the callback captured here is the one
            // from the first call that creates it.
            if (popup == null) {
                popup = TopRightPopupNew(context) { _, bean ->
                    bean?.run {
                        callback(this)
                    }
                }
            }
            popup!!.showPopupWindow(view)
            popup!!.replaceData(data, 0)
        })
    }
}
