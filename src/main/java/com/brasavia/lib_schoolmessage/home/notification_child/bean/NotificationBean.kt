/*
 * Turns a server notification row into a display model. The companion `convert` copies the row's
 * plain fields, then uses `service_type` to pick which JSON field, if any, is parsed into the
 * nested `NoticeBean`. Other types leave `noticeBean` null. `NoticeBean` and `UrlBean` are plain
 * mutable holders that `GsonUtil` fills from that JSON.
 */
package com.brasavia.lib_schoolmessage.home.notification_child.bean

import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.StringUtils

class NotificationBean {
    var id = 0
    var time: Long = 0
    var title: String? = null
    var type = 0 //6 通知, 9 服务号
    var noticeId: String? = null
    var tea_avatar: String? = null
    var message: String? = null //展示内容
    var noticeBean: NoticeBean? = null
    var isRead = false
    var isExpandable: Boolean? = null
    var fileIds = ""
    var files = mutableListOf<FileBean>()

    /**
     * Filled by `GsonUtil.json2Bean` in `convert`. Keys missing from the JSON keep these defaults,
     * so `images`, `content` and `urlList` start out empty rather than null.
     */
    class NoticeBean {
        var images = ArrayList<String>()
        var content = ""
        var type: String? = null
        var audioPath: String? = null
        var audioLength = 0
        var url: String? = null
        var serviceColor: String? = null  //来自服务号
        var serviceName: String? = null //来自服务号的名称
        var urlList = mutableListOf<UrlBean>()
    }

    class UrlBean {
        var id = ""
        var url = ""
    }

    //数据解析
    companion object {
        /**
         * Builds a fresh bean from one row. The raw `body` is always kept in `message`, even when
         * it is also parsed into `noticeBean` below.
         */
        fun convert(messageResponseBean: NotificationRowsBean): NotificationBean {
            val bean = NotificationBean()
            bean.id = messageResponseBean.id
            bean.noticeId = messageResponseBean.notice_id
            bean.title = messageResponseBean.title
            // The raw service type is copied as is; the branches below act only on values 6 and 9.
            bean.type = messageResponseBean.service_type
            bean.time = messageResponseBean.gmt_create
            bean.message = messageResponseBean.body
            bean.fileIds = messageResponseBean.fileIds
            // For type 6 the body itself is the notice JSON. A null body or a null parse result
            // leaves `noticeBean` null, so readers must check it.
            if (messageResponseBean.service_type == 6) {
                val body = messageResponseBean.body
                if (body != null) {
                    val noticeBean =
                        GsonUtil.json2Bean(body, NoticeBean::class.java)
                    if (noticeBean != null) {
                        bean.noticeBean = noticeBean
                    }
                }
            } else if (messageResponseBean.service_type == 9) {
                val ext = messageResponseBean.ext_parameters
                if (ext != null) {
                    val noticeBean =
                        GsonUtil.json2Bean(ext, NoticeBean::class.java)
                    if (noticeBean != null) {
                        // Only a non-null, non-empty `url` is passed through
                        // `StringUtils.urlDecode`; null or "" is left as it is.
                        if (noticeBean.url != null && noticeBean.url?.isNotEmpty()!!) {
                            noticeBean.url = noticeBean.url?.let { StringUtils.urlDecode(it) }
                        }
                        bean.noticeBean = noticeBean
                    }
                }
            }
            bean.tea_avatar = messageResponseBean.tea_avatar
            // Only `is_read == 1` marks the message read; 0, 2 or any other value gives false.
            bean.isRead = messageResponseBean.is_read == 1
            return bean
        }
    }

    val url: String
        get() {
            noticeBean?.content
            return ""
        }

    /**
     * @return 解析出消息中的链接
     */
    private fun doCheckUrl(content: String): String {
        var url = content.substring(content.indexOf("https://"))
        if (url.isEmpty()) {
            url = content.substring(content.indexOf("http://"))
        }
        if (url.length > 0) {
            if (url.contains("/n")) {
                url = url.substring(0, url.indexOf("/n"))
            }
            if (url.contains("/r")) {
                url = url.substring(0, url.indexOf("/r"))
            }
            return url
        } else {
            return ""
        }
    }
}
