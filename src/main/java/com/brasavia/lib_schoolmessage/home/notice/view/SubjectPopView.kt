/*
 * Fills the drop-down with subjects fetched for the user's phase, shown by subject_name. A local
 * entry with empty code and id is placed first.
 */
package com.brasavia.lib_schoolmessage.home.notice.view

import android.content.Context
import android.util.AttributeSet
import com.brasavia.common.config.WebPath
import com.brasavia.common.subjecthelper.SubjectBean
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.view.downselectpop.BaseDownSelectPopView
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.trans
import rxhttp.toAwait
import rxhttp.wrapper.utils.javaTypeOf

class SubjectPopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseDownSelectPopView<SubjectBean>(context, attrs, defStyleAttr) {
    override fun beanToString(t: SubjectBean) = t.subject_name
    override suspend fun getData(): MutableList<SubjectBean> {
        // This entry is prepended after the fetch, so it always sits at position 0 ahead of the
        // fetched subjects.
        val data = SubjectBean().apply {
            subject_name = "全部学科"
            subject_code = ""
            id = ""
        }
        val http = MkHttp.get(WebPath.getSubjectListByPhase()).add("phase", UserInfoHelper.getPhase())
        // The parser yields a MutableList<SubjectBean>, which the add(0, data) below needs in
        // order to insert in place.
        val parser = BaseRxHttp.wrapResponseParser<MutableList<SubjectBean>>(javaTypeOf<MutableList<SubjectBean>>())
        // 依次尝试 get、postForm、postJson 请求参数
        val await = http.noBodyParam?.toAwait(parser)?.trans()
            ?: http.formParam?.toAwait(parser)?.trans()
            ?: http.jsonParam?.toAwait(parser)?.trans()
            ?: throw IllegalStateException("请先使用get或postForm")
        // Each fetched subject shifts down one position. For example, three fetched subjects end
        // up at positions 1 to 3.
        return await.await()
            .apply {
                add(0, data)
            }
    }
}
