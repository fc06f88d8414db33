/*
 * Holds one student's identity, class and school fields for a multi-type list, with a selection
 * flag and an index letter.
 */
package com.brasavia.pptAssistant.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasavia.pptAssistant.groupmanager.main.bean.ISelectableMulti

/**
 * 课堂互动的学生实体类
 * 默认拥有分组类型和选择类型，按需选用
 */
class CStudentEntity : MultiItemEntity, ISelectableMulti {

    var classid = ""
    var user_name = ""
    var pinyin_first = ""
    var id = ""
    var realname = ""
    var schoolid = ""
    var avatar = ""
    var class_name = ""
    override var isSelected = false
    /**
     * Takes the first character of pinyin_first, e.g. "zhang" gives "z"; an empty value gives "#".
     */
    val pinyin: String
        get() = pinyin_first.firstOrNull()?.toString() ?: "#"
    override fun getItemType(): Int = 2
}
