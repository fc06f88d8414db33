/*
 * Question model carrying HTML fields, tags and sub-questions. Reading stem turns an empty value
 * into "无" and stores it. getOptionList derives option letters from the first sub-question's
 * option count and caches them, unless setOptionList supplied a list. getTikuQuesTagIds takes tags
 * from the question, or from its sub-questions when it has none, and serializes them with
 * GsonUtil.
 */
package com.brasavia.lib_mutral_correct.tiku.model

import android.text.TextUtils
import com.drabelia.mkbase.utils.GsonUtil
import java.util.Arrays

class TiKuQuesModel : ITikuQuestion {

    var difficulty = 0
    var quality: List<TikuQualityBean> = emptyList()
    var typeid: Int = 0
    var subtype: Int = 0

    var html: String = ""
    var stem: String = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                field = "无"
            }
            return field
        }
    var q_html: String = ""
    var desc_html: String = ""
    var listen_url: String = ""
    var listen_text: String = ""
    var tag_ids: List<TikuTagBean> = emptyList()
    var qs: List<TiKuSmallQuesBean> = emptyList()
    var levelcode: String = ""
    var subjectId: String = ""
    var typename: String = ""
    var isSchool: Boolean = false

    var type = 0
    var exams: List<ExamsBean>? = null

    private var optionList: List<String>? = null

    class ExamsBean {
        var year = 0
        var city_name: String = ""
        var province = ""
        var city = ""
        var county = ""
        var county_name: String = ""
        var type: String = ""
        var province_name: String = ""
    }

    /**
     * Only types 8, 1, 2 and 7 count as objective; any other value, including the default 0, does
     * not.
     */
    fun isObjQues(): Boolean {
        return type == 8 || type == 1 || type == 2 || type == 7
    }

    fun setOptionList(optionList: List<String>?) {
        this.optionList = optionList
    }

    fun getOptionList(): List<String>? {
        // Once set, the cached list skips this derivation, so later changes to qs are not
        // reflected; setting null forces recomputation.
        if (optionList == null) {
            var list = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                    "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
            if (qs.isNotEmpty()) {
                // With 4 options this gives A, B, C, D; above 26 options the full 26-letter list
                // is kept.
                if (qs[0].opts.size <= list.size) {
                    list = list.subList(0, qs[0].opts.size)
                }
            } else {
                list = ArrayList()
            }
            optionList = list
        }
        return optionList
    }

    fun getTikuQuesTagIds(): String {
        // School questions always yield "{}" without looking at any tags.
        if (isSchool) {
            return "{}"
        }
        val tikuQuesTagIdsModel = TikuQuesTagIdsModel()
        if (tag_ids.isEmpty()) {
            qs.forEach {
                if (it.tag_ids != null) {
                    tikuQuesTagIdsModel.addSmallTags(it.tag_ids)
                }
            }
        } else {
            tikuQuesTagIdsModel.addTags(tag_ids)
        }
        return GsonUtil.jsonCreate(tikuQuesTagIdsModel)
    }

}
