/*
 * Models a paged list response whose data holds the row entities, total row count, current page
 * and page count.
 */
package com.brasavia.lib_mutral_correct.list.response

import com.brasavia.lib_mutral_correct.list.model.CorrectListEntity

class CorrectListResponse {
    var data: DataBean = DataBean()

    class DataBean {
        var rows: List<CorrectListEntity> = ArrayList()
        var total_rows = 0
        var page = 0
        var page_count = 0
    }
}
