/*
 * Holds question entries, each a TiKuQuesModel with its ids and subject; the list defaults to
 * empty.
 */
package com.brasavia.lib_mutral_correct.tiku.response

import com.brasavia.lib_mutral_correct.tiku.model.TiKuQuesModel

class SchoolQuesModelResponse {
    var data: List<DataBean> = ArrayList()

    class DataBean {
        var data: TiKuQuesModel? = null
        var id: String? = null

        // Java callers see these accessors as getqId and setqId.
        @get:JvmName("getqId")
        @set:JvmName("setqId")
        var qId: String? = null
        var subject: String? = null
        var testBankId: String? = null
    }
}
