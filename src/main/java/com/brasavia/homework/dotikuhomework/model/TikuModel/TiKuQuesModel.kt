/*
 * Mutable data holder for one question-bank item: type and difficulty codes, HTML and plain-text
 * fields, sub-questions in qs, and nested beans for exam sources, attached files and resources.
 * Two getters fill in defaults when read. stem falls back to "无" when empty. optionList is built
 * from the first sub-question's option count and then cached, so qs must be set before optionList
 * is first read.
 */
package com.brasavia.homework.dotikuhomework.model.TikuModel

import android.text.TextUtils
import com.drabelia.mkbase.utils.FileUtils

class TiKuQuesModel {
    var exams: List<ExamsBean>? = null
    var html = ""
    var difficulty = 0
    var typeid = 0
    var type = 0
    var subtype = 0
    var q_html = ""
    var desc_html  = ""
    var stem = ""
        get() {
            // Writes the placeholder into the backing field, so later reads return it without
            // checking again.
            if (TextUtils.isEmpty(field)) field = "无"
            return field
        }
    var stem_plain = ""
    var description  = ""
    // 未设置时按首个小题的选项数截取字母序列
    var optionList: List<String>? = null
        get() {
            // Built only while the field is null; after that, changes to qs have no effect unless
            // optionList is set back to null.
            if (field == null) {
                var list = listOf(
                    "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                    "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
                )
                if (qs.isNotEmpty()) {
                    // For example, 4 options on the first sub-question give ["A","B","C","D"];
                    // more than 26 options keep all 26 letters.
                    if (qs[0].opts.size <= list.size) {
                        list = list.subList(0, qs[0].opts.size)
                    }
                } else {
                    // With no sub-questions the result is an empty list.
                    list = mutableListOf()
                }
                field = list
            }
            return field
        }
    var tag_ids: List<TikuQuesTagIdsBean>? = null
    /**
     * Defaults to an empty list, so code reading it needs no null check.
     */
    var qs: List<TiKuSmallQuesBean> = emptyList()
    var levelcode = ""
    var listen_url = ""
    var listen_text = ""
    var subjectId = ""
    var quality: List<TikuQuesQualityBean> = mutableListOf()
    var url = mutableListOf<UrlBean>()
    var ggbInfo = mutableListOf<ResInfo>()
    var titleInfo = mutableListOf<TitleInfo>()
    var typename = ""

    /**
     * Describes an exam where the question appeared, with both region codes and display names.
     */
    class ExamsBean {
        var year  //年份
            = 0
        var city_name = ""
        var province = ""
        var city = ""
        var county = ""
        var county_name = ""
        var type = ""
        var province_name = ""
    }

    class TitleInfo {
        var id = ""
        var title = ""
        var fileExt = ""
        var fileSize = 0
        var fileMd5 = ""
        var fileUrl = ""
        var imgUrl = ""
        var imgCount = 0
        var convertCount = 0
        var convertState = 0
        var fileType = 0
        var resultUrl = ""
        var createTime = ""
        var iscloud = 0
    }

    class ResInfo {
        var id = 0
        var pointId = ""
        var resourceName = ""
        var resourceUrl = ""
        var resourceType = ""
        var thumbnailUrl = ""
        var sourceType = 0
        var dateCreated = ""
        var dateModified  = ""
    }

    class UrlBean {
        var resourceName = ""
        var resourceType = ""
        var resourceUrl: String? = ""
        /**
         * -1 is the value when no source type has been set.
         */
        var sourceType  = -1
        var thumbnailUrl = ""
        var resourceId = ""
        var fileExt: String = ""
            get() = FileUtils.getFileExtension(resourceUrl)
        /**
         * Matches resourceExt, not fileExt, exactly and case-sensitively: "1" for mp4/mp3, "0" for
         * jpg/png/jpeg, "3" for url, and "2" for anything else, including an empty string.
         */
        fun isPlay(): String {
            return when {
                resourceExt == "mp4" || resourceExt == "mp3" -> "1"
                resourceExt == "jpg" || resourceExt == "png" || resourceExt == "jpeg" -> "0"
                resourceExt == "url" -> "3"
                else -> "2"
            }
        }
        var resourceExt  = ""
        /**
         * Starts as an empty TitleInfo, so it is never null.
         */
        var resInfo = TitleInfo()
    }
}
