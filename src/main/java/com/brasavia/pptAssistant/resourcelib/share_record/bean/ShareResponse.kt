/*
 * Wraps share records and a total row count; reading data before it is set throws.
 */
package com.brasavia.pptAssistant.resourcelib.share_record.bean

class ShareResponse {
    lateinit var data: DataBean

    class DataBean {
        var total_rows: Int = 0
        var rows: List<ShareBean> = arrayListOf()
    }
}
