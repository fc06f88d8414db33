/*
 * Supplies a fixed list of three filter entries to the drop-down base view, which shows each
 * entry's name. The state field pairs each label with 2, 1 or -1.
 */
package com.brasavia.lib_schoolmessage.home.notice.view

import android.content.Context
import android.util.AttributeSet
import com.brasavia.common.view.downselectpop.BaseDownSelectPopView

class NoticeReadPopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseDownSelectPopView<NoticeReadPopView.NoticeSelectBean>(context, attrs, defStyleAttr) {

    override fun beanToString(t: NoticeSelectBean) = t.name

    override suspend fun getData(): List<NoticeSelectBean> {
        return listOf(NoticeSelectBean(2, "全部消息"), NoticeSelectBean(1, "已读"), NoticeSelectBean(-1, "未读"))
    }

    class NoticeSelectBean(var state: Int, var name: String)
}
