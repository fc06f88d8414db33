/*
 * Title row for a multi-type list, reported as item type 0.
 */
package com.brasavia.homework.history.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeWorkHistoryTitleEntity(var title: String) : MultiItemEntity {
    override fun getItemType(): Int {
        return 0
    }
}
