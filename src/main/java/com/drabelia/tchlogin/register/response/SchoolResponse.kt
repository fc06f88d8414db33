/*
 * Wraps a paged school response: total count, current page, page count and the schools on that
 * page.
 */
package com.drabelia.tchlogin.register.response

import com.drabelia.tchlogin.register.model.SchoolEntity

class SchoolResponse {
    lateinit var data: DataBean

    class DataBean {
        var total_count = 0
        var page = 0
        var page_count = 0
        var list: List<SchoolEntity> = arrayListOf()

    }
}
