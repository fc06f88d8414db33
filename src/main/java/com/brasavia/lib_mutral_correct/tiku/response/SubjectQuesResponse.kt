/*
 * Carries one subject question whose body arrives as a JSON string in data; getQuesModel parses it
 * lazily.
 */
package com.brasavia.lib_mutral_correct.tiku.response

import com.brasavia.lib_mutral_correct.tiku.model.SubjectQuesModel
import com.drabelia.mkbase.utils.GsonUtil

class SubjectQuesResponse {
    var id: String = ""

    var xkwId: String = ""

    var quesGuid: String = ""

    // quesJson
    var data: String = ""

    //科目id
    var subjectId: String = ""

    //上次更新时间
    var date: String = ""

    // 首次获取时从data解析并缓存
    fun getQuesModel(): SubjectQuesModel? {
        // Once parsed, later changes to data are not reparsed, while a null parse result is
        // retried on the next call.
        if (quesModel == null) {
            quesModel = GsonUtil.json2Bean(data, SubjectQuesModel::class.java)
        }
        return quesModel
    }

    private var quesModel: SubjectQuesModel? = null
}
