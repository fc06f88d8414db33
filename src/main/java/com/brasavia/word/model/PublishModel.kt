/*
 * Groups three lists (subjects, class levels and publishers), each item a small bean whose string
 * fields default to empty. All three lists start empty rather than null.
 */
package com.brasavia.word.model

/**
 * 记录文件​名称 PublishModel
 *
 */
class PublishModel {
    var subject : List<SubjectListBean> = ArrayList()
    /**
     * Only this list is declared mutable, so callers can add or remove level entries in place.
     */
    var clazz_level_list : MutableList<ClazzLevelListBean> = ArrayList()
    var all_publisher_list : List<AllPublishListBean> = ArrayList()

    class ClazzLevelListBean {
        var clazz_level : String = ""
        var name : String = ""
    }

    class SubjectListBean {
        var subjectId : String= ""
        var subjectName : String = ""
    }

    /**
     * publisher_id
     * clazzType
     * publisher_name
     * subject 学科
     * grade 年级
     */
    class AllPublishListBean {
        var publisher_id : String= ""
        var clazzType : String = ""
        var publisher_name : String = ""
        var subject : String= ""
        var grade : String = ""
    }

}
